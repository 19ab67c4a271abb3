/*
 * Lists the user's saved addresses from the local cache and offers to add one. When the view is
 * created it builds the list, a Progress overlay and the adapter, registers a ChangeNotifier on
 * the address cache URI, starts a CursorLoader and joins the EventBus. Each loaded cursor goes
 * into the adapter, whose data observer switches the overlay between the list and an empty state
 * and toggles the add menu item. When the cache reports the address URI dirty, the loader restarts
 * and the cycle repeats.
 */
package com.taltevo.android.modual.address.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.main.RefreshMainComboEvent;
import com.taltevo.android.modual.address.AddAddressByTypeActivity;
import com.taltevo.android.modual.address.adapter.MyAddressAdapter;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.tools.StaticUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAddressFragment extends BaseFragment implements ChangeNotifier.ContentListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Set by the adapter observer and read in onCreateOptionsMenu; the add item shows only while
     * the list has at least one address, since the empty state carries its own add action.
     */
    private boolean isShowAddMenu;
    private FrameLayout container;
    private RecyclerView recyclerView;
    private MyAddressAdapter adapter;

    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Runs on each full data change, such as a new cursor arriving. With 3 rows the list
            // is shown and the menu item enabled; with 0 rows the empty state with its add action
            // takes its place.
            if (adapter.getItemCount() > 0) {
                progress.loadingSuccess();
                isShowAddMenu = true;
            } else {
                progress.loadingSuccessButEmpty(-1, getString(R.string.address_no_address_tip), getString(R.string.address_add_address));
                isShowAddMenu = false;
            }

            // Makes onCreateOptionsMenu run again so the new isShowAddMenu value takes effect.
            getActivity().invalidateOptionsMenu();
        }
    };
    private Progress progress;
    private ChangeNotifier changeNotifier;

    /**
     * Closes the hosting activity whenever a RefreshMainComboEvent is posted, delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMainCombo(RefreshMainComboEvent event) {
        getActivity().finish();
    }

    /**
     * Reached through the "address/list" route. The given extras are copied into an Intent for
     * FragmentLaunch, which receives this fragment's class name to host.
     */
    @Router("address/list")
    public static void actionActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtras(extras);
        intent.putExtra("fragmentName", MyAddressFragment.class.getName());
        context.startActivity(intent);
    }

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", MyAddressFragment.class.getName());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.address_my_address));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_address, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

        // Drops any notifier left from an earlier view, so a second onViewCreated does not leave
        // two listeners on the address URI.
        if (changeNotifier != null)
            changeNotifier.unregister();
        changeNotifier = new ChangeNotifier(getContext(), CacheProvider.CacheUri.ADDRESS, this).register();

        // initLoader reuses an existing loader with this id, so a recreated view receives the last
        // cursor instead of starting a new query.
        getLoaderManager().initLoader(ADDRESS_CACHE_ID, null, this);

        // Checked first because EventBus throws when an already registered subscriber registers
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 启动DataSyncService
        DataSync.startService(getContext(), 2);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so that items added by the activity or by earlier passes are not
        // duplicated.
        menu.clear();
        inflater.inflate(R.menu.menu_new, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_new);
        menuItem.setTitle(R.string.address_add_new);
        menuItem.setVisible(isShowAddMenu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        // Returns true for the add item; for any other item the base class decides the result.
        boolean success = true;

        switch (item.getItemId()) {
            case R.id.menu_new:
                AddAddressByTypeActivity.actionActivity(getActivity());
                break;
            default:
                success = super.onOptionsItemMildSelected(item);
        }

        return success;
    }

    private void initViews() {
        container = (FrameLayout) findViewById(R.id.container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                // Gives every row 16dp of horizontal and 6dp of vertical space on each side, so
                // adjacent rows sit 12dp apart.
                outRect.set(StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(6), StaticUtils.dpToPixel(16), StaticUtils.dpToPixel(6));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created without a cursor; rows appear once onLoadFinished supplies one.
        adapter = new MyAddressAdapter(null, getContext());
        recyclerView.setAdapter(adapter);

        // The observer reads progress, which is assigned just below; it first fires when a cursor
        // is loaded, after initViews has returned.
        adapter.registerAdapterDataObserver(adapterDataObserver);

        progress = new Progress(getContext(), new Progress.Callback() {
            @Override
            public void todoAfterEmpty() {
                // The empty state's action opens the same add-address screen as the menu item.
                AddAddressByTypeActivity.actionActivity(getActivity());
            }

            @Override
            public void todoAfterError() {
            }

            @Override
            public void todoAfterNetworkBlocked() {
            }
        });
        // The overlay starts in its loading state; the adapter observer later replaces it with the
        // success or empty state.
        progress.attach(container, recyclerView);
        progress.loading();
    }

    @Override
    public void onDestroy() {
        // The adapter and changeNotifier are null-checked because both are only created once
        // onViewCreated has run.
        if (adapter != null) {
            adapter.changeCursor(null);
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        if (changeNotifier != null)
            changeNotifier.unregister();

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Only the address cache URI restarts the loader; restartLoader drops the old query and
        // calls onCreateLoader again.
        if (uri == CacheProvider.CacheUri.ADDRESS) {
            getLoaderManager().restartLoader(ADDRESS_CACHE_ID, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Rows are sorted by the type column in descending order.
        String order = "type DESC";
        return new CursorLoader(getContext(), CacheProvider.CacheUri.ADDRESS, AddressCache.PROJECTION, null, null, order);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Handing over the cursor triggers a data change in the adapter, which runs the observer
        // above.
        adapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Detaches the cursor when the loader resets, so the adapter holds no reference to it.
        adapter.changeCursor(null);
    }

    /**
     * The same id is used by initLoader and restartLoader, so both address one loader.
     */
    private static final int ADDRESS_CACHE_ID = 0;
}
