/*
 * Tells Hilt, at application scope, to build AccountService and UserService from the injected
 * Retrofit, each created once and then reused as a singleton.
 */
package app.account.network

import app.network.account.AccountService
import app.network.user.UserService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * 网络模块
 */
@Module
@InstallIn(ApplicationComponent::class)
class NetworkModule {

    /**
     * Retrofit itself needs a binding elsewhere in the Dagger graph.
     */
    @Provides
    @Singleton
    fun provideAccountService(retrofit: Retrofit): AccountService {
        return retrofit.create(AccountService::class.java)
    }

    @Provides
    @Singleton
    fun provideUserService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }
}
