package com.pririnix.cgs.api

import app.ui.SettingsStore

object ServerEnvironment {
    private const val SERVER_ENVIRONMENT_KEY = "SERVER_ENVIRONMENT"

    @Suppress("PropertyName")
    val frontendUrl
        get() = "https://frontend.shop.example"

    @Suppress("PropertyName")
    val apiUrl
        get() = "https://api.shop.example"

    fun getServerEnvironment(): OqsServiceState {
        // With nothing stored, the default 0 maps to TYPE_OFFLINE.
        return OqsServiceState.fromType(SettingsStore.getInt(SERVER_ENVIRONMENT_KEY, OqsServiceState.TYPE_OFFLINE.type))
    }

    fun setServerEnvironment(serviceState: OqsServiceState) {
        SettingsStore.putValue(SERVER_ENVIRONMENT_KEY, serviceState.type)
    }

}
