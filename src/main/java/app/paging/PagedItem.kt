/*
 * Gives paged items a stable id plus identity and content equality checks.
 */
package app.paging

/**
 * 分页子项接口
 */
interface PagedItem {

    fun getItemId(): Long

    fun isItemSame(otherItem: PagedItem): Boolean

    fun isContentSame(otherItem: PagedItem): Boolean

}
