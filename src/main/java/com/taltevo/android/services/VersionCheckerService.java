package com.taltevo.android.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.SparseArray;

import com.taltevo.android.R;
import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.version.GetVersionUrlsRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.version.GetVersionUrlsRestResponse;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.rest.version.VersionRequestCommand;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks the server for the newest app package (realm {@link #REALM}, whose file name carries the version as
 * name-major-minor-revision.apk) and posts an {@link AppVersionCheckerEvent} for the checker that started it: with
 * the download URL and version when it is newer than the installed one. A check that is not silent says so when the
 * app is up to date.
 */
public class VersionCheckerService extends Service implements RestCallback {

    public static final String REALM = "android";
    private static final String KEY_CHECKER_ID = "checkerId";
    private static final String KEY_SILENT = "silent";

    /** The intent of each running check by its start id, which is also its request's id. */
    private final SparseArray<Intent> mChecks = new SparseArray<>();

    /** Names one check, so a screen hears only the results of the checks it started. */
    public static class VersionCheckerIdentifier {
        private static final AtomicInteger sNextId = new AtomicInteger(1);
        public final int id = sNextId.getAndIncrement();
    }

    public static void start(Context context, VersionCheckerIdentifier identifier, boolean silent) {
        Intent intent = new Intent(context, VersionCheckerService.class);
        intent.putExtra(KEY_CHECKER_ID, identifier.id);
        intent.putExtra(KEY_SILENT, silent);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VersionRequestCommand cmd = new VersionRequestCommand();
        cmd.setRealm(REALM);
        cmd.setCurrentVersion(toVersion(StaticUtils.getVersionName()));
        GetVersionUrlsRequest request = new GetVersionUrlsRequest(this, cmd);
        mChecks.put(startId, intent);
        request.setId(startId);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
        return START_NOT_STICKY;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        Intent check = mChecks.get(request.getId());
        int checkerId = check.getIntExtra(KEY_CHECKER_ID, 0);
        String url = ((GetVersionUrlsRestResponse) response).getResponse().getDownloadUrl();
        VersionDTO latest = url == null ? null
                : toVersion(url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf('.')).replaceFirst("^[^-]*-", ""));
        if (latest != null && compare(latest, toVersion(StaticUtils.getVersionName())) > 0) {
            String name = latest.getMajor() + "." + latest.getMinor() + "." + latest.getRevision();
            EventBus.getDefault().post(new AppVersionCheckerEvent(checkerId, name, url));
        } else {
            if (!check.getBooleanExtra(KEY_SILENT, true)) {
                ToastManager.showToastShort(this, R.string.version_update_latest);
            }
            EventBus.getDefault().post(new AppVersionCheckerEvent(checkerId, null, null));
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state != RestRequestBase.RestState.RUNNING) {
            mChecks.remove(request.getId());
            stopSelf(request.getId());
        }
    }

    /** "1.2.3" or "1-2-3" to a version; missing parts are 0. */
    private static VersionDTO toVersion(String text) {
        String[] parts = text == null ? new String[0] : text.split("[.-]");
        int[] numbers = new int[3];
        for (int i = 0; i < 3 && i < parts.length; i++) {
            try {
                numbers[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException ignored) {
            }
        }
        VersionDTO dto = new VersionDTO();
        dto.setMajor(numbers[0]);
        dto.setMinor(numbers[1]);
        dto.setRevision(numbers[2]);
        return dto;
    }

    private static int compare(VersionDTO a, VersionDTO b) {
        int c = Integer.compare(a.getMajor(), b.getMajor());
        if (c == 0) c = Integer.compare(a.getMinor(), b.getMinor());
        return c != 0 ? c : Integer.compare(a.getRevision(), b.getRevision());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
