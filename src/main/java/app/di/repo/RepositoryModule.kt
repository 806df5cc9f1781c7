/*
 * Hilt module in the application component that provides the Logger type as the LocalLogDelegate
 * object, so every injection point shares that one instance.
 */
package app.di.repo

import app.log.LocalLogDelegate
import app.log.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

@Module
@InstallIn(ApplicationComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideService(): Logger {
        val localLogDelegate = LocalLogDelegate
        return localLogDelegate
    }
}
