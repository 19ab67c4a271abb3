/*
 * Shows one family address, looked up by id in the address cache, and lets the user open its
 * member list, open its QR code screen or leave the family. onCreate builds the views, reads the
 * id, registers for address-cache changes, renders the cached address and requests the member list
 * from the server. Both the render and the member request run again whenever the address cache
 * reports a change. Both server replies arrive in onRestComplete, which tells them apart by
 * request id. isSuc controls whether the options menu appears, and isLeaveSuc, once set by a
 * successful leave, stops further leaving, member navigation and reloads until the screen closes.
 */
package com.taltevo.android.modual.address;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.family.FamilyMemberFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.group.GroupChatQrCodeActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.rest.LeaveFamilyRequest;
import com.taltevo.android.rest.family.ListOwningFamilyMembersRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.FamilyMemberDTO;
import com.taltevo.rest.family.LeaveFamilyCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class FamilyAddressDetailActivity extends BaseFragmentActivity implements ChangeNotifier.ContentListener, RestCallback {
    private static final String TAG = FamilyAddressDetailActivity.class.getSimpleName();

    /**
     * Intent extra holding the family id: actionActivity writes it and parseData reads it.
     */
    private static final String KEY_ID = "key_id";
    /**
     * Request ids let onRestComplete tell the two calls apart, so they must stay distinct.
     */
    private static final int REST_ID_LEAVE = 1;
    private static final int REST_ID_MEMBER_LIST = 2;

    private FrameLayout container;
    private LinearLayout content;
    private TextView tvName;
    private TextView tvFamilyName;
    private TextView tvAddress;
    private LinearLayout layoutFamilyMember;
    /**
     * Parallel to avatarIds: initView binds avatars[i] to avatarIds[i], so both arrays must keep
     * the same length, which caps the shown portraits at three.
     */
    private CircleImageView[] avatars = new CircleImageView[3];
    private int[] avatarIds = new int[]{R.id.avatar_member_0, R.id.avatar_member_1, R.id.avatar_member_2};
    private TextView tvMemberCount;
    private ImageView icStatus;
    private View layoutQrCode;
    private UiSceneView uiSceneView;

    private AddressModel addressModel;
    private AddressUserDTO addressUserDTO;
    /**
     * Starts empty so updateUI's emptiness check works before any site list arrives; a null site
     * list from the DTO leaves it unchanged.
     */
    private List<AddressSiteDTO> addressSiteDTOs = new ArrayList<>();
    /**
     * Falls back to 0 when the intent carries no id.
     */
    private long familyId;

    /**
     * True only after the cached address was found and parsed; onCreateOptionsMenu reads it.
     */
    private boolean isSuc;
    /**
     * Set when the leave request completes and never cleared.
     */
    private boolean isLeaveSuc;

    private ChangeNotifier changeNotifier;

    /**
     * Closing the screen only after the snackbar is dismissed lets the user read the leave message
     * first.
     */
    private Snackbar.Callback snackbarCallback = new Snackbar.Callback() {
        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            FamilyAddressDetailActivity.this.finish();
        }
    };

    /**
     * The id passed here is used both for the cache lookup and for the member-list request.
     */
    public static void actionActivity(Context context, long id) {
        Intent intent = new Intent(context, FamilyAddressDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_address_detail);
        // Order matters: views must exist before loadCache fills them, and familyId must be parsed
        // before loadCache and listMembers use it.
        initView();
        parseData();
        setListener();
        loadCache();
        listMembers();
    }

    private void initView() {
        container = (FrameLayout) findViewById(R.id.container);
        content = (LinearLayout) findViewById(R.id.content);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvFamilyName = (TextView) findViewById(R.id.tv_family_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        layoutFamilyMember = (LinearLayout) findViewById(R.id.layout_family_member);
        for (int i = 0; i < avatarIds.length; i++) {
            avatars[i] = (CircleImageView) findViewById(avatarIds[i]);
            // Two density-independent pixels, converted to pixels for the current screen.
            avatars[i].setInset(StaticUtils.dpToPixel(2));
        }
        tvMemberCount = (TextView) findViewById(R.id.tv_member_count);
        icStatus = (ImageView) findViewById(R.id.ic_status);
        layoutQrCode = findViewById(R.id.layout_qrcode);

        // Wraps content inside container and switches between loading, failed and success views;
        // it stays in LOADING until loadCache decides.
        uiSceneView = new UiSceneView(this, content);
        uiSceneView.attachTo(container);
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
    }

    private void parseData() {
        familyId = getIntent().getLongExtra(KEY_ID, 0L);
    }

    /**
     * Looks up the address by familyId and parses its stored JSON into an AddressUserDTO. If
     * either step yields null, isSuc becomes false and the failure view shows which one failed.
     * Otherwise the site list is taken, the menu is rebuilt and the fields are rendered.
     */
    private void loadCache() {
        addressModel = AddressCache.getAddressById(this, familyId);
        if (addressModel == null) {
            isSuc = false;
            ELog.e(TAG, "AddressModel is null");
            uiSceneView.setFailedMsg("AddressModel is null");
            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }
        addressUserDTO = GsonHelper.fromJson(addressModel.getAddressJson(), AddressUserDTO.class);
        if (addressUserDTO == null) {
            isSuc = false;
            ELog.e(TAG, "AddressUserDto is null");
            uiSceneView.setFailedMsg("AddressUserDto is null");
            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return;
        }
        if (addressUserDTO.getAddressSiteDtos() != null) {
            addressSiteDTOs = addressUserDTO.getAddressSiteDtos();
        }
        isSuc = true;
        // Makes the system call onCreateOptionsMenu again, so the menu appears now that isSuc is
        // true.
        invalidateOptionsMenu();
        uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        updateUI();
    }

    /**
     * With no name, the family name becomes the headline in the bold extra-large style. Otherwise
     * the name is shown and the family name drops to the large style.
     */
    private void updateUI() {
        if (TextUtils.isEmpty(addressUserDTO.getName())) {
            tvName.setVisibility(View.GONE);
            tvFamilyName.setTextAppearance(this, R.style.Sdk_TextAppearance_White_XL_Bold);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(addressUserDTO.getName());
            tvFamilyName.setTextAppearance(this, R.style.Sdk_TextAppearance_White_Large);
        }

        // Visibility is reset before the switch because this also runs on reloads, where the
        // status may have changed. The QR layout ends up hidden in every branch.
        icStatus.setVisibility(View.VISIBLE);
        layoutQrCode.setVisibility(View.GONE);
        // ACTIVE shows the verified icon, WAITING_FOR_APPROVAL shows the verifying icon, and any
        // other status hides the icon.
        switch (GroupMemberStatus.fromCode(addressUserDTO.getStatus())) {
            case ACTIVE:
                icStatus.setImageResource(R.drawable.address_identification_detail_verified_icon);
                layoutQrCode.setVisibility(View.GONE);
                break;
            case WAITING_FOR_APPROVAL:
                icStatus.setImageResource(R.drawable.address_identification_detail_verifying_icon);
                break;
            default:
                icStatus.setVisibility(View.GONE);
                break;
        }

        // Only the first site's name and full address are shown.
        if (CollectionUtils.isNotEmpty(addressSiteDTOs)) {
            tvFamilyName.setText(addressSiteDTOs.get(0).getName());
            tvAddress.setText(addressSiteDTOs.get(0).getWholeAddressName());
        }
    }

    private void setListener() {
        // Listens on the address cache URI; onDestroy unregisters it.
        changeNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.ADDRESS, this).register();
        layoutFamilyMember.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // After a successful leave, tapping the member row does nothing.
                if (!isLeaveSuc) {
                    FamilyMemberFragment.actionActivity(FamilyAddressDetailActivity.this, familyId);
                }
            }
        });
        layoutQrCode.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Sends the whole address model, serialised as JSON, to the QR code screen.
                GroupChatQrCodeActivity.actionActivity(FamilyAddressDetailActivity.this, GsonHelper.toJson(addressModel), 1);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops items piling up when the menu is rebuilt; the menu stays empty
        // until the address loads.
        menu.clear();
        if (isSuc) {
            getMenuInflater().inflate(R.menu.menu_address_detail, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            case R.id.menu_exit:
                // leave only opens a confirmation dialog; the guard stops a second leave once one
                // has succeeded.
                if (!isLeaveSuc) leave();
                break;
            default:
                flag = super.onOptionsItemMildSelected(item);
                break;
        }
        return flag;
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
        // Compared by reference, so only the very Uri instance held in
        // CacheProvider.CacheUri.ADDRESS triggers a reload, and none happens after leaving.
        if (uri == CacheProvider.CacheUri.ADDRESS) {
            if (!isLeaveSuc) {
                loadCache();
                listMembers();
            }
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_LEAVE:
                isLeaveSuc = true;
                // ACTIVE members get the exit-success text and every other status gets the other
                // string; snackbarCallback then finishes the activity on dismissal.
                String msg = getString(GroupMemberStatus.fromCode(addressUserDTO.getStatus()) == GroupMemberStatus.ACTIVE ?
                        R.string.address_exit_success : R.string.meeting_main_tips0);
                Snackbar.make(container, msg, Snackbar.LENGTH_SHORT).setCallback(snackbarCallback).show();
                break;
            case REST_ID_MEMBER_LIST:
                // The cast holds because only listMembers issues requests with this id.
                List<FamilyMemberDTO> familyMemberDTOs = ((ListOwningFamilyMembersRestResponse)response).getResponse();
                if (CollectionUtils.isNotEmpty(familyMemberDTOs)) {
                    layoutFamilyMember.setVisibility(View.VISIBLE);
                    tvMemberCount.setText(familyMemberDTOs.size() + "人");

                    // Fills one avatar per member up to three, then hides the rest. For example,
                    // five members fill avatars 0 to 2 and skip the second loop, while one member
                    // fills avatar 0 and hides 1 and 2.
                    int i = 0;
                    for (; i < familyMemberDTOs.size() && i < avatars.length; i++) {
                        avatars[i].setVisibility(View.VISIBLE);
                        RequestManager.applyPortrait(avatars[i], R.color.bg_white, R.drawable.user_avatar_icon, familyMemberDTOs.get(i).getMemberAvatarUrl());
                    }
                    for (; i < avatars.length; i++) {
                        avatars[i].setVisibility(View.GONE);
                    }
                    // addressModel is null when the cache lookup failed, so the count is only
                    // stored on it when it exists.
                    if (addressModel != null) {
                        addressModel.setMemberCount(familyMemberDTOs.size());
                    }
                } else {
                    layoutFamilyMember.setVisibility(View.GONE);
                }
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A progress indicator shows while either request runs; QUIT and DONE both hide it.
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case QUIT:
            case DONE:
                hideProgress();
                break;
        }
    }

    /**
     * The confirmation text depends on status: ACTIVE members get the exit prompt and everyone
     * else the other prompt. Cancel just closes the dialog, and confirm sends the leave request.
     */
    private void leave() {
        String message;
        switch (GroupMemberStatus.fromCode(addressUserDTO.getStatus())) {
            case ACTIVE:
                message = getString(R.string.address_ensure_exit_tip);
                break;
            default:
                message = getString(R.string.address_ensure_unauthorise_tip);
                break;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(message)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                handleLeave();
                            }

                        }).create();
        dialog.show();
    }

    /**
     * The command carries the id from the parsed address DTO rather than familyId; onRestComplete
     * handles the reply under REST_ID_LEAVE.
     */
    private void handleLeave() {
        LeaveFamilyCommand cmd = new LeaveFamilyCommand();
        cmd.setId(addressUserDTO.getId());
        LeaveFamilyRequest request = new LeaveFamilyRequest(this, cmd);
        request.setId(REST_ID_LEAVE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Runs on create and after each address-cache change; the reply fills the member count and
     * avatars in onRestComplete.
     */
    private void listMembers() {
        ListOwningFamilyMembersCommand cmd = new ListOwningFamilyMembersCommand();
        cmd.setId(familyId);
        ListOwningFamilyMembersRequest request = new ListOwningFamilyMembersRequest(this, cmd);
        request.setId(REST_ID_MEMBER_LIST);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
}
