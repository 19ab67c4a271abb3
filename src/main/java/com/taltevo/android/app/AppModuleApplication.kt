package com.taltevo.android.app

import android.app.Application
import com.taltevo.android.core.app.BaseConfig
import com.taltevo.android.core.app.IModuleApplication
import com.taltevo.android.router.RouterMapping_application
import com.taltevo.android.volley.VolleyTrigger

/** The app's own module: the start-up work of the app itself. */
class AppModuleApplication : IModuleApplication {

    override fun onCreate(application: Application, config: BaseConfig) {
        TaltevoApp.init(application, config)
        VolleyTrigger.init(application)
        RouterMapping_application.map()
    }

    /**
     * Both lifecycle callbacks deliberately do nothing.
     */
    override fun onLowMemory() {
    }

    override fun onTerminate() {
    }
}
