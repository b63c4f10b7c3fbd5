/*
 * Builds Coil cache keys for Uri models so that android.resource images are cached separately per
 * night mode, while other schemes keep the plain URI as the key.
 */
package resource.key

import android.content.ContentResolver
import android.net.Uri
import android.content.res.Configuration
import coil.key.Keyer
import coil.request.Options

/**
 * 说明：android.resource 资源的键附带当前配置信息
 */
class ResourceKeyFactory : Keyer<Uri> {
    override fun key(model: Uri, fetchContext: Options): String {
        return buildKey(model, fetchContext)
    }

    fun buildKey(uri: Uri, fetchContext: Options): String {
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Appends only the night bits of uiMode, e.g. -32 in night mode and -16 in day mode.
            uri.toString() + '-' + fetchContext.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}
