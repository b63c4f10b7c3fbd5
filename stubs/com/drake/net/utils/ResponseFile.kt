// Stand-in for Drake Net's Response.file() (com.github.liangjingkanji:Net, not served here): saves the
// response body as a file named after the URL's last path segment, in the app's cache directory
// (or the temp directory before NetConfig.app is set), and returns it.
package com.drake.net.utils

import com.drake.net.NetConfig
import okhttp3.Response
import java.io.File

fun Response.file(): File? {
    val body = body ?: return null
    val dir = runCatching { NetConfig.app.cacheDir }.getOrElse { File(System.getProperty("java.io.tmpdir")) }
    val name = request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
    val file = File(dir, name)
    body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
    return file
}
