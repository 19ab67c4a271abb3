package com.taltevo.android.core.app;

import android.content.Context;

/**
 * The build's settings that the application hands to every module at start: application id, build type, versions
 * and revision. One instance per process.
 */
public class BaseConfig {

    private static BaseConfig sInstance;

    private static final int NAMESPACE = 0;

    private final Context mContext;
    private String mApplicationId;
    private String mBuildType;
    private boolean mDebug;
    private int mVersionCode;
    private String mVersionName;
    private String mZuolinVersionName;
    private String mGitRevision;

    private BaseConfig(Context context) {
        mContext = context;
    }

    public static synchronized BaseConfig getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BaseConfig(context.getApplicationContext());
        }
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    public BaseConfig setApplicationId(String applicationId) {
        mApplicationId = applicationId;
        return this;
    }

    public String getApplicationId() {
        return mApplicationId;
    }

    public BaseConfig setBuildType(String buildType) {
        mBuildType = buildType;
        return this;
    }

    public BaseConfig setDebug(boolean debug) {
        mDebug = debug;
        return this;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public BaseConfig setVersionCode(int versionCode) {
        mVersionCode = versionCode;
        return this;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public BaseConfig setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public BaseConfig setZuolinVersionName(String zuolinVersionName) {
        mZuolinVersionName = zuolinVersionName;
        return this;
    }

    public BaseConfig setGitRevision(String gitRevision) {
        mGitRevision = gitRevision;
        return this;
    }

    /** The server-side namespace (tenant) of this app. */
    public Integer getNamespace() {
        return NAMESPACE;
    }

    /** The namespace whose local settings (agreements, safety) apply; the same as getNamespace here. */
    public Integer getLocalNamespace() {
        return getNamespace();
    }

    /** Phones are mainland numbers only: no region picker. */
    public boolean isSupportForeignPhone() {
        return false;
    }

    /** This build is the standard app, not the SaaS flavour (whose build type would say "saas"). */
    public boolean isSaas() {
        return "saas".equals(mBuildType);
    }
}
