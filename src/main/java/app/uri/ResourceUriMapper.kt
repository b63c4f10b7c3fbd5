/*
 * Turns android.resource URIs that name a resource by type and name into the numeric-ID form for
 * Coil; other URIs yield null so other mappers can handle them.
 */
package app.uri

import android.net.Uri
import coil.map.Mapper
import coil.request.Options

/**
 * Android Resource URI 映射器。
 *
 * 支持的格式：
 * - android.resource://{packageName}/{type}/{name}
 *
 * 校验规则：
 * - authority（原始 packageName）不能为空或空白
 * - 名称查找基于该 packageName，不回退到 context.packageName
 * - 路径必须恰好包含 {type}/{name} 两段
 * - 资源映射后的数字 ID 使用 android.resource://{packageName}/{resId}
 */
class ResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, context: Options): Uri? {
        if (!isAndroidResourceUri(data)) return null

        val packageName = data.authority.orEmpty()
        val resources = context.context.packageManager
            .getResourcesForApplication(packageName)
        // Indices 0 and 1 exist because the guard admits only URIs with exactly two path segments.
        val type = data.pathSegments[0]
        val name = data.pathSegments[1]
        val resId = resources.getIdentifier(name, type, packageName)
        // getIdentifier returns 0 when no such resource exists, so that case throws
        // IllegalStateException through error.
        if (resId == 0) {
            error("Invalid android.resource URI: $data")
        }
        return Uri.parse("android.resource://$packageName/$resId")
    }

    private fun isAndroidResourceUri(uri: Uri): Boolean {
        if (uri.scheme != "android.resource") return false
        val pkgName = uri.authority
        if (pkgName.isNullOrBlank()) return false
        return uri.pathSegments.size == 2
    }
}
