package app.account.di

import g.h_2
import g.i_2
import g.l.e_2
import g.l.f.f.c_2
import javax.inject.Singleton

@h_2
@e_2(c_2::class)
class StorageModule {

    @i_2
    @Singleton
    fun provideStorage(): Storage {
        return StorageImpl()
    }
}
