/*
 * Turns a search query into a Paging flow of Repo lists loaded by RepoPagingSource from
 * GithubService, in pages of 50 with placeholders off.
 */
package app.repo.github

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.calvatro.libs.mock.model.Repo
import app.net.github.GithubService
import app.log.LocalLogDelegate
import com.sample.github.paging.data.source.RepoPagingSource
import kotlinx.coroutines.flow.Flow

/**
 * Repository class that handles work with repositories.
 */
class GithubRepository(
    private val service: GithubService
) {
    companion object {
        private const val PAGE_SIZE = 50
    }

    fun pagedSearch(query: String):Flow<PagingData<Repo>> {
        LocalLogDelegate.d("GithubRepository", "New query: $query")

        // Paging calls the factory again after each invalidation, so every generation gets a fresh
        // source; the first load defaults to 3 × 50 = 150 items.
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false
            ),
            pagingSourceFactory =  { RepoPagingSource(service, query) }
        ).flow
    }

}
