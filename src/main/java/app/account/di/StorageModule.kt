/*
 * Registers a Hilt module in the application component that supplies the Storage binding.
 */
package app.account.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton

@Module
@InstallIn(ApplicationComponent::class)
class StorageModule {

    @Provides
    @Singleton
    fun provideStorage(): Storage {
        // Singleton scope means this StorageImpl is built once and shared by every injection
        // point.
        return StorageImpl()
    }
}
