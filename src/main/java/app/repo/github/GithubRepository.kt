package app.repo.github

import b.b0.h1
import b.b0.i1
import b.b0.j1
import com.calvatro.libs.mock.model.Repo
import app.net.github.GithubService
import app.log.LocalLogDelegate
import com.sample.github.paging.data.source.RepoPagingSource
import k.b.i4.i_2

/**
 * Repository class that handles work with repositories.
 */
class GithubRepository(
    private val service: GithubService
) {
    companion object {
        private const val PAGE_SIZE = 50
    }

    /**
     * Each call starts a new paged stream. The factory makes a fresh RepoPagingSource bound to
     * this query whenever paging asks for one, with 50 items per page and no placeholders.
     */
    fun pagedSearch(query: String):i_2<j1<Repo>> {
        LocalLogDelegate.debug("GithubRepository", "New query: $query")

        return h1(
            config = i1(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false
            ),
            pagingSourceFactory =  { RepoPagingSource(service, query) }
        ).a()
    }

}
