/*
 * Supplies the application-wide journey bindings: a Retrofit-built JourneyService and a
 * JourneyRepository that wraps it.
 */
package app.journey.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ApplicationComponent;

import app.network.journey.JourneyService;

import journey.data.JourneyRepository;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
@InstallIn(ApplicationComponent.class)
public class JourneyModule {
    /**
     * Scoped as a singleton, so the application component creates the Retrofit proxy once.
     */
    @Provides
    @Singleton
    public JourneyService provideJourneyService(Retrofit retrofit) {
        return retrofit.create(JourneyService.class);
    }

    /**
     * Unscoped, so each request builds a new repository around the shared service.
     */
    @Provides
    public JourneyRepository provideJourneyRepository(JourneyService service) {
        return new JourneyRepository(service);
    }
}
