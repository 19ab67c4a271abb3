/*
 * Lets the user postpone a workflow case: it takes ids, a planned completion time and two approval
 * flags from intent extras, shows an optional reason field and a target-time row, and submits
 * through PostPoneViewModel. Data flows from buildIntent's extras into parseArguments, which fills
 * the view model and seeds targetTime before the first composition. The Compose UI reads and
 * writes reasonInput and targetTime on that shared view model, and the confirm menu's enabled
 * state follows reasonInput through an observer. A confirm click shows progress and calls submit,
 * and the fireButtonResult observer hides progress, then either finishes with RESULT_OK or shows a
 * warning.
 */
package com.taltevo.android.vendor.modual.workflow.pages.postpone.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltevo.android.R
import com.taltevo.android.app.ZlMaterialTheme
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.sdk.widget.compose.ZlDesign
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialog
import com.taltevo.android.sdk.widget.dialog.timepicker.TimePickerDialogCallback
import com.taltevo.android.sdk.widget.navigation.ZlNavigationBar
import com.taltevo.android.vendor.modual.workflow.pages.postpone.viewmodel.PostPoneViewModel
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import java.sql.Timestamp
import org.eclipse.jetty.http.HttpException

class PostPoneActivity: BaseFragmentActivity() {


    companion object {
        /**
         * Null ids and a null timestamp are stored as 0L, so the extras are always present; a 0L
         * time is later raised to "now" by parseArguments. With a null context the intent gets no
         * target class, and the caller must set one before starting it.
         */
        @JvmStatic
        fun buildIntent(
            context: Context?,
            flowCaseId: Long?,
            buttonId: Long?,
            stepCount: Long?,
            plannedCompletionTime: Timestamp?,
            needApproval: Boolean,
            requireApplyReason: Boolean
        ): Intent {
            val intent = Intent()
            if (null != context) {
                intent.setClass(context, PostPoneActivity::class.java)
            }
            intent.putExtra("flowCaseId", flowCaseId ?: 0L)
            intent.putExtra("buttonId", buttonId ?: 0L)
            intent.putExtra("stepCount", stepCount ?: 0L)
            intent.putExtra("plannedCompletionTime", plannedCompletionTime?.time?: 0L)
            intent.putExtra("needApproval", needApproval)
            intent.putExtra("requireApplyReason", requireApplyReason)
            return intent
        }
    }
    /**
     * Activity-scoped, so it is the same instance that MainContent's default viewModel() argument
     * returns when composed inside this activity.
     */
    private val viewModel: PostPoneViewModel by viewModels()
    /**
     * Stays null until onInitZlNavigation adds the menu; refreshMenu does nothing before then.
     */
    private var menuConfirm: TextView? = null

    private var needApproval = false
    private var requireApplyReason = false

    //限制输入的原因长度
    private val textCountLimit = 100

    /**
     * After parseArguments this is the clamped planned time, and it also serves as the earliest
     * time the picker allows.
     */
    private var plannedCompletionTime = System.currentTimeMillis()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent and initObserves so the flags, ids and targetTime are set
        // before the first frame and before any observer fires.
        parseArguments()
        setContent {
            ZlMaterialTheme {
                MainContent()
            }
        }
        //沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .fitsSystemWindows(true)
            .init()
        //设置导航栏
        val navigationBar = ZlNavigationBar(this)
        navigationBar.title = getString(R.string.workflow_postpone_title)
        navigationBar.onHomeBackClickListeners.add(object : ZlNavigationBar.OnHomeBackClickListener {
            override fun onHomeBackClick(): Boolean {
                // Finishes without setResult, so the caller receives RESULT_CANCELED.
                finish()
                return true
            }
        })
        setNavigationBar(navigationBar)
        initObserves()
    }

    override fun onPause() {
        // Dropping focus and hiding the soft keyboard keeps it from staying open over whatever
        // screen comes next; onStop repeats this in case onPause ran with focus still in the
        // field.
        currentFocus?.clearFocus()
        QMUIKeyboardHelper.hideKeyboard(window.decorView)
        super.onPause()
    }

    override fun onStop() {
        currentFocus?.clearFocus()
        QMUIKeyboardHelper.hideKeyboard(window.decorView)
        super.onStop()
    }


    override fun onInitZlNavigation(navigationBar: ZlNavigationBar) {
        super.onInitZlNavigation(navigationBar)
        // refreshMenu runs right away so the button starts out disabled when a required reason is
        // still empty.
        menuConfirm = navigationBar.addTextMenuView(0, R.string.button_confirm)
        refreshMenu()
    }

    override fun onMenuClick(id: Int): Boolean {
        // Every menu click submits; the matching hideProgress runs in the fireButtonResult
        // observer once a result arrives.
        showProgress()
        viewModel.submit()
        return super.onMenuClick(id)
    }

    private fun parseArguments() {
        // A missing extra defaults to now. With 0L from a null timestamp, or any past time, the
        // check below replaces it with the current time.
        plannedCompletionTime = intent.getLongExtra("plannedCompletionTime", System.currentTimeMillis())
        // 早于当前时间时以当前时间为准
        if (plannedCompletionTime < System.currentTimeMillis()) {
            plannedCompletionTime = System.currentTimeMillis()
        }
        viewModel.flowCaseId = intent.getLongExtra("flowCaseId", 0L)
        viewModel.buttonId = intent.getLongExtra("buttonId", 0L)
        viewModel.stepCount = intent.getLongExtra("stepCount", 0L)
        needApproval = intent.getBooleanExtra("needApproval", false)
        requireApplyReason = intent.getBooleanExtra("requireApplyReason", false)

       // Seeds the picker's value; the displayed text comes from targetTimeDisplay on the view
       // model.
       viewModel.targetTime.value = plannedCompletionTime
    }

    @Composable
    fun MainContent(
        model: PostPoneViewModel = viewModel()
    ) {
        // Previews get the activity background colour; at runtime the column is transparent and
        // the window background shows through.
        val bg = if(LocalInspectionMode.current) {
            colorResource(id = R.color.activity_bg)
        } else {
            Color.Transparent
        }
        val reasonInput = model.reasonInput.observeAsState()
        val contentTopPadding = 54.dp

        Column(
            modifier = Modifier
                .padding(top = contentTopPadding)
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(state = rememberScrollState())
                .background(bg),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The reason block appears only when approval is needed; requireApplyReason only adds
            // the required marker and gates the confirm button.
            if (needApproval) {
                Text(text = stringResource(id = R.string.workflow_postpone_reason_input_hint),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all =  dimensionResource(id = R.dimen.sdk_spacing_xl)),
                    style = TextStyle(
                        color = colorResource(id = R.color.sdk_color_black_light),
                        fontSize = 16.sp,
                    )
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(all = dimensionResource(id = R.dimen.sdk_spacing_xl)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Input goes straight into model.reasonInput, which recomposes this field and,
                    // through initObserves, re-evaluates the confirm button.
                    ReasonInputField(reasonInput.value ?: "",requireApplyReason) { model.reasonInput.value = it }
                    // Counter such as "37/100"; a null value counts as 0.
                    Text(
                        text = "${reasonInput.value?.length ?: 0}/${textCountLimit}",
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = colorResource(id = R.color.sdk_color_gray_light),
                            fontSize = ZlDesign.FontSize.normal,
                        ),
                        textAlign = TextAlign.End
                    )
                }
            }

                    // The time row is always shown, and a tap anywhere on it opens the picker.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(id = R.dimen.sdk_spacing_small))
                            .background(
                                Color.White,
                            )
                            .clickable {
                                onDateTimeSelect()
                            }
                            .padding(all = dimensionResource(id = R.dimen.sdk_spacing_xl)),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = stringResource(id = R.string.workflow_postpone_to),
                            modifier = Modifier.weight(weight = 1F, fill = true),
                            style = TextStyle(
                                color = colorResource(id = R.color.sdk_color_black_light),
                                fontSize = 16.sp,
                            )
                        )
                        // Shows an empty string until targetTimeDisplay has a value.
                        Text(
                            text = model.targetTimeDisplay.observeAsState().value ?:"",
                            modifier = Modifier
                                .padding(end = dimensionResource(id = R.dimen.sdk_spacing_small)),
                            style = TextStyle(
                                color = colorResource(id = R.color.sdk_color_black_light),
                                fontSize = 16.sp,
                            )
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_navigation_next),
                            contentDescription = "",
                            modifier = Modifier
                                .width(14.dp)
                                .height(14.dp),
                        )
                    }
            }

    }

    /**
     * In a preview needApproval is false, so only the time row renders.
     */
    @Preview
    @Composable
    private fun MainContentPreview() {
        MainContent()
    }

    @Composable
    private fun ReasonInputField(
        reason: String,
        required: Boolean,
        reasonChangeHandler: (String)-> Unit) {
        val modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 90.dp)
        val cursorBrush =  SolidColor(colorResource(id = R.color.sdk_color_theme))
        val textStyle = TextStyle(
            color = colorResource(id = R.color.sdk_color_black_light),
            fontSize = ZlDesign.FontSize.normal,
        )

        // Input shorter than the limit passes through; longer input is cut. For example, pasting
        // 130 characters keeps the first 100, and 100 characters hit the else branch but stay
        // unchanged.
        BasicTextField(value = reason,
            onValueChange = { input ->
                if (input.length < textCountLimit) {
                    reasonChangeHandler(input)
                } else {
                    reasonChangeHandler(input.substring(0, textCountLimit))
                }
            },//onValueChange
            modifier = modifier,
            readOnly = false,
            textStyle = textStyle,
            cursorBrush = cursorBrush,
            decorationBox = { innerTextField ->
                Box {
                    // 必填且未输入时显示标记
                    if (reason.isEmpty() && required) {
                        // Drawn in the same Box before innerTextField, so the asterisk sits at the
                        // text's start and disappears once text exists.
                        Text(
                            text = "*",
                            style = TextStyle(
                                color = colorResource(id = R.color.sdk_color_gray_light),
                                fontSize = ZlDesign.FontSize.normal,
                            )
                        )
                    }
                    innerTextField()
                }
            }//decorationBox
        )//BasicTextField
    }

    private fun initObserves() {
        // The result is a Kotlin Result. On success the activity finishes with RESULT_OK; on
        // failure the error's reason is shown, or toast_do_failure when that reason is null.
        viewModel.fireButtonResult.observe(this@PostPoneActivity) {
            hideProgress()
            if (it.isSuccess) {
                setResult(RESULT_OK)
                finish()
            } else {
                val error = it.exceptionOrNull()
                if (error != null){
                    showWarningTopTip((error as HttpException).reason ?: getString(R.string.toast_do_failure))
                }
            }
        }
        // Each reason change recomputes whether confirm is enabled.
        viewModel.reasonInput.observe(this) {
            refreshMenu()
        }

    }

    /**
     * Gating applies only when both flags are set. For example, needApproval=true,
     * requireApplyReason=true and an empty reason give a disabled button; with needApproval=false
     * the button is always enabled.
     */
    private fun refreshMenu() {
        menuConfirm?.let {
            if(needApproval && requireApplyReason){
                it.isEnabled = !viewModel.reasonInput.value.isNullOrEmpty()
            }else{
                it.isEnabled = true
            }
        }
    }

    private fun onDateTimeSelect() {
        // Falls back to now when targetTime is null, for example after onClear.
        var initTime = viewModel.targetTime.value ?: System.currentTimeMillis()
        TimePickerDialog(this, TimePickerDialog.PickerType.MM_DD_E_HH_MM)
            .setTimePickerDialogCallback(object : TimePickerDialogCallback {
                override fun onConfirm(timeText: String?, timeStamp: Long): Boolean {
                    // The chosen timestamp replaces targetTime, and the displayed text follows
                    // through the view model.
                    viewModel.targetTime.value = timeStamp
                    return true
                }

                override fun onClear() {
                    // A cleared value is treated as "now" the next time the picker opens.
                    viewModel.targetTime.value = null
                }

            })
            .showClear(false)
            .setStartLimitTime(plannedCompletionTime)
            .setInitialPickerTime(initTime)
            .show(this)
    }
}
