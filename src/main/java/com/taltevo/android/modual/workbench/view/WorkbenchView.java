/*
 * Shows the workbench item group inside a launchpad. newView inflates the layout and list,
 * bindView turns the item group's instance config into the entrance list and registers for address
 * cache changes, and updateData refreshes the title from WorkbenchHelper and reports status 2 or
 * 4. Address cache changes and the closing of the organization switch dialog both run updateData
 * again, and onDestroy unregisters the observer before the base cleanup.
 */
package com.taltevo.android.modual.workbench.view;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchpadTitleView;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.modual.workbench.adapter.WorkbenchEntranceAdapter;
import com.taltevo.android.modual.workbench.model.WorkbenchEntrance;
import com.taltevo.android.modual.workbench.widget.OrganizationSwitchDialog;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.List;

/**
 * The workbench item group of a launchpad: the current organization as its title, "more" to
 * switch to another work address, and the entrances of its instance config, each opening its
 * route. Shown only while the user has a work address.
 */
public class WorkbenchView extends LaunchPadBaseView implements ChangeNotifier.ContentListener {

    private LaunchpadTitleView mTitleView;
    private RecyclerView mRecyclerView;
    private ChangeNotifier mObserver;

    public WorkbenchView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_workbench, null);
        mTitleView = (LaunchpadTitleView) mView.findViewById(R.id.title_view);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        return mView;
    }

    @Override
    public void bindView() {
        // The instance config is a parsed JSON value of no fixed type, so it is written back to
        // JSON and read again as Config to reach the entrances list; a null result gives the
        // adapter a null list.
        Config config = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), Config.class);
        mRecyclerView.setAdapter(new WorkbenchEntranceAdapter(mContext, config == null ? null : config.entrances));
        // Any change under the address cache URI calls onContentDirty, which refreshes the title;
        // onDestroy releases this registration.
        mObserver = new ChangeNotifier(mContext, CacheProvider.CacheUri.ADDRESS, this).register();
        updateData();
    }

    @Override
    public void updateData() {
        // The second argument is true only when more than one valid work address exists: 2
        // addresses give true, 1 gives false.
        mTitleView.config(WorkbenchHelper.getCompanyName(), AddressCache.getSupportWorkBenchValidAddressCount(mContext) > 1,
                new LaunchpadTitleView.OnMoreClickListener() {
                    @Override
                    public void onMoreClicked() {
                        OrganizationSwitchDialog dialog = new OrganizationSwitchDialog(mContext);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                updateData();
                            }
                        });
                        dialog.show();
                    }
                });
        // Status 4 hides the group when no organization resolves and 2 marks it shown, following
        // the codes of LaunchPadBaseView.
        updateStatus(WorkbenchHelper.getOrgId() == null ? 4 : 2);
    }

    @Override
    public void onContentDirty(Uri uri) {
        updateData();
    }

    @Override
    public void onDestroy() {
        if (mObserver != null) {
            mObserver.unregister();
        }
        super.onDestroy();
    }

    private static class Config {
        private List<WorkbenchEntrance> entrances;
    }
}
