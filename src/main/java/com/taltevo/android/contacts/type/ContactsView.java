/*
 * The constructor resolves the organization (a bundle id above 0, otherwise the workbench one),
 * its display name, the family flag and the scene token. The first getView() builds the subclass
 * view, registers a ChangeNotifier for the contact cache and runs initData. initData draws
 * whatever the cache holds for the request's api key and then sends the request; later cache
 * changes reload that key through onContentDirty. showContacts draws either the grouped map or the
 * flat search result, depending on the keyword, and refresh() switches the organization and runs
 * the same path again.
 */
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
 * One contacts screen inside NewContactsFragment: it shows the cached contacts of the organization named in the
 * bundle (else the workbench's; its name and path, mOrganizationDTO, give the search hint), fetches them again by
 * scene (request id 2), redraws when the cache changes, and filters them by the
 * keyword typed in the action bar's search box. The subclass builds the widget and gets the fragment's calls.
 */
public abstract class ContactsView implements ContactWidget.OnItemListener, RestCallback,
        ChangeNotifier.ContentListener, ContactsActionBar.OnSearchListener {

    protected Fragment mFragment;
    protected Activity mActivity;
    protected ContactsActionBar mContactsActionBar;
    protected Bundle mBundle;
    /**
     * Never written in this class; subclasses read and set it.
     */
    protected Byte mIsAdmin;
    protected boolean mIsFamily;
    protected OrganizationDTO mOrganizationDTO;
    protected SceneContactDTO mSceneContactV2DTO;
    protected String mWaterMask;
    /**
     * Maps an organization id to its name; it starts with the initial organization and gains an
     * entry on each refresh().
     */
    protected Map<Long, String> mOrganizationNameList = new HashMap<>();

    /**
     * Null only when neither the bundle nor the workbench provides an id; buildCommand then sends
     * a null organization.
     */
    private Long mCurrentOrganizationId;
    private String mSceneToken;
    private String mKeyword;
    /**
     * Each cache load replaces it entirely; it is never merged.
     */
    private Map<String, List<Contact>> mContactMap = new HashMap<>();
    private ChangeNotifier mNotifier;
    private View mView;

    public ContactsView(Fragment fragment, ContactsActionBar actionBar, Bundle bundle) {
        mFragment = fragment;
        mActivity = fragment.getActivity();
        mContactsActionBar = actionBar;
        mBundle = bundle;
        String scene = null;
        if (bundle != null) {
            long organizationId = bundle.getLong("organizationId", 0L);
            // Zero or negative ids count as absent, which also covers a bundle without the key.
            mCurrentOrganizationId = organizationId > 0 ? organizationId : null;
            scene = bundle.getString("scene");
            mSceneToken = bundle.getString("sceneToken");
        }
        if (mCurrentOrganizationId == null) {
            mCurrentOrganizationId = WorkbenchHelper.getOrgId();
        }
        // The address cache is consulted only with an id; otherwise the workbench company name is
        // used.
        AddressModel address = mCurrentOrganizationId == null ? null : AddressCache.getAddressById(mActivity, mCurrentOrganizationId);
        String name = address != null ? address.getDisplayName() : WorkbenchHelper.getCompanyName();
        // The path is a single level built from the id, e.g. 12 gives "/12"; refresh() replaces it
        // with the tree's own path.
        mOrganizationDTO = new OrganizationDTO(mCurrentOrganizationId, name, "/" + mCurrentOrganizationId);
        mOrganizationNameList.put(mCurrentOrganizationId, name);
        // A scene in the bundle overrides the current scene; the view is family only when that
        // code maps to SceneType.FAMILY.
        mIsFamily = SceneType.FAMILY == SceneType.fromCode(scene != null ? scene : SceneHelper.getSceneType());
        // A token from the bundle wins over the current scene token.
        if (mSceneToken == null) {
            mSceneToken = SceneHelper.getToken();
        }
        // Registered here so a keyword typed before the view exists is still stored and used on
        // the first draw.
        mContactsActionBar.setOnSearchListener(this);
    }

    /** The screen's view, built once; the first call also starts loading the contacts. */
    public View getView() {
        if (mView == null) {
            // The subclass builds its view before the notifier and data load, so
            // updateContactWidget never runs without a widget.
            mView = loadView();
            mNotifier = new ChangeNotifier(mActivity, CacheProvider.CacheUri.CONTACT, this).register();
            initData();
        }
        return mView;
    }

    protected abstract View loadView();

    protected abstract void updateContactWidget(Map<String, List<Contact>> contactMap);

    protected abstract void updateContactWidget(List<Contact> contacts);

    protected abstract void updateContactViewType();

    /** Shows the cached contacts, then fetches them again; the cache change redraws the list. */
    protected void initData() {
        // The subclass adjusts its view type before any contacts are drawn.
        updateContactViewType();
        ListContactsBySceneRequest request = new ListContactsBySceneRequest(mActivity, buildCommand());
        // The request's api key names the cache entry, so cached contacts are shown at once,
        // before any network reply.
        loadContactsFromCache(request.getApiKey());
        // Id 2 lets callbacks shared with subclasses tell this request apart.
        request.setId(2);
        request.setRestCallback(this);
        // The same object is later passed to cancelAll in onDestroy, so the two calls must stay
        // paired.
        RestRequestManager.addRequest(request.call(), this);
    }

    private ListContactsBySceneCommand buildCommand() {
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setSceneToken(mSceneToken);
        cmd.setOrganizationId(mCurrentOrganizationId);
        return cmd;
    }

    private void loadContactsFromCache(String apiKey) {
        mContactMap = ContactCache.getDataMap(mActivity, apiKey);
        showContacts();
    }

    private void showContacts() {
        // A null or empty keyword shows the grouped map; any other keyword shows a flat list of
        // matches.
        if (mKeyword == null || mKeyword.isEmpty()) {
            updateContactWidget(mContactMap);
            return;
        }
        List<Contact> found = new ArrayList<>();
        for (List<Contact> contacts : mContactMap.values()) {
            for (Contact contact : contacts) {
                // Matching is case-sensitive substring search on the display name or the phone,
                // e.g. the keyword "13" matches the phone "0138".
                if ((contact.getDisplayName() != null && contact.getDisplayName().contains(mKeyword))
                        || (contact.getPhone() != null && contact.getPhone().contains(mKeyword))) {
                    found.add(contact);
                }
            }
        }
        updateContactWidget(found);
    }

    @Override
    public void onSearch(String keyword) {
        // The keyword is kept, so later cache reloads stay filtered until the search is cleared.
        mKeyword = keyword;
        showContacts();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Changes are ignored once the activity is finishing; the request is built only to get the
        // current cache key and is never sent.
        if (mActivity != null && !mActivity.isFinishing()) {
            loadContactsFromCache(new ListContactsBySceneRequest(mActivity, buildCommand()).getApiKey());
        }
    }

    /** Shows the contacts of the department dto, picked in the organization tree. */
    public void refresh(OrganizationTreeDTO dto, OrganizationTreeDTO preDto) {
        // buildCommand reads the new id, so initData shows and fetches the department's contacts
        // instead of the previous organization's.
        mCurrentOrganizationId = dto.getOrganizationId();
        mOrganizationDTO = new OrganizationDTO(dto.getOrganizationId(), dto.getOrganizationName(), dto.getPath());
        mOrganizationNameList.put(dto.getOrganizationId(), dto.getOrganizationName());
        initData();
    }

    /**
     * This hook and the three after it are no-op defaults; subclasses override the ones they need.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** True when the view consumed the back key. */
    public boolean onBackPressed() {
        return false;
    }

    public void onDestroy() {
        // The notifier is null when getView() was never called, so nothing was registered.
        if (mNotifier != null) {
            mNotifier.unregister();
        }
        RestRequestManager.cancelAll(this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Draws nothing itself; the list is redrawn only when the cache change reaches
        // onContentDirty.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
