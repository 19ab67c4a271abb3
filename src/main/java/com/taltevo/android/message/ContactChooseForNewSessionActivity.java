/*
 * Lets the user tick several registered contacts of one organization and sends them back to the
 * caller as a JSON list for starting a new session. Callers launch it through one of the static
 * actionActivityForResult helpers, which put the address model and any attached member ids into
 * the intent extras. On creation it reads those extras, builds the contact list widget and the
 * pick-result bar, and registers for contact cache changes. It then shows cached contacts and
 * sends a network request. Each tick updates mAddedMemberList, the widget's check state and the
 * pick bar together, and confirming returns the collected list with RESULT_OK.
 */
package com.taltevo.android.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.view.PickResultBarView;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneType;
import com.taltevo.rest.user.AddressUserType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建会话的分享选择通讯录
 *
 */
public class ContactChooseForNewSessionActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener {

    /**
     * Set from the "addressModel" extra; its id and type choose which organization's contacts are
     * listed and cached.
     */
    private AddressModel mAddressModel;

    private AddressUserType mAddressUserType;

    private Long mCurrentOrganizationId;

    /**
     * Ids handed to the widget through setAttachList before any data is shown.
     */
    private ArrayList<String> mAttachMemberIds = new ArrayList<>();

    private FrameLayout mLayoutContainer;
    private View mFooter;
    private TextView mTvContactsCount;
    private ContactWidget mContactWidget;

    private PickResultBarView mPickResultBarView;

    /**
     * Holds the current selection; onItemCheck and onDelElement keep it in step with the widget's
     * check marks and the pick bar.
     */
    private ArrayList<Object> mAddedMemberList = new ArrayList<Object>();

    /**
     * Filled only when the user confirms, then serialized into the result; it is never cleared.
     */
    private ArrayList<Contact> ContactList = new ArrayList<Contact>();

    private ChangeNotifier mNotifier;

    /**
     * Created while the activity is built on the main thread, so posted runnables run there and
     * can touch views.
     */
    private Handler mHandler = new Handler();

    public static void actionActivityForResult(Activity activity, int requestCode, AddressModel addressModel) {
        Bundle bundle = new Bundle();
        if (addressModel != null) {
            bundle.putSerializable("addressModel", addressModel);
        }
        Intent intent = new Intent(activity, ContactChooseForNewSessionActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The attach list is stored only when addressModel is non-null, matching parseArguments, which
     * reads it only when that key is present.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, AddressModel addressModel,
                                               ArrayList<String> attachMemberIds) {
        Bundle bundle = new Bundle();
        if (addressModel != null) {
            bundle.putSerializable("addressModel", addressModel);
            bundle.putStringArrayList("key_attach_list", attachMemberIds);
        }
        Intent intent = new Intent(activity, ContactChooseForNewSessionActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as the Activity variant, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void actionActivityForResult(Fragment fragment, int requestCode, AddressModel addressModel,
                                               ArrayList<String> attachMemberIds) {
        Bundle bundle = new Bundle();
        if (addressModel != null) {
            bundle.putSerializable("addressModel", addressModel);
            bundle.putStringArrayList("key_attach_list", attachMemberIds);
        }
        Intent intent = new Intent(fragment.getContext(), ContactChooseForNewSessionActivity.class);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initViews needs the parsed title and attach list, initListener needs
        // the widget and pick bar, and loadData needs both the organization id and the widget.
        setContentView(R.layout.activity_contact_choose_for_new_session);
        parseArguments();
        initViews();
        initListener();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops cache-change callbacks from reaching an activity that is being
        // destroyed.
        if (mNotifier != null) {
            mNotifier.unregister();
        }
        super.onDestroy();
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("addressModel")) {
                mAddressModel = (AddressModel)bundle.getSerializable("addressModel");
                if (mAddressModel != null) {
                    mCurrentOrganizationId = mAddressModel.getId();
                    // With no model, the organization id and user type stay null and are passed to
                    // the request as null.
                    mAddressUserType = AddressUserType.fromCode(mAddressModel.getType());
                }
                ArrayList<String> attachList = bundle.getStringArrayList("key_attach_list");
                if (attachList != null) {
                    mAttachMemberIds.addAll(attachList);
                }
            }
        }
    }

    private void initViews() {
        if (mAddressModel != null && !Utils.isNullString(mAddressModel.getName())) {
            this.setTitle(mAddressModel.getName());
        }

        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);

        // Inflated without a parent so it can be added to the widget as a list footer.
        mFooter = LayoutInflater.from(this).inflate(R.layout.list_footer_contacts_count, null);
        mTvContactsCount = (TextView) mFooter.findViewById(R.id.contacts_count);

        mContactWidget = new ContactWidget(this, ContactViewType.NEIGHBOR_MULTICHOOSE, false);
        mContactWidget.addFooter(mFooter);
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setAttachList(mAttachMemberIds);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        mLayoutContainer.addView(mContactWidget.getView(), lp);
        // Shows an empty map at first so the footer reads a zero total until cached data arrives.
        updateContactWidget(new HashMap<String, List<Contact>>());

        FrameLayout layout_pickresult_container = (FrameLayout) this.findViewById(R.id.layout_pickresult_container);
        mPickResultBarView = new PickResultBarView(this);
        layout_pickresult_container.addView(mPickResultBarView.getView());
    }

    private void initListener() {
        // Whenever the contact cache URI changes, onContentDirty reloads the list from the cache.
        mNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.CONTACT, this).register();
        mContactWidget.setOnItemListener(mOnItemListener);
        mPickResultBarView.setOnPickBarListener(mOnPickBarListener);
    }

    private void loadData() {
        // Cached contacts appear right away, while the network request is sent in parallel.
        loadContactsFromCache();
        listContactsByScene();
    }

    private void loadContactsFromCache() {
        updateUI();
    }

    /**
     * Builds the same command and request that listContactsByScene sends, but only to get its API
     * key, which is used as the key for ContactCache lookups.
     */
    private String generateApiKey() {

        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setOrganizationId(mCurrentOrganizationId);

        ListContactsBySceneRequest request = new ListContactsBySceneRequest(this, cmd, mAddressUserType);
        return request.getApiKey();
    }

    private void listContactsByScene() {
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setOrganizationId(mCurrentOrganizationId);

        ListContactsBySceneRequest request = new ListContactsBySceneRequest(this, cmd, mAddressUserType);
        executeRequest(request.call());
    }

    private void updateUI() {
        // The cache is read off the main thread; the weak task is given this activity rather than
        // holding it strongly.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(this) {
            @Override
            protected Object doInBackground(Object self, Object... params) {
                // Locking on the activity means overlapping reloads, for example several quick
                // cache notifications, read the cache one at a time.
                synchronized (ContactChooseForNewSessionActivity.this) {
                    // Skips the read once the activity is finishing, so no update is posted to a
                    // screen that is closing.
                    if (!isFinishing()) {
                        final Map<String, List<Contact>> map = ContactCache.getDataMap(ContactChooseForNewSessionActivity.this,
                                generateApiKey());

                        if (map != null) {
                            // The widget and footer are views, so the update goes through the
                            // main-thread handler; a null map leaves the current list unchanged.
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    updateContactWidget(map);
                                }
                            });
                        }
                    }

                    return null;
                }
            }

            @Override
            protected void onPostExecute(Object self, Object result) {
            }
        });

    }

    private ContactWidget.OnItemListener mOnItemListener = new ContactWidget.OnItemListener() {

        @Override
        public void onItemClick(int position, long id, Contact object) {

        }

        @Override
        public void onItemCheck(int position, Contact contact, boolean isCheck) {
            // Contacts with a null or non-positive user id cannot be picked; the user sees an
            // explanatory dialog and nothing is selected.
            if (contact != null && contact.getUserId() != null && contact.getUserId() > 0) { //UID 大于 0 说明已注册
                // Ticking works as a toggle: a contact already in the list is removed and
                // unchecked, otherwise it is added and checked. The contains check relies on
                // Contact equality.
                if (mAddedMemberList.contains(contact)) {
                    mAddedMemberList.remove(contact);
                    mContactWidget.unCheckContact(contact);
                    removeFromPickView(contact);
                } else {
                    mAddedMemberList.add(contact);
                    mContactWidget.checkContact(contact);
                    addToPickView(contact);
                }
            } else {
                new AlertDialog.Builder(ContactChooseForNewSessionActivity.this)
                        .setMessage(R.string.contacts_unregister_hint)
                        .setPositiveButton(R.string.contacts_i_know, null)
                        .create()
                        .show();
            }
        }

        @Override
        public void onItemLongClick(int position, long id, Contact object) {
        }

    };

    private void updateContactWidget(final Map<String, List<Contact>> map) {
        // A null map is replaced with an empty one so the widget and the count label always get
        // valid data.
        final Map<String, List<Contact>> dataMap = map == null ? new HashMap<String, List<Contact>>() : map;
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(dataMap);
        // The footer total comes from the widget's count after setData, not from the map size.
        mTvContactsCount.setText(getString(R.string.total_count, mContactWidget.getCount()));
    }

    @Override
    public void onContentDirty(Uri _uri) {
        loadContactsFromCache();
    }

    /**
     * Chooses the pick-bar id, avatar and placeholder by type: apartments use the address id and a
     * family placeholder, contacts use their id and avatar URL.
     */
    public void addToPickView(Object object) {
        if (object != null) {
            long id = 0;
            String avatarUrl = "";
            int defaultRes = R.drawable.user_avatar_icon;

            if (object instanceof ApartmentDTO) {
                id = ((ApartmentDTO)object).getAddressId();
                defaultRes = R.drawable.default_avatar_family;
            } else if (object instanceof Contact) {
                id = ((Contact)object).getId();
                avatarUrl = ((Contact)object).getAvatar();
                defaultRes = R.drawable.user_avatar_icon;
            }

            // The background colour index is the id modulo the palette size; for example, id 7
            // with five backgrounds gives index 2, so the same id always gets the same colour.
            this.mPickResultBarView.addElement(object, avatarUrl,
                    Constant.BACKGROUNDS[(int) (id % Constant.BACKGROUNDS.length)], defaultRes);
        }

    }

    public void removeFromPickView(Object object) {
        this.mPickResultBarView.delElement(object);
    }

    private PickResultBarView.OnPickBarListener mOnPickBarListener = new PickResultBarView.OnPickBarListener() {

        @Override
        public void onConfirm() {
            // Confirming with nothing selected shows a hint instead of returning: a
            // family-specific toast in FAMILY scenes, otherwise a generic one.
            if(mAddedMemberList.isEmpty()) {
                SceneType sceneType = SceneType.fromCode(SceneHelper.getSceneType());
                if (sceneType != null && sceneType == SceneType.FAMILY) {
                    ToastManager.showToastShort(ContactChooseForNewSessionActivity.this, R.string.toast_add_family_introduce);
                } else {
                    ToastManager.toast(ContactChooseForNewSessionActivity.this, R.string.toast_contact_choose);
                }
            } else {
                returnChoose();
            }
        }

        @Override
        public void onDelElement(Object object) {
            mAddedMemberList.remove(object);
            if (mContactWidget != null && object instanceof Contact) {
                mContactWidget.unCheckContact((Contact) object);
            }
        }
    };

    /**
     * 将已选中的联系人收集到返回列表
     */
    public void inviteToJoinGroup() {
        // Only Contact entries are collected, so any other object types in the selection are left
        // out of the result.
        for (Object object : mAddedMemberList) {
            if(object != null && object instanceof Contact) {
                ContactList.add((Contact) object);
            }
        }
    }

    private void returnChoose() {
        inviteToJoinGroup();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The contacts are passed as a JSON string under key_contact_choose_list, which the caller
        // has to parse back into Contact objects.
        bundle.putString("key_contact_choose_list", GsonHelper.toJson(ContactList));
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
