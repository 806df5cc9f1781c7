package app.net.github

import com.calvatro.libs.mock.model.RepoSearchResponse
import m.b0
import q.u
import q.a0.f_2
import q.a0.t
import q.z.a.a_2

interface GithubService {

    @f_2("search/repositories?sort=stars")
    suspend fun searchRepos(
        @t("q") query: String,
        @t("page") page: Int,
        @t("per_page") itemsPerPage: Int
    ): RepoSearchResponse


    companion object GithubServiceFactory {

        /**
         * The trailing slash lets relative paths such as search/repositories append to it.
         */
        private const val BASE_URL = "https://api.github.com/"

        /**
         * Each call builds a new instance; nothing is cached here.
         */
        fun createService() : GithubService {
            val okHttpClient = b0.a_2().f()

            return u.b_2()
                .c(BASE_URL)
                .j(okHttpClient)
                .b(a_2.g())
                .f()
                .g(GithubService::class.java)
        }
    }


}
