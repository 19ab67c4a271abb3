package com.taltevo.android.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.message.UserMessageApp;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.volley.VolleyTrigger;

/** The app as its parts reach it: the application context, its build settings and the network state. */
public class TaltevoApp {

    private static TaltevoApp sInstance;

    private static final ClientController sClientController = new ClientController();
    private static UserMessageApp sUserMessageApp;

    private final Application mApplication;
    private final BaseConfig mBaseConfig;

    private TaltevoApp(Application application, BaseConfig config) {
        mApplication = application;
        mBaseConfig = config;
    }

    /** Called once at start by the app's module. */
    public static void init(Application application, BaseConfig config) {
        sInstance = new TaltevoApp(application, config);
    }

    public static TaltevoApp getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance.mApplication;
    }

    public static Resources getResources() {
        return sInstance.mApplication.getResources();
    }

    public static BaseConfig getBaseConfig() {
        return sInstance.mBaseConfig;
    }

    public static synchronized UserMessageApp getUserMessageApp() {
        if (sUserMessageApp == null) {
            sUserMessageApp = new UserMessageApp(getContext());
        }
        return sUserMessageApp;
    }

    public static ClientController getClientController() {
        return sClientController;
    }

    public static NetHelper getNetHelper() {
        return VolleyTrigger.getNetHelper();
    }

    /**
     * A vendor's push channel took over (its token is registered): the app's own push connection is no longer
     * needed. This build has no push connection of its own, so there is nothing to stop.
     */
    public void stopPushService() {
    }
}
