/*
 * Declares the Retrofit API for GitHub repository search; the companion's createService feeds
 * BASE_URL, a client from OkHttpClient.Builder and a MoshiConverterFactory value through a
 * Retrofit.Builder chain and returns the result as a GithubService.
 */
package app.net.github

import com.calvatro.libs.mock.model.RepoSearchResponse
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.converter.moshi.MoshiConverterFactory

interface GithubService {

    /**
     * Retrofit appends q, page and per_page after the fixed sort=stars, so every page comes back
     * ordered by stars.
     */
    @GET("search/repositories?sort=stars")
    suspend fun searchRepos(
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("per_page") itemsPerPage: Int
    ): RepoSearchResponse


    companion object GithubServiceFactory {

        private const val BASE_URL = "https://api.github.com/"

        fun createService() : GithubService {
            val okHttpClient = OkHttpClient.Builder().f()

            return Retrofit.Builder()
                .c(BASE_URL)
                .j(okHttpClient)
                .b(MoshiConverterFactory.g())
                .f()
                .g(GithubService::class.java)
        }
    }


}
