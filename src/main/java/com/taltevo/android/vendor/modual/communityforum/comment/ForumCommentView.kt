package com.taltevo.android.vendor.modual.communityforum.comment

/** The screen that shows a post's comments, as ForumCommentPresent drives it. */
interface ForumCommentView {
    fun setRefreshing(refreshing: Boolean)
    fun setLoading(loading: Boolean)
    fun showProgress()
    fun dismissProgress()
    fun setHasMore(hasMore: Boolean)
    fun updateCommentCount(count: Int)
    fun notifyDataSetChanged()
}
