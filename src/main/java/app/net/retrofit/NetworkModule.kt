/*
 * Hilt module that hands out RetrofitProvider's single, lazily built Retrofit as an
 * application-wide singleton.
 */
package app.net.retrofit

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
@InstallIn(ApplicationComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {

        return RetrofitProvider.retrofit
    }
}
