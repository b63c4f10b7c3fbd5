package com.pririnix.cgs.tools

import android.content.Context
import stub.backend.BackendStub

/** What the launcher and the tests share: one backend stand-in per JVM, and the app's router. */
object AppStart {
    /** Started on first use; the app's ServerEnvironment then points at it. */
    val backend: BackendStub by lazy { BackendStub.start().useAsAppServer() }

    /**
     * Opens a route string as the app does (its router; TheRouter). The route guards are registered
     * the way the app registers them (SdkInitializer.initSdks, which starts no SDK without consent),
     * since a route opened directly passes no splash screen.
     */
    fun navigate(context: Context, route: String) {
        backend
        app.util.SdkInitializer.initSdks(com.pririnix.cgs.OQiApplication.application, false)
        com.therouter.TheRouter.build(route).navigation(context)
    }
}
