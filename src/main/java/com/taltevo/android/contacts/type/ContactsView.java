package com.taltevo.android.contacts.type;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationTreeDTO;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactDTO;
import com.taltevo.rest.ui.user.SceneType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The body of a contacts screen hosted by NewContactsFragment: the contacts of the organization (or family) of its
 * bundle, shown from the contact cache and refreshed from the server (request id 2), and searched by keyword.
 * Subclasses build the list view and the menu.
 */
public abstract class ContactsView implements ContactWidget.OnItemListener, RestCallback, ChangeNotifier.ContentListener {

    protected Fragment mFragment;
    protected Activity mActivity;
    protected Bundle mBundle;
    protected ContactsActionBar mContactsActionBar;
    protected Byte mIsAdmin;
    protected boolean mIsFamily;
    protected OrganizationDTO mOrganizationDTO;
    protected SceneContactDTO mSceneContactV2DTO;
    protected String mWaterMask;
    protected Map<Long, String> mOrganizationNameList = new HashMap<>();

    private final String mSceneToken;
    private View mView;
    private ChangeNotifier mNotifier;
    private String mKeyword = "";

    public ContactsView(Fragment fragment, ContactsActionBar actionBar, Bundle bundle) {
        mFragment = fragment;
        mActivity = fragment.getActivity();
        mContactsActionBar = actionBar;
        mBundle = bundle;
        long organizationId = bundle == null ? 0 : bundle.getLong("organizationId", 0L);
        if (organizationId <= 0 && WorkbenchHelper.getOrgId() != null) {
            organizationId = WorkbenchHelper.getOrgId();
        }
        String sceneToken = bundle == null ? null : bundle.getString("sceneToken");
        mSceneToken = sceneToken == null ? SceneHelper.getToken() : sceneToken;
        String scene = bundle == null ? null : bundle.getString("scene");
        mIsFamily = SceneType.fromCode(scene == null ? SceneHelper.getSceneType() : scene) == SceneType.FAMILY;
        AddressModel address = AddressCache.getAddressById(mActivity, organizationId);
        String name = address == null ? WorkbenchHelper.getCompanyName() : address.getName();
        mOrganizationDTO = new OrganizationDTO(organizationId, name, "/" + organizationId);
        mOrganizationNameList.put(organizationId, name);
        actionBar.setOnSearchListener(new ContactsActionBar.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                mKeyword = keyword;
                showContacts();
            }
        });
    }

    public View getView() {
        if (mView == null) {
            mView = loadView();
            mNotifier = new ChangeNotifier(mActivity, CacheProvider.CacheUri.CONTACT, this).register();
        }
        return mView;
    }

    public void onDestroy() {
        if (mNotifier != null) {
            mNotifier.unregister();
        }
    }

    protected abstract View loadView();

    protected abstract void updateContactWidget(Map<String, List<Contact>> contactMap);

    protected abstract void updateContactWidget(List<Contact> contacts);

    protected abstract void updateContactViewType();

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * Shows the department dto, coming from preDto.
     */
    public void refresh(OrganizationTreeDTO dto, OrganizationTreeDTO preDto) {
        mOrganizationDTO = new OrganizationDTO(dto.getOrganizationId(), dto.getOrganizationName(), dto.getPath());
        mOrganizationNameList.put(dto.getOrganizationId(), dto.getOrganizationName());
        initData();
    }

    private ListContactsBySceneRequest newRequest() {
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setSceneToken(mSceneToken);
        cmd.setOrganizationId(mOrganizationDTO.getId());
        ListContactsBySceneRequest request = new ListContactsBySceneRequest(mActivity, cmd);
        request.setId(2);
        return request;
    }

    public void initData() {
        updateContactViewType();
        showContacts();
        ListContactsBySceneRequest request = newRequest();
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), mFragment);
    }

    /**
     * The cached contacts, grouped by index letter, or those whose name or phone holds the search keyword as a flat
     * list.
     */
    private void showContacts() {
        Map<String, List<Contact>> map = ContactCache.getDataMap(mActivity, newRequest().getApiKey());
        if (mKeyword.isEmpty()) {
            updateContactWidget(map);
            return;
        }
        List<Contact> found = new ArrayList<>();
        for (List<Contact> contacts : map.values()) {
            for (Contact contact : contacts) {
                if ((contact.getDisplayName() != null && contact.getDisplayName().contains(mKeyword))
                        || (contact.getPhone() != null && contact.getPhone().contains(mKeyword))) {
                    found.add(contact);
                }
            }
        }
        updateContactWidget(found);
    }

    @Override
    public void onContentDirty(Uri uri) {
        showContacts();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
