/*
 * Hosts three approval lists behind a bottom menu: forms the user can submit, cases the user
 * applied for, and cases the user handles. It keeps one fragment per tab in a single container and
 * switches tabs by hiding and showing them. Setup runs 300 ms after onCreate. It registers on
 * EventBus, wires the menu, restores fragments by tag, shows the tab saved in LocalPreferences and
 * asks the server for the to-do count. The count returns through onRestComplete and is posted as
 * an ApprovalUnReadCountChangeEvent, which this activity's own subscriber puts on the third menu
 * item. mPosition decides both the options menu and where search goes.
 */
package com.taltevo.android.oa.approval.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent;
import com.taltevo.android.oa.approval.fragment.ApprovalListFragment;
import com.taltevo.android.oa.approval.fragment.ApprovalTaskFragment;
import com.taltevo.android.oa.approval.fragment.MyApprovalTaskFragment;
import com.taltevo.android.oa.approval.rest.GetFlowCaseCountRequest;
import com.taltevo.android.oa.widget.BottomMenuView;
import com.taltevo.android.oa.workreport.event.WorkReportUpdateUnReadCountEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowModuleType;
import com.taltevo.rest.flow.GetFlowCaseCountResponse;
import com.taltevo.rest.flow.GetFlowCaseCountRestResponse;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.general_approval.GeneralApprovalStatus;
import com.taltevo.rest.user.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 审批主界面。
 */
public class ApprovalMainActivity extends BaseFragmentActivity implements BottomMenuView.OnWorkReportBottomMenuItemClickListener, RestCallback {

    private static final String TAG = ApprovalMainActivity.class.getSimpleName();

    private FrameLayout mContentContainer;
    private BottomMenuView mBmvBottomMenu;

    /**
     * Preference key holding the index of the last selected tab, from 0 to 2.
     */
    private static final String KEY_APPROVAL_BOTTOM_MENU_ITEM_SELECTED = "approval_bottom_menu_item_selected";

    /**
     * Set only in the delayed setup, so it is null until that setup runs; the applier tab and the
     * search routes read it.
     */
    private ApprovalMainActivity mActivity;

    // 查询待办审批数量的请求 ID。
    private static final int REQUEST_COUNT_UNREAD_WORKREPORTS_VAL = 1;

    /**
     * The bundle's extras go on the intent and later become the arguments of the submit-form tab,
     * read back through getIntent().getExtras().
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ApprovalMainActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private ApprovalListFragment mApprovalTableListFragment;
    private ApprovalTaskFragment mApprovalReporterListFragment;
    private MyApprovalTaskFragment mApprovalReciverListFragment;
    /**
     * Created on the main thread, so it posts back to the main looper; onDestroy clears it so that
     * a pending setup cannot run on a destroyed activity.
     */
    private final Handler mSetupHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_main);

        // Until this runnable runs, the views are null and no events arrive. The order matters:
        // registration and mActivity come first, the menu view must be found before a listener is
        // added to it, and initData needs both.
        mSetupHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                parseArgument();
                initViews();
                initListener();
                initData();
            }
        }, 300);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregistering checks first, because registration only happens in the delayed setup,
        // which may never have run.
        mSetupHandler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void parseArgument() {
        this.mActivity = this;
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initViews(){
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        mBmvBottomMenu = (BottomMenuView) findViewById(R.id.wrbmv_workreport_bottom_menu);
    }

    private void initListener() {
        mBmvBottomMenu.addOnWorkReportBottomMenuItemClickListener(this);
    }

    private void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the FragmentManager already holds the tabs under their class-name
        // tags, so looking them up here stops the show methods from adding duplicates.
        mApprovalTableListFragment = (ApprovalListFragment) fragmentManager.findFragmentByTag(ApprovalListFragment.class.getName());
        mApprovalReporterListFragment = (ApprovalTaskFragment) fragmentManager.findFragmentByTag(ApprovalTaskFragment.class.getName());
        mApprovalReciverListFragment = (MyApprovalTaskFragment) fragmentManager.findFragmentByTag(MyApprovalTaskFragment.class.getName());
        // The default of 0 opens the submit-form tab on first use; a stored value outside 0 to 2
        // selects the menu item but shows no fragment.
        int position = LocalPreferences.getInt(ApprovalMainActivity.this, KEY_APPROVAL_BOTTOM_MENU_ITEM_SELECTED, 0);
        mBmvBottomMenu.setSelectedItem(position);
        switch(position) {
            case 0:
                showTableApproval();
                break;
            case 1:
                showReportApproval();
                break;
            case 2:
                showReciveApproval();
                break;
        }
        getFlowCaseCountRequest();
    }

    private void getFlowCaseCountRequest() {
        SearchFlowCaseCommand cmd = new SearchFlowCaseCommand();
        cmd.setFlowCaseSearchType(FlowCaseSearchType.TODO_LIST.getCode());
        // Module id 52000 is the same literal passed to the tab arguments and the search routes,
        // so the count and the lists cover the same cases.
        cmd.setModuleId(52000L);
        cmd.setNamespaceId(2);
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());

        GetFlowCaseCountRequest request = new GetFlowCaseCountRequest(
                TaltevoApp.getContext(), cmd);
        request.setRestCallback(this);
        // The id lets onRestComplete and onRestError pick out this request; the activity's
        // toString() is passed along with it to RestRequestManager.
        request.setId(REQUEST_COUNT_UNREAD_WORKREPORTS_VAL);
        RestRequestManager.addRequest(request.call(), toString());
    }

    @Override
    public void onWorkReportBottomMenuItemClick(View view, int position) {
        // The tab is saved before it is shown, so the next setup reopens this tab.
        LocalPreferences.saveInt(ApprovalMainActivity.this, KEY_APPROVAL_BOTTOM_MENU_ITEM_SELECTED, position);
        switch(position) {
            case 0:
                showTableApproval();
                break;
            case 1:
                showReportApproval();
                break;
            case 2:
                showReciveApproval();
                break;
        }
    }

    // 表单审批
    private int mPosition;
    /**
     * Each show method follows the same steps: record the tab, rebuild the options menu through
     * onPrepareOptionsMenu, create the tab's fragment the first time only, hide the other two,
     * show this one, commit.
     */
    private void showTableApproval() {
        mPosition = 0;
        invalidateOptionsMenu();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(mApprovalTableListFragment == null) {
            mApprovalTableListFragment = new ApprovalListFragment();
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // The arguments are set only when the launch intent carried extras; otherwise the
            // fragment gets none. putLong unboxes WorkbenchHelper.getOrgId(), so an organization
            // id must already be set.
            if (bundle != null){
                bundle.putLong("ownerId", WorkbenchHelper.getOrgId());
                bundle.putString("ownerType", EntityType.ORGANIZATIONS.getCode());

                bundle.putLong("moduleId", 52000L);
                bundle.putString("moduleType", FlowModuleType.NO_MODULE.getCode());
                bundle.putByte("status", GeneralApprovalStatus.RUNNING.getCode());

                mApprovalTableListFragment.setArguments(bundle);
            }
            fragmentTransaction.add(R.id.content_container, mApprovalTableListFragment, ApprovalListFragment.class.getName());
        }
        if(mApprovalReporterListFragment != null) {
            fragmentTransaction.hide(mApprovalReporterListFragment);
        }
        if(mApprovalReciverListFragment != null) {
            fragmentTransaction.hide(mApprovalReciverListFragment);
        }
        fragmentTransaction.show(mApprovalTableListFragment);
        fragmentTransaction.commit();
        setTitle("提交申请");
    }

    // 我提交的
    private void showReportApproval() {
        mPosition = 1;
        invalidateOptionsMenu();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(mApprovalReporterListFragment == null) {
            mApprovalReporterListFragment = new ApprovalTaskFragment();
            Bundle bundle = new Bundle();
            bundle.putByte("searchType", FlowCaseSearchType.APPLIER.getCode());
            bundle.putByte("caseStatus", (byte) -1);
            bundle.putBoolean("needEvaluate", true);
            // As on the first tab, the organization id is unboxed, so it must be set before this
            // tab is first built.
            bundle.putLong("organizationId", WorkbenchHelper.getOrgId());
            UserInfo mUserInfo = UserCacheSupport.get(mActivity);
            if(null!=mUserInfo){
                bundle.putLong("userId", mUserInfo.getId());
            }
            bundle.putLong("moduleId", 52000L);
            bundle.putString("emptyHint", "你没有提交申请");
            mApprovalReporterListFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.content_container, mApprovalReporterListFragment, ApprovalTaskFragment.class.getName());
        }
        if(mApprovalTableListFragment != null) {
            fragmentTransaction.hide(mApprovalTableListFragment);
        }
        if(mApprovalReciverListFragment != null) {
            fragmentTransaction.hide(mApprovalReciverListFragment);
        }
        fragmentTransaction.show(mApprovalReporterListFragment);
        fragmentTransaction.commit();
        setTitle("我提交的");
    }

    private void showReciveApproval() {
        mPosition = 2;
        invalidateOptionsMenu();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(mApprovalReciverListFragment == null) {
            mApprovalReciverListFragment = new MyApprovalTaskFragment();
            Bundle bundle = new Bundle();
            ApprovalUnReadCountChangeEvent event = new ApprovalUnReadCountChangeEvent(0);
            // The fragment receives the third menu item's badge count as it is at creation time;
            // later badge changes do not reach it through these arguments.
            int signal = mBmvBottomMenu.getSignal(2);
            bundle.putInt("todoSignal", signal);
            mApprovalReciverListFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.content_container, mApprovalReciverListFragment, MyApprovalTaskFragment.class.getName());
        }
        if(mApprovalTableListFragment != null) {
            fragmentTransaction.hide(mApprovalTableListFragment);
        }
        if(mApprovalReporterListFragment != null) {
            fragmentTransaction.hide(mApprovalReporterListFragment);
        }
        fragmentTransaction.show(mApprovalReciverListFragment);
        fragmentTransaction.commit();
        setTitle("我审批的");
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_COUNT_UNREAD_WORKREPORTS_VAL: {
                // The cast holds because only the flow-case-count request uses this id. A missing
                // response or a null count becomes 0, which clears the badge.
                GetFlowCaseCountResponse getFlowCaseCountResponse = ((GetFlowCaseCountRestResponse) response).getResponse();
                ApprovalUnReadCountChangeEvent event = new ApprovalUnReadCountChangeEvent(0);
                event.setCount(getFlowCaseCountResponse != null && getFlowCaseCountResponse.getCount() != null ?
                        getFlowCaseCountResponse.getCount() : 0);
                EventBus.getDefault().post(event);
            }
            break;
        }
        // The callback is dropped once the request is handled, so the request no longer refers to
        // the activity.
        request.setRestCallback(null);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // An error leaves the badge as it was.
        switch (request.getId()) {
            case REQUEST_COUNT_UNREAD_WORKREPORTS_VAL:

                break;
        }
        request.setRestCallback(null);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A request that quits also drops its callback, the same as after completion or error.
            case QUIT:
                request.setRestCallback(null);
                break;
        }
    }

    /**
     * Runs on the main thread, so it may update the menu view. A set count is shown directly. A
     * null count with a change of 0 fetches the count again. Any other change is added to the
     * current badge and posted again as an absolute count, which comes back to the first branch.
     * For example, a badge of 5 and a change of -1 post a count of 4, and the third item then
     * shows 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApprovalUnReadCountChangedEvent(ApprovalUnReadCountChangeEvent event) {
        Integer count = event.getCount();
        if(null == count) {
            int changeCount = event.getChangeCount();
            if(0 == changeCount) {
                getFlowCaseCountRequest();
            } else {
                int signal = mBmvBottomMenu.getSignal(2);
                signal += changeCount;
                ApprovalUnReadCountChangeEvent eventCount = new ApprovalUnReadCountChangeEvent(0);
                eventCount.setCount(signal);
                EventBus.getDefault().post(eventCount);
            }
        }else{
            setSignal(count, 2);
        }
    }

    private void setSignal(int count, int itemPosition) {
        mBmvBottomMenu.setSignal(count, itemPosition);
        // The same count is posted again as a WorkReportUpdateUnReadCountEvent for other
        // subscribers.
        EventBus.getDefault().post(new WorkReportUpdateUnReadCountEvent(count));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id) {
            case R.id.menu_action_search:
                // On tab 0, search falls through to the default handling. Tab 1 opens the workflow
                // search with the applier type and source type 1. Tab 2 uses source type 0 and the
                // fragment's current search type, or the to-do type if the fragment does not exist
                // yet.
                switch (mPosition) {
                    case 0:
                        break;
                    case 1:
                        Route route = new Route.Builder(mActivity)
                                .path("zl://workflow/search")
                                .withParam("searchType",FlowCaseSearchType.APPLIER.getCode())
                                .withParam("sourceType",1)
                                .withParam("module_id",52000L)
                                .withParam("organization_id", WorkbenchHelper.getOrgId())
                                .build();
                        Router.open(route);
                        return true;
                    case 2:
                        Route router = new Route.Builder(mActivity)
                                .path("zl://workflow/search")
                                .withParam("searchType",mApprovalReciverListFragment == null? FlowCaseSearchType.TODO_LIST.getCode(): mApprovalReciverListFragment.getSearchType())
                                .withParam("sourceType",0)
                                .withParam("module_id",52000L)
                                .withParam("organization_id", WorkbenchHelper.getOrgId())
                                .build();
                        Router.open(router);
                        return true;
                }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Tab 0 keeps the default menu. Tabs 1 and 2 inflate the search menu only when its item is
        // not already present, so repeated calls add no duplicates, and return true so the menu is
        // shown.
        switch (mPosition) {
            case 0:
                return super.onPrepareOptionsMenu(menu);
            case 1:
            case 2:
                MenuItem item = menu.findItem(R.id.menu_action_search);
                if(null == item) {
                    getMenuInflater().inflate(R.menu.menu_approval_main, menu);
                }
                return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are flow-case search type codes. The done, supervisor and to-do codes
        // refresh the third tab, and the applier code refreshes the second. Each branch needs that
        // tab's fragment to exist already.
        if (requestCode == FlowCaseSearchType.DONE_LIST.getCode()) {
            mApprovalReciverListFragment.onRefresh();
        } else if (requestCode == FlowCaseSearchType.SUPERVISOR.getCode()) {
            mApprovalReciverListFragment.onRefresh();
        } else if(requestCode == FlowCaseSearchType.TODO_LIST.getCode()){
            mApprovalReciverListFragment.onRefresh();
        }else if (requestCode == FlowCaseSearchType.APPLIER.getCode()) {
            mApprovalReporterListFragment.onRefresh();
        }
    }
}
