/*
 * Supplies comment pages to androidx Paging, keyed by CommentsRequestParams that hold a page and a
 * vid. load reads the key and obtains a BaseResponse. A success becomes a Page whose next key
 * advances the page, and a failed response or any thrown exception becomes LoadResult.Error.
 */
package app.feed.data

import app.feed.service.FeedService
import app.log.LocalLogDelegate
import app.model.ApiException
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calvatro.comp.api.feed.CommentItemInfo
import com.calvatro.comp.api.feed.CommentList
import com.calvatro.comp.api.feed.CommentsRequestParams
import com.calvatro.comp.api.model.BaseResponse
import javax.inject.Inject

class CommentPagingSource @Inject constructor(
    private val feedService: FeedService
) : PagingSource<CommentsRequestParams, CommentItemInfo>() {

    /**
     * Builds a success response holding no comment items, so load takes its success branch and
     * ends paging after the first page.
     */
    private fun mockResponse(): BaseResponse<CommentList> {
        LocalLogDelegate.d("FeedCommentsPagingSource", "mockResponse")
        val comments = mutableListOf<CommentItemInfo>()
        return BaseResponse(0, "success", CommentList(1, 0, comments))
    }

    override suspend fun load(params: LoadParams<CommentsRequestParams>): LoadResult<CommentsRequestParams, CommentItemInfo> {
        return try {
            // A null key falls back to page 0.
            val curPage = params.key?.page ?: 0
            val vid = params.key?.vid ?: ""
            val response = mockResponse()
            if (response.isSuccess) {
                // Paging only appends: the previous key is always null, and the next key keeps vid
                // and advances page, e.g. 0 to 1, or is null once a page comes back empty.
                val items = response.data?.commentItems ?: listOf()
                LoadResult.Page(items, null, if (items.isEmpty()) null else CommentsRequestParams(curPage + 1, vid))
            } else {
                // errCode and errMsg are carried in an ApiException, so Paging reports the failure
                // as a load error.
                LoadResult.Error(ApiException(response.errCode, response.errMsg))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * With null, a refresh after invalidation loads with a null key, which load turns into page 0.
     */
    override fun getRefreshKey(state: PagingState<CommentsRequestParams, CommentItemInfo>): CommentsRequestParams? = null
}
