/*
 * Opens a web entry URL backed by an offline package that is kept per realm. handle reads entryUrl
 * and realm from the route and asks the server for the package's download URL, sending the
 * installed version stored in preferences. The REST callbacks then open the entry URL, and when
 * the unpacked folder is missing or out of date they start a background download and unzip. The
 * stored version is written only after a successful unzip, so it always describes what is on disk.
 */
package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.R;
import com.taltevo.android.browser.cache.WebOfflineCache;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.version.GetVersionUrlsRequest;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;
import com.taltevo.rest.version.VersionUrlResponse;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

public class OfflinePackageHandler extends BaseHandler implements RestCallback{
    private static final String TAG = OfflinePackageHandler.class.getSimpleName();

    private String inner;
    private String realm;

    public OfflinePackageHandler(Context context, Long appId, String routerPath, String routerQuery) {
        super(context, appId, routerPath, routerQuery);
    }

    @Override
    public boolean handle() {
        // The host is fixed and only used so Uri can parse the query; just routerPath and
        // routerQuery carry data.
        Uri uri = Uri.parse("https://core.example" + routerPath + "?" + routerQuery);


        inner = uri.getQueryParameter("entryUrl");
        realm = uri.getQueryParameter("realm");


        //先检查安装包版本号是不是存在并且过新。
        versionCheck();

        // Always reports the route as handled; the page is opened later from the REST callbacks.
        return true;
    }

    /**
     * 检查安装包版本
     * */
    private void versionCheck() {
        // The realm doubles as the preference key, and its value is the JSON of the last version
        // that unzipped successfully.
        String version = LocalPreferences.getString(context, realm, "");
        VersionDTO versionDTO = GsonHelper.fromJson(version, VersionDTO.class);
        // With nothing stored, or text that does not parse, the request reports version 0.0.0.
        if (versionDTO == null) {
            versionDTO = new VersionDTO();
            versionDTO.setMajor(0);
            versionDTO.setMinor(0);
            versionDTO.setRevision(0);
        }
        VersionRequestCommand versionRequestCommand = new VersionRequestCommand();
        versionRequestCommand.setRealm(realm);
        versionRequestCommand.setCurrentVersion(versionDTO);
        GetVersionUrlsRequest request = new GetVersionUrlsRequest(context, versionRequestCommand);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), TAG);
    }

    private void open() {
        UrlHandler.redirect(context, inner);
    }

    /**
     * 下载服务端的安装包
     * */
    private void download(final String url, final String targetDir, final VersionDTO dto) {
        ELog.d(TAG, "download, url = " + url + ", targetDir = " + targetDir);
        // No task runs unless there is a URL and a parsed version, and realm resolves to a folder
        // strictly inside targetDir.
        if(!Utils.isNullString(url) && null != dto && isInsideTargetDir(targetDir, realm)){
            WeakAsyncTask weakAsyncTask = new WeakAsyncTask<Object, Object, Object, Object>(context){
                @Override
                protected Object doInBackground(Object target, Object... params) {

                    File tempFile = null;
                    try {
                        // The name is the URL's last segment including its leading "/". A URL with
                        // no "/" makes substring(-1) throw, which the IndexOutOfBoundsException
                        // catch absorbs.
                        tempFile = FileManager.getTempFile(OfflinePackageHandler.this.context, url.substring(url.lastIndexOf("/")));
                        ELog.d(TAG, "tempFile = " + tempFile);
                        boolean result = WebOfflineCache.download(FileManager.getTempFileDir(OfflinePackageHandler.this.context).getAbsolutePath(), url);
                        if(result){

                            //先清楚缓存，然后解压安装包。
                            WebOfflineCache.deleteCache(tempFile, targetDir + realm);
                            result = WebOfflineCache.unZip(tempFile, targetDir);
                            if(result){
                                // Saved only after unzip succeeds; a failed download or unzip
                                // leaves the old version stored, so the next check compares again.
                                LocalPreferences.saveString(OfflinePackageHandler.this.context, realm, GsonHelper.toJson(dto));
                            }
                        }
                    } catch (IndexOutOfBoundsException e){
                        e.printStackTrace();
                    } finally {
                        // The downloaded archive is removed whether or not the download and unzip
                        // succeeded.
                        if(tempFile != null) {
                            tempFile.delete();
                            ELog.d(TAG, "delete tempFile = " + tempFile.getAbsolutePath());
                        }
                    }
                    return null;
                }
            };
            ThreadUtil.executeAsyncTask(weakAsyncTask);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        if (response != null) {
            GetVersionUrlsRestResponse versionUrlsRestResponse = (GetVersionUrlsRestResponse) response;
            VersionUrlResponse versionUrlResponse = versionUrlsRestResponse.getResponse();
            String url = versionUrlResponse.getDownloadUrl();
            // An empty URL gives a null dto, which the guard in download then rejects.
            VersionDTO dto = parseVersionDTO(url);


            String targetDir = getTargetDir();
            File file = new File(targetDir + realm);
            // Stored and parsed versions are compared as JSON text. For example, stored {1,2,3}
            // against a URL ending "-1-2-4.zip" differs, so a download starts.
            if (!file.exists() ||
                    !LocalPreferences.getString(context, realm, "").equals(GsonHelper.toJson(dto))){
                download(url, targetDir, dto);
            }
            // Runs straight after scheduling the download, so this launch uses whatever is
            // currently unpacked.
            open();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // A failed version check still opens the entry URL.
        open();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case QUIT:
                // Without an unpacked package the page is not opened; the toast shows only when
                // neither mobile data nor wifi is connected.
                File file = new File(getTargetDir() + realm);
                if (!file.exists()) {
                    if (!NetHelper.isMobileNetworkConnected(context) && !NetHelper.isWifiConnected(context)) {
                        ToastManager.toast(context, R.string.toast_net_un_connected);
                    }
                    return;
                }
                open();
                break;
        }
    }

    private VersionDTO parseVersionDTO(String url) {
        VersionDTO versionDTO = null;
        if(!Utils.isNullString(url)) {
            // Takes the text between the last "/" and the last ".". The version is read from the
            // last three dash-separated parts. With fewer than four parts, or non-numeric ones,
            // the DTO keeps its default fields.
            String fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
            // Example: ".../app-web-1-4-2.zip" gives fileName "app-web-1-4-2" and parts [app, web,
            // 1, 4, 2], so n=5 and the version is 1.4.2.
            Pattern pattern = Pattern.compile("-");
            String values[] = pattern.split(fileName);
            versionDTO = new VersionDTO();
            if(values != null && values.length > 3){
                int n = values.length;
                try {
                    Integer major = Integer.valueOf(values[n - 3]);
                    Integer minor = Integer.valueOf(values[n - 2]);
                    Integer revision = Integer.valueOf(values[n - 1]);
                    versionDTO.setMajor(major);
                    versionDTO.setMinor(minor);
                    versionDTO.setRevision(revision);
                } catch (NumberFormatException e) {
                    ELog.d(TAG, "version not parsed from " + fileName);
                }
            }
        }
        return versionDTO;
    }

    private String getTargetDir() {
        // The trailing "/" lets targetDir + realm name a child path.
        return FileManager.getWebFileDir(context).getAbsolutePath() + "/";
    }

    private boolean isInsideTargetDir(String targetDir, String name) {
        try {
            String base = new File(targetDir).getCanonicalPath();
            String path = new File(targetDir + name).getCanonicalPath();
            // Adding the separator rejects siblings such as "web2" against "web", and rejects a
            // realm such as "." that resolves to the base itself.
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
