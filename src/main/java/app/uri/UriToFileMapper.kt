package app.uri

import android.net.Uri
import coil.map.Mapper
import coil.request.Options
import app.files.AppFiles
import java.io.File

class UriToFileMapper : Mapper<Uri, File> {

    /**
     * Returns null for anything isLocalFile rejects, so content and remote URIs never become a
     * File.
     */
    override fun map(data: Uri, context: Options): File? =
        if (isLocalFile(data)) {
            // 有 file:// scheme 的 URI 用 uri.path 取真实路径；无 scheme 的裸路径 URI.toString() 即为路径本身
            if (data.scheme == "file") data.path?.let { File(it) }
            else File(data.toString())
        } else null

    /**
     * 判断该 URI 是否为本地文件：
     * - 排除 [AppFiles.isContentUri] 为 true 的 URI
     * - 排除非 file 的 scheme（无 scheme 的视为本地路径）
     * - 要求 [Uri.getPath] 含 "/" 且 [AppFiles.resolvePath] 不为空
     */
    fun isLocalFile(uri: Uri): Boolean {
        if (AppFiles.isContentUri(uri)) return false

        val scheme = uri.scheme
        // A null scheme means a bare path, which is accepted as local.
        if (scheme != null && scheme != "file") return false // 非 file URI 直接排除

        val path = uri.path.orEmpty()
        // A path without '/' is rejected even when the scheme allows it.
        return path.contains('/') && AppFiles.resolvePath(uri) != null
    }
}
