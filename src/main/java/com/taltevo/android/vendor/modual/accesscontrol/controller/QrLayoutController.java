/*
 * Shows a swipeable gallery of door-access QR codes, draws each key's image according to its
 * driver type, and keeps the codes current. The constructor stores the caller's key list, settles
 * the display type and registers a network listener. layout() must run before anything that
 * touches mGallery, because it inflates the view and installs the per-page renderer. A Handler
 * timer, started by onResume and stopped by onPause, redraws the visible page every
 * QR_REFRESH_INTERVAL ms, and for ZUOLIN_V2 keys it asks the server for fresh keys instead. List
 * responses are parsed into the shared mData list in place, cached, and passed on to an
 * OnRequestResult listener. LINGLING floor choices are sent to the server and written into the
 * cache.
 */
package com.taltevo.android.vendor.modual.accesscontrol.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKeyExtra;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessQRKeyRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.UpdateAndQueryQRResquest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.temporary.UpdateAndQueryQRCmd;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.vendor.modual.accesscontrol.utils.QrCodeUtil;
import com.taltevo.android.vendor.modual.accesscontrol.view.Gallery;
import com.taltevo.android.vendor.modual.accesscontrol.view.dialog.ChoosenDialog;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorAccessDriverType;
import com.taltevo.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo;
import com.taltevo.rest.aclink.ListDoorAccessQRKeyResponse;
import com.taltevo.rest.aclink.ListDoorAccessQRKeyRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the RestCallback for both of its own requests, so list and floor-update results all
 * come back through onRestComplete, onRestError and onRestStateChanged, told apart by request id.
 */
public class QrLayoutController implements RestCallback {
    private final String TAG = QrLayoutController.class.getSimpleName() ;
    /**
     * Ids set on outgoing requests; onRestComplete switches on them to tell a key-list reply from
     * a floor-update reply.
     */
    private final int REQUEST_LIST_KEY = 1 ;
    private final int REQUEST_UPDATE_CHOOSEN = 2 ;
    private Context mContext;
    private AccessControlQrDisplayType mQrType;
    /**
     * The same list object the caller passed in; parseData clears and refills it in place instead
     * of replacing it, so the caller's reference sees each update.
     */
    private ArrayList<QrKey> mData;
    private OnRequestResult mOnRequestResult;
    private Gallery mGallery;
    private LinearLayout mLayoutExplain;
    private String mIntroUrl;//门禁介绍
    /**
     * True between onResume and onPause; the timer only reschedules itself while this is set.
     */
    private boolean isResfreshQr;
    /**
     * The last floor picked in the dialog, as key id, storey number and display name; a value of 0
     * means nothing is picked, and parseData and updateCache then leave server values alone.
     */
    private long mHaveChoosenId = 0;
    private long mHaveChoosenStorey = 0;
    private String mHavaeChoosenStoreyName ;
    /**
     * Refresh period in milliseconds, 60000 by default. parseData overwrites it with each
     * ZUOLIN_V2 key's qrImageTimeout, so the last such key in a response wins. It is also passed
     * to createZlQrCodeForFlapDoor.
     */
    private long QR_REFRESH_INTERVAL = 60 * 1000;
    /**
     * Set after the network listener's first callback, so that initial report never triggers a
     * reload.
     */
    private boolean hasFirstListen = false;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this controller, so
     * timer ticks run on that thread.
     */
    private Handler mHandler = new Handler();
    private NetHelper.NetStateListener mNetStateListener;
    /**
     * With no data the task only reschedules itself while active, so refreshing resumes once keys
     * arrive. Otherwise it refreshes with network loading allowed. The removeCallbacks before
     * postDelayed keeps at most one pending tick.
     */
    private Runnable mImageTimerTask =  new Runnable() {
        public void run() {
            if (mData == null || mData.size() == 0){
                if (isResfreshQr) {
                    mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
                }
                return;
            }
            // isShouldRemoveCallback is false because the lines below already reschedule this
            // task.
            refreshCurrentIndexQrImage(true, false);
            if (isResfreshQr) {
                mHandler.removeCallbacks(mImageTimerTask);
                mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
            }
        }
    };
    private RelativeLayout viewLayout;


    public void setOnRequestResult(OnRequestResult onRequestResult) {
        mOnRequestResult = onRequestResult;
    }

    /**
     * The null check has to come before initConfig, which reads mQrType.getCode(); a missing type
     * falls back to ZUOLIN.
     */
    public QrLayoutController(Context context, ArrayList<QrKey> data, AccessControlQrDisplayType qrType){
        mContext = context;
        mQrType = qrType;
        this.mData = data ;
        if (mQrType == null){
            mQrType = AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN;
        }
        initConfig();
        listenNetChange();
    }

    public void initConfig(){
        // Compares numeric codes rather than enum identity; only the LINGLING type needs
        // QrCodeUtil.init.
        if(mQrType.getCode() == AccessControlQrDisplayType.QR_DISPLAY_LINGLING.getCode()){
            QrCodeUtil.init();//灵领门禁模块初始化
        }
    }

    /**
     * Rebuilds every gallery page from mData; mGallery only exists after layout(), so this must
     * not be called earlier.
     */
    public void notifySetDataChanged() {
        mGallery.setData(mData);
    }

    /**
     * The guard stops a second onResume from stacking timers; the first refresh comes one full
     * interval later, not at once.
     */
    public void onResume(){
        if (!isResfreshQr) {
            isResfreshQr = true;
            mHandler.removeCallbacks(mImageTimerTask);
            mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
        }
    }

    /**
     * Clearing the flag also stops an already-running tick from posting itself again.
     */
    public void onPause(){
        isResfreshQr = false;
        mHandler.removeCallbacks(mImageTimerTask);
    }

    /**
     * Casts mContext to Activity to get its inflater, so the controller must be built with an
     * Activity. LINGLING centres the gallery vertically and shows the floor chooser. ZUOLIN,
     * ZUOLIN_V2, HUARUN and CHANGLIAN place it 30dp from the top without the chooser. Any other
     * type keeps the layout file's params.
     */
    public View layout(){

        int QR_DISPLAY_LINGLING = AccessControlQrDisplayType.QR_DISPLAY_LINGLING.getCode();
        int QR_DISPLAY_ZUOLIN = AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN.getCode();
        int QR_DISPLAY_HUARUN = AccessControlQrDisplayType.QR_DISPLAY_HUARUN.getCode();
        int QR_DISPLAY_ZUOLIN_V2 = AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN_V2.getCode();
        int QR_DISPLAY_CHANGLIAN = AccessControlQrDisplayType.QR_DISPLAY_CHANGLIAN.getCode();

        viewLayout = (RelativeLayout) ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_accesscontrol_qr, null);
        mGallery = (Gallery) viewLayout.findViewById(R.id.gallery);
        mLayoutExplain = (LinearLayout) viewLayout.findViewById(R.id.layout_explain);

        if (mQrType.getCode() == QR_DISPLAY_LINGLING){
            mGallery.showChoosenFloor(true);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            mGallery.setLayoutParams(lp);
        }else if (mQrType.getCode() == QR_DISPLAY_ZUOLIN ||mQrType.getCode() == QR_DISPLAY_ZUOLIN_V2 || mQrType.getCode() == QR_DISPLAY_HUARUN || mQrType.getCode() == QR_DISPLAY_CHANGLIAN ) {
            mGallery.showChoosenFloor(false);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, WidgetUtils.dp2px(mContext, 30), 0, 0);
            mGallery.setLayoutParams(lp);
        }

        // Swiping redraws the new page from local data only (false, false), so paging never starts
        // a network request.
        mGallery.setOnGalleryPageChangeListener(new Gallery.OnGalleryPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                refreshCurrentIndexQrImage(false, false);
            }
        });

        mLayoutExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null intro URL makes the explanation area do nothing when tapped.
                if(mIntroUrl!=null){
                    UrlHandler.redirect(mContext,mIntroUrl);
                }
            }
        });
        bindView();

        return viewLayout;
    }

    /**
     * The Gallery hands over views in a fixed order: QR image, title, floor-select layout, floor
     * label. The casts below depend on that order.
     */
    private void bindView(){
        mGallery.setDisplayContentListener(new Gallery.DisplayContentListener() {
            @Override
            public void displayContent(int position, View... views) {
                if (mData == null || mData.size() == 0){
                    return;
                }
                // Skips pages the gallery asks for beyond the end of the data, for example when it
                // still holds more pages than mData after a shrink.
                if (position >= mData.size()){
                    return;
                }
                ImageView qrImageVew = (ImageView)views[0];
                final TextView titleTextView = (TextView)views[1];
                LinearLayout selectFloorLayout = (LinearLayout)views[2];
                final TextView showFloor = (TextView)views[3];
                final QrKey qrKey = mData.get(position);

                if (qrKey == null) {
                    return;
                }
                String qrDriver = qrKey.getQrDriver();
                if (qrDriver == null) {
                    ToastManager.showToastShort(mContext, "qrDriver is null");
                    return;
                }

                // Driver codes match case-insensitively. Every branch builds a string for QR
                // encoding except "uclbrt", whose key already holds base64 image bytes.
                if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.LINGLING.getCode())) {
                    String qrCode = QrCodeUtil.createLinglingQrCode(qrKey);
                    displayQrImage(qrCode, qrImageVew);

                    // The label prefers authStoreyInfo's display name, otherwise its storey
                    // number, with a null storey read as 0. For example, storey 5 with no name
                    // shows "5" followed by 楼. Without authStoreyInfo the raw authStorey is used.
                    if (qrKey.getAuthStoreyInfo() != null){
                        int curChoosenStorey = qrKey.getAuthStoreyInfo().getStorey() == null ? 0 : qrKey.getAuthStoreyInfo().getStorey().intValue();
                        showFloor.setText("呼梯楼层：" + (qrKey.getAuthStoreyInfo().getDisplayName() == null ? "" + curChoosenStorey : qrKey.getAuthStoreyInfo().getDisplayName()) + "楼");
                    }else{
                        showFloor.setText("呼梯楼层：" + qrKey.getAuthStorey() + "楼");
                    }


                    // Tapping the floor row opens a chooser built from the key's storeyInfos; with
                    // no storeys the tap does nothing.
                    selectFloorLayout.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View view) {

                            if (qrKey.getStoreyInfos() == null || qrKey.getStoreyInfos().size() == 0) {
                                return;
                            }
                            ArrayList<ChoosenDialog.ChoosenItem> data = new ArrayList<>();
                            for (int i = 0; i < qrKey.getStoreyInfos().size(); i++) {
                                ChoosenDialog.ChoosenItem item = new ChoosenDialog.ChoosenItem();
                                // The entry matching the current authStorey starts out checked.
                                // Null entries, or entries with a null storey, are still added but
                                // carry no storey info.
                                if (qrKey.getStoreyInfos().get(i) != null && qrKey.getStoreyInfos().get(i).getStorey() != null) {
                                    if (qrKey.getStoreyInfos().get(i).getStorey().longValue() == qrKey.getAuthStorey()) {
                                        item.setChoosen(true);
                                    } else {
                                        item.setChoosen(false);
                                    }
                                    item.setStoreyInfo(qrKey.getStoreyInfos().get(i));
                                }
                                item.setObj(qrKey);
                                data.add(item);
                            }

                            ChoosenDialog choosenDialog = new ChoosenDialog(mContext, "请选择您的呼梯楼层", data, new ChoosenDialog.ChoosenCallback() {
                                @Override
                                public void choosenChange(DoorLinglingAuthStoreyInfo floor) {
                                    // The choice is held in the mHaveChoosen fields rather than on
                                    // qrKey. parseData reapplies it on the next list load, and
                                    // updateCache writes it into the stored keys right after the
                                    // server sync is sent.
                                    if (floor != null) {
                                        int tempChoosenStorey = floor.getStorey()==null ? 0 : floor.getStorey().intValue();
                                        String storeyName = floor.getDisplayName() == null ? ""+tempChoosenStorey:floor.getDisplayName();
                                        mHaveChoosenId = qrKey.getId();
                                        mHaveChoosenStorey = tempChoosenStorey;
                                        mHavaeChoosenStoreyName = storeyName;
                                        showFloor.setText("呼梯楼层：" + storeyName + "楼");
                                        mGallery.refresh();
                                        syncChoosenFloor(floor.getStorey().intValue(),qrKey.getId());//服务器同步选择的楼层
                                        updateCache();
                                    }
                                }
                            });
                            choosenDialog.show();
                        }
                    });
                } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
                    String qrCode = QrCodeUtil.createZlQrCode(qrKey.getQrCodeKey());
                    displayQrImage(qrCode, qrImageVew);
                } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.HUARUN_ANGUAN.getCode())){
                    String qrCode = qrKey.getQrCodeKey();
                    displayQrImage(qrCode, qrImageVew);
                } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())){
                    // The ZUOLIN_V2 code is built from the key, the server time sent with it, and
                    // the current refresh interval.
                    String qrCode = QrCodeUtil.createZlQrCodeForFlapDoor(qrKey.getQrCodeKey(), qrKey.getCurrentTime(), QR_REFRESH_INTERVAL);
                    displayQrImage(qrCode, qrImageVew);
                } else if (qrDriver.equalsIgnoreCase("uclbrt")){
                    displayQrImageBase64(qrKey.getQrCodeKey(), qrImageVew);
                } else {
                    ToastManager.showToastShort(mContext, "未知门禁二维码类型");
                }
                // A door with no name gets the fallback title.
                String s = mData.get(position).getDoorName() == null ? "未知" : mData.get(position).getDoorName();
                if (titleTextView != null) {
                    titleTextView.setText(s);
                }
            }
        });
    }

    public void setIntroUrl(String introUrl) {
        mIntroUrl = introUrl;
    }

    /**
     *  刷新当前显示的二维码
     */
    private void refreshCurrentIndexQrImage(boolean isLoadData, boolean isShouldRemoveCallback){
        // Redraws only the selected page. isLoadData lets a ZUOLIN_V2 key fetch new keys when
        // online. isShouldRemoveCallback then also restarts the timer, so the next tick is a full
        // interval away. Other drivers are always rebuilt locally.
        if (mData == null || mData.size() == 0) {
            return;
        }
        int position = mGallery.getCurSelectIndex();
        View view = mGallery.getCurView(position);
        if (view == null) {
            ELog.i(TAG, "refreshCurrentIndexQrImage...view...null");
            return;
        }
        ImageView qrImg = (ImageView) view.findViewById(R.id.qr_iv);
        // The index is checked only after the view lookup, so a page the gallery still shows but
        // mData no longer holds is skipped quietly.
        if (mData.size() <= position) {
            ELog.i(TAG, "mImageTimerTask...data size < gallery position");
            return;
        }

        final QrKey qrKey = mData.get(position);
        if (qrKey == null) {
            return;
        }
        String qrDriver = qrKey.getQrDriver();
        if (qrDriver == null) {
            ToastManager.showToastShort(mContext, "qrDriver is null");
            return;
        }

        if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.LINGLING.getCode())) {
            String qrCode = QrCodeUtil.createLinglingQrCode(qrKey);
            displayQrImage(qrCode, qrImg);
        } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())) {
            String qrCode = QrCodeUtil.createZlQrCode(qrKey.getQrCodeKey());
            displayQrImage(qrCode, qrImg);
        } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.HUARUN_ANGUAN.getCode())){
            String qrCode = qrKey.getQrCodeKey();
            displayQrImage(qrCode, qrImg);
        } else if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
            // When offline, or when loading isn't requested, the code is rebuilt from the stored
            // key and server time instead.
            if (isLoadData && TaltevoApp.getNetHelper().isConnected()) {
                if (isShouldRemoveCallback) {
                    mHandler.removeCallbacks(mImageTimerTask);
                    mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);
                }
                // Passes false so the reply isn't forwarded to mOnRequestResult; parseData alone
                // updates mData and redraws the page.
                loadData(false);
            } else {
                String qrCode = QrCodeUtil.createZlQrCodeForFlapDoor(qrKey.getQrCodeKey(), qrKey.getCurrentTime(), QR_REFRESH_INTERVAL);
                displayQrImage(qrCode, qrImg);
            }
        }else if (qrDriver.equalsIgnoreCase("uclbrt")){
            displayQrImageBase64(qrKey.getQrCodeKey(), qrImg);
        }
        else {
            ToastManager.showToastShort(mContext, "未知门禁二维码类型");
        }
    }

    /**
     * Encodes qrCode as a 400-pixel QR bitmap, with the other Encoder arguments fixed. A null code
     * clears the image. A null bitmap, or any exception (logged and swallowed), leaves the
     * previous image in place.
     */
    private void displayQrImage(final String qrCode, final ImageView imageView) {
        try {
            final int size = 400;//二维码尺寸
            if (imageView == null){
                return;
            }
            if (qrCode == null) {
                imageView.setImageBitmap(null);
                return;
            }
            final Bitmap bitmap = Encoder.createQRCodeBitmap(qrCode, size, 10, false, null, 0, false);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            ELog.i(TAG, "displayQrImage.." + e.toString());
        }
    }

    /**
     * 显示base64数据二维码
     */
    public void displayQrImageBase64(final String base64Data, final ImageView imageView) {
        // Decodes the base64 text with DEFAULT flags, then the bytes as an image. Bytes that
        // BitmapFactory can't read give a null bitmap and keep the old image. Malformed base64
        // throws, and that exception is caught and logged.
        try {
            if (imageView == null) {
                return;
            }
            if (base64Data == null) {
                imageView.setImageBitmap(null);
                return;
            }
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            ELog.i(TAG, "displayQrImageBase64.." + e.toString());
        }

    }

    /**
     * 按指定宽高缩放图片
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // Scales each axis on its own, so the aspect ratio isn't kept. For example, 200x100 to
        // 400x400 gives factors 2.0 and 4.0. Filtering is enabled for a smoother result.
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth / width);
        float scaleHeight = ((float) newHeight / height);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    /**
     * Reacts only to reconnects after the first callback. It restarts the timer and reloads keys
     * only when the selected page is a ZUOLIN_V2 key, since those codes depend on fresh server
     * time.
     */
    private void listenNetChange(){
        mNetStateListener = new NetHelper.NetStateListener(){
            @Override
            public void onStateChange(boolean isConnected) {
                if (isConnected && hasFirstListen) {
                    if (mData == null || mData.size() == 0){
                        return;
                    }
                    int position = mGallery.getCurSelectIndex();
                    if (mData.size() <= position) {
                        ELog.i(TAG, "listenNetChange...data size < gallery position");
                        return;
                    }

                    final QrKey qrKey = mData.get(position);
                    String qrDriver = qrKey.getQrDriver();
                    if (qrDriver == null) {
                        ToastManager.showToastShort(mContext, "qrDriver is null");
                        return;
                    }

                    if (qrDriver.equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())){
                        mHandler.removeCallbacks(mImageTimerTask);
                        mHandler.postDelayed(mImageTimerTask, QR_REFRESH_INTERVAL);

                        loadData(false);
                    }
                }
                hasFirstListen = true;
            }
        };
        // Keeping the listener in a field holds a reference to it for as long as the controller
        // exists.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    /**
     * isInitLoad travels on the request and is read back in onRestComplete. Only initial loads
     * have their parsed list forwarded to mOnRequestResult.onRestComplete, while timer and
     * reconnect reloads just update mData.
     */
    public void loadData(boolean isInitLoad){
        ListDoorAccessQRKeyRequest request = new ListDoorAccessQRKeyRequest(mContext);
        request.setId(REQUEST_LIST_KEY);
        request.setRestCallback(this);
        request.setInitLoad(isInitLoad);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Sends the chosen storey for the given key id; the reply is acknowledged in onRestComplete
     * without further handling.
     */
    private void syncChoosenFloor(int chooseFloor,long authId){
        UpdateAndQueryQRCmd cmd = new UpdateAndQueryQRCmd() ;
        cmd.setAuthId(authId);
        cmd.setNewStorey(chooseFloor);
        UpdateAndQueryQRResquest request = new UpdateAndQueryQRResquest(mContext,cmd) ;
        request.setId(REQUEST_UPDATE_CHOOSEN);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()){
            case REQUEST_LIST_KEY:
                if (request != null && response != null) {
                    boolean isInitLoad = false;
                    if (request instanceof ListDoorAccessQRKeyRequest){
                        isInitLoad = ((ListDoorAccessQRKeyRequest)request).isInitLoad();
                    }
                    ArrayList<QrKey> data = null;
                    if (((ListDoorAccessQRKeyRestResponse)response).getResponse() != null){
                        ListDoorAccessQRKeyResponse listResponse = ((ListDoorAccessQRKeyRestResponse)response).getResponse();
                        data = parseData(listResponse);
                    }
                    // By now parseData has already replaced mData and written the cache, even when
                    // nothing is forwarded.
                    if (mOnRequestResult != null && isInitLoad) {
                        mOnRequestResult.onRestComplete(data);
                    }
                    return true;
                }
                break;
            case REQUEST_UPDATE_CHOOSEN:

                return true;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        if (mOnRequestResult != null) {
            mOnRequestResult.onRestError(errCode, errDesc);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (mOnRequestResult != null) {
            mOnRequestResult.onRestStateChanged(request,state);
        }
    }

    /**
     * Keys with a null DTO or driver are skipped. Drivers outside LINGLING, ZUOLIN, HUARUN_ANGUAN,
     * "uclbrt" and ZUOLIN_V2 are dropped. Only LINGLING keys read the JSON extra, and only
     * ZUOLIN_V2 keys carry server time and timeout.
     */
    private ArrayList<QrKey> parseData(ListDoorAccessQRKeyResponse listResponse){
        if (listResponse == null){
            return null;
        }
        ArrayList<QrKey> tempData = new ArrayList<>();
        List<DoorAccessQRKeyDTO> dtoList = listResponse.getKeys();
        for (int i = 0; i < dtoList.size(); i++){
            DoorAccessQRKeyDTO srcDto = dtoList.get(i);
            if (srcDto == null || srcDto.getQrDriver() == null){
                continue;
            }
            //灵领门禁
            if (srcDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.LINGLING.getCode())) {
                QrKey linglingQrkey = new QrKey();
                linglingQrkey.setId(srcDto.getId());
                linglingQrkey.setQrDriver(srcDto.getQrDriver());
                linglingQrkey.setDoorName(srcDto.getDoorDisplayName() == null ? srcDto.getDoorName() : srcDto.getDoorDisplayName());
                linglingQrkey.setQrCodeKey(srcDto.getQrCodeKey());
                linglingQrkey.setQrTimeout(listResponse.getQrTimeout() == null ? 0 : listResponse.getQrTimeout().longValue());

                if (srcDto.getExtra() != null) {
                    QrKeyExtra extra = GsonHelper.fromJson(srcDto.getExtra(), QrKeyExtra.class);
                    if (extra != null) {
                        linglingQrkey.setAuthStorey(extra.getAuthStorey());
                        linglingQrkey.setAuthLevel(extra.getAuthLevel());
                        linglingQrkey.setLinglingId(extra.getLinglingId());
                        linglingQrkey.setKeys(extra.getKeys());
                        linglingQrkey.setStoreyAuthList(extra.getStoreyAuthList());
                        linglingQrkey.setStoreyInfos(extra.getStoreyInfos());
                        //保留本地已选择的楼层
                        if (0 != mHaveChoosenStorey && mHaveChoosenStorey != linglingQrkey.getAuthStorey() && mHaveChoosenId == linglingQrkey.getId()){
                            linglingQrkey.setAuthStorey(mHaveChoosenStorey);
                        }
                    }
                }
                tempData.add(linglingQrkey);
            }else if (srcDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode())
                    || srcDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.HUARUN_ANGUAN.getCode())
                    || srcDto.getQrDriver().equalsIgnoreCase("uclbrt")) {
                QrKey qrKey = new QrKey();
                qrKey.setId(srcDto.getId());
                qrKey.setQrDriver(srcDto.getQrDriver());
                qrKey.setDoorName(srcDto.getDoorDisplayName() == null ? srcDto.getDoorName() : srcDto.getDoorDisplayName());
                qrKey.setQrCodeKey(srcDto.getQrCodeKey());
                tempData.add(qrKey);
            }else if (srcDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                QrKey qrKey = new QrKey();
                qrKey.setId(srcDto.getId());
                qrKey.setQrDriver(srcDto.getQrDriver());
                qrKey.setDoorName(srcDto.getDoorDisplayName() == null ? srcDto.getDoorName() : srcDto.getDoorDisplayName());
                qrKey.setQrCodeKey(srcDto.getQrCodeKey());
                qrKey.setCurrentTime(srcDto.getCurrentTime() == null ? 0 : srcDto.getCurrentTime().longValue());
                QR_REFRESH_INTERVAL = srcDto.getQrImageTimeout() == null ? 60*1000 : srcDto.getQrImageTimeout().longValue();
                qrKey.setQrImageTimeout(QR_REFRESH_INTERVAL);
                tempData.add(qrKey);
            }
        }


        // The same count means the same doors with fresh keys, so only the visible page is
        // redrawn. A different count resets every gallery page. An empty result leaves mData as it
        // was, but the cache is still overwritten below with the empty list and the response's
        // intro URL.
        if (tempData != null && tempData.size() > 0){
            if (tempData.size() == mData.size()){//size相等 只是部分更新
                mData.clear();
                mData.addAll(tempData);//刷新数据源
                refreshCurrentIndexQrImage(false, false);
            }else { //size不等 代表增加或者删除了 通知外层整体刷新
                mData.clear();
                mData.addAll(tempData);
                notifySetDataChanged();
            }
        }
        mIntroUrl = listResponse.getQrIntro();
        CacheDoorKey.cacheQrkey(mContext,tempData,mIntroUrl);
        return mData;
    }

    /**
     * Reloads the stored keys, sets the picked storey on the key whose id matches a non-zero
     * mHaveChoosenId, and stores the list again with the current intro URL. With no cache or an
     * empty cache it does nothing.
     */
    private void updateCache(){
        QrkeyCache catcheData = CacheDoorKey.loadCacheQrkey(mContext);
        if (catcheData == null || catcheData.getDataList()==null||catcheData.getDataList().size()<=0){//没有缓存或者已经清空了
            return;
        }
        ArrayList<QrKey> tempData = catcheData.getDataList();
        if (tempData == null || tempData.size() <= 0){
            //没有数据项，无需更新缓存
        }else{
            for (int i = 0; i < tempData.size(); i++) {
                QrKey qrKey = tempData.get(i);
                if (qrKey.getId() == mHaveChoosenId && 0 != mHaveChoosenId) {
                    qrKey.setAuthStorey(mHaveChoosenStorey);
                }
            }
            CacheDoorKey.cacheQrkey(mContext,tempData,mIntroUrl);
        }
    }


    /**
     * Lets the hosting screen get the initial key list, every request error, and request state
     * changes.
     */
    public interface OnRequestResult{
        void onRestError(int errCode, String errDesc);
        void onRestStateChanged(RestRequestBase request,RestRequestBase.RestState state);
        void onRestComplete(ArrayList<QrKey> data);
    }
}
