package app.files

import android.content.Context
import android.net.Uri
import java.io.Closeable
import java.io.File

/**
 * File and URI helpers used by the image-cache code (datastore, app.uri).
 */
object AppFiles {

    /** The app's cache directory; temporary image files are written here. */
    fun appDataDir(context: Context): File = context.cacheDir

    /** Closes without throwing; a RuntimeException is rethrown, other failures are dropped. */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (_: Exception) {
        }
    }

    /** True for URIs that name packaged content rather than a file: content:// and file:///android_asset/. */
    fun isContentUri(uri: Uri): Boolean =
        uri.scheme == "content" || (uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset")

    /** The first path segment of the URI, or null when it has none. */
    fun resolvePath(uri: Uri): String? = uri.pathSegments.firstOrNull()
}
