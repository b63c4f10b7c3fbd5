/*
 * Uploads one report as an encrypted request body to an HTTP endpoint and reports the outcome
 * through an optional callback. run gets an encrypted payload: when isEncrypted is set it encrypts
 * the JSON text here, otherwise it takes the stored payload. It then encrypts the payload's key
 * separately, puts the IV and encoded key in the query string and the check code in a header.
 * Using the connection from the inherited openConnection, it writes the body, reads the reply and
 * maps the status to success, a retryable failure (800) or a final failure (700, or 600 for out of
 * memory). A local connected flag tells the finally block whether the outcome was already handled,
 * and finally always disconnects.
 */
package com.tencent.qapmsdk.base.reporter.upload.runnable

import com.tencent.qapmsdk.base.encrypt.SMUtils
import com.tencent.qapmsdk.base.reporter.upload.ReportTask
import com.tencent.qapmsdk.base.reporter.upload.data.ReportResult
import com.tencent.qapmsdk.common.network.Uploader
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.CodecUtil
import com.tencent.qapmsdk.common.util.StorageUtil
import java.io.BufferedInputStream
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap

/**
 * A null listener means every outcome is only logged, because each callback call is null-safe.
 */
class AthenaJsonUploadWithEncryptRunnable(
    private val uploadUrl: String,
    private val resultObject: ReportResult,
    private val listener: Uploader.ReportCallback?) : ReportTask(), Runnable {

    companion object {

        private const val TAG = "QAPM_base_AthenaJsonUploadWithEncryptRunnable"

        /**
         * Value of the "server" response header for which a 500 reply is not reported as
         * retryable.
         */
        private const val ATHENA_ENTRANCE = "AthenaEntrance"

        /**
         * Chunk size passed to the stream reader when reading the whole response body.
         */
        private const val BUFFER = 8192

        /**
         * Status codes sent to the listener: 200 goes to onSuccess, 600 means out of memory, 700
         * is a final response error and 800 asks the caller to retry.
         */
        private const val STATUS_SUCC = 200

        private const val STATUS_OOM = 600

        private const val STATUS_UPLOAD_RESPONSE_ERROR = 700

        private const val STATUS_NEED_RETRY = 800
    }

    override fun run() {

        val encryptedPayload = if (this.resultObject.isEncrypted) { // check data
            //encrypt
            SMUtils.encrypt(CodecUtil.keyEncoder.encodeToBytes(this.resultObject.json.toString()),true)
        } else {
            this.resultObject.payload
        }

        // A failed encryption ends the run before any connection is opened, and no callback is
        // made.
        if (encryptedPayload == null) {
            Logger.w(TAG, "athena json upload encrypt fail, don't upload!")
            return
        }

        // The payload's key bytes are encrypted on their own and sent Base-encoded in the query
        // string next to the IV; a null result also aborts silently.
        val encryptedKey = SMUtils.encrypt(encryptedPayload.keyBytes)

        if (encryptedKey == null) {
            Logger.w(TAG, "key encrypt fail, don't upload!")
            return
        }

        //get upload params
        var jsonURL = URL("$uploadUrl&iv=${encryptedPayload.iv}&key=${CodecUtil.keyEncoder.encodeToString(encryptedKey)}&needDecode=0")

        val checkCode = encryptedPayload.checkCode
        // The body is already encrypted binary, so both directions are declared as octet-stream,
        // and the check code travels as a header.
        val propMap = HashMap<String, String>().apply {
            this["Content-Type"] = "application/octet-stream"
            this["Accept"] = "application/octet-stream"
            this["Content-Encoding"] = "gzip"
            this["Check-Code"] = checkCode
        }

        Logger.i(TAG, "[athena_report] json url: " + jsonURL + " jsonObj: " + this.resultObject.json)

        // If openConnection returns null, the let block is skipped, so nothing is sent and no
        // callback runs.
        val conn = openConnection(propMap, jsonURL)

        conn?.let { connection ->
            // set right before leaving normally, so the response check below is skipped
            var connected = false
            try {
                DataOutputStream(connection.getOutputStream()).use { ds ->
                    ds.write(encryptedPayload.data)//send encrypt json
                    ds.flush()
                }

                // HttpURLConnection throws from getInputStream when the status is 400 or above.
                // For example, a 503 reply jumps to the Exception catch and is classified in
                // finally, not in the when below.
                val resultString = StorageUtil.streamReader.read(BufferedInputStream(connection.inputStream), BUFFER)
                Logger.i(TAG, resultString)

                when (connection.responseCode) {
                    HttpURLConnection.HTTP_OK -> {
                        // 判断返回结果是否成功
                        if (checkResponse(resultString, false)) {
                            this.listener?.onSuccess(STATUS_SUCC, 0)
                        }
                    }
                    HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                        // A 500 from a server other than AthenaEntrance is retryable. If the
                        // server header is missing, it returns with no callback, and connected =
                        // true skips the response check below.
                        if (connection.getHeaderField("server")?.let {
                                it == ATHENA_ENTRANCE
                            }?.not() ?: run {
                                connected = true
                                return
                            }) {
                            this.listener?.onFailure(STATUS_NEED_RETRY,
                                    encryptedPayload.toString(), 0)
                        }
                    }
                    HttpURLConnection.HTTP_UNAVAILABLE, HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
                        this.listener?.onFailure(STATUS_NEED_RETRY, encryptedPayload.toString(), 0)
                    }
                    else -> {
                        // Any other status, such as a 3xx, is final and passes the response body
                        // as the message.
                        this.listener?.onFailure(STATUS_UPLOAD_RESPONSE_ERROR, resultString, 0)
                    }
                }
                // Marks the outcome as handled. The return still runs finally, which only
                // disconnects.
                connected = true
                return
            } catch (oM: OutOfMemoryError) {
                // Out of memory is reported once as STATUS_OOM, never as retryable, and the
                // response check in finally is skipped. The callback is guarded because it may throw or run
                // out of memory again.
                connected = true
                try {
                    this.listener?.onFailure(STATUS_OOM, "OutOfMemoryError", 0)
                    Logger.e(TAG, "$oM: param is ${this.resultObject.json} \n", oM)
                } catch (e: Exception) {
                    Logger.e(TAG, "$e: param is ${this.resultObject.json} \n", e)
                } catch (e: OutOfMemoryError) {
                    Logger.e(TAG, "$e: param is ${this.resultObject.json} \n", e)
                }
                return
            } catch (e: Exception) {
                // connected stays false here, so finally decides the outcome from the response
                // code.
                Logger.e(TAG, "$e: param is ${this.resultObject.json} \n", e)
            } catch (t: Throwable) {
                Logger.e(TAG, "$t: param is ${this.resultObject.json} \n", t)
            } finally {
                // Worked cases: 503 or 504 gives onFailure(800, payload, 0); 404 gives
                // onFailure(700, "", 0). A 500 whose server header is missing or is not
                // AthenaEntrance gives 800. A 200 or 3xx reaching here gives no callback.
                if (!connected) {
                    try {
                        val responseCode = connection.responseCode
                        if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            if (connection.getHeaderField("server") != ATHENA_ENTRANCE) {
                                this.listener?.onFailure(STATUS_NEED_RETRY,
                                        encryptedPayload.toString(), 0)
                            }

                        } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE
                                || responseCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                            this.listener?.onFailure(STATUS_NEED_RETRY, encryptedPayload.toString(), 0)
                        } else if (responseCode in 400..499) {
                            this.listener?.onFailure(STATUS_UPLOAD_RESPONSE_ERROR, "", 0)
                        }
                    } catch (ex: Exception) {
                        // If even the response code cannot be read, for example because the
                        // connection failed, the report is treated as retryable.
                        Logger.e(TAG, "fail to get response, save data now \n", ex)
                        this.listener?.onFailure(STATUS_NEED_RETRY, encryptedPayload.toString(), 0)
                    }
                }
                try {
                    // Runs on every path, including the early returns above; a failure to
                    // disconnect is logged and ignored.
                    connection.disconnect()
                } catch (ie: Exception) {
                    Logger.e(TAG, "fail to disconnect, ignore", ie)
                }
            }
        }
    }
}
