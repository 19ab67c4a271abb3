/*
 * Supplies a ViewPager with four fixed access-control pages (QR, Bluetooth, long-range and face),
 * each paired with a tab title at the same index. All fragments are built once in the constructor
 * and kept in SparseArrays, so getItem only looks them up. The Bluetooth and long-range instances
 * are also held in fields so the host can reach them through the getters.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.taltevo.android.vendor.modual.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.BtAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.FaceAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.LongRangeAccessFragment;
import com.taltevo.android.vendor.modual.accesscontrol.fragment.QrAccessFragment;

public class AccessControlPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments = new SparseArray<>();
    private SparseArray<String> displayNames = new SparseArray<>();
    private BtAccessFragment btAccessFragment;
    private LongRangeAccessFragment longRangeAccessFragment;

    /**
     * type is forwarded only to the Bluetooth fragment as its source type, and pos only to the QR
     * fragment.
     */
    public AccessControlPagerAdapter(Context mContext, FragmentManager fm, int type, int pos) {
        super(fm);
        btAccessFragment = BtAccessFragment.newInstance();
        btAccessFragment.setSourceType(type);
        QrAccessFragment qr = QrAccessFragment.newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, pos);
        longRangeAccessFragment = LongRangeAccessFragment.newInstance();
        fragments.append(0, qr);
        fragments.append(1, btAccessFragment);
        fragments.append(2, longRangeAccessFragment);
        fragments.append(3, FaceAccessFragment.newInstance());

        displayNames.append(0, "扫码开门");
        displayNames.append(1, "蓝牙开门");
        displayNames.append(2, "远程开门");
        displayNames.append(3, "人脸开门");
    }

    public BtAccessFragment getBtAccessFragment() {
        return btAccessFragment;
    }

    public LongRangeAccessFragment getLongrangeFragment() {
        return longRangeAccessFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the title array, so every index from 0 to 3 must also have a
        // fragment, or getItem returns null.
        return displayNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return displayNames.get(position);
    }
}
