package resource.key

import android.content.ContentResolver
import android.net.Uri
import d2.FetchContext
import h2.keySuffix

/**
 * 说明：android.resource 资源的键附带当前配置信息
 */
class ResourceKeyFactory : CacheKeyProvider {
    /**
     * Casts without checking, so a model that is not a Uri throws ClassCastException.
     */
    override fun createKey(model: Any, fetchContext: FetchContext): String {
        return buildKey(model as Uri, fetchContext)
    }

    fun buildKey(uri: Uri, fetchContext: FetchContext): String {
        // Resource URIs get the configuration suffix so each configuration caches separately;
        // other schemes key on the URI alone.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            uri.toString() + '-' + fetchContext.context.resources.configuration.keySuffix()
        } else {
            uri.toString()
        }
    }
}
