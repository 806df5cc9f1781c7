package app.di.repo

import app.log.LocalLogDelegate
import app.log.Logger
import g.h_2
import g.i_2
import g.l.e_2
import g.l.f.f.c_2
import javax.inject.Singleton

@h_2
@e_2(c_2::class)
object RepositoryModule {

    @i_2
    @Singleton
    fun provideService(): Logger {
        // Returns the shared LocalLogDelegate object itself; nothing new is created per injection.
        val localLogDelegate = LocalLogDelegate
        return localLogDelegate
    }
}
