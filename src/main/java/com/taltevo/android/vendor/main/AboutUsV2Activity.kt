package com.taltevo.android.vendor.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.taltevo.android.R
import com.taltevo.android.access.Access
import com.taltevo.android.access.AccessController
import com.taltevo.android.app.ZlMaterialTheme
import com.taltevo.android.app.version.VersionUpdateHelper
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.browser.oauth.UrlHandler
import com.taltevo.android.developer.DeveloperOptionsActivity
import com.taltevo.android.events.AppVersionCheckerEvent
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog
import com.taltevo.android.sdk.widget.dialog.model.Column as DialogColumn
import com.taltevo.android.sdk.widget.dialog.model.Item
import com.taltevo.android.services.VersionCheckerService
import com.taltevo.android.support.common.Vendor
import com.taltevo.android.tools.ShareHelper
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.user.account.utils.LoginUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.main.viewmodel.AboutUsViewModel
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.appterminal.GetIcpInfoResponse
import com.taltevo.rest.appurl.AppUrlDTO
import com.gyf.immersionbar.ImmersionBar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseFragmentActivity::class)
class AboutUsV2Activity : Hilt_AboutUsV2Activity() {

    companion object {
        @JvmStatic
        fun startPage(context: Context?) {
            // A null context is ignored, so nothing is launched.
            if (context != null) {
                val intent = Intent(context, AboutUsV2Activity::class.java)
                context.startActivity(intent)
            }
        }
    }

    @Inject
    lateinit var shareHelper: ShareHelper

    /**
     * Counts logo taps toward opening developer options and goes back to 0 once that happens. As a
     * plain field it restarts at 0 whenever the activity is recreated.
     */
    private var showPaintedEggshell = 0 // 显示彩蛋

    /**
     * MainContent's default viewModel() resolves against this activity as owner, so both refer to
     * the same AboutUsViewModel instance.
     */
    private val viewModel by viewModels<AboutUsViewModel>()

    /**
     * The id of this identifier travels with the version check, and onAppVersionCheckerEvent
     * compares against it so it ignores checks started elsewhere.
     */
    private val versionCheckerIdentifier = VersionCheckerService.VersionCheckerIdentifier()

    /**
     * The dialog callback tests this id before the ShareHelper ids, so if a share item had the
     * same id it would act as copy link.
     */
    private val id_copylink = 153

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ZlMaterialTheme {
                MainContent()
            }
        }

        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()
        setTitle(R.string.menu_about_us)
        // The observers are registered here, and getIcpInfo then starts the ICP load whose result
        // MainContent observes through icpNumber.
        initObserves()
        viewModel.getIcpInfo()
    }

    @Composable
    fun MainContent(model: AboutUsViewModel = viewModel()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null indication, taps show no ripple. Each tap still counts toward the
            // developer options trigger.
            Image(
                modifier = Modifier
                    .padding(top = 38.dp)
                    .width(58.dp)
                    .height(58.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        toDevOptions()
                    },
                painter = painterResource(id = R.drawable.ic_about),
                contentDescription = ""
            )

            Text(
                text = stringResource(id = R.string.flavor_app_name),
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .padding(top = 26.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.sdk_color_black_light),
                    fontSize = dimensionResource(id = R.dimen.sdk_text_size_xl).value.sp,
                    fontWeight = FontWeight.Bold
                )
            )

            val slogan = stringResource(id = R.string.flavor_app_slogan)
            // The slogan row is left out entirely when the flavor string is null or empty, so the
            // version text moves up under the name.
            if (!Utils.isNullString(slogan)) {
                Text(
                    text = slogan,
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(id = R.color.sdk_color_black_light),
                        fontSize = dimensionResource(id = R.dimen.sdk_text_size_large).value.sp
                    )
                )
            }

            // In preview or inspection mode the version name is not read and an empty string goes
            // into the format.
            val versionName = if (LocalInspectionMode.current) "" else StaticUtils.getVersionName()
            Text(
                text = stringResource(id = R.string.app_about_us_version, versionName),
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.sdk_color_gray_dark),
                    fontSize = dimensionResource(id = R.dimen.sdk_text_size_large).value.sp
                )
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = 28.dp, vertical = 30.dp)
                    .fillMaxWidth()
                    .weight(1f),
                horizontalAlignment = Alignment.Start
            ) {

                // One modifier serves all four dividers, which sit above, between and below the
                // three action rows.
                val dividerModifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.divider_tiny))
                    .background(colorResource(id = R.color.sdk_color_006))

                Divider(
                    modifier = dividerModifier
                )

                ActionItem(
                    name = stringResource(id = R.string.app_about_us_agreement)
                ) {
                    UrlHandler.redirect(
                        this@AboutUsV2Activity,
                        LoginUtils.generateAgreementListUrl()
                    )
                }

                Divider(
                    modifier = dividerModifier
                )

                ActionItem(
                    name = stringResource(id = R.string.others_name_check_update)
                ) {
                    // The result does not come back here. It arrives later in
                    // onAppVersionCheckerEvent, tagged with versionCheckerIdentifier.
                    VersionCheckerService.start(
                        this@AboutUsV2Activity,
                        versionCheckerIdentifier,
                        false
                    )
                }

                Divider(
                    modifier = dividerModifier
                )

                ActionItem(
                    name = stringResource(id = R.string.menu_share_app)
                ) {
                    // This only starts the request. Progress and the result arrive through the
                    // LiveData observed in initObserves, which opens the share dialog.
                    model.loadAppInfo()
                }
                Divider(
                    modifier = dividerModifier
                )
            }

            // Preview gets a fixed sample response, and runtime observes the view model. Both
            // branches give a State, so icpInfo.value is read the same way below.
            val icpInfo = if (LocalInspectionMode.current) {
                rememberSaveable {
                    mutableStateOf(
                        GetIcpInfoResponse().apply {
                            androidIcp = "粤ICP备13056049号-6A"
                        }
                    )
                }
            } else {
                model.icpNumber.observeAsState()
            }
            // The line stays hidden until a response with a non-empty androidIcp arrives. Before
            // the load finishes, the observed value is null.
            if (!Utils.isNullString(icpInfo.value?.androidIcp)) {

                // A tap opens the response's icpUrl, or a fixed fallback URL when icpUrl is null
                // or empty.
                Text(
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                val icpUrl = icpInfo.value?.icpUrl
                                UrlHandler.redirect(
                                    this@AboutUsV2Activity,
                                    if (Utils.isNullString(icpUrl)) "https://beian.miit.gov.cn" else icpUrl
                                )
                            }
                        )
                        .padding(2.dp),
                    text = "ICP备案号：${icpInfo.value?.androidIcp ?: ""} >",
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(id = R.color.sdk_color_gray_light),
                        fontSize = dimensionResource(id = R.dimen.sdk_text_size_tiny).value.sp
                    )
                )
            }

            Text(
                modifier = Modifier
                    .padding(top = 3.dp, bottom = 10.dp),
                text = Vendor.copyright(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.sdk_color_gray_dark),
                    fontSize = dimensionResource(id = R.dimen.sdk_text_size_tiny).value.sp
                )
            )
        }
    }

    /**
     * Inspection mode makes MainContent skip the version lookup and the live ICP data, so this
     * preview renders without a running app.
     */
    @Preview
    @Composable
    private fun MainContentPreview() {
        MainContent()
    }

    /**
     * The row takes the whole width at a fixed 54dp height. The label takes the free space, and a
     * 14dp arrow sits at the end.
     */
    @Composable
    private fun ActionItem(
        name: String,
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .clickable {
                    onClick()
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = colorResource(id = R.color.sdk_color_black_light),
                    fontSize = dimensionResource(id = R.dimen.sdk_text_size_large).value.sp
                )
            )
            Image(
                modifier = Modifier
                    .width(14.dp)
                    .height(14.dp),
                painter = painterResource(id = R.drawable.ic_navigation_next),
                contentDescription = ""
            )
        }
    }

    private fun initObserves() {
        viewModel.getAppInfoState.observe(this) { state ->
            when (state) {
                // Only RUNNING shows the progress indicator. Every other state hides it.
                RestRequestBase.RestState.RUNNING -> {
                    showProgress()
                }

                else -> {
                    hideProgress()
                }
            }
        }
        viewModel.getAppInfoResult.observe(this) {
            // A failed result gives null from getOrNull, so no dialog opens and nothing is shown
            // to the user.
            it.getOrNull()?.let { appUrlDTO ->
                share(appUrlDTO)
            }
        }
    }

    /**
     * Builds one dialog column from the share items, with the copy link item added last. Each tap
     * is handled in the callback below.
     */
    private fun share(appUrlDto: AppUrlDTO) {
        val columns = ArrayList<DialogColumn>()
        val column = DialogColumn()
        val items = ArrayList<Item>()
        val shareItems = shareHelper.shareItems(false)
        items.addAll(shareItems)
        items.add(Item(id_copylink, R.drawable.selector_action_copy, R.string.dialog_copy_link))
        column.items = items
        columns.add(column)
        // Every choice first passes AccessController.verify with Access.AUTH. If that fails, the
        // tap does nothing here.
        BottomGridDialog(this, columns) { id ->
            if (!AccessController.verify(
                    this@AboutUsV2Activity,
                    Access.AUTH
                )
            ) return@BottomGridDialog
            // An empty name from the server falls back to the app name string.
            val title = if (TextUtils.isEmpty(appUrlDto.name))
                getString(R.string.flavor_app_name)
            else
                appUrlDto.name

            // An empty description becomes the download string followed by the title. With no name
            // either, that is the download string plus the app name.
            val description =
                if (TextUtils.isEmpty(appUrlDto.description)) getString(R.string.download_immediately) + title
                else appUrlDto.description

            // Copies linkUrl as plain text to the clipboard and confirms with a short toast.
            if (id == id_copylink) {
                val cm =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("Label", appUrlDto.linkUrl)
                cm.setPrimaryClip(mClipData)
                val context: Context = this@AboutUsV2Activity
                ToastManager.showToastShort(context, R.string.copy_success)
            } else if (id == ShareHelper.ID_WECHAT) {
                shareHelper.share(
                    this@AboutUsV2Activity, id, 0, null, title,
                    description, appUrlDto.linkUrl, appUrlDto.logoUrl, true
                )
            } else if (id == ShareHelper.ID_MOMENTS) {
                shareHelper.share(
                    this@AboutUsV2Activity, id, 0, null, description, null,
                    appUrlDto.linkUrl, appUrlDto.logoUrl, true
                )
            }
        }.show()
    }

    private fun toDevOptions() {
        // On the fifth tap the count goes from 4 to 5, which opens developer options and resets
        // the count, so another five taps are needed.
        showPaintedEggshell++
        if (showPaintedEggshell >= 5) {
            showPaintedEggshell = 0
            DeveloperOptionsActivity.action(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppVersionCheckerEvent(event: AppVersionCheckerEvent?) {
        // Events arrive on the main thread. They are skipped while the activity is finishing or
        // when they belong to another check.
        if (event != null && !isFinishing && event.checkerId == versionCheckerIdentifier.id) {
            VersionUpdateHelper.showUpdateDialog(this, event)
        }
    }
}
