/*
 * Shows a half-height panel that collects an ID number and an optional remark. The submit menu
 * item in the title view reads both fields, rejects an empty or badly formatted ID number with a
 * warning tip, and otherwise passes both values to onCallback and closes the dialog. initViews
 * binds the views, scrolls to the remark field when it gains focus, and shows or hides a
 * placeholder view as the soft keyboard opens or closes. newBuilder gives callers a base builder
 * that names this class.
 */
package com.taltevo.android.vendor.module.aclink.main.face.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import java.util.regex.Pattern

class FaceRemarkInputPanelFragment : BasePanelHalfFragment() {

    lateinit var etIdNumber: EditText
    lateinit var etRemark: EditText
    private lateinit var scrollView: ScrollView
    private lateinit var viewHolder: View

    /**
     * When this is null, a valid submit still closes the panel but reports nothing.
     */
    var onCallback: OnCallback? = null

    /**
     * The listener reads etIdNumber and etRemark only at click time, so initViews must have run by
     * then or the lateinit access throws.
     */
    private val onSubmitClickListener: MildClickListener by lazy {
        object : MildClickListener() {
            override fun onMildClick(v: View?) {
                val idNumber = etIdNumber.text.toString()
                val remark = etRemark.text.toString()
                if (Utils.isNullString(idNumber)) {
                    showWarningTopTip("请填写身份证号！")
                } else {
                    // Anchored groups of 6, 4, 2, 2 and 3 digits followed by a digit or uppercase
                    // X, so exactly 18 characters are needed; for example, 17 digits plus a
                    // lowercase x fails, and so does any leading or trailing space.
                    val ptn = "^(\\d{6})(\\d{4})(\\d{2})(\\d{2})(\\d{3})([0-9]|X)$" // 正则表达式验证身份证号
                    val p = Pattern.compile(ptn)
                    val m = p.matcher(idNumber)
                    val isMatch = m.find()
                    if (isMatch) {
                        // The remark is passed as typed, so it may be an empty string.
                        onCallback?.onConfirm(idNumber = idNumber, extendMessage = remark)
                        closeDialog()
                    } else {
                        showWarningTopTip("身份证格式填写错误！")
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.aclink_remark_input_panel
    }

    override fun createPanelTitleView(): PanelTitleView {
        val submitMenu: View = LayoutInflater.from(context)
            .inflate(R.layout.menu_candy_button_submit, null)
        return PanelTitleView.Builder(requireActivity())
            .setTitle("填写备注信息")
            .addMenuItem(submitMenu, onSubmitClickListener)
            .createTitleView()
    }

    override fun initViews() {
        scrollView = findViewById(R.id.scroll_view) as ScrollView
        etIdNumber = findViewById(R.id.et_id_number) as EditText
        etRemark = findViewById(R.id.et_remark) as EditText
        viewHolder = findViewById(R.id.view_holder)

        etRemark.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Scrolls to a fixed vertical offset of 280 pixels rather than to the field's
                // measured position.
                scrollView.scrollTo(0, 280)
            }
        }

        //软键盘显示状态监听
        QMUIKeyboardHelper.setVisibilityEventListener(activity) { isOpen, height ->
            // Once this panel is gone, returning true drops the listener from the activity.
            if (!isAdded || view == null) {
                return@setVisibilityEventListener true
            }
            if (isOpen) {
                // The placeholder is visible only while the keyboard is reported open.
                viewHolder.visibility = View.VISIBLE
                if (etRemark.hasFocus()) {
                    // Posting with a 100 ms delay runs the scroll on a later frame, after the
                    // placeholder's visibility change.
                    scrollView.postDelayed({ scrollView.scrollTo(0, 280) }, 100)
                }
            } else {
                viewHolder.visibility = View.GONE
            }
            // Returning false keeps the listener registered for later keyboard events.
            false
        }
    }

    override fun hide() {

    }

    override fun show() {
    }

    companion object {
        /**
         * The returned builder identifies this panel only by its fully qualified class name.
         */
        fun newBuilder(): BasePanelHalfFragment.Builder {
            return BasePanelHalfFragment.Builder().setPanelClassName(FaceRemarkInputPanelFragment::class.java.name)
        }

        interface OnCallback {
            /**
             * Both parameters default to null, but this panel always passes non-null strings.
             */
            fun onConfirm(idNumber: String? = null, extendMessage: String? = null)
        }
    }
}
