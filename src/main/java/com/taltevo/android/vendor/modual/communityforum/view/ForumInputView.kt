/*
 * Inflates the forum input layout and finds its text field, preview row and bottom panel. The !!
 * makes construction throw if the layout lacks any of these ids. A tap on send calls the
 * overridable sendText, then clears the text and the held images. The preview row's visibility
 * follows whether any images are held.
 */
package com.taltevo.android.vendor.modual.communityforum.view

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.taltevo.android.R
import com.taltevo.android.gallery.module.Image

/**
 * The forum's comment input: a text field with a send button, a row previewing the picked images and a bottom
 * panel. Subclasses say what sending does.
 */
open class ForumInputView(activity: FragmentActivity) {

    val view: View = LayoutInflater.from(activity).inflate(R.layout.layout_forum_input_view, null)
    protected val mEtContent: EditText = view.findViewById<EditText>(R.id.et_content)!!
    val editText: EditText
        get() = mEtContent
    private val mImages = ArrayList<Image>()
    private val mPreview: View = view.findViewById<View>(R.id.layout_preview)!!
    private val mBottom: View = view.findViewById<View>(R.id.layout_bottom)!!

    init {
        view.findViewById<View>(R.id.btn_send)!!.setOnClickListener {
            // sendText runs before the clearing, so an override still sees the typed text and the
            // images. After it returns, both are empty.
            sendText()
            mEtContent.setText("")
            mImages.clear()
        }
    }

    /**
     * Returns a copy, so the clear after a send leaves the caller's list intact.
     */
    fun getImages(): List<Image> = ArrayList(mImages)

    fun isExpandBottom() = mBottom.visibility == View.VISIBLE

    fun hidePreviewImg() {
        mPreview.visibility = View.GONE
    }

    fun showPreviewImg() {
        // Shown only when at least one image is held; with none, the row stays gone.
        mPreview.visibility = if (mImages.isEmpty()) View.GONE else View.VISIBLE
    }

    open fun sendText() {}

    open fun sendRecord(audioPath: String, recordTime: Int) {}
}
