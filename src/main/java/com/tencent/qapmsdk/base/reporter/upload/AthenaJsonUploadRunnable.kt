/*
 * Sends a JSON object as a UTF-8 request body over a connection from the inherited openConnection,
 * then turns the HTTP outcome into callback results. run writes the body, reads the response, and
 * maps the status: 200 succeeds only when checkResponse accepts the body, 503/504 and some 500s
 * fail with 800, and other statuses fail with 700. Exceptions go to reportResponseFailure, which
 * reads the status again to pick a code. Once a connection exists, the outer finally always calls
 * disconnect.
 */
package com.tencent.qapmsdk.base.reporter.upload

import com.tencent.qapmsdk.base.reporter.upload.ReportTask
import com.tencent.qapmsdk.common.network.Uploader
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.StorageUtil
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

/**
 * With a null callback, every outcome is only logged.
 */
class AthenaJsonUploadRunnable(private val url: URL, private val jsonObject: JSONObject,
                               private val callback: Uploader.ReportCallback?) : ReportTask(), Runnable {

    override fun run() {
        val headerMap = HashMap<String, String>()
        headerMap["Content-Type"] = "application/json"
        headerMap["Accept"] = "application/json"

        Logger.i(TAG, "[athena_report] json url: $url jsonObj: $jsonObject")
        // A null connection means nothing is sent and no callback fires.
        val conn = openConnection(headerMap, url)
        conn?.let {
            try {
                // use closes the output stream, so the whole body is written before the response
                // is read.
                DataOutputStream(it.outputStream).use { outputStream ->
                    val bytes: ByteArray = jsonObject.toString().toByteArray(Charset.forName("utf-8"))
                    outputStream.write(bytes)
                    outputStream.flush()
                }

                // HttpURLConnection.getInputStream throws for statuses of 400 and above, so such
                // responses usually reach the Exception branch and reportResponseFailure rather
                // than the when below.
                val result = StorageUtil.StreamReader.readStream(BufferedInputStream(it.inputStream), 8192)
                Logger.i(TAG, result)
                val code = it.responseCode
                when (code) {
                    // A 200 whose body fails checkResponse gives no callback at all.
                    HttpURLConnection.HTTP_OK -> if (checkResponse(result, false)) {
                        callback?.onSuccess(code, 0)
                    }
                    503, 504 -> callback?.onFailure(800, result, 0)
                    500 -> {
                        val tag = it.getHeaderField("server")
                        // A 500 whose server header is missing or equals AthenaEntrance gives no
                        // callback here.
                        if (tag != null && tag != "AthenaEntrance") {
                            callback?.onFailure(800, result, 0)
                        }
                    }
                    else -> callback?.onFailure(700, result, 0)
                }
            } catch (oomErr: OutOfMemoryError) {
                // Reports 600 without reading the status again; the inner catches stop a second
                // failure during reporting from escaping.
                try {
                    callback?.onFailure(600, "OutOfMemoryError", 0)
                    Logger.e(TAG, "$oomErr: param is $jsonObject} \n", oomErr)
                } catch (e: Exception) {
                    Logger.e(TAG, "$e: param is $jsonObject \n", e)
                } catch (e: OutOfMemoryError) {
                    Logger.e(TAG, "$e: param is $jsonObject \n", e)
                }
            } catch (myExp: Exception) {
                try {
                    Logger.e(TAG, "$myExp: param is $jsonObject \n", myExp)
                } finally {
                    // Here disconnect runs once, and the outer finally calls it again.
                    reportResponseFailure(it)
                    disconnect(it)
                }
            } catch (thr: Throwable) {
                try {
                    Logger.e(TAG, "$thr: param is $jsonObject \n", thr)
                } finally {
                    reportResponseFailure(it)
                    disconnect(it)
                }
            } finally {
                disconnect(it)
            }
        }
    }

    /**
     * 请求失败上报
     */
    private fun reportResponseFailure(conn: HttpURLConnection) {
        // Example: 404 gives 700, 503 gives 800, a 500 without a server header gives 800, a 500
        // from AthenaEntrance gives nothing, and 200 or 3xx gives nothing.
        try {
            val code = conn.responseCode
            when (code) {
                503, 504 -> callback?.onFailure(800, "", 0)
                in 400..499 -> callback?.onFailure(700, "", 0)
                500 -> {
                    val tag = conn.getHeaderField("server")
                    when {
                        tag == null -> callback?.onFailure(800, "", 0)
                        tag != "AthenaEntrance" -> callback?.onFailure(800, "", 0)
                    }
                }
            }
        } catch (tmpExp: Exception) { // 获取responseCode，结果异常的处理
            // If the status can't be read, the failure is reported as 800.
            Logger.e(TAG, "fail to get response, save data now \n", tmpExp)
            callback?.onFailure(800, "", 0)
        }
    }

    // Closes the connection; failures are only logged.
    private fun disconnect(conn: HttpURLConnection) {
        try {
            conn.disconnect()
        } catch (e: Exception) {
            Logger.e(TAG, "fail to disconnect, ignore", e)
        }
    }

    companion object {
        private const val TAG = "QAPM_base_AthenaJsonUploadRunnable"
    }
}
