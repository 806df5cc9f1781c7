/*
 * Loads feed videos page by page for androidx Paging, keyed by an Int page number. Each load calls
 * feedService.fetchFeed with filterType 0. A success becomes a Page, and a failed response or any
 * thrown exception becomes LoadResult.Error.
 */
package app.feed.data

import app.feed.service.FeedService
import app.model.ApiException
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calvatro.bizs.feed.data.FeedVideoInfo

internal class FeedVideoPagingSource(
    private val feedService: FeedService
) : PagingSource<Int, FeedVideoInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedVideoInfo> {
        return try {
            val curPage = params.key ?: 0
            val response = feedService.fetchFeed(curPage, filterType = 0)
            if (response.isSuccess) {
                // The next key is always curPage + 1, even for an empty list, so an empty page 3
                // still hands out key 4.
                LoadResult.Page(response.data?.videos ?: listOf(), null, curPage + 1)
            } else {
                LoadResult.Error(ApiException(response.errCode, response.errMsg))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh reloads with a null key, that is page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, FeedVideoInfo>): Int? = null
}
