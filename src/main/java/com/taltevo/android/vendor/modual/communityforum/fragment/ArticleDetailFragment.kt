/*
 * Shows one post's comments and the comment input. onCreateView builds a ForumCommentPresent from
 * the post id in the arguments. The presenter owns the comment list, mCommentVOWrappers, which the
 * adapter and the long-press handler read directly. The presenter drives the screen back through
 * the ForumCommentView methods: the refresh spinner, the loading and has-more flags, the count and
 * redrawing the list. onCreateView shows a count of 0 and asks for the first page. Scrolling to
 * the end asks for the next page only when the flags the presenter last set allow it.
 */
package com.taltevo.android.vendor.modual.communityforum.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.taltevo.android.R
import com.taltevo.android.base.BaseFragment
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.FragmentArticleDetailBinding
import com.taltevo.android.vendor.modual.communityforum.comment.ForumCommentPresent
import com.taltevo.android.vendor.modual.communityforum.comment.ForumCommentView
import com.taltevo.rest.comment.ContentType

/**
 * A post's comments: the count, the list (pull to refresh, more pages on reaching the end, long press to delete)
 * and the comment input, which expands while the keyboard or its bottom panel is open.
 */
class ArticleDetailFragment : BaseFragment(), ForumCommentView {

    enum class State { DEFAULT, CLOSE, EXPAND }

    companion object {
        /**
         * Argument key for the post id; newInstance writes it and onCreateView reads it, so both
         * must use this constant.
         */
        private const val KEY_POST_ID = "postId"

        @JvmStatic
        fun newInstance(postId: Long) = ArticleDetailFragment().apply {
            arguments = Bundle().apply { putLong(KEY_POST_ID, postId) }
        }
    }

    lateinit var binding: FragmentArticleDetailBinding
    /**
     * Assigned in onCreateView, so touching it (or binding, inputView, mAdapter) before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mCommentPresent: ForumCommentPresent
    lateinit var inputView: ArticleDetailInputView
    private lateinit var mAdapter: BaseAdapter
    /**
     * Only setHasMore and setLoading change these two flags, and the scroll listener reads both
     * before asking for another page.
     */
    private var mHasMore = false
    private var mLoading = false
    /**
     * One runnable for the fragment's lifetime, posted again on every global layout.
     */
    private val mInputLayoutRunnable = InputViewLayoutRunnable(this)

    /**
     * activity?.isFinishing is null once the fragment is detached, and null != false is true, so a
     * detached fragment counts as finishing, as does one being removed.
     */
    val isFinishing: Boolean
        get() = activity?.isFinishing != false || isRemoving

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentArticleDetailBinding.inflate(inflater, container, false)
        // The host activity must be a BaseFragmentActivity, or the cast throws ClassCastException.
        mCommentPresent = ForumCommentPresent(this, requireActivity() as BaseFragmentActivity, requireArguments().getLong(KEY_POST_ID))
        inputView = ArticleDetailInputView(this, requireActivity())
        binding.layoutInput.addView(inputView.view)
        mAdapter = CommentAdapter()
        binding.listComments.adapter = mAdapter
        binding.listComments.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                // onScroll fires repeatedly while the list sits at its end, so mLoading keeps the
                // request from repeating. Example: first 15, visible 5, total 20 gives 20 >= 20
                // and loads. An empty list (0 + 0 >= 0) loads nothing while mHasMore is still
                // false.
                if (mHasMore && !mLoading && first + visible >= total) {
                    mCommentPresent.loadMore()
                }
            }
        })
        binding.listComments.setOnItemLongClickListener { _, _, position, _ ->
            val commentId = mCommentPresent.mCommentVOWrappers[position].commentVO.id
            // A comment whose id is null gets no delete dialog, but the long press is still
            // consumed.
            if (commentId != null) {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.forum_comment_delete)
                    .setPositiveButton(R.string.confirm) { _, _ -> mCommentPresent.deleteComment(commentId) }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            // Returning true marks the long press as handled, so no item click follows it.
            true
        }
        binding.swipeRefreshLayout.setOnRefreshListener { mCommentPresent.refresh() }
        // Each layout pass, for example the keyboard resizing the window, posts the runnable so
        // that it runs after the pass rather than inside the callback.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener { binding.root.post(mInputLayoutRunnable) }
        // Shows a count of 0 until the presenter reports the real one.
        updateCommentCount(0)
        // Loads the first page. Later pages come from the scroll listener, and refreshes from pull
        // to refresh.
        mCommentPresent.refresh()
        return binding.root
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun setLoading(loading: Boolean) {
        mLoading = loading
    }

    override fun showProgress() {
        // The base fragment's progress display serves the interface unchanged.
        super.showProgress()
    }

    override fun dismissProgress() {
        // The interface's dismiss maps to the base fragment's hideProgress.
        hideProgress()
    }

    override fun setHasMore(hasMore: Boolean) {
        mHasMore = hasMore
    }

    override fun updateCommentCount(count: Int) {
        binding.tvCommentCount.text = getString(R.string.forum_comment_count, count)
    }

    override fun notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged()
    }

    private inner class CommentAdapter : BaseAdapter() {
        override fun getCount() = mCommentPresent.mCommentVOWrappers.size

        override fun getItem(position: Int) = mCommentPresent.mCommentVOWrappers[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled row when there is one. The root of simple_list_item_1 is a
            // TextView, so the cast holds.
            val view = (convertView ?: layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) as TextView
            val wrapper = getItem(position)
            val commentVO = wrapper.commentVO
            // Image and audio comments show placeholder text instead of their content. Any other
            // type shows its content, or an empty string when the content is null.
            val body = when (commentVO.contentType) {
                ContentType.IMAGE.code -> getString(R.string.forum_comment_image)
                ContentType.AUDIO.code -> getString(R.string.forum_comment_audio)
                else -> commentVO.content ?: ""
            }
            // The "name: " prefix appears only when a nickname exists. Example: nickname N and
            // content hi give "N: hi". A failed send appends the send-failed text in parentheses.
            val name = commentVO.creatorNickName?.let { "$it: " } ?: ""
            view.text = if (wrapper.sendFailed) "$name$body (${getString(R.string.send_failed)})" else "$name$body"
            return view
        }
    }
}
