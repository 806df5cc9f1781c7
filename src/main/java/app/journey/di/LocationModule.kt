/*
 * Provides location dependencies at application scope: the location API is created once from the
 * injected Retrofit, then wrapped in a repository.
 */
package app.journey.di

import app.journey.location.LocationRepository
import app.journey.location.LocationApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(ApplicationComponent::class)
class LocationModule {
	@Provides
	@Singleton
	fun provideLocationService(retrofit : Retrofit): LocationApi = retrofit.create(LocationApi::class.java)

	/**
	 * Unscoped, so every injection gets a fresh repository.
	 */
	@Provides
	fun provideLocationRepository(locationService : LocationApi): LocationRepository {
		return LocationRepository(locationService)
	}
}
