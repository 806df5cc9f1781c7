/*
 * Paging source for the feed. Each load fetches one page from FeedService with filterType 0 and
 * maps every video to a FeedPagingItem. A successful response becomes a Page with no previous key.
 * A failed response becomes an Error carrying its code and message, and a thrown exception becomes
 * an Error carrying that exception.
 */
package app.feed.data

import app.feed.service.FeedService
import app.model.ApiException
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calvatro.bizs.feed.data.FeedPagingItem
import com.calvatro.comp.api.model.Image
import com.calvatro.comp.api.model.Video

/**
 * The recommend feed as paged items: one item per video, keyed by page number from 0.
 */
internal class FeedPagingSource(
    private val feedService: FeedService
) : PagingSource<Int, FeedPagingItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedPagingItem> {
        return try {
            // A null key means the first load, so paging starts at page 0.
            val curPage = params.key ?: 0
            val response = feedService.fetchFeed(curPage, filterType = 0)
            if (response.isSuccess) {
                // The second value is curPage * 1000 + index: page 2, index 5 gives 2005. Values
                // stay distinct across pages while a page holds fewer than 1000 videos.
                val items = response.data?.videos.orEmpty().mapIndexed { index, info ->
                    FeedPagingItem(
                        info.videoId, curPage * 1000L + index, info.author.name, info.likeCount.toInt(),
                        Video(Image(info.coverUrl), info.videoUrl)
                    )
                }
                // An empty page sets the next key to null, which ends appending.
                LoadResult.Page(items, null, if (items.isEmpty()) null else curPage + 1)
            } else {
                LoadResult.Error(ApiException(response.errCode, response.errMsg))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh start again from page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, FeedPagingItem>): Int? = null
}
