/*
 * Maps a failed request to Chinese on-screen text. It checks HTTP status classes first, then
 * unreachable-host, timeout, TLS and JSON parse failures, and otherwise falls back to the
 * throwable's own message. It also provides a one-line text form of BaseEntity.
 */
package utils

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException
import win.regin.common.BaseEntity

/** The text a failed request shows on screen (AppException.errorMsg). */
fun Throwable?.toErrorMessage(): String = when (this) {
    // A null throwable gets the generic retry text, which is also the fallback for an error with
    // no message.
    null -> "请求失败，请稍后重试"
    is HttpException -> when (code()) {
        // Codes are checked one by one before the 500..599 range, so 401, 403 and 404 each get
        // their own text.
        401 -> "登录已失效，请重新登录"
        403 -> "没有访问权限"
        404 -> "请求的资源不存在"
        in 500..599 -> "服务器开小差了，请稍后重试"
        else -> "网络请求失败(${code()})"
    }
    is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
    is SocketTimeoutException -> "网络连接超时，请稍后重试"
    is SSLException -> "证书校验失败"
    is JsonParseException -> "数据解析错误"
    else -> message ?: "请求失败，请稍后重试"
}

/** BaseEntity.toString: code, message and data on one line. */
fun BaseEntity<*>.toReadableString(): String = "BaseEntity(code=$code, message=$message, data=$data)"
