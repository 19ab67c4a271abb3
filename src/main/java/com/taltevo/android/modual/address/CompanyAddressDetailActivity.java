/*
 * Shows the detail of one company address, looked up in AddressCache by the id passed in the
 * intent. The detail is laid out as a header with alias, name and membership status icon, then a
 * list of its sites, with an empty-state footer and a pinned copy of the site count title. A
 * ChangeNotifier on the ADDRESS cache uri reloads the screen whenever the cache changes; it is
 * registered in setListener and unregistered in onDestroy. The exit menu item asks for
 * confirmation, sends a leave-enterprise request, and on success shows a Snackbar whose dismissal
 * closes the screen. If leaving dropped the count of workbench-capable addresses from above zero
 * to zero, the screen clears the current workbench, posts a refresh event and closes at once.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.main.RefreshMainComboEvent;
import com.taltevo.android.modual.address.adapter.CompanySiteAdapter;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.rest.contact.LeaveEnterpriseRequest;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class CompanyAddressDetailActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener, RestCallback {
    private static final String TAG = CompanyAddressDetailActivity.class.getSimpleName();
    //退出或取消认证
    private static final int REST_ID_LEAVE = 1;

    /**
     * The same id is read back in parseData; when it is missing it defaults to 0.
     */
    private static final String KEY_ID = "key_id";  //this is companyId

    private CompanySiteTitleView titleView;
    private FrameLayout container;
    private FrameLayout content;
    private UiSceneView uiSceneView;
    private ListView listView;
    private View layoutEmpty;
    private CompanySiteAdapter adapter;
    private View headerView;

    private TextView tvAliasName;
    private TextView tvName;
    private ImageView icStatus;

    /**
     * Set true only when both the cached model and its JSON are found; it decides whether the
     * options menu is inflated.
     */
    private boolean isSuc;
    private long companyId;
    private AddressUserDTO addressUserDTO;
    private ChangeNotifier changeNotifier;

    private int currentSupportWorkbenchCompanyCount; //退出前支持工作台小区(公司)的数量
    private boolean isLeaveSuc; //退出成功后，uiSceneView不需要显示
    /**
     * Starts as an empty list so that updateUI can always call size() even when the DTO carries no
     * site list.
     */
    private List<AddressSiteDTO> addressSiteDTOs = new ArrayList<>();
    private CompanySiteTitleView suspendTitleView;

    public static void actionActivity(Context context, long id) {
        Intent intent = new Intent(context, CompanyAddressDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_address_detail);
        // Views are created before loadCache, which writes into the scene view and adapter, and
        // setListener runs before loadCache so the empty-footer observer is already in place when
        // the adapter is first filled.
        initViews();
        parseData();

        setListener();
        loadCache();
    }

    private void initViews(){
        container = (FrameLayout) findViewById(R.id.container);
        content = (FrameLayout) findViewById(R.id.content);
        listView = (ListView) findViewById(R.id.list_view);
        suspendTitleView = (CompanySiteTitleView) findViewById(R.id.suspend_title_view);

        // The header and footer are inflated with the list as parent but not attached to it, so
        // they get list layout params; addHeaderView and addFooterView attach them afterwards.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_company_address_detail_header, listView ,false);
        View footerView = LayoutInflater.from(this).inflate(R.layout.company_address_detail_empty_layout,listView,false);
        layoutEmpty = footerView.findViewById(R.id.layout_empty);
        titleView = (CompanySiteTitleView) headerView.findViewById(R.id.title_view);
        tvAliasName = (TextView) headerView.findViewById(R.id.tv_alias_name);
        tvName = (TextView) headerView.findViewById(R.id.tv_name);
        icStatus = (ImageView) headerView.findViewById(R.id.ic_status);
        adapter = new CompanySiteAdapter(this);
        // The header and footer are added before setAdapter, which older Android versions require
        // for ListView.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        // The empty footer starts hidden until the adapter observer decides from the site list.
        layoutEmpty.setVisibility(View.GONE);
        listView.setAdapter(adapter);

        uiSceneView = new UiSceneView(this, content);
        uiSceneView.attachTo(container);
        // The scene stays in LOADING until loadCache switches it to failed or success.
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
    }

    private void parseData(){
        companyId = getIntent().getLongExtra(KEY_ID, 0);
    }

    /**
     * Reads the cached model by company id and parses its JSON, and each step can fail separately;
     * either failure leaves isSuc false and shows the failed scene with the reason.
     */
    private void loadCache(){
        AddressModel addressModel = AddressCache.getAddressById(this,companyId);
        if(addressModel == null){
            isSuc = false;
            ELog.e(TAG,"AddressModel is null");
            uiSceneView.setFailedMsg("AddressModel is null");
            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }
        addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(),AddressUserDTO.class);
        if(addressUserDTO == null){
            isSuc = false;
            ELog.e(TAG,"AddressUserDto is null");
            uiSceneView.setFailedMsg("AddressUserDto is null");
            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }
        // A null site list keeps whatever list was held before, which is the empty list on the
        // first load.
        if(addressUserDTO.getAddressSiteDtos() != null){
            addressSiteDTOs = addressUserDTO.getAddressSiteDtos();
        }
        isSuc = true;
        // The menu is rebuilt so onCreateOptionsMenu runs again with isSuc now true and inflates
        // the exit item.
        invalidateOptionsMenu();
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        updateUI();
    }

    private void updateUI(){
        adapter.setData(addressSiteDTOs);
        suspendTitleView.setCount(addressSiteDTOs.size());
        titleView.setCount(addressSiteDTOs.size());
        // Without an alias, the name alone is shown in the extra-large bold style; with an alias,
        // the alias line is shown and the name uses the smaller large style.
        if(TextUtils.isEmpty(addressUserDTO.getAliasName())){
            tvAliasName.setVisibility(View.GONE);
            tvName.setTextAppearance(this,R.style.Sdk_TextAppearance_White_XL_Bold);
        }else{
            tvAliasName.setVisibility(View.VISIBLE);
            tvAliasName.setText(addressUserDTO.getAliasName());
            tvName.setTextAppearance(this,R.style.Sdk_TextAppearance_White_Large);
        }
        tvName.setText(addressUserDTO.getName());


        icStatus.setVisibility(View.VISIBLE);
        GroupMemberStatus groupMemberStatus = GroupMemberStatus.fromCode(addressUserDTO.getStatus());
        // ACTIVE shows the verified icon and WAITING_FOR_APPROVAL shows the verifying icon; any
        // other status hides the icon.
        switch (groupMemberStatus){
            case ACTIVE:
                icStatus.setImageResource(R.drawable.address_identification_detail_verified_icon);
                break;
            case WAITING_FOR_APPROVAL:
                icStatus.setImageResource(R.drawable.address_identification_detail_verifying_icon);
                break;
            default:
                icStatus.setVisibility(View.GONE);
                break;
        }
    }

    private void setListener(){
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS,this).register();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Shows the pinned title once the in-list title has scrolled up to the bottom edge of
            // the status bar plus action bar. For example, with a 24 px status bar and a 56 px
            // action bar the limit is 80 px: a title whose top is at y = 120 keeps the pinned copy
            // hidden, and one at y = 80 or above shows it.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean isShow = true;
                int[] location = new int[2]; //y方向

                titleView.getLocationOnScreen(location);
                if (location[1] > DensityUtils.getActionBarHeight(CompanyAddressDetailActivity.this) + DensityUtils.getStatusBarHeight(CompanyAddressDetailActivity.this)) {
                    isShow = false;
                }
                suspendTitleView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Reads the activity's own site list, not the adapter's, so the footer reflects
                // the list last given to updateUI.
                layoutEmpty.setVisibility(CollectionUtils.isEmpty(addressSiteDTOs) ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from being duplicated when invalidateOptionsMenu triggers a
        // rebuild.
        menu.clear();
        if (isSuc) {
            getMenuInflater().inflate(R.menu.menu_address_detail, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_exit:
                // After a successful leave, a second tap on exit does nothing, so no second
                // request is sent while the Snackbar is still showing.
                if(!isLeaveSuc){
                    leave();
                }
                break;

            default:
                result = super.onOptionsItemMildSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (changeNotifier != null) {
            changeNotifier.unregister();
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        //数据修改，更新UI
        if(uri == CacheProvider.CacheUri.ADDRESS&&!isLeaveSuc){
            loadCache();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REST_ID_LEAVE:
                isLeaveSuc = true;
                String message;
                //退出公司
                GroupMemberStatus groupMemberStatus = GroupMemberStatus.fromCode(addressUserDTO.getStatus());
                if(groupMemberStatus == GroupMemberStatus.ACTIVE){
                    //正式成员
                    message = getString(R.string.address_exit_success);
                }else { //WaitingForAccept
                    //此时为认证成员,取消认证成功
                    message = getString(R.string.meeting_main_tips0);
                }
                //弹出提示，添加退出成功后事件
                Snackbar.make(container,message,Snackbar.LENGTH_SHORT).setCallback(snackbarCallback).show();

                // Compared with the count taken in leave. For example, a count of 1 before and 0
                // now clears the workbench, refreshes the main screen and finishes immediately,
                // while 2 before and 1 now only shows the Snackbar and finishes when it is
                // dismissed.
                int supportWorkbenchCompanyCount = AddressCache.getSupportWorkBenchValidAddressCount(this); //当前
                if(currentSupportWorkbenchCompanyCount>0&&supportWorkbenchCompanyCount == 0){
                    //关闭工作台，保持原样
                    WorkbenchHelper.setCurrent(null);
                    EventBus.getDefault().post(new RefreshMainComboEvent());
                    finish();
                }
                break;
        }
        // Every completed request returns true, whatever its id.
        return true;
    }

    /**
     * Finishes on every dismissal, whether the Snackbar timed out, was swiped or was replaced.
     */
    private Snackbar.Callback snackbarCallback = new Snackbar.Callback(){

        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            finish();
        }
    };

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Progress is shown while the request runs and hidden when it quits or is done; other
        // states are ignored.
        switch (state){
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    private void leave(){
        // The count is taken before the request so onRestComplete can tell whether this leave
        // removed the last workbench-capable address.
        currentSupportWorkbenchCompanyCount = AddressCache.getSupportWorkBenchValidAddressCount(this); //退出前
        String msg;
        GroupMemberStatus groupMemberStatus = GroupMemberStatus.fromCode(addressUserDTO.getStatus());
        if(groupMemberStatus == GroupMemberStatus.ACTIVE){
            msg = getString(R.string.address_ensure_exit_tip);  //确定退出公司
        }else {
            msg = getString(R.string.address_ensure_unauthorise_tip);   //确定取消认证
        }
        // The cancel button has no listener and only dismisses the dialog; only the confirm button
        // sends the request.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(msg)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handleLeave();
                    }
                })
                .create();
        alertDialog.show();
    }

    private void handleLeave(){
        LeaveEnterpriseCommand cmd = new LeaveEnterpriseCommand();
        // The enterprise id comes from the parsed DTO, not from the companyId intent extra used
        // for the cache lookup.
        cmd.setEnterpriseId(addressUserDTO.getId());

        LeaveEnterpriseRequest req = new LeaveEnterpriseRequest(this, cmd);
        // The id is what onRestComplete switches on to recognise the completion of this leave
        // request.
        req.setId(REST_ID_LEAVE);
        req.setRestCallback(this);
        executeRequest(req.call());
    }
}
