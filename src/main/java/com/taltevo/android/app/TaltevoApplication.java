/*
 * Passes application lifecycle events on to the module applications that ModuleManager supplies.
 * onCreate runs Hilt's base setup, initializes MMKV, builds a BaseConfig from BuildConfig values
 * and hands it to each module in list order. onLowMemory and onTerminate notify every module
 * before calling the superclass.
 */
package com.taltevo.android.app;

import android.app.Application;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;
import com.taltevo.android.core.app.ModuleManager;
import com.tencent.mmkv.MMKV;

import dagger.hilt.android.HiltAndroidApp;

import java.util.List;

@HiltAndroidApp(Application.class)
public class TaltevoApplication extends Hilt_TaltevoApplication {

    private List<IModuleApplication> mModuleApplications;

    public TaltevoApplication() {
        // The list is fetched once in the constructor, so the same instances receive every later
        // callback.
        mModuleApplications = ModuleManager.getModuleApplications();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV must be initialized before any store is opened, so this runs ahead of the module
        // loop, where module code may open stores.
        MMKV.initialize(this);

        BaseConfig config = BaseConfig.getInstance(getApplicationContext())
                .setApplicationId(BuildConfig.APPLICATION_ID)
                .setBuildType(BuildConfig.BUILD_TYPE)
                .setDebug(BuildConfig.DEBUG)
                .setVersionCode(BuildConfig.VERSION_CODE)
                .setVersionName(BuildConfig.VERSION_NAME)
                .setZuolinVersionName(BuildConfig.ZUOLIN_VERSION_NAME)
                .setGitRevision(BuildConfig.GIT_REVISION);

        for (IModuleApplication item : mModuleApplications) {
            item.onCreate(this, config);
        }
    }

    @Override
    public void onLowMemory() {
        for (IModuleApplication item : mModuleApplications) {
            item.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        for (IModuleApplication item : mModuleApplications) {
            item.onTerminate();
        }
        super.onTerminate();
    }
}
