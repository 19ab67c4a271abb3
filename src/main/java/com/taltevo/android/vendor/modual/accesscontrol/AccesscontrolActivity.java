/*
 * Shows the door-access screen with one tab for each opening method that the cached capability
 * record enables, and one shared container that swaps in a fragment per tab. onCreate reads the
 * launch extras and capability flags, builds the tab list from those flags, then puts the first
 * tab's fragment on screen. Later tab selections hide the current fragment and either add or show
 * the chosen one. Each fragment is created lazily and kept for reuse, and fromFragment tracks the
 * visible one. The same flags decide whether the options menu is inflated, and results returned
 * from child screens are passed to the Bluetooth or face fragment.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.BtAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.FaceAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.LongRangeAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.QrAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.WanglongBtFragment;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;

import java.util.ArrayList;
import java.util.List;

public class AccesscontrolActivity extends BaseFragmentActivity {
	public static final int TYPE_SMART = 1;
	public static final int TYPE_QR = 2;

	public static final int TYPE_NOTIFICATION = 1;
	public static final int TYPE_ACTIVITY = 2;

	/**
	 * Keys for the launch extras; parseArguments reads them back, and each falls back to 0 when
	 * absent.
	 */
	public static final String EXTRA_SOURCE = "intentSource";
	public static final String EXTRA_CUR_SHOW_TYPE = "curShowType";
	private int sourceType;
	private int curShowType;
	/**
	 * The fragment now visible in contentLayout. switchContent hides it, so it must be reassigned
	 * after every switch or the next switch hides the wrong fragment.
	 */
	private Fragment fromFragment;


	/** 初始化门禁配置 */
	private int mSupportBt;
	/**
	 * Capability flags: only the value 1 enables a feature, so the default 0 (no cached record)
	 * disables every tab and the menu.
	 */
	private int mSupportQr;
	private int mSupportLongRange;
	private int mSupportFace;
	private int mShowMyKey;
	private int mHighlight;

	private Menu mMenu;
	private ZLTabLayout mTabLayout;
	private List<com.taltevo.android.sdk.widget.zltablayout.TabItem> tabList;

	/**
	 * Ids stored on each TabItem. The listener and verifyDisplay compare ids, not positions,
	 * because positions shift with which methods are enabled.
	 */
	private final int FRAGMENT_ID_QR = 0;
	private final int FRAGMENT_ID_BT = 1;
	private final int FRAGMENT_ID_LONGRANGE = 2;
	private final int FRAGMENT_ID_FACE = 3;

	/**
	 * Casts context to Activity for the transition animation, so callers must pass an Activity.
	 */
	public static void actionActivity(Context context, String actionBarTitle, int sourceType, int curShowType) {
		Intent intent = new Intent(context, AccesscontrolActivity.class);
		intent.putExtra("displayName", actionBarTitle);
		intent.putExtra(EXTRA_SOURCE, sourceType);
		intent.putExtra(EXTRA_CUR_SHOW_TYPE, curShowType);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accesscontrol_main);

		if (!TextUtils.isEmpty(mActionBarTitle)){
			setTitle(mActionBarTitle);
		}else {
			setTitle("门禁");
		}
		// Order matters: createTabItems reads the flags parseArguments sets, and verifyDisplay
		// needs the tabList that initView builds.
		parseArguments();
		initView();
		verifyDisplay();
	}

	private void initView() {
		mTabLayout = (ZLTabLayout) findViewById(R.id.tab_layout);
		//初始化TabLayout 的Tab
		mTabLayout.setTabItems(tabList = createTabItems());
		//只有一个Tab时，隐藏
		if (tabList != null && tabList.size() == 1) {
			mTabLayout.setVisibility(View.GONE);
		}else {
			mTabLayout.setVisibility(View.VISIBLE);
		}

		//设置TabLayout 点击事件的监听
		mTabLayout.setOnTabListener(new ZLTabLayout.OnTabListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// The tab position indexes tabList directly because createTabItems gives each item
				// its list index as position. For example, with only Bluetooth and face enabled,
				// position 1 is the face tab.
				TabItem tempTabItem = tabList.get(tab.getPosition());
				if (tempTabItem.getId() == FRAGMENT_ID_QR){
					// Created only on first selection; later selections reuse the instance, so
					// hide/show keeps its state.
					if(qrAccessFragment == null){
						qrAccessFragment = QrAccessFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, mHighlight);
					}

					switchContent(fromFragment, qrAccessFragment);
					fromFragment = qrAccessFragment;

				} else if (tempTabItem.getId() == FRAGMENT_ID_BT){
					if(btAccessFragment == null){
						btAccessFragment = new BtAccessFragment();
						btAccessFragment.setSourceType(sourceType);
					}

					switchContent(fromFragment, btAccessFragment);
					fromFragment = btAccessFragment;
				} else if (tempTabItem.getId() == FRAGMENT_ID_LONGRANGE){
					if(longRangeAccessFragment == null){
						longRangeAccessFragment = new LongRangeAccessFragment();
					}

					switchContent(fromFragment, longRangeAccessFragment);
					fromFragment = longRangeAccessFragment;
				} else if (tempTabItem.getId() == FRAGMENT_ID_FACE){
					if(faceAccessFragment == null){
						faceAccessFragment = new FaceAccessFragment();
					}

					switchContent(fromFragment, faceAccessFragment);
					fromFragment = faceAccessFragment;
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}

	private void parseArguments() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			sourceType = bundle.getInt(EXTRA_SOURCE, 0);
			curShowType = bundle.getInt(EXTRA_CUR_SHOW_TYPE, 0);
		}

		// When no record is cached, every flag keeps its previous value, 0 on a fresh activity.
		AccessCapability accessCapapility = CacheDoorKey.loadAccessCapapility(this);
		if (accessCapapility != null){
			mSupportBt = accessCapapility.getIsSupportSmart();
			mSupportQr = accessCapapility.getIsSupportQR();
			mShowMyKey = accessCapapility.getIsShowMyKey();
			mHighlight = accessCapapility.getIsHighlight();
			mSupportLongRange = accessCapapility.getIsSupportLongRange();
			mSupportFace = accessCapapility.getIsSupportFace();
		}
	}

	private List<com.taltevo.android.sdk.widget.zltablayout.TabItem> createTabItems() {
		// Tabs always follow the order QR, Bluetooth, long range, face. Each position is the list
		// size before the add, so positions run 0..n-1 without gaps. For example, with QR off and
		// the other three on, the positions are 0, 1 and 2.
		ArrayList<com.taltevo.android.sdk.widget.zltablayout.TabItem> list = new ArrayList<>();
		if (1 == mSupportQr){
			list.add(new com.taltevo.android.sdk.widget.zltablayout.TabItem().setId(FRAGMENT_ID_QR).setName("扫码开门").setPosition(list.size()));
		}

		if (1 == mSupportBt){
			list.add(new com.taltevo.android.sdk.widget.zltablayout.TabItem().setId(FRAGMENT_ID_BT).setName("蓝牙开门").setPosition(list.size()));
		}

		if(1 == mSupportLongRange){
			list.add(new com.taltevo.android.sdk.widget.zltablayout.TabItem().setId(FRAGMENT_ID_LONGRANGE).setName("远程开门").setPosition(list.size()));
		}

		if(1 == mSupportFace){
			list.add(new com.taltevo.android.sdk.widget.zltablayout.TabItem().setId(FRAGMENT_ID_FACE).setName("人脸开门").setPosition(list.size()));
		}

		return list;
	}

	private QrAccessFragment qrAccessFragment;
	private BtAccessFragment btAccessFragment;
	private WanglongBtFragment wanglongBtFragment;
	private LongRangeAccessFragment longRangeAccessFragment;
	private FaceAccessFragment faceAccessFragment;

	/**
	 * Builds the first tab's fragment and stores it in its field as well as fromFragment, so a
	 * later selection of that tab reuses this instance and switchContent shows it rather than
	 * adding it again.
	 */
	private void verifyDisplay() {
		if (tabList != null && tabList.size() > 0) {
			TabItem tabItem = tabList.get(0);

			if (tabItem.getId() == FRAGMENT_ID_QR){
				qrAccessFragment = QrAccessFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, mHighlight);
				fromFragment = qrAccessFragment;
			} else if (tabItem.getId() == FRAGMENT_ID_BT){
				btAccessFragment = new BtAccessFragment();
				btAccessFragment.setSourceType(sourceType);
				fromFragment = btAccessFragment;
			} else if (tabItem.getId() == FRAGMENT_ID_LONGRANGE){
				longRangeAccessFragment = new LongRangeAccessFragment();
				fromFragment = longRangeAccessFragment;
			} else if (tabItem.getId() == FRAGMENT_ID_FACE){
				faceAccessFragment = new FaceAccessFragment();
				fromFragment = faceAccessFragment;
			}
			// replace, not add, so the container starts holding just this one fragment.
			getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, fromFragment).commit();
		}
	}

	/**
	 * Returns with no change if either fragment is null. The target is added the first time and
	 * shown afterwards, while the source is only hidden, so each fragment keeps its view and state
	 * between switches.
	 */
	public void switchContent(Fragment from, Fragment to) {
		if (to == null || from == null){
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (!to.isAdded()){    // 先判断是否被add过
			transaction.hide(from).add(R.id.contentLayout, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
		} else {
			transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
		}
	}

	/**
	 * Returns null until the Bluetooth tab's fragment has been created.
	 */
	public BtAccessFragment getSmartAccessFragment(){
		return this.btAccessFragment;
	}

	/**
	 * Forwards the phase and door id unchanged to the long-range fragment field.
	 */
	public void remoteOpenDoor(int phase, long doorAuthId) {
		longRangeAccessFragment.remoteOpenDoor(phase, doorAuthId);
	}

	/**
	 * Toggles the whole main_menu_group at once; a null menu is ignored.
	 */
	public void showOrHiddenMenu(Menu menu, boolean isShowMenu){
		if (null != menu){
			menu.setGroupVisible(R.id.main_menu_group, isShowMenu);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Finishes this instance and starts a new one with the incoming intent, so onCreate
		// re-reads the extras and capability flags.
		finish();
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and clears the activities
		// above it; the default back handling then finishes this screen.
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.startActivity(intent);
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is inflated only when Bluetooth or the my-key flag equals 1, and mMenu is set
		// only then; true is returned either way.
		if (mSupportBt == 1 || mShowMyKey == 1) {
			mMenu = menu;
			getMenuInflater().inflate(R.menu.menu_accesscontrol_main, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemMildSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_action_mykey) {
			MykeyActivity.actionActivity(this, 0);
			return true;
		}
		return super.onOptionsItemMildSelected(item);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(resultCode == RESULT_OK){
			// Request codes 1 and 256 are handled only on RESULT_OK. checkScan(false) runs only if
			// the Bluetooth fragment exists.
			if(requestCode == 1){//蓝牙开门返回刷新列表
				if(btAccessFragment != null){
					btAccessFragment.checkScan(false);
				}
			} else if(requestCode == 256){//人脸开门设置背景返回
				faceAccessFragment.checkPhoto();
			}
		}

	}
}
