/*
 * Binds the forum input view to an article detail fragment so that typed text, with the input
 * view's images, and recorded audio go to the fragment's comment presenter.
 */
package com.taltevo.android.vendor.modual.communityforum.fragment

import androidx.fragment.app.FragmentActivity

import com.taltevo.android.gallery.module.Image
import com.taltevo.android.vendor.modual.communityforum.view.ForumInputView
import com.taltevo.rest.comment.ContentType

class ArticleDetailInputView(private val fragment: ArticleDetailFragment, activity: FragmentActivity)
    : ForumInputView(activity) {

    override fun sendText() = fragment.mCommentPresent.sendText(
        this.mEtContent.text.toString(),
        this.fragment.inputView.getImages()
    )

    override fun sendRecord(audioPath: String, recordTime: Int) {
        // Audio is uploaded by wrapping its file path in an Image and tagging it with the AUDIO
        // content type code.
        fragment.mCommentPresent.upload(
            ContentType.AUDIO.code,
            Image(audioPath),
            0
        )
    }
}
