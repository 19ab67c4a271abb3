/*
 * Reads the lock's hardware address and owner from the intent. The user names the door and picks a
 * group through AccessGroupingActivity, and an activation command then goes to the server. The
 * server's reply is relayed to the lock through LockRelay. Only the lock's reported success closes
 * the screen with RESULT_OK, and one progress dialog spans both steps. The owner type and id
 * travel under AccessGroupingActivity's extra keys, both when this screen starts and when the
 * group picker opens.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ActivingRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.LockRelay;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkActivingCommand;
import com.taltevo.rest.aclink.ActivingRestResponse;

import java.util.Collections;

/**
 * Activates a smart lock found nearby as a door of a community (owner type 0) or of the entity the
 * user acts in (1): a name and an optional door group go to the server, whose activation message
 * is handed to the lock.
 */
public class ActiveActivity extends BaseFragmentActivity {
	private static final int REQUEST_GROUP = 1;

	private String mDeviceAddress;
	private byte mOwnerType;
	private long mOwnerId;
	private long mGroupId;
	private EditText mNameEdit;
	private TextView mGroupView;

	/**
	 * Both entry points build the same intent; here the caller supplies the owner type and id.
	 */
	public static void actionActivity(Context context, String deviceAddress, byte ownerType, long ownerId) {
		context.startActivity(intent(context, deviceAddress, ownerType, ownerId));
	}

	/** For enterprise and organization users; context must be an Activity. */
	public static void actionActivityForResult(Context context, String deviceAddress, int requestCode) {
		((Activity) context).startActivityForResult(intent(context, deviceAddress, (byte) 1, EntityHelper.getEntityContextId()), requestCode);
	}

	private static Intent intent(Context context, String deviceAddress, byte ownerType, long ownerId) {
		Intent intent = new Intent(context, ActiveActivity.class);
		intent.putExtra(AccessGroupingActivity.INTENT_DEVICEADDRESS, deviceAddress);
		intent.putExtra(AccessGroupingActivity.INTENT_OWNER_TYPE, ownerType);
		intent.putExtra(AccessGroupingActivity.INTENT_OWNER_ID, ownerId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_active);
		setTitle("激活门禁");
		mDeviceAddress = getIntent().getStringExtra(AccessGroupingActivity.INTENT_DEVICEADDRESS);
		// Missing extras fall back to owner type 0 and id 0.
		mOwnerType = getIntent().getByteExtra(AccessGroupingActivity.INTENT_OWNER_TYPE, (byte) 0);
		mOwnerId = getIntent().getLongExtra(AccessGroupingActivity.INTENT_OWNER_ID, 0);
		((TextView) findViewById(R.id.tv_address)).setText(mDeviceAddress);
		mNameEdit = findViewById(R.id.et_name);
		mGroupView = findViewById(R.id.tv_group);
		mGroupView.setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View view) {
				Intent intent = new Intent(ActiveActivity.this, AccessGroupingActivity.class);
				intent.putExtra(AccessGroupingActivity.INTENT_TYPE, AccessGroupingActivity.TYPE_GROUP);
				intent.putExtra(AccessGroupingActivity.INTENT_OWNER_TYPE, mOwnerType);
				intent.putExtra(AccessGroupingActivity.INTENT_OWNER_ID, mOwnerId);
				// The current group id goes along; it is 0 while none has been chosen.
				intent.putExtra(AccessGroupingActivity.INTENT_GROUP_ID, mGroupId);
				startActivityForResult(intent, REQUEST_GROUP);
			}
		});
		findViewById(R.id.btn_active).setOnClickListener(new MildClickListener() {
			@Override
			public void onMildClick(View view) {
				activate();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker, another request code or missing data leaves the earlier choice and
		// its label unchanged.
		if (requestCode == REQUEST_GROUP && resultCode == RESULT_OK && data != null) {
			mGroupId = data.getLongExtra(AccessGroupingActivity.INTENT_GROUP_ID, 0);
			mGroupView.setText("分组：" + data.getStringExtra(AccessGroupingActivity.INTENT_GROUP_NAME));
		}
	}

	private void activate() {
		String name = mNameEdit.getText().toString().trim();
		// A blank or whitespace-only name stops here with a toast and sends no request.
		if (name.isEmpty()) {
			ToastManager.showToastShort(this, "请输入门禁名称");
			return;
		}
		AclinkActivingCommand cmd = new AclinkActivingCommand();
		cmd.setHardwareId(mDeviceAddress);
		cmd.setName(name);
		cmd.setOwnerType(mOwnerType);
		cmd.setOwnerId(mOwnerId);
		// A group id of 0 means none was picked, so the command carries null rather than 0.
		cmd.setGroupId(mGroupId == 0 ? null : mGroupId);
		// Shown before the request and hidden only on a server error or when the lock answers. It
		// therefore covers the server call and the lock exchange together.
		showProgress("正在激活...");
		ActivingRequest request = new ActivingRequest(this, cmd);
		request.setRestCallback(new RestCallback() {
			@Override
			public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
				// The server's activation message is wrapped as a one-element list for LockRelay,
				// which talks to the lock at mDeviceAddress and reports back through onResult.
				LockRelay.send(ActiveActivity.this, mDeviceAddress, Collections.singletonList(((ActivingRestResponse) response).getResponse()), new LockRelay.Callback() {
					@Override
					public void onResult(boolean success) {
						hideProgress();
						if (success) {
							ToastManager.showToastShort(ActiveActivity.this, "激活成功");
							setResult(RESULT_OK);
							// RESULT_OK tells a caller that used actionActivityForResult that the
							// lock was activated.
							finish();
						} else {
							// On failure the screen stays open with the name and group kept, so
							// the user can try again.
							ToastManager.showToastShort(ActiveActivity.this, "激活失败");
						}
					}
				});
				return true;
			}

			@Override
			public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
				hideProgress();
				return false;
			}

			@Override
			public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
			}
		});
		executeRequest(request.call());
	}
}
