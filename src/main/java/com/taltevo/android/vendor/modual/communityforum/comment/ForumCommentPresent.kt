package com.taltevo.android.vendor.modual.communityforum.comment

import com.taltevo.android.R
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.gallery.module.Image
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.volley.vendor.UploadRequest
import com.taltevo.android.volley.vendor.UploadRestCallback
import com.taltevo.android.volley.vendor.response.UploadRestResponse
import com.taltevo.customsp.rest.forum.dto.AddCommentDTO
import com.taltevo.customsp.rest.forum.vo.CommentVO
import com.taltevo.rest.comment.ContentType

/**
 * The comments of one post: pages them in, sends text, images and voice clips (each shown at once as a temporary
 * row with a local id until the server's copy replaces it) and deletes them. ForumCommentPresentHandler applies the
 * server's answers.
 */
class ForumCommentPresent(val mView: ForumCommentView, val mContext: BaseFragmentActivity, private val postId: Long) {

    class CommentVOWrapper(val localId: Long, val commentVO: CommentVO) {
        var sendFailed = false
    }

    val mCommentVOWrappers: MutableList<CommentVOWrapper> = ArrayList()
    var mCommentCount = 0
    var mPageNo = 0
    private var mLastLocalId = 0L
    private val mHandler = ForumCommentPresentHandler(this, mContext)

    /** Wraps a comment from the server; local id 0 matches no temporary row. */
    fun wrap(commentVO: CommentVO) = CommentVOWrapper(0L, commentVO)

    fun refresh() {
        mPageNo = 0
        mHandler.listComments(postId, 0)
    }

    fun loadMore() {
        mView.setLoading(true)
        mHandler.listComments(postId, mPageNo)
    }

    fun sendText(text: String, images: List<Image>?) {
        if (text.isNotBlank()) {
            addComment(text, ContentType.TEXT.code, null)
        }
        images?.forEachIndexed { index, image -> upload(ContentType.IMAGE.code, image, index) }
    }

    /** Uploads the file, then adds it as a comment of the given content type; index is its place among a batch. */
    fun upload(contentType: String, image: Image, index: Int) {
        mView.showProgress()
        UploadRequest(mContext, image.path, object : UploadRestCallback {
            override fun onUploadComplete(request: UploadRequest, response: UploadRestResponse) {
                addComment(null, contentType, response.response.uri)
            }

            override fun onUploadFailed(request: UploadRequest, errDesc: String?) {
                mView.dismissProgress()
                ToastManager.show(mContext, mContext.getString(R.string.send_failed))
            }
        }).call()
    }

    fun deleteComment(commentId: Long) {
        mHandler.deleteComment(commentId)
    }

    fun updateSendFailItem(localId: Long) {
        mCommentVOWrappers.firstOrNull { it.localId == localId }?.sendFailed = true
        mView.notifyDataSetChanged()
    }

    private fun addComment(content: String?, contentType: String, imgUri: String?) {
        val localId = ++mLastLocalId
        val commentVO = CommentVO()
        commentVO.content = content
        commentVO.contentType = contentType
        mCommentVOWrappers.add(0, CommentVOWrapper(localId, commentVO))
        mView.notifyDataSetChanged()
        val cmd = AddCommentDTO()
        cmd.postId = postId
        cmd.content = content
        cmd.contentType = contentType
        cmd.imgUri = imgUri
        mHandler.addComment(cmd, localId)
    }
}
