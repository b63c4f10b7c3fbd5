/*
 * Loads the app's Configs either from the network or from a JSON copy kept in SettingsStore,
 * inside the caller's lifecycle scope, and reports only through the two callbacks rather than a
 * return value. A network fetch that returns data is saved under the same key that the local path
 * reads, so later local reads return it. A local read before anything has been saved reports an
 * error.
 */
package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.network.api.ApiClient
import app.network.api.ApiService
import app.ui.AppConfig
import app.ui.SettingsStore
import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.entity.Configs
import com.google.gson.Gson
import kotlinx.coroutines.launch

object ConfigRepository {
    fun fetchConfig(
        lifecycle: LifecycleOwner,
        fetchSuccess: (Configs) -> Unit,
        fetchError: (Throwable) -> Unit,
        fromNet: Boolean = false
    ) {
        // Launched in the owner's lifecycleScope, so the coroutine is cancelled once that owner is
        // destroyed.
        lifecycle.lifecycleScope.launch {
            if (fromNet) {
                runCatching {
                    // The request path is "android/" plus the app's version name, so version 2.3
                    // requests "android/2.3".
                    ApiClient.create(ApiService::class.java)
                        .getConfigs("android/${DeviceUtils.instance.getVersionName(OQiApplication.application)}")
                }.onSuccess { result ->
                    if (result.data == null) {
                        fetchError(Throwable("get AppConfigFromNet fail"))
                    } else {
                        // Saved before fetchSuccess runs, so a callback that reads the local copy
                        // already sees the new config.
                        saveConfig(result.data!!)
                        fetchSuccess(result.data!!)
                    }
                }.onFailure {
                    fetchError(it)
                }
            } else {
                val config = SettingsStore.getString(
                    AppConfig.INSTANCE.configFileName,
                    ""
                )
                val appConfig = Gson().fromJson(config, Configs::class.java)
                // The stored default is "", so an empty string means no config was ever saved.
                if (config.isEmpty()) fetchError(Throwable("AppConfig is Empty"))
                else fetchSuccess(appConfig!!)
            }
        }
    }


    private fun saveConfig(configs: Configs) {
        SettingsStore.putValue(
            AppConfig.INSTANCE.configFileName, Gson().toJson(configs)
        )
    }
}
