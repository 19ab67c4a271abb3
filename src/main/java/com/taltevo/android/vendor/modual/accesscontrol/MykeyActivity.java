/*
 * Shows the current user's door keys as a paged list. The intent's type extra picks one of two key
 * requests, and the choice holds for the activity's whole life. Each page asks for up to 15 keys
 * from the current page anchor. Results are appended to one list that the adapter shares, then the
 * anchor moves to the server's next one. Pull-to-refresh clears the list and the anchor. Scrolling
 * to the bottom loads the next page, and the loading footer stops requests once no anchor comes
 * back. Tapping a row opens the door's device list. authorize() offers a choice between SMS and
 * app authorization.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.AvailablekeyAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAdminAesUserKeyRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionKeyByUserRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AesUserKeyDTO;
import com.taltevo.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.rest.aclink.ListAdminAesUserKeyRestResponse;
import com.taltevo.rest.aclink.ListFacialRecognitionKeyByUserCommand;
import com.taltevo.rest.aclink.ListFacialRecognitionKeyByUserRestResponse;

import java.util.ArrayList;

/**
 * 我的钥匙
 */
public class MykeyActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener {

    /**
     * Passed as the type extra by actionActivity. Any value other than TYPE_ALL, not only
     * TYPE_FACE, makes this screen load face-recognition keys.
     */
    public final static int TYPE_ALL = 0;
    public final static int TYPE_FACE = 1;
    private static final String EXTRA_TYPE = "type";
    private static final String TAG = MykeyActivity.class.getName();

    /**
     * Set once by parseArguments. It decides which loader runs on create, on refresh and on
     * scroll-to-end.
     */
    private int mCurType;

    private BottomDialog mBottomDialog;

    private LoadingFooter loadingFooter;

    /**
     * The footer's state right after it is built, kept as the idle state. Refresh and
     * resetLoadingFooter restore it.
     */
    private LoadingFooter.State mIdleFooterState;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private ListView listView;

    private AvailablekeyAdapter keyAdapter;

    private UiSceneView mUiSceneView;

    /**
     * A null anchor asks for the first page. After every successful response this holds the
     * server's next anchor, and null then means there are no more pages.
     */
    private Long mPageAnchor = null;

    /**
     * The adapter holds this same instance, so callers only add or clear it and then call
     * notifyDataSetChanged. Reassigning it would detach the adapter from the data.
     */
    private ArrayList<AesUserKeyDTO> dataList;
    /**
     * 是否用户主动操作
     */
    private boolean isUserOperation;

    private FrameLayout mTopLayout;

    /**
     * The context must be an Activity: the cast for the transition animation runs after
     * startActivity has already been called.
     */
    public static void actionActivity(Context context, int type) {
        Intent intent = new Intent(context, MykeyActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesscontrol_mykey);

        // Must run before loading, because both loaders branch on mCurType.
        parseArguments();
        initView();

        // First load; mPageAnchor is still null, so this fetches the first page.
        if (mCurType == TYPE_ALL) {
            loadAllData();
        } else {
            loadFaceData();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_accesscontrol_mykey, menu);
        return true;
    }

    /**
     * Handles only the record menu item and passes anything else to the base class.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {

        boolean handled = false;
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_record:
                AuthorizerecordActivity.actionActivity(MykeyActivity.this);
                handled = true;
                break;
        }

        if (handled) {
            return handled;
        }

        return super.onOptionsItemMildSelected(item);
    }

    private void parseArguments() {
        // Falls back to TYPE_ALL when the extra is missing.
        mCurType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_ALL);
    }

    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        listView = (ListView) findViewById(R.id.listView);
        // This one header stub shifts adapter positions by one in the click listener below.
        listView.addHeaderView(new ViewStub(this));
        // With this stub and the loading footer, the list has 1 header and 2 footers. onScroll
        // uses that total of 3 to tell an empty list from one with rows.
        listView.addFooterView(new ViewStub(this));

        dataList = new ArrayList<>();
        keyAdapter = new AvailablekeyAdapter(this,dataList);
        listView.setAdapter(keyAdapter);

        loadingFooter = new LoadingFooter(this);
        mIdleFooterState = loadingFooter.getState();
        // Added as not selectable, so the loading indicator never acts as a list item.
        listView.addFooterView(loadingFooter.getView(), null, false);
        listView.setOnScrollListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the rows and the anchor together makes the next load start at page one
                // and replace the content instead of appending to it.
                dataList.clear();
                keyAdapter.notifyDataSetChanged();
                loadingFooter.setState(mIdleFooterState);
                // Without this reset, refresh would request the page after the last one loaded.
                mPageAnchor = null;
                if (mCurType == TYPE_ALL) {
                    loadAllData();
                } else {
                    loadFaceData();
                }
            }
        });

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        mUiSceneView = new UiSceneView(this, mSwipeRefreshLayout);

        mUiSceneView.setEmptyMsg("暂无可用钥匙");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setRetryOnFailEnable(false);

        mTopLayout.addView(mUiSceneView.getView());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions include the header, so position 1 maps to data index 0. A click
                // on the header itself (position 0) is clamped to the first key.
                int pos;
                pos = position - 1;
                if (pos < 0) {
                    pos = 0;
                }

                // Every key gets the scan/Bluetooth label, and a segment is appended for each
                // right flag equal to 1. For example, rightRemote=1 with rightFaceOpen=null adds
                // only the remote segment.
                String content = "扫码/蓝牙";
                AesUserKeyDTO tempDto = dataList.get(pos);
                if (tempDto.getRightRemote() != null && tempDto.getRightRemote().byteValue() == 1) {
                    content = content + "/" + "远程";
                }

                if (tempDto.getRightFaceOpen() != null && tempDto.getRightFaceOpen().byteValue() == 1) {
                    content = content + "/" + "人脸开门";
                }

                int backgroundId = R.drawable.shape_bg_gradient_dark;

                // Chosen from the raw index, not a modulo. Indexes 0 to 3 get four different
                // gradients, and index 4 and beyond keep the dark default.
                switch (pos) {
                    case 0:
                        backgroundId = R.drawable.shape_bg_gradient_dark;
                        break;
                    case 1:
                        backgroundId = R.drawable.shape_bg_gradient_brown;
                        break;

                    case 2:
                        backgroundId = R.drawable.shape_bg_gradient_grey;
                        break;

                    case 3:
                        backgroundId = R.drawable.shape_bg_gradient_blue;
                        break;

                    default:
                        break;
                }
                // The door name and door id come from the tapped key; the other arguments are
                // fixed.
                ShowDeviceListActivity.actionActivity(MykeyActivity.this, dataList.get(pos).getDoorName(), content, (byte) 0, 0L, dataList.get(pos).getDoorId(), backgroundId);
            }
        });
    }

    /**
     * Position here is a data index with no header offset. The gradient cycles every four keys, so
     * position 5 gives 5 % 4 = 1, which is brown.
     */
    public void authorize(int position) {
        AesUserKeyDTO tempDto = dataList.get(position);
        int pos = position % 4;
        int backgroundId = R.drawable.shape_bg_gradient_dark;

        switch (pos) {
            case 0:
                backgroundId = R.drawable.shape_bg_gradient_dark;
                break;
            case 1:
                backgroundId = R.drawable.shape_bg_gradient_brown;
                break;

            case 2:
                backgroundId = R.drawable.shape_bg_gradient_grey;
                break;

            case 3:
                backgroundId = R.drawable.shape_bg_gradient_blue;
                break;

            default:
                break;
        }
        // A null door id becomes 0 and a null door name becomes a single space before the values
        // reach the dialog.
        handleAuthorize(MykeyActivity.this, tempDto.getHardwareId(),
                tempDto.getDoorId() == null ? 0L : tempDto.getDoorId().longValue(),
                tempDto.getDoorName() == null ? " " : tempDto.getDoorName(), backgroundId);
    }


    /**
     * Requests up to 15 keys after the current anchor. The callback appends them, so calling this
     * again before the response arrives would reuse the same anchor.
     */
    public void loadAllData() {

        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(15);

        final ListAdminAesUserKeyRequest request = new ListAdminAesUserKeyRequest(this,cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

                // With no request or response, none of the list, footer or scene state changes
                // here.
                if (request == null || response == null) {
                    return false;
                }

                // Keys are appended only when both the body and its key list exist. The anchor
                // below is updated either way.
                if (((ListAdminAesUserKeyRestResponse) response).getResponse() != null && ((ListAdminAesUserKeyRestResponse) response).getResponse().getAesUserKeys() != null) {
                    dataList.addAll(((ListAdminAesUserKeyRestResponse) response).getResponse().getAesUserKeys());
                    keyAdapter.notifyDataSetChanged();
                }

                // A missing body also yields a null anchor, so that response ends paging.
                mPageAnchor = ((ListAdminAesUserKeyRestResponse) response).getResponse() == null ? null
                        : ((ListAdminAesUserKeyRestResponse) response).getResponse().getNextPageAnchor();
                // TheEnd stops onScroll from requesting more. Otherwise the footer goes back to
                // idle so the next scroll can load.
                if(mPageAnchor == null) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    resetLoadingFooter();
                }

                // Decides on the adapter's total count, not this page. An empty later page keeps
                // the list showing LOADING_SUCCESS.
                if (keyAdapter.getCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }

                mSwipeRefreshLayout.setRefreshing(false);

                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                // Returning the footer to idle lets another scroll to the bottom retry the page.
                // The failure scene replaces the list only when no rows are shown yet.
                resetLoadingFooter();

                if (keyAdapter.getCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                mSwipeRefreshLayout.setRefreshing(false);

                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // On QUIT the spinner and footer are reset. The network-unavailable scene appears
                // only when the device is offline and the list is empty; every other case shows
                // the list.
                switch (state) {
                    case QUIT:
                        resetLoadingFooter();
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        } else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }
                        break;
                    default:break;
                }
            }
        });

        executeRequest(request.call());
    }

    /**
     * Same paging flow as loadAllData, but uses the face-recognition key request. It shares the
     * list, anchor and footer with it.
     */
    public void loadFaceData() {
        ListFacialRecognitionKeyByUserCommand cmd = new ListFacialRecognitionKeyByUserCommand();
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(15);
        final ListFacialRecognitionKeyByUserRequest request = new ListFacialRecognitionKeyByUserRequest(this, cmd);

        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

                // Same guard as in loadAllData: nothing changes without a request and a response.
                if (request == null || response == null) {
                    return false;
                }

                if (((ListFacialRecognitionKeyByUserRestResponse) response).getResponse() != null && ((ListFacialRecognitionKeyByUserRestResponse) response).getResponse().getAesUserKeys() != null) {
                    dataList.addAll(((ListFacialRecognitionKeyByUserRestResponse) response).getResponse().getAesUserKeys());
                    keyAdapter.notifyDataSetChanged();
                }

                // As in loadAllData, a missing body or a null next anchor marks the end of paging.
                mPageAnchor = ((ListFacialRecognitionKeyByUserRestResponse) response).getResponse() == null ? null
                        : ((ListFacialRecognitionKeyByUserRestResponse) response).getResponse().getNextPageAnchor();
                if(mPageAnchor == null) {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                } else {
                    resetLoadingFooter();
                }

                if (keyAdapter.getCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }

                mSwipeRefreshLayout.setRefreshing(false);

                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                // Error handling matches loadAllData: the footer goes back to idle, and the
                // failure scene appears only with no rows.
                resetLoadingFooter();

                if (keyAdapter.getCount() == 0) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                }
                mSwipeRefreshLayout.setRefreshing(false);

                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    // QUIT is handled the same way as in loadAllData.
                    case QUIT:
                        resetLoadingFooter();
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!TaltevoApp.getNetHelper().isConnected() && keyAdapter.getCount() == 0) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        } else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }
                        break;
                    default:break;
                }
            }
        });

        executeRequest(request.call());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a finger-driven scroll sets the flag, and reaching idle clears it. This keeps
        // scroll callbacks caused by data changes from loading pages; during a fling the flag
        // keeps the value it had.
        switch (scrollState) {
            //滚动停止
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            //正在滚动
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page only during a user scroll, when the footer is neither Loading nor
        // TheEnd, the last row is visible and real rows exist. For example, 15 keys give
        // totalItemCount 18, and a load fires once first + visible >= 18.
        if (isUserOperation && loadingFooter.getState() != LoadingFooter.State.Loading
                && loadingFooter.getState() != LoadingFooter.State.TheEnd && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0 && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount() && keyAdapter.getCount() > 0) {
            // Setting Loading before the request blocks repeat triggers while the same scroll
            // keeps firing.
            loadingFooter.setState(LoadingFooter.State.Loading);
            if (mCurType == TYPE_ALL) {
                loadAllData();
            } else {
                loadFaceData();
            }
        }
    }

    /**
     * Changes the footer only from Loading, so a TheEnd set by a response that ended paging is
     * never overwritten.
     */
    private void resetLoadingFooter() {
        if (loadingFooter.getState() == LoadingFooter.State.Loading) {
            loadingFooter.setState(mIdleFooterState);
        }
    }

    private void handleAuthorize(final Context context, final String macAddress, final long doorId, final String doorName, final int backgroundId) {
        // The dialog is built once and reused. The listener is replaced on every call so it holds
        // the current door's values.
        if(mBottomDialog == null) {
            ArrayList<BottomDialogItem> items = new ArrayList<>();
            items.add(new BottomDialogItem(0, R.string.sms_authorize, 0));
            items.add(new BottomDialogItem(1, R.string.app_authorize, 0));
            mBottomDialog = new BottomDialog(context, items);
        }
        mBottomDialog.setOnBottomDialogClickListener(new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                // Item 0 (SMS) also passes the key's hardware id; item 1 (app) passes only the
                // door id, door name and background.
                if(item.id == 0) {
                    TempAuthorizeActivity.actionActivity(context, macAddress, doorId, doorName, backgroundId);
                } else if(item.id == 1) {
                    AuthorizeActivity.actionActivity(context, doorId, doorName, backgroundId);
                }
            }
        });

        mBottomDialog.show();
    }
}
