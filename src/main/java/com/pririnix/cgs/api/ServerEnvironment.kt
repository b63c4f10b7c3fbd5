package com.pririnix.cgs.api

import app.ui.SettingsStore

object ServerEnvironment {
    private const val SERVER_ENVIRONMENT_KEY = "SERVER_ENVIRONMENT"

    // System properties "cgs.frontendUrl" / "cgs.apiUrl" (e.g. http://127.0.0.1:PORT, the backend
    // stand-in in stubs/) point the app at this machine; unset, the code's own hosts stay.
    @Suppress("PropertyName")
    val frontendUrl
        get() = System.getProperty("cgs.frontendUrl")?.trimEnd('/') ?: "https://frontend.shop.example"

    @Suppress("PropertyName")
    val apiUrl
        get() = System.getProperty("cgs.apiUrl")?.trimEnd('/') ?: "https://api.shop.example"

    /** Host of asset/address.json: "cgs.cdnUrl", else the configured API host (the stand-in), else the CDN. */
    val cdnUrl
        get() = System.getProperty("cgs.cdnUrl") ?: System.getProperty("cgs.apiUrl")?.trimEnd('/') ?: "https://img-cdn.example"

    /** The chosen server (DebugActivity's switch), stored as in get/setServerEnvironment. */
    var serviceState: OqsServiceState
        get() = getServerEnvironment()
        set(value) = setServerEnvironment(value)

    fun getServerEnvironment(): OqsServiceState {
        // With nothing stored, the default 0 maps to TYPE_OFFLINE.
        return OqsServiceState.fromType(SettingsStore.getInt(SERVER_ENVIRONMENT_KEY, OqsServiceState.TYPE_OFFLINE.type))
    }

    fun setServerEnvironment(serviceState: OqsServiceState) {
        SettingsStore.putValue(SERVER_ENVIRONMENT_KEY, serviceState.type)
    }

}
