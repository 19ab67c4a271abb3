/*
 * Lets the user pick a community from a sectioned, letter-indexed list and returns the choice to
 * the caller. The list is built in mCommunities, an ordered map from section title to rows: a
 * nearby section first, then the user's related communities, then all communities grouped by
 * pinyin initial. loadData reads the local cache on a background task and reruns whenever the
 * community cache URI is reported dirty or the search text changes. In parallel, MapHelper locates
 * the device and findNearbyMixCommunity asks the server for the closest community, which
 * onRestComplete puts at the front. Location failures, REST errors and permission denials all fall
 * back to findNearByMixCommunityFailed, which keeps the list and marks the locate status as
 * failed.
 */
package com.taltevo.android.vendor.modual.community.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.rest.community.FindNearbyMixCommunityRequest;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.SearchHintBar;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.ToolBarUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.community.adapter.CommunitySectionsAdapter;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.FindNearbyMixCommunityCommand;
import com.taltevo.rest.community.FindNearbyMixCommunityRestResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Acts as the listener for list clicks, cache changes, REST results, location results, adapter
 * callbacks, the search hint bar click and permission results, so most behaviour arrives through
 * the overridden methods below.
 */
public class CommunitySwitchActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener, ChangeNotifier.ContentListener,
        RestCallback, LocateResultListener, CommunitySectionsAdapter.OnCommunityListener, View.OnClickListener
        , ActivityCompat.OnRequestPermissionsResultCallback, PermissionUtils.PermissionListener {

    private Toolbar mToolbar;
    private Toolbar mSearchToolbar;
    private SearchView mSvSearchView;
    private EditText mEtSearchKeyword;
    private SearchHintBar mSearchHintBar;
    private LinearLayout mHeader;
    private LetterSectionsListView mListView;
    private TextView mTvSection;
    private CommunitySectionsAdapter mAdapter;
    private IndexBarView mIndexBarView;
    private View mPreviewTextView;
    private ChangeNotifier mNotifier;
    private WeakAsyncTask mLoadTask;
    private LayoutInflater mInflater;

    /**
     * Current search text. An empty value means no search, and only then is the nearby section
     * shown.
     */
    private String mKeyWord = "";
    /**
     * Section titles are read from resources when the activity is constructed and are used as map
     * keys, so each must differ from every pinyin letter key in the cache result.
     */
    private String mKeyNearBy = TaltevoApp.getContext().getResources().getString(R.string.address_community_nearby);
    private String mKeyRelated = TaltevoApp.getContext().getResources().getString(R.string.address_my_address);

    /**
     * Insertion order is display order: the adapter shows sections in the order the map iterates
     * them.
     */
    private LinkedHashMap<String, List<CommunityModel>> mCommunities = new LinkedHashMap<>();
    /**
     * Put into mCommunities by reference, so clearing and refilling it in onRestComplete changes
     * the row shown under the nearby title.
     */
    private List<CommunityModel> mNearByCommunities = new ArrayList<>();


    /**
     * The picked community comes back in onActivityResult as the "community" extra with RESULT_OK.
     * Backing out finishes without setting a result.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CommunitySwitchActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void actionActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CommunitySwitchActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }


    private MapHelper mMapHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_switch);

        // The order matters: the views and adapter must exist before listeners attach, and
        // initData adds the nearby section before the first cache load finishes.
        initViews();
        initListener();
        initData();
        loadData();// 本地数据
        requestData();// 服务器数据


        // Must be created before onRelocate, which calls locate on it.
        mMapHelper = new MapHelper(this);
        onRelocate();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected void onStop() {
        if (mMapHelper != null) {
            mMapHelper.onStop();
        }
        super.onStop();
    }

    /**
     * Unregisters the cache listener so a later dirty notification cannot reload into a destroyed
     * activity, and stops any location request still running.
     */
    @Override protected void onDestroy() {
        if(mNotifier != null)
            mNotifier.unregister();

        if(mMapHelper != null){
            mMapHelper.stopLocate();
        }
        super.onDestroy();
    }

    /**
     * With the search toolbar open, back only leaves search mode. Otherwise it closes the picker
     * with no result.
     */
    private void onBack() {
        if (mSearchToolbar.getVisibility() == View.VISIBLE) {
            // Collapsing the SearchView clears its query, and the text watcher then resets
            // mKeyWord and reloads the full list.
            mSvSearchView.onActionViewCollapsed();// 收起键盘
            mSearchToolbar.setVisibility(View.GONE);
            mEtSearchKeyword.setEnabled(false);
            mEtSearchKeyword.clearFocus();
            showSearchHintBar();
            // Runs after the search state is restored so the nearby section, which is left out
            // during search, is put back at the top.
            initData();
            mAdapter.notifyDataSetChanged();
        } else
            finish();
    }

    private void initViews(){
        mInflater = LayoutInflater.from(this);

        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(this));

        // 初始化搜索
        mSearchToolbar = (Toolbar) findViewById(R.id.search_tool_bar);
        mSearchToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(this));
        mSvSearchView = (SearchView) findViewById(R.id.sv_searchview);
        mSvSearchView.onActionViewCollapsed();
        mSvSearchView.setQueryHint(getString(R.string.menu_search));
        mEtSearchKeyword = (EditText) mSvSearchView.findViewById(R.id.search_src_text);
        mEtSearchKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearchKeyword.setTextSize(16);
        mEtSearchKeyword.setTextColor(getResources().getColor(R.color.sdk_color_008));
        mEtSearchKeyword.setEnabled(true);
        mSearchHintBar = new SearchHintBar(this);
        mSearchHintBar.setSearchHint(R.string.search_hint);
        mHeader = new LinearLayout(this);
        showSearchHintBar();

        mListView = (LetterSectionsListView) findViewById(R.id.listView);
        mListView.addHeaderView(mHeader);

        mIndexBarView =   (IndexBarView) mInflater.inflate(R.layout.layout_index_bar_view,
                mListView, false);
        mPreviewTextView = mInflater.inflate(R.layout.layout_sectionlistview_preview,
                mListView, false);
        mListView.setIndexBarView(mIndexBarView);
        mListView.setPreviewView(mPreviewTextView);
        mAdapter = new CommunitySectionsAdapter(this, mListView, mHeader, mIndexBarView);
        mAdapter.setData(mCommunities);
        mAdapter.setOnCommunityListener(this);
        mListView.setIndexBarVisibility(true);
        mListView.setAdapter(mAdapter);
        mTvSection = (TextView) findViewById(R.id.include_section);
    }

    /**
     * The hint bar sits inside the list header, so it scrolls with the list. onClick removes it
     * and onBack adds it back.
     */
    private void showSearchHintBar() {
        mHeader.addView(mSearchHintBar, new LinearLayout.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    private void hideSearchHintBar() {
        mHeader.removeAllViews();
    }

    private View.OnClickListener mNavigationOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBack();
        }
    };
    private void initListener(){
        mSearchHintBar.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mToolbar.setNavigationOnClickListener(mNavigationOnClickListener);
        mSearchToolbar.setNavigationOnClickListener(mNavigationOnClickListener);
        // Any change under the community cache URI calls onContentDirty, which reloads the list
        // from the cache.
        mNotifier = new ChangeNotifier(this, CacheProvider.CacheUri.COMMUNITY, this).register();

        //listview 滚动监听
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Remembers the last first visible position so the floating section label is only
            // updated when that position changes, not on every scroll frame.
            private int position = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (position != firstVisibleItem) {
                    position = firstVisibleItem;
                    // Position 0 is the header holding the search hint bar, so the floating label
                    // is hidden while it is visible.
                    if (position > 0) {
                        String section = mAdapter.getSection(firstVisibleItem);
                        mTvSection.setVisibility(View.VISIBLE);
                        mTvSection.setText(section);
                    } else
                        mTvSection.setVisibility(View.GONE);
                }
            }
        });

        //edittext 内容变化监听
        mEtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new load, and loadData cancels the one before, so only the
                // latest keyword's result is applied.
                mKeyWord = s == null ? "" : s.toString();
                loadData();
            }
        });
    }

    // 初始化数据
    private void initData(){
        // The nearby key is removed first so it can be put back as the first key. Re-putting an
        // existing key in a LinkedHashMap would keep its old position.
        mCommunities.remove(mKeyNearBy);
        if (Utils.isNullString(mKeyWord)){
            LinkedHashMap<String, List<CommunityModel>> communities = new LinkedHashMap<>();
            // An empty model is added so the nearby section still has a row before any location
            // result arrives.
            if(mNearByCommunities.size() == 0){
                mNearByCommunities.add(new CommunityModel());
            }
            // Rebuilding into a new map puts nearby first. For example, {Related:[a], A:[b]}
            // becomes {Nearby:[placeholder], Related:[a], A:[b]}. With a keyword set, the nearby
            // section is only removed.
            communities.put(mKeyNearBy, mNearByCommunities);
            communities.putAll(mCommunities);
            mCommunities.clear();
            mCommunities.putAll(communities);
        }
    }

    // 加载列表
    private void loadData(){
        // Cancelling the previous task keeps a slower, older query from overwriting a newer result
        // in onPostExecute.
        if (mLoadTask != null) {
            mLoadTask.cancel(true);
            mLoadTask = null;
        }

        mLoadTask = new WeakAsyncTask<Object, Object, LinkedHashMap<String, List<CommunityModel>>, Object>(this) {
            @Override
            protected LinkedHashMap<String, List<CommunityModel>> doInBackground(Object ref, Object... params) {
                // mKeyWord is read when the task runs, not when it was created, so both cache
                // queries filter by the current search text.
                LinkedHashMap<String, List<CommunityModel>> myCommunities = CommunityCache.getUserRelatedCommunity(CommunitySwitchActivity.this, mKeyWord);
                LinkedHashMap<String, List<CommunityModel>> allCommunities = CommunityCache.getCommunitiesOrderByCapitalPinyin(CommunitySwitchActivity.this, false, mKeyWord);
                LinkedHashMap<String, List<CommunityModel>> communities;

                // 没有数据则只显示全部社区。
                if (myCommunities == null || myCommunities.size() == 0) {
                    communities = allCommunities;
                } else {
                    communities = new LinkedHashMap<>();
                    Set<String> keys = myCommunities.keySet();
                    Iterator<String> iterator = keys.iterator();
                    // All related sections are merged into one list under a single title. For
                    // example, {X:[a], Y:[b]} becomes {Related:[a, b], …all-community letters}.
                    List<CommunityModel> list2 = new ArrayList<>();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        List<CommunityModel> list = myCommunities.get(key);
                        list2.addAll(list);
                    }

                    communities.put(mKeyRelated, list2);
                    communities.putAll(allCommunities);
                }
                return communities;
            }

            @Override
            protected void onPostExecute(Object ref, LinkedHashMap<String, List<CommunityModel>> result) {
                super.onPostExecute(ref, result);
                // The result is a new map object, so initData has to run on it again to restore
                // the nearby section before it is handed to the adapter.
                mCommunities = result;
                initData();// 初始化数据，主要为了添加定位字段
                mAdapter.setData(mCommunities);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
        };

        ThreadUtil.executeAsyncTask(mLoadTask);
    }

    private void requestData() {
        ListAllCommunitiesRequest request = new ListAllCommunitiesRequest(this);
        executeRequest(request.call());
    }

    /**
     * @param longitude: 经度
     * @param latitude: 纬度
     */
    private void findNearbyMixCommunity(double longitude, double latitude) {
        FindNearbyMixCommunityCommand command = new FindNearbyMixCommunityCommand();
        command.setLongitude(longitude);
        command.setLatitude(latitude);
        FindNearbyMixCommunityRequest request = new FindNearbyMixCommunityRequest(this, command);
        // This is the only request given this activity as its callback, which is why
        // onRestComplete casts the response to the nearby type.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,  int position,  long id) {
        // getItemAtPosition accounts for the header row, and the header's item is null, so tapping
        // the search header does nothing here.
        Object object = mListView.getItemAtPosition(position);
        if (object != null) {
            CommunityModel communityModel = (CommunityModel) object;
            // Rows without an id are not returned as a selection.
            if (communityModel.getId() != null) {
                Intent intent = new Intent();
                intent.putExtra("community", communityModel);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        loadData();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Assumes the response comes from findNearbyMixCommunity. A null DTO leaves the list and
        // the locate status unchanged.
        FindNearbyMixCommunityRestResponse restResponse = (FindNearbyMixCommunityRestResponse) response;
        CommunityInfoDTO communityInfoDTO = restResponse.getResponse();
        if (communityInfoDTO != null) {
            mCommunities.remove(mKeyNearBy);
            LinkedHashMap<String, List<CommunityModel>> communities = new LinkedHashMap<>();
            mNearByCommunities.clear();
            mNearByCommunities.add(CommunityHelper.wrap(communityInfoDTO));
            // During a search, the nearby result is only stored in mNearByCommunities. initData
            // shows it once the search is closed.
            if (Utils.isNullString(mKeyWord)) {
                communities.put(mKeyNearBy, mNearByCommunities);
                communities.putAll(mCommunities);
                mCommunities.clear();
                mCommunities.putAll(communities);
            }
            mAdapter.setData(mCommunities);
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // Status 2 is set only here, after a nearby community has been put in place. 0 is set
            // when locating starts and 1 on any failure.
            mAdapter.setLocateStatus(2);
        }
        return true;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        findNearByMixCommunityFailed();
        // Returns false after handling, unlike onRestComplete, which returns true.
        return false;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // A request that quits is handled like an error, so the locate status does not
                // stay at 0.
                findNearByMixCommunityFailed();
                break;
        }
    }

    @Override
    public void locateResult(LocationMsg locationMsg) {
        // Stops after the first fix so only one nearby request is sent for each locate call.
        mMapHelper.stopLocate();
        int locateType = locationMsg.getLocateType();
        // 61: GPS 定位, 161: 网络定位, 66: 离线定位
        if (locateType == 61
                || locateType == 161
                || locateType == 66) {
            findNearbyMixCommunity(locationMsg.getLongitude(), locationMsg.getLatitude());
        }else{
            findNearByMixCommunityFailed();
        }
    }

    @Override
    public void onRelocate() {
        // Without permission, locating is not started. The dialog either marks failure or asks for
        // permission, and a grant calls back into this method through onPermissionGranted.
        if (PermissionUtils.hasPermissionForLocation(this)) {
            mAdapter.setLocateStatus(0);
            mMapHelper.locate(this);
        } else {
            new AlertDialog.Builder(this).setTitle(R.string.address_community_request_permission_title)
                    .setMessage(R.string.address_community_request_permission_message)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mAdapter.setLocateStatus(1);
                        }
                    })
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The system's answer is routed through onRequestPermissionsResult to
                            // PermissionUtils, which calls onPermissionGranted or
                            // onPermissionDenied.
                            PermissionUtils.requestPermissions(CommunitySwitchActivity.this, PermissionUtils.PERMISSION_LOCATION, null,null,0);
                        }
                    })
                    .create().show();
        }
    }

    private void findNearByMixCommunityFailed() {
        // 定位失败至少显示全部社区
        initData();
        mAdapter.setData(mCommunities);
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // 定位失败
        mAdapter.setLocateStatus(1);
    }

    @Override
    public void onClick(View v) {
        // Opens search mode: the search toolbar is shown, the field is focused, and the hint bar
        // is removed from the header until onBack puts it back.
        mSearchToolbar.setVisibility(View.VISIBLE);
        mSvSearchView.onActionViewExpanded();
        mEtSearchKeyword.setEnabled(true);
        mEtSearchKeyword.requestFocus();
        hideSearchHintBar();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils gets the first chance to handle the result. Only results it does not
        // handle go to the superclass.
        if(!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)){
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Locating is retried as soon as permission is granted, so the user does not have to ask
        // again.
        onRelocate();
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        // Shows the same failed locate status as pressing cancel in the permission dialog.
        mAdapter.setLocateStatus(1);
    }
}
