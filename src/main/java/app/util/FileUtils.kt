/*
 * Turns a content or file Uri into a local file path, copying the Uri's bytes into the app cache
 * directory when needed. copyUriToCacheFile names its copy from a fixed prefix, an optional
 * timestamp and an extension from getExtension, and streams the data through copyStream.
 * getPathFromUri chooses between returning the Uri path directly and making that copy. The
 * uriToFilePath extension takes its own route: it queries the display name and writes into a
 * camera subfolder of the cache.
 */
package app.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {

    private fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
        val buffer = ByteArray(8192)
        var bytesRead: Int
        // 判断返回值
        while (inputStream.read(buffer).also { bytesRead = it } > 0) {
            outputStream.write(buffer, 0, bytesRead)
        }
    }

    private fun getExtension(context: Context, uri: Uri): String? {
        // A content Uri takes its extension from the resolver's MIME type. Other schemes turn the
        // path into a file URL and take the extension from that, and a null path yields null.
        return if ("content" == uri.scheme) {
            val mimeTypeMap = MimeTypeMap.getSingleton()
            val contentResolver = context.contentResolver
            val type = contentResolver.getType(uri)
            mimeTypeMap.getExtensionFromMimeType(type)
        } else {
            val path = uri.path
            val f: File
            var fromFileUrl: String? = null
            if (path != null) {
                f = File(path)
                fromFileUrl = Uri.fromFile(f).toString()
                return MimeTypeMap.getFileExtensionFromUrl(fromFileUrl)
            }
            fromFileUrl
        }
    }

    internal fun copyUriToCacheFile(context: Context, uri: Uri, temp: Boolean): File {
        val preFix = "temp_file_"
        val extension = getExtension(context, uri) ?: ""
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val dateTime = dateFormat.format(Date())
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        // With temp, the name is temp_file_ plus a yyyyMMdd_HHmmss stamp. Without it, every copy
        // of a jpg Uri reuses temp_file_.jpg, and an unknown extension leaves a trailing dot.
        val fileName =
            preFix + (if (temp) dateTime else "") + "." + extension
        val file = File(context.cacheDir, fileName)
        // 创建临时文件
        file.createNewFile()
        try {
            outputStream = FileOutputStream(file)
            inputStream = context.contentResolver.openInputStream(uri)
            inputStream?.let {
                copyStream(
                    it,
                    outputStream
                )
            }
            outputStream.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            // The partly written file is deleted, but the same File object is still returned
            // below.
            file.delete()
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
        return file
    }

    fun getPathFromUri(context: Context, uri: Uri, temp: Boolean): String {
        return if (uri.path?.contains("file://") == true) {
            uri.path!!
        } else {
            val copyUriToCacheFile =
                copyUriToCacheFile(context, uri, temp)
            copyUriToCacheFile.path
        }
    }

    /**
     * The extension below compiles to the same JVM signature as this method, so this one gets a
     * different JVM name. It only delegates to the extension.
     */
    @JvmName("uriToFilePathOf")
    fun uriToFilePath(uri: Uri, context: Context): String? = uri.uriToFilePath(context)

    fun Uri.uriToFilePath(context: Context) :String?{
        //Uri--->路径的核心代码
        var file: File? =null
        val mCacheDir = context.cacheDir.path+ "/camera"

        if (ContentResolver.SCHEME_FILE == scheme) {
            file = path?.let { File(it) }
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            // 把文件保存到私有目录中
            val cr: ContentResolver =
                context.contentResolver
            val cursor = cr.query(this, null, null, null, null)
            if (cursor != null) cursor.use {
            if (cursor.moveToFirst()) {
                val displayName =
                    cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                var inputStream: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    val path: File = File(mCacheDir)
                    if (!path.exists()) {
                        path.mkdir()
                    }
                    Log.e("转换", "缓存toPath: $mCacheDir")
                    inputStream = cr.openInputStream(this)
                    // Using name keeps only the last path segment of the display name, so the copy
                    // stays inside the camera folder.
                    val baseName = File(displayName.toString()).name
                    // The prefix is an integer from 1000 to 1999. For example, 0.25 gives 1250, so
                    // photo.jpg becomes 1250photo.jpg.
                    file = File(mCacheDir, ((Math.random() + 1) * 1000).toInt().toString() + baseName)
                    fos = FileOutputStream(file)
                    var len = 0
                    val buffer = ByteArray(1024)
                    while ((inputStream?.read(buffer).also { len = it!! }!!) > 0) {
                        fos.write(buffer, 0, len)
                    }
                    fos.close()
                    inputStream!!.close()
                } catch (e: IOException) {
                    // A failed copy makes the method return null instead of the path of a partial
                    // file.
                    file = null
                    e.printStackTrace()
                }
                try {
                    // 将临时文件关闭
                    fos?.close()
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            }
        }
        return file?.absolutePath
    }




}
