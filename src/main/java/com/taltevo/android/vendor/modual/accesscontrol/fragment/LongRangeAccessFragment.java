/*
 * Lists the user's access keys that carry remote-open rights, page by page, and lets a row trigger
 * a remote door open. dataList backs the adapter, and mPageAnchor together with the footer state
 * decides which page loadData asks for next. Pull-to-refresh clears the anchor so that the list is
 * rebuilt from the first page. Scrolling to the bottom by touch requests the next page only while
 * the footer is idle. onViewCreated starts the first load after initViews has built every view
 * that the callbacks use.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.MykeyActivity;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.LongrangeAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.rest.AclinkRemoteOpenRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAdminAesUserKeyRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkRemoteOpenCommand;
import com.taltevo.rest.aclink.AesUserKeyDTO;
import com.taltevo.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.rest.aclink.ListAdminAesUserKeyRestResponse;

import java.util.ArrayList;

public class LongRangeAccessFragment extends BaseFragment implements AbsListView.OnScrollListener{

    private static final String TAG = MykeyActivity.class.getName();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView listView;
    /**
     * The adapter holds this same list, so it is always changed in place (clear, addAll,
     * setStatus) and then notified, never reassigned.
     */
    private ArrayList<AesUserKeyDTO> dataList;
    private LongrangeAdapter keyAdapter;
    private LoadingFooter loadingFooter;
    /**
     * Set when a touch scroll starts and cleared at idle. A fling leaves it unchanged, so
     * scrolling that began with a touch can still trigger paging.
     */
    private boolean isUserOperation;
    private FrameLayout mTopLayout;
    private UiSceneView mUiSceneView;
    /**
     * Null means the next request is for the first page. After a reply it holds the server's next
     * anchor, and null there means there are no more pages.
     */
    private Long mPageAnchor = null;

    public static LongRangeAccessFragment newInstance() {
        return new LongRangeAccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accesscontrol_long_range, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    private void initViews(View view) {

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        listView = (ListView) view.findViewById(R.id.listView);
        dataList = new ArrayList<>();
        keyAdapter = new LongrangeAdapter(getContext(), dataList);
        listView.setAdapter(keyAdapter);

        loadingFooter = new LoadingFooter(getContext());
        // The footer is not selectable and counts in getFooterViewsCount, which onScroll uses to
        // tell whether any data rows exist.
        listView.addFooterView(loadingFooter.getView(), null, false);
        listView.setOnScrollListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the anchor makes loadData treat the reply as a first page, which
                // replaces the rows. Setting the footer to Idle lifts a TheEnd state so paging can
                // resume.
                mPageAnchor = null;
                loadingFooter.setState(LoadingFooter.State.Idle);
                loadData();
            }
        });

        // 添加缺省页
        mTopLayout = (FrameLayout)view.findViewById(R.id.top_layout);
        // Here the placeholder wraps the swipe layout, so the empty, failed and offline scenes
        // stand in for the list itself.
        mUiSceneView = new UiSceneView(getContext(), mSwipeRefreshLayout);
        mUiSceneView.setEmptyMsg("暂无可用钥匙");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());
    }

    /**
     * Requests one page starting from mPageAnchor. A first-page reply with keys replaces the list
     * contents and a later-page reply appends its keys, while a reply without keys keeps the rows
     * already shown. The scene shows empty only when the
     * adapter has no rows.
     */
    public void loadData() {
        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        cmd.setRightRemote((byte)1);//具备远程开门权限
        cmd.setPageAnchor(mPageAnchor);
        // Captured when the request is sent, because mPageAnchor is overwritten when the reply
        // arrives, before a later read could see the old value.
        final boolean firstPage = mPageAnchor == null;
        ListAdminAesUserKeyRequest request = new ListAdminAesUserKeyRequest(getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase response) {
                if (restRequest != null && response != null) {
                    if (((ListAdminAesUserKeyRestResponse)response).getResponse()!=null &&
                            ((ListAdminAesUserKeyRestResponse)response).getResponse().getAesUserKeys()!=null) {

                        if (firstPage) {
                            dataList.clear();
                        }
                        dataList.addAll(((ListAdminAesUserKeyRestResponse)response).getResponse().getAesUserKeys());
                        keyAdapter.notifyDataSetChanged();
                    }

                    // The anchor advances even when the key list was null. A null inner response
                    // ends paging.
                    mPageAnchor = ((ListAdminAesUserKeyRestResponse)response).getResponse() != null
                            ? ((ListAdminAesUserKeyRestResponse)response).getResponse().getNextPageAnchor() : null;
                    // For example, a returned anchor of 42 sets Idle, so the next bottom scroll
                    // sends 42. A null anchor sets TheEnd, which blocks onScroll.
                    if (mPageAnchor == null) {
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    } else {
                        loadingFooter.setState(LoadingFooter.State.Idle);
                    }
                    if (keyAdapter.getCount() == 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    return true;
                }

                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequest, int errCode, String errDesc) {
                // mPageAnchor is unchanged after an error, so Idle lets the next bottom scroll
                // retry the same page.
                loadingFooter.setState(LoadingFooter.State.Idle);
                // Rows already shown stay visible, because the failed scene replaces the list only
                // when it is empty.
                if (keyAdapter.getCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        // QUIT resets the footer and spinner. The offline scene is chosen only
                        // when offline with no rows, and every other case shows the list.
                        loadingFooter.setState(LoadingFooter.State.Idle);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        } else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }
                    default:
                        break;
                }
            }
        });

        executeRequest(request.call());
    }

    /**
     * position indexes dataList. An authId of 0 does nothing at all: no progress dialog and no
     * request.
     */
    public void remoteOpenDoor(final int position,long authId) {
        if(0L!=authId) {
            showProgress("开始远程开门");
            AclinkRemoteOpenCommand cmd = new AclinkRemoteOpenCommand();
            cmd.setAuthId(authId);
            // The row's status is set to 100 before the request, and both the success and error
            // paths put it back to 0 and notify the adapter.
            dataList.get(position).setStatus((byte)100);
            AclinkRemoteOpenRequest request = new AclinkRemoteOpenRequest(getContext(), cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase response) {
                    if (restRequest != null && response != null) {
                        dataList.get(position).setStatus((byte)0);
                        keyAdapter.notifyDataSetChanged();
                        // The toast appears only for a non-null reply. The error path just
                        // restores the row and hides progress.
                        ToastManager.showToastShort(getContext(),"开门指令发送成功");
                        hideProgress();
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onRestError(RestRequestBase restRequest, int errCode, String errDesc) {
                    dataList.get(position).setStatus((byte)0);
                    keyAdapter.notifyDataSetChanged();
                    hideProgress();
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState state) {
                    switch (state) {
                        case QUIT:
                            break;
                        default:
                            break;
                    }
                }
            });

            executeRequest(request.call());
        }
    }



    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int VisibleItem, int visibleItemCount, int totalItemCount) {
        // All conditions must hold. For example, with 10 rows plus the footer, first visible 5 and
        // 6 visible give 5+6=11 >= 11, which loads. With no rows, the total equals the header and
        // footer count and nothing loads.
        if (isUserOperation
                && loadingFooter.getState() != LoadingFooter.State.Loading
                && loadingFooter.getState() != LoadingFooter.State.TheEnd
                && (VisibleItem + visibleItemCount >= totalItemCount)
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && keyAdapter.getCount() > 0) {
            // Loading is set before the request, so further scroll events fail the check until the
            // reply sets Idle or TheEnd.
            loadingFooter.setState(LoadingFooter.State.Loading);
            loadData();
        }
    }
}
