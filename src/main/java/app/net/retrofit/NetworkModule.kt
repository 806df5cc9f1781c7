package app.net.retrofit

import g.h_2
import g.i_2
import g.l.e_2
import g.l.f.f.c_2
import q.u
import javax.inject.Singleton

@h_2
@e_2(c_2::class)
class NetworkModule {

    @i_2
    @Singleton
    fun provideRetrofit(): u {

        return RetrofitProvider.retrofit
    }
}
