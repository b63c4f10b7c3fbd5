/*
 * Sends one report's JSON params to a server as a single-field multipart/form-data POST, and can
 * gzip and encrypt the whole body first. run() checks whether reporting is allowed, reads the
 * plugin id from the meta object, and builds the body from buildJsonPart and buildBoundaryPart.
 * Both builders share one buffer, so each result is copied before the next call. For encrypted
 * reports it adds iv and key query parameters to the URL. It then sets headers, writes the body,
 * reads the response and reports through the callback; a failed response with retries left reposts
 * the runnable on the handler instead.
 */
package com.tencent.qapmsdk.base.reporter.upload

import android.os.Handler
import android.text.TextUtils
import com.tencent.qapmsdk.base.config.SDKConfig
import com.tencent.qapmsdk.base.encrypt.SMUtils
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.base.meta.EncryptedPayload
import com.tencent.qapmsdk.base.reporter.upload.BaseReportRunnable
import com.tencent.qapmsdk.base.reporter.upload.result.ReportResult
import com.tencent.qapmsdk.base.reporter.proxy.ReportProxy
import com.tencent.qapmsdk.common.network.Uploader
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.ChecksumUtil
import com.tencent.qapmsdk.common.util.CodecUtil
import com.tencent.qapmsdk.common.util.StorageUtil
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.zip.GZIPOutputStream

/**
 * 上报，以 multipart 形式 Post JSON String，需要时对其加密后再发送
 *
 */
class JsonUploadRunnable2(private val url: String,
                          private val resultObject: ReportResult,
                          private val callback: Uploader.ReportCallback?,
                          private val handler: Handler): BaseReportRunnable(), Runnable {
    /**
     * Scratch buffer that each builder clears first, so a builder's returned string must be taken
     * before the other builder runs; run() appends each result to sb straight away.
     */
    private val buffer: StringBuffer = StringBuffer(512)

    /**
     * Returns null if compression or encryption throws, and run() then drops the report without
     * sending anything or calling the callback.
     */
    private fun encryptPayload(json: String): EncryptedPayload? {
        return try {
            // Gzipped before encryption, as the Content-Encoding header of an encrypted upload declares.
            val data = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(CodecUtil.toBytes(json)) } }.toByteArray()
            SMUtils.encrypt(data)
        } catch (e: Exception) {
            Logger.w(TAG, "json upload encrypt fail, don't upload!")
            null
        }
    }

    /**
     * Reposts this runnable to run again after 30 * 60 * 1000 = 1,800,000 ms (30 minutes) and
     * spends one retry; does nothing when retryCount is zero or below.
     */
    private fun scheduleRetry() {
        if (retryCount > 0) {
            retryCount--
            handler.postDelayed(this, 30 * 60 * 1000L)
        }
    }

    private fun buildJsonPart(): String {
        //param
        buffer.delete(0, buffer.length)
        // The field is named json_str and carries the params as text. Each boundary line is "--"
        // plus SEPARATOR, which matches the boundary declared in the Content-Type header.
        buffer.append("--").append(SEPARATOR).append(NEXT_LINE)
                .append("Content-Disposition: form-data; name=\"json_str\"").append(NEXT_LINE).append(NEXT_LINE)
                .append(resultObject.params.toString()).append(NEXT_LINE)
        return buffer.toString()
    }

    private fun buildBoundaryPart(): String {
        buffer.delete(0, buffer.length)
        // Closing delimiter: the same boundary with a trailing "--" added.
        buffer.append("--").append(SEPARATOR).append("--").append(NEXT_LINE)
        return buffer.toString()
    }

    override fun run() {
        // Returns silently in PURE_QAPM mode when there is no auth and the device id is not
        // whitelisted.
        if (SDKConfig.PURE_QAPM && TextUtils.isEmpty(BaseInfo.auth)
                && !ReportProxy.getInstance().isWhiteListed(BaseInfo.userMeta.devId, true)) {
            return
        }
        // A report whose params lack a meta object is dropped here. If meta exists but has no
        // plugin key, optInt gives 0.
        val plugin: Int = try {
            resultObject.params.getJSONObject(KEY_META).optInt(KEY_PLUGIN)
        } catch (e: Exception) {
            Logger.w(TAG, "get plugin from meta may be fail, this report will be lose, ${e.message}")
            return
        }
        val sb = StringBuilder()
        // Body is the json_str part followed by the closing "--" boundary line. The same string
        // is gzipped and encrypted, or sent as is.
        sb.append(buildJsonPart()).append(buildBoundaryPart())
        var encrypted: EncryptedPayload? = null
        val fileURL = if (resultObject.isEncrypted) {
            encrypted = encryptPayload(sb.toString())
            if (null == encrypted) {
                return
            } else {
                // The parameters are joined with "&", so url must already hold a query string. The
                // key goes through CodecUtil.encode, while the iv is appended as it is.
                URL(url
                        + "&" + KEY_IV + "=" + encrypted.iv
                        + "&" + KEY_KEY + "=" + CodecUtil.encode(encrypted.key)
                        + "&" + KEY_NEED_DECODE + "=" + KEY_NEED_NOT_DECODE + "&format=2")
            }
        } else {
            URL(url)
        }

        var headers = HashMap<String, String>()
        headers[CONTENT_TYPE] = MULTIPART_TYPE + SEPARATOR
        headers[AUTHORIZE] = BaseInfo.auth

        // The checksum covers the params JSON text, not the multipart body or the encrypted bytes.
        var jsonPayload = resultObject.params.toString()
        val checksum = ChecksumUtil.checksum(jsonPayload.toByteArray())
        headers[HEADER_INT_CODE] = checksum.toString()

        if (resultObject.isEncrypted) {
            // encrypted was set above on this path, because a failed encryption already returned.
            val checkCode = encrypted?.checkCode ?: ""
            headers[HEADER_CHECK_CODE] = checkCode
            headers[CONTENT_ENCODING] = CONTENT_ENCODING_GZIP
        }

        Logger.i(TAG, "[qapm_report] file url: $fileURL jsonObj: ${resultObject.params}")
        // On null nothing is sent and the callback is not called.
        var conn: HttpURLConnection? = openConnection(headers, fileURL)
        if (null == conn) {
            return
        }
        try {
            DataOutputStream(conn.outputStream).use {
                if (resultObject.isEncrypted) {
                    // Non-null for the same reason as the Check-Code header above.
                    it.write(encrypted!!.data)
                } else {
                    it.write(sb.toString().toByteArray())
                }
            }

            //假设在这里有防火墙等等导致异常, 还是会被这个catch捕获
            val isr = BufferedInputStream(conn.inputStream)
            val responseText = isr.use {
                StorageUtil.StreamReader.read(it, 8192)
            }
            Logger.i(TAG, "[qapm_report]" + responseText)
            logReport(plugin, responseText, true)
            if (isSuccess(responseText, true)) {
                Logger.i(TAG, "[plugin::$plugin] report success")
                callback?.onSuccess(HttpURLConnection.HTTP_OK, resultObject.extra())
            } else {
                Logger.i(TAG, "[plugin::$plugin] report failed")
                // While retries remain, the callback is skipped and the report is posted again
                // later. Only the last failed attempt logs the failure and reports code 700.
                if (retryCount > 0) {
                    scheduleRetry()
                } else {
                    logFailure(plugin, conn.responseCode, responseText, resultObject.reason())
                    callback?.onFailure(700, responseText, resultObject.extra())
                }
            }
        } catch (e: FileNotFoundException) {
            // HttpURLConnection raises this when reading the response of some error statuses such
            // as 404. The report fails with 601 and is not retried.
            Logger.e(TAG, "$e: not found")
            Logger.i(TAG, "[plugin::$plugin] report failed, $e")
            callback?.onFailure(601, "FileNotFoundError", resultObject.extra())
        } catch (e: Exception) {
            Logger.exception(TAG, e)
            Logger.i(TAG, "[plugin::$plugin] report failed, $e")
            callback?.onFailure(700, e.message, resultObject.extra())
        } catch (t: Throwable) {
            // Errors that are not Exceptions clear retryCount, so any later scheduleRetry call
            // does nothing.
            retryCount = 0
            Logger.exception(TAG, t)
            Logger.i(TAG, "[plugin::$plugin] report failed, $t")
            callback?.onFailure(700, t.message, resultObject.extra())
        } finally {
            try {
                // Runs after every attempt that opened a connection, retries included; a failed
                // disconnect is only logged.
                conn.disconnect()
            } catch (e: Exception) {
                Logger.exception(TAG, "fail to disconnect, ignore", e)
            }
        }
    }

    companion object {
        private const val TAG = "QAPM_base_JsonUploadRunnableWithNewProtocol"
        private const val SEPARATOR = "27182818284590452353602874713526"
        private const val NEXT_LINE = "\r\n"
        private const val KEY_META = "meta"
        private const val KEY_PLUGIN = "plugin"
        private const val KEY_IV = "iv"
        private const val KEY_KEY = "key"
        private const val KEY_NEED_DECODE = "needDecode"
        private const val KEY_NEED_NOT_DECODE = "0"
        private const val CONTENT_TYPE = "Content-Type"
        private const val MULTIPART_TYPE = "multipart/form-data;boundary="
        private const val AUTHORIZE = "Authorize"
        private const val HEADER_INT_CODE = "INTCode"
        private const val HEADER_CHECK_CODE = "Check-Code"
        private const val CONTENT_ENCODING = "Content-Encoding"
        private const val CONTENT_ENCODING_GZIP = "gzip"
    }
}
