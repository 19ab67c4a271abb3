package com.taltevo.android.dispatcher.moduledispatcher.handler;

import android.content.Context;

/** Handles one module entry that ModuleDispatchingController forwards to a client-side handler. */
public abstract class BaseHandler {

    protected Context context;
    protected Long appId;
    protected String routerPath;
    protected String routerQuery;

    public BaseHandler(Context context, Long appId, String routerPath, String routerQuery) {
        this.context = context;
        this.appId = appId;
        this.routerPath = routerPath;
        this.routerQuery = routerQuery;
    }

    /** Opens the entry; true when it was handled. */
    public abstract boolean handle();
}
