/*
 * Shows an organization's contact list with a search hint header, a count footer and an options
 * menu whose items depend on whether the user is a contacts admin. Construction resolves the
 * organization id and starts an admin check. Its answer may arrive before or after the menu
 * exists, so both the callback and onCreateOptionsMenu apply the same visibility rules. Search
 * mode swaps the hint bar for the action bar's search field, and goBack reverses this for back and
 * home. The admin and contact edit screens return with a result that triggers a fresh admin check
 * and data reload.
 */
package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.activity.AdminManageActivity;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.rest.CheckContactAdminRequest;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationTreeDTO;
import com.taltevo.rest.ui.user.CheckContactAdminCommand;
import com.taltevo.rest.ui.user.CheckContactAdminResponse;
import com.taltevo.rest.ui.user.UserCheckContactAdminRestResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseContactsView extends ContactsView implements SearchHintBar.OnSearchBarClickListener{

    /**
     * Bundle key. Routed launches set it to false when it is absent.
     */
    public static final String KEY_INDEX = "key_index";
    private static final String TAG = EnterpriseContactsView.class.getSimpleName();

    /**
     * Starts as the workbench organization id and is replaced in checkContactAdmin by a positive
     * "organizationId" from the bundle. It is then sent with the admin check and passed to the
     * admin and edit screens.
     */
    private long mOrganizationId;

    private ContactWidget mContactWidget;
    private ContactsListCountFooter mContactsListCountFooter;
    private SearchHintBar mSearchHintBar;
    /**
     * Kept from onCreateOptionsMenu so the admin check callback, which may finish later, can
     * update item visibility. It is null until the menu is created.
     */
    private Menu menu;
    
    public EnterpriseContactsView(Fragment fragment, ContactsActionBar actionBar, Bundle bundle){
        super(fragment, actionBar, bundle);

        // Must be set before checkContactAdmin, which falls back to it when the bundle has no
        // positive id.
        mOrganizationId = WorkbenchHelper.getOrgId();
        checkContactAdmin();

    }

    /**
     * Route entry point. The bundle must be non-null because it is read directly.
     */
    @Router(value = {"enterprise/contact", "enterprise-contact/index"})
    public static void actionActivity(Context context, Bundle bundle){
        if(!bundle.containsKey(KEY_INDEX)){
            bundle.putBoolean(KEY_INDEX, false);
        }
		FragmentLaunch.launch(context, NewContactsFragment.class.getName(), bundle);
    }

    /**
     * Builds the launch bundle with the ENTERPRISE type. Every parameter except context may be
     * null and is handed to buildBundle as is.
     */
    public static void actionEnterpriseContacts(Context context, @Nullable Boolean isIndex, @Nullable Long organizationId, @Nullable String scene, @Nullable String sceneToken) {
        Bundle bundle = NewContactsFragment.buildBundle((byte) 0, isIndex, organizationId, scene, sceneToken, ContactsType.ENTERPRISE);
        FragmentLaunch.launch(context, NewContactsFragment.class.getName(), bundle);
    }

    /**
     * 检查是否为管理员
     */
    private void checkContactAdmin() {
        // A missing or non-positive bundle id keeps the current one: a bundle value of 0 leaves
        // the workbench id, while 42 replaces it. The result is written back to mOrganizationId,
        // so later calls from onActivityResult reuse the resolved id.
        if(mBundle != null) {
            long organizationId = mBundle.getLong("organizationId", 0L);
            if (0 >= organizationId) {
                organizationId = mOrganizationId;
            }
            mOrganizationId = organizationId;
        }

        CheckContactAdminCommand cmd = new CheckContactAdminCommand();
        cmd.setOrganizationId(mOrganizationId);

        CheckContactAdminRequest request = new CheckContactAdminRequest(mActivity, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                UserCheckContactAdminRestResponse response = (UserCheckContactAdminRestResponse)restResponseBase;
                CheckContactAdminResponse resp = response.getResponse();
                if (resp != null) {
                    mIsAdmin = resp.getIsAdmin();
                    // A null flag is stored as 0, so a missing admin field counts as non-admin
                    // here and in onCreateOptionsMenu.
                    mIsAdmin = mIsAdmin == null ? (byte) 0 : mIsAdmin;


                    // If the menu is not created yet, only mIsAdmin changes, and
                    // onCreateOptionsMenu applies it later.
                    if(menu != null) {
                        // Non-admins see only the contacts view item, while admins get the manage
                        // and add items instead. The admin management item is hidden in both
                        // branches.
                        if(mIsAdmin == null || (mIsAdmin != null && mIsAdmin.byteValue() == 0)) {
                            menu.findItem(R.id.menu_manage_more).setVisible(false);
                            menu.findItem(R.id.menu_add_contact).setVisible(false);
                            menu.findItem(R.id.menu_manage_admin).setVisible(false);
                            menu.findItem(R.id.menu_contacts_view).setVisible(true);
                        } else {
                            menu.findItem(R.id.menu_manage_more).setVisible(true);
                            menu.findItem(R.id.menu_add_contact).setVisible(true);
                            menu.findItem(R.id.menu_manage_admin).setVisible(false);
                            menu.findItem(R.id.menu_contacts_view).setVisible(false);
                        }
                    }
                }

                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                // An error changes nothing, so mIsAdmin and the menu keep their previous state.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    protected View loadView() {
        // Family mode uses the NEIGHBOR row type, and other modes use rows with a call action.
        // updateContactViewType repeats this choice.
        if (mIsFamily) {
            mContactWidget = new ContactWidget(mActivity, ContactViewType.NEIGHBOR);
        } else {
            mContactWidget = new ContactWidget(mActivity, ContactViewType.ENTERPRISECONTACT_WITH_CALL);
        }
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);

        // The hint bar is the list header. Tapping it opens the action bar search through
        // onSearchBarClick.
        mSearchHintBar = new SearchHintBar(mActivity);
        mSearchHintBar.setOnSearchBarClickListener(this);
        mContactWidget.addHeader(mSearchHintBar);
        // Without an organization DTO, or with a null path or id, the hint bar keeps its default
        // text.
        if (mOrganizationDTO != null) {
            Long organizationId = mOrganizationDTO.getId();
            String path = mOrganizationDTO.getPath();
            if (path != null && organizationId != null) {
                // A path whose first segment is the id gives the generic hint, otherwise the hint
                // names the department. For id 12, path "/12" gives the generic hint and "/5/12"
                // names the department.
                if (path.equals("/" + organizationId) || path.startsWith("/" + organizationId + "/")) {
                    mSearchHintBar.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
                } else {
                    mSearchHintBar.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), mOrganizationDTO.getName()));
                }
            }
        }

        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());
        mContactWidget.setOnItemListener(this);
        return mContactWidget.getView();
    }

    @Override
    protected void updateContactWidget(Map<String, List<Contact>> contactMap) {
        // A null map is treated as empty, so the footer shows 0 instead of failing.
        if (contactMap == null) {
            contactMap = new HashMap<>();
        }

        // Grouped data keeps the index bar, while the flat-list overload hides it.
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(contactMap);
        // The footer count is read from the widget after setData, so it matches what the widget
        // now holds.
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactWidget(List<Contact> contacts) {
        if (contacts == null) {
            contacts = new ArrayList<>();
        }

        // A flat list has no sections, so the index bar is hidden.
        mContactWidget.setIndexBarVisibility(false);
        mContactWidget.setData(contacts);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactViewType() {
        if (mIsFamily) {
            mContactWidget.setContactType(ContactViewType.NEIGHBOR);
        } else {
            mContactWidget.setContactType(ContactViewType.ENTERPRISECONTACT_WITH_CALL);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_enterprise_contacts, menu);
        this.menu = menu;



        // Applies the same rules as the admin check callback to the menu just inflated, using
        // whatever mIsAdmin holds now. Null or 0 means non-admin.
        if (mIsAdmin == null || (mIsAdmin != null && mIsAdmin.byteValue() == 0)){
            menu.findItem(R.id.menu_manage_more).setVisible(false);
            menu.findItem(R.id.menu_add_contact).setVisible(false);
            menu.findItem(R.id.menu_manage_admin).setVisible(false);
            menu.findItem(R.id.menu_contacts_view).setVisible(true);
        } else {
            menu.findItem(R.id.menu_manage_more).setVisible(true);
            menu.findItem(R.id.menu_add_contact).setVisible(true);
            menu.findItem(R.id.menu_manage_admin).setVisible(false);
            menu.findItem(R.id.menu_contacts_view).setVisible(false);
        }


        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // Hides the keyboard first, then acts like home: it closes an open search, or leaves
            // the item to the base class when no search is open.
            case R.id.menu_manage_more:
                //输入法
                InputMethodManager manager = (InputMethodManager) TaltevoApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != manager) {
                    View view = mActivity.getCurrentFocus();
                    if (null != view) {
                        IBinder iBinder = view.getWindowToken();
                        if (null != iBinder) {
                            manager.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                // goBack returns false while the hint bar is showing, meaning there is no search
                // to close, so the base class handles the item.
                handled = goBack() ? true : super.onOptionsItemSelected(item);
                break;
            case R.id.menu_manage_admin:
                // Admin management and contact editing both use request code 1. onActivityResult
                // checks only for RESULT_OK, not the code.
                AdminManageActivity.actionActivityForResult(mFragment, GsonHelper.toJson(mSceneContactV2DTO),
                        1, mOrganizationId);
                break;
            case R.id.menu_add_contact:
                ContactEditActivity.actionActivityForResult(mFragment, null, null,
                        mOrganizationId, 1);
                break;

            case android.R.id.home:
                handled = goBack() ? true : super.onOptionsItemSelected(item);
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onItemClick(int position, long id, Contact contact) {
        if (null != contact) {
            Long userId = contact.getUserId();
            Long detailId = contact.getDetailId();
            // A positive detail id opens the contact detail. Otherwise, a missing or non-positive
            // user id shows the unregistered hint. A contact with a positive user id but no detail
            // id does nothing.
            if (null != detailId && 0 < detailId) {
                ContactInfoFragment.newInstance(mFragment, userId, detailId, mWaterMask, 1);
            } else if(null == userId || 0 >= userId){
                new AlertDialog.Builder(mActivity)
                        .setMessage(R.string.contacts_unregister_hint)
                        .setPositiveButton(R.string.contacts_i_know, null)
                        .create()
                        .show();
            }
        }
    }

    @Override
    public void onItemCheck(int position, Contact contact, boolean isChecked) {

    }

    @Override
    public void onItemLongClick(int position, long id, Contact contact) {

    }

    @Override
    public void onSearchBarClick(View v) {
        // Acts only while the hint bar is visible, swapping it for the action bar's search field.
        // goBack later reverses the swap.
        boolean isShow = mSearchHintBar.isShow();
        if (isShow){
            mSearchHintBar.hide();
            mContactsActionBar.openSearch();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful return from admin management or contact editing may have changed admin
        // rights or contacts, so both are reloaded. Other result codes skip this.
        if (resultCode == Activity.RESULT_OK) {
            //刷新管理权限
            checkContactAdmin();
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        return goBack();
    }

    /**
     * Returns true only when search was open (hint bar hidden), after closing the search and
     * showing the hint bar again. When it returns false, back and home fall through to default
     * handling.
     */
    private boolean goBack() {
        boolean handled = false;
        boolean isShow = mSearchHintBar.isShow();
        if (!isShow){
            mContactsActionBar.closeSearch();
            mSearchHintBar.show();
            handled = true;
        }
        return handled;
    }

    @Override
    public void refresh(OrganizationTreeDTO dto, OrganizationTreeDTO preDto) {
        super.refresh(dto, preDto);
        // Rebuilds the hint for the organization node now shown.
        refreshSearchHint(dto.getOrganizationId(), dto.getOrganizationName(), dto.getPath());
    }

    private void refreshSearchHint(Long organizationId, String organizationName, String path) {
        // Uses the same path test as loadView: a path starting with the id gives the generic hint,
        // and any other path names a department. For the literal name "全部", the department name
        // comes from mOrganizationNameList by id instead; for example, id 12 with path "/5/12"
        // uses that map's entry for 12.
        if(null != path && null != organizationId) {
            if (path.equals("/" + organizationId) || path.startsWith("/" + organizationId + "/")) {
                mSearchHintBar.setSearchHint(mActivity.getString(R.string.enterprise_contact_search));
            } else {
                if("全部".equals(organizationName)){
                    mSearchHintBar.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), mOrganizationNameList.get(organizationId)));
                } else {
                    mSearchHintBar.setSearchHint(String.format(mActivity.getString(R.string.enterprise_contact_search_on_department), organizationName));
                }
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The base class handles the response first. Then, for request id 2 only, the hint is
        // rebuilt from mOrganizationDTO if it is set.
        boolean handled =  super.onRestComplete(request, response);

        switch (request.getId()) {
            case 2:
                //刷新搜索提示
                if (mOrganizationDTO != null) {
                    refreshSearchHint(mOrganizationDTO.getId(), mOrganizationDTO.getName(), mOrganizationDTO.getPath());
                }
                break;
        }
        return handled;
    }
}
