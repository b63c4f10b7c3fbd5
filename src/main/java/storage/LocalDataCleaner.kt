package storage

import com.bumptech.glide.Glide
import com.pririnix.cgs.OQiApplication

/** Clears the app's local caches (cache dirs and Glide's memory cache) before the process exits. */
class LocalDataCleaner private constructor() {
    fun clearAll() {
        val app = OQiApplication.instance ?: return
        app.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        app.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        runCatching { Glide.get(app).clearMemory() }
    }

    companion object {
        private val cleaner by lazy { LocalDataCleaner() }
        fun getInstance() = cleaner
    }
}
