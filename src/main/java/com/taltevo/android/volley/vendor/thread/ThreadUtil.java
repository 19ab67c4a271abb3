package com.taltevo.android.volley.vendor.thread;

import android.os.AsyncTask;

public class ThreadUtil {

    /** Runs the task on the shared pool, so tasks run side by side. */
    @SafeVarargs
    public static <Params> void executeAsyncTask(AsyncTask<Params, ?, ?> task, Params... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
