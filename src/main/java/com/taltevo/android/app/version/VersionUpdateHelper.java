/*
 * Shows a dialog for a newer version reported by an event. The download button views the event's
 * URL, and cancel only closes the dialog.
 */
package com.taltevo.android.app.version;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.events.AppVersionCheckerEvent;

/** Offers a newer version that a version check found: a dialog whose download button opens its URL. */
public class VersionUpdateHelper {

    public static void showUpdateDialog(Activity activity, AppVersionCheckerEvent event) {
        // Without a URL the download button would have nothing to open, so no dialog is shown at
        // all.
        if (event.downloadUrl == null) {
            return;
        }
        // The title is formatted with versionName; the null negative listener makes cancel just
        // dismiss.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.version_update_title, event.versionName))
                .setPositiveButton(R.string.download_immediately, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.downloadUrl))))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
