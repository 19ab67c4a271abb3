/*
 * Wraps android.util.Log at four levels and appends lines to one file per day;
 * isCheckoutLogToSDCard reports the debug flag, and logToFile does not check it itself.
 */
package com.taltevo.android.utils;

import android.util.Log;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.FileUtils;

import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The network layer's log; a debug build also keeps it in a file under the app's log folder. */
public class Logger {

    public static boolean isDebuggable() {
        // False while TaltevoApp has no instance, otherwise the base config's debug flag.
        return TaltevoApp.getInstance() != null && TaltevoApp.getBaseConfig().isDebug();
    }

    public static boolean isCheckoutLogToSDCard() {
        // File logging follows the debug flag exactly.
        return isDebuggable();
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Appends to taltevo/Android/log/&lt;day&gt;.log. */
    public static synchronized void logToFile(String tag, String msg) {
        // One Date feeds both the file name and the time stamp, so a line written near midnight
        // lands in the file of the day its stamp shows.
        Date now = new Date();
        // Formatters are made per call; synchronized also keeps lines from different threads from
        // interleaving.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        // true opens in append mode, so each day's lines accumulate in one yyyyMMdd.log file.
        try (FileWriter writer = new FileWriter(FileUtils.getDir(TaltevoApp.getContext(), "taltevo/Android/log") + "/" + day + ".log", true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + tag + " " + msg + "\n");
        } catch (Exception e) {
            // Any failure is only logged, so callers never see an exception.
            Log.e("Logger", e.toString());
        }
    }
}
