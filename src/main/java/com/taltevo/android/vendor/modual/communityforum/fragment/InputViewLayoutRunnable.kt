/*
 * Switches the article detail input area between a collapsed and an expanded layout, based on
 * keyboard visibility and whether the input view's bottom panel is expanded. It remembers the last
 * layout it applied, so repeated runs only touch the views when the state actually changes.
 */
package com.taltevo.android.vendor.modual.communityforum.fragment

import android.view.View

import com.taltevo.android.vendor.modual.communityforum.fragment.ArticleDetailFragment.State
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

class InputViewLayoutRunnable(private val fragment: ArticleDetailFragment): Runnable {

    /**
     * Starts as DEFAULT, so the first run always applies one of the two layouts.
     */
    private var curState: State = State.DEFAULT

    override fun run() {

        if (fragment.isFinishing) {
            //页面已不存在
            return
        }

        val isKeyBoardVisible = QMUIKeyboardHelper.isKeyboardVisible(fragment.activity)
        if (!isKeyBoardVisible && !fragment.inputView.isExpandBottom()) {
            if (curState != State.CLOSE) {
                curState = State.CLOSE
                fragment.binding.topView.visibility = View.GONE
                fragment.inputView.hidePreviewImg()
                fragment.inputView.editText.maxLines = 1
            }
        } else {
            if (curState != State.EXPAND) {
                curState = State.EXPAND
                fragment.binding.topView.visibility = View.VISIBLE
                fragment.inputView.editText.maxLines = 4
                fragment.inputView.showPreviewImg()
            }
        }
    }
}
