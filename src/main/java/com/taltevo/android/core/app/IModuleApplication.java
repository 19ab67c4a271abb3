package com.taltevo.android.core.app;

import android.app.Application;

/** A part of the app that takes part in the application's life cycle; ModuleManager lists them. */
public interface IModuleApplication {

    void onCreate(Application application, BaseConfig config);

    void onLowMemory();

    void onTerminate();
}
