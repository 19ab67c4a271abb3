/*
 * Shows the user's active addresses from the local cache provider and starts member picking for a
 * new session from the chosen one. A CursorLoader queries the active address rows. When exactly
 * one row comes back, the list is skipped and member picking opens directly; otherwise the rows
 * feed AddressAdapter. Member picking reports back through onActivityResult, which forwards a
 * successful result to this screen's own caller.
 */
package com.taltevo.android.message.session;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.ArrayList;

public class CreateSessionActivity extends BaseFragmentActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final int ADDRESS_CACHE_ID = 0;

    private RecyclerView mRecyclerView;
    private AddressAdapter mAddressAdapter;
    private ArrayList<String> mAttachMemberIds = new ArrayList<>();

    /**
     * Row count of the last load, read in onActivityResult to tell whether the list was skipped.
     */
    private int mActiveAddressCount = 0;

    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CreateSessionActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }
    // 指定已经选中的成员
    public static void actionActivityForResult(Fragment fragment, int requestCode, ArrayList<String> attachMemberIds) {
        Intent intent = new Intent(fragment.getContext(), CreateSessionActivity.class);
        intent.putStringArrayListExtra("key_attach_list", attachMemberIds);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_session);

        parseArguments();
        // Views are built before the loader starts because onLoadFinished and onLoaderReset call
        // into the adapter.
        initViews();

        // Prepare the loader.  Either re-connect with an existing one, or start a new one.
        getLoaderManager().initLoader(ADDRESS_CACHE_ID, null, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Hands the picker's data straight back to whoever launched this screen.
            setResult(resultCode, data);
            finish();
        } else {
            // With zero or one active address there is no list worth returning to, so a cancelled
            // pick closes this screen too.
            if (mActiveAddressCount <= 1) {
                finish();
            }
        }
    }

    private void parseArguments() {
        Intent intent = getIntent();
        if (intent.getStringArrayListExtra("key_attach_list") != null) {
            ArrayList<String> attachMemberIds = intent.getStringArrayListExtra("key_attach_list");
            // Copies into the existing list instead of replacing it, so the object later given to
            // the adapter is the same one.
            mAttachMemberIds.addAll(attachMemberIds);
        }
    }

    private void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.layer_list_divider_with_margin_xl));
        itemDecoration.setLastDividerEnable(true);
        mRecyclerView.addItemDecoration(itemDecoration);

        // Starts with no cursor; rows arrive through changeCursor once the loader finishes.
        mAddressAdapter = new AddressAdapter(this, null, mAttachMemberIds);
        mRecyclerView.setAdapter(mAddressAdapter);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only rows whose status equals the active code are loaded, sorted by type in descending
        // order.
        String selection = "status = " + GroupMemberStatus.ACTIVE.getCode();
        String sort = "type DESC";

        return new CursorLoader(this,
                CacheProvider.CacheUri.ADDRESS,
                AddressCache.PROJECTION,
                selection,
                null,
                sort);
    }

    /**
     * 从本地数据库中获取了 Address 的信息，如果只有一个符合条件的 Address 则直接跳转具体页面
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mActiveAddressCount = (data == null) ? 0 : data.getCount();
        // 如果用户只加入了一个社区，则直接进入成员选择
        if (data != null && data.getCount() == 1) {
            // A fresh cursor sits before the first row, so it must be moved before
            // AddressCache.build reads it.
            data.moveToFirst();
            AddressModel model = AddressCache.build(data);
            SessionUtils.pickMemberForNewSession(this, 0, model, mAttachMemberIds);
        } else {
            // This branch covers zero rows and a null cursor as well as several rows.
            mAddressAdapter.changeCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Detaches the cursor the loader is releasing so the adapter stops reading it.
        mAddressAdapter.changeCursor(null);
    }

}
