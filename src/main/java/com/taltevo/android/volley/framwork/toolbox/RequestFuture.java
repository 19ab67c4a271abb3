/*
 * Sends every Future and listener method to a wrapped Volley RequestFuture. This lets one object
 * serve as the app's Listener and ErrorListener and also as the Future that is waited on.
 */
package com.taltevo.android.volley.framwork.toolbox;

import com.android.volley.VolleyError;
import com.taltevo.android.volley.framwork.Response;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A request's listeners as a Future, for a blocking call off the main thread: Volley's RequestFuture. */
public class RequestFuture<T> implements Future<T>, Response.Listener<T>, Response.ErrorListener {

    /**
     * Each instance wraps its own Volley future, which holds all the state; this class keeps none
     * of its own.
     */
    private final com.android.volley.toolbox.RequestFuture<T> mFuture = com.android.volley.toolbox.RequestFuture.newFuture();

    /**
     * The type parameter is chosen per call, so callers get a typed future without naming the type
     * twice.
     */
    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<>();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return mFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return mFuture.isCancelled();
    }

    @Override
    public boolean isDone() {
        return mFuture.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        // Blocks until onResponse or onErrorResponse has run. An error comes out as an
        // ExecutionException that wraps the VolleyError.
        return mFuture.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Throws TimeoutException if no result arrived within the given time.
        return mFuture.get(timeout, unit);
    }

    @Override
    public void onResponse(T response) {
        // Sets the result and wakes any thread blocked in get.
        mFuture.onResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        mFuture.onErrorResponse(error);
    }
}
