package com.taltevo.android.tools;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Hilt bindings of the share helper that screens inject. */
@Module
@InstallIn(SingletonComponent.class)
public class ShareModule {

    @Provides
    static ShareHelper provideShareHelper() {
        return new ShareHelper();
    }
}
