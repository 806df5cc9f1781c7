package app.paging

import app.ui.base.ViewCacheFragment

/**
 * [PagingFragmentAdapter]碎片
 */
open class PagingFragment : ViewCacheFragment()
