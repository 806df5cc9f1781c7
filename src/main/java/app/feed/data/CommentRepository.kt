/*
 * Exposes a Flow of paged comments for one vid, starting at page 0.
 */
package app.feed.data

import app.feed.service.FeedService
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.calvatro.comp.api.feed.CommentsRequestParams
import javax.inject.Inject

class CommentRepository @Inject constructor(
    private val feedService: FeedService
) {

    /**
     * The factory makes a new source each time because Paging never reuses an invalidated
     * PagingSource.
     */
    fun pagedComments(vid: String) = Pager(
        PagingConfig(50, enablePlaceholders = false),
        initialKey = CommentsRequestParams(0, vid),
        pagingSourceFactory = { CommentPagingSource(feedService) }).flow
}
