/*
 * Uploads report files and their JSON description to `url` as one multipart/form-data POST. The
 * file contents may be encrypted first. `run` checks authorization and reads the plugin id from
 * the JSON meta. Next, `prepareForUpload` reads each listed file into `fileContents` and writes
 * checksum and encryption fields back into the JSON items, so the JSON part written afterwards
 * carries them. The part builders share one `StringBuffer`, which each clears before use. A
 * successful response deletes the uploaded files. A failed one reposts this same runnable on
 * `handler` while the repeat count lasts, and otherwise reports to `callback`.
 */
package com.tencent.qapmsdk.base.reporter.upload

import android.os.Handler
import android.text.TextUtils
import com.tencent.qapmsdk.base.config.SDKConfig
import com.tencent.qapmsdk.base.encrypt.SMUtils
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.base.meta.EncryptedPayload
import com.tencent.qapmsdk.base.reporter.proxy.ReportProxy
import com.tencent.qapmsdk.base.reporter.upload.BaseReportRunnable
import com.tencent.qapmsdk.base.reporter.upload.result.ReportResult
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.network.Uploader
import com.tencent.qapmsdk.common.util.ChecksumUtil
import com.tencent.qapmsdk.common.util.CodecUtil
import com.tencent.qapmsdk.common.util.StorageUtil
import java.io.BufferedInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

class FileUploadRunnable(private val url: URL, private val resultObject: ReportResult, private val callback: Uploader.ReportCallback?, private val handler: Handler) : BaseReportRunnable(), Runnable {
    /**
     * Reused by `buildFileHeader`, `getJsonBlock` and `getBoundary`, each of which clears it
     * first, so each returned string must be taken before the next builder runs.
     */
    private val buffer = StringBuffer(512)

    /**
     * 文件路径 -> 待上传的文件内容
     */
    private val fileContents = HashMap<String, ByteArray?>()

    companion object {
        // Serves both as the boundary in the Content-Type header and in every delimiter line, so
        // it must not occur inside any part's bytes.
        const val END = "27182818284590452353602874713526"
        private const val LOG_TAG = "QAPM_base_FileUploadRunnableWithNewProtocol"
    }


    /**
     * 读取并加密文件内容, 失败时返回null
     */
    private fun getFile(file: File): EncryptedPayload? {
        // Stays null when the read returns null or encryption throws, and the caller then leaves
        // that file out entirely.
        var payload: EncryptedPayload? = null
        try {
            val baos: ByteArray? = StorageUtil.StreamReader.readBytes(file.absolutePath)
            payload = baos?.let {
                SMUtils.encrypt(it)
            }
        } catch (e: Exception) {
            Logger.w(LOG_TAG, "json upload encrypt fail, don't upload!")
        }
        return payload
    }

    private fun buildFileHeader(name: String): String {

        this.buffer.delete(0, this.buffer.length)
        // For the key "/x/a.log" this yields "--END", then Content-Disposition with name and
        // filename both "/x/a.log", the octet-stream type, and an empty line that ends the part
        // headers.
        buffer.append("--").append(END).append("\r\n")
                .append("Content-Disposition: form-data; ")
                .append("name=\"")
                .append(name).append("\"; ").append("filename=\"").append(name).append("\"")
                .append("\r\n").append("Content-Type: application/octet-stream")
                .append("\r\n").append("\r\n")

        return buffer.toString()
    }

    /**
     * 启动重试发送机制
     */
    private fun retryReportData() {
        // The count is decremented before posting, so a starting count of 2 allows at most two
        // further runs, each 1,800,000 ms after the failure.
        if (repeat() > 0) {
            setRepeat(repeat() - 1)
            handler.postDelayed(this, 30 * 60 * 1000L)
        }
    }

    private fun prepareForUpload() {
        // Each item must hold "file_key", a file path; items whose path is not a regular file get
        // no extra fields and no content.
        val data = resultObject.params.getJSONArray("data")
        data?.let { jsonDataArray ->
            val lengthD = jsonDataArray.length()
            for (idx in 0 until lengthD) {
                try {
                    val item = jsonDataArray.getJSONObject(idx)
                    val fileKey = item.getString("file_key")
                    val file = File(fileKey)
                    if (file.isFile) {
                        if (resultObject.isEncrypt) {
                            getFile(file)?.let { encrypt ->
                                item.put("INT_Code", ChecksumUtil.checksum("${encrypt.data?.size}&$fileKey".toByteArray()).toString())
                                item.put("iv", encrypt.iv)
                                item.put("key", CodecUtil.KeyEncoder.encode(encrypt.key))
                                item.put("format", "1")
                                item.put("Check-Code", encrypt.checkCode)

                                fileContents[fileKey] = encrypt.data
                            }
                        } else {
                            item.put("INT_Code", ChecksumUtil.checksum("${file.length()}&${fileKey}".toByteArray()).toString())
                            fileContents[fileKey] = StorageUtil.StreamReader.readBytes(fileKey)
                        }
                    }
                } catch (e: Exception) {
                    // Caught per item, so one bad item does not stop the remaining ones from being
                    // prepared.
                    Logger.w(LOG_TAG, "get file_key from data failed,,")
                }
            }
        }
    }


    /**
     * 文本内容
     */
    private fun getJsonBlock(): String {
        this.buffer.delete(0, this.buffer.length)
        buffer.append("--").append(END).append("\r\n")
                .append("Content-Disposition: form-data; ")
                .append("name=\"")
                .append("json_str")
                .append("\"")
                .append("\r\n")
                .append("\r\n")

        // Serialized after `prepareForUpload`, so the added INT_Code, iv, key and related fields
        // are part of this block.
        buffer.append(resultObject.params.toString())
                .append("\r\n")
        return buffer.toString()
    }

    private fun getBoundary(): String {
        this.buffer.delete(0, this.buffer.length)
        // The closing delimiter differs from the others by the trailing "--".
        buffer.append("--").append(END).append("--").append("\r\n")
        return buffer.toString()
    }

    override fun run() {
        // In PURE_QAPM mode without a token, an authorize attempt is made; if it fails, the run
        // ends without any callback.
        if (SDKConfig.PURE_QAPM && TextUtils.isEmpty(BaseInfo.token)
                && !ReportProxy.getInstance().authorize(BaseInfo.userMeta.appKey, true)
        ) {
            return
        }

        val plugin: Int
        try {
            // Without meta.plugin the report is dropped and no callback is made.
            plugin = resultObject.params.getJSONObject("meta").getInt("plugin")
        } catch (e: Exception) {
            Logger.w(LOG_TAG, "get plugin from meta may be fail, this report will be lose, ${e.message}")
            return
        }
        try {
            prepareForUpload() //需要获取iv, key, 签名字段, 这样才能组合json
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "prepare upload file failed, may be this report will lose, plugin = [$plugin]")
        }
        // Also empty when `prepareForUpload` threw or every file was missing or unreadable; this
        // fails with 601 and no retry.
        if (fileContents.isEmpty()) {
            callback?.onFailure(601, "not found file", resultObject.dbId)
            return
        }
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "multipart/form-data;boundary=$END"
        headers["Authorize"] = BaseInfo.token
        // Computed over the same params serialization that `getJsonBlock` writes, so it matches
        // only because params are not changed between the two.
        headers["INTCode"] = ChecksumUtil.checksum(resultObject.params.toString().toByteArray()).toString()
        Logger.i(LOG_TAG, "[qapm_report] " + "file url: " + url + " jsonObj: " + resultObject.params.toString())
        // If this returns null, the `also` block is skipped: nothing is sent and no callback
        // fires.
        val connection = sendInternal(headers, url)
        try {
            //upload
            connection?.also {
                DataOutputStream(it.outputStream).use { outputStream ->
                    val encode = Charset.forName("utf-8")
                    // The body order is the JSON part, then one part per file, then the closing
                    // boundary.
                    outputStream.write(getJsonBlock().toByteArray(encode))
                    fileContents.forEach { entry ->
                        val content = entry.value ?: return@forEach
                        val header = buildFileHeader(entry.key)
                        outputStream.write(header.toByteArray(encode))

                        outputStream.write(content)
                        outputStream.write("\r\n".toByteArray(encode))
                    }
                    outputStream.write(getBoundary().toByteArray(encode))
                }
                val receivedMsg = BufferedInputStream(it.inputStream).use {
                    StorageUtil.StreamReader.readStream(it, 8192)
                }
                Logger.i(LOG_TAG, "[qapm_report]" + receivedMsg)
                reportInfo(plugin, receivedMsg, true)
                // Success is judged from the response body, not from the HTTP status.
                if (isReportSuccess(receivedMsg, true)) {
                    Logger.i(LOG_TAG, "[plugin::$plugin] " + "report success")
                    callback?.onSuccess(HttpURLConnection.HTTP_OK, resultObject.dbId)
                    //说明上传掉成功 删除buffer缓存
                    fileContents.forEach {
                        val toDelete = File(it.key)
                        toDelete.delete()
                    }
                } else {
                    Logger.i(LOG_TAG, "[plugin::$plugin] " + "report failed")
                    // While retries remain, no failure callback is made; 700 is reported only once
                    // the count is exhausted.
                    if (repeat() > 0) {
                        retryReportData() //启动重试
                    } else {
                        assembleErrorInfo(plugin, it.responseCode, receivedMsg, resultObject.reportType)
                        callback?.onFailure(700, receivedMsg, resultObject.dbId)
                    }

                }
            }
        } catch (e: FileNotFoundException) {
            // HttpURLConnection throws this from `inputStream` on error statuses such as 404,
            // which lands here as 601 without retry.
            Logger.i(LOG_TAG, "[plugin::$plugin] " + "report failed")
            Logger.e(LOG_TAG, "$e: $fileContents not found")
            callback?.onFailure(601, "FileNotFoundError", resultObject.dbId)

        } catch (ex: Exception) {
            Logger.i(LOG_TAG, "[plugin::$plugin] " + "report failed, $ex")
            Logger.exception(LOG_TAG, ex)
            callback?.onFailure(700, ex.message, resultObject.dbId)

        } catch (t: Throwable) {
            Logger.i(LOG_TAG, "[plugin::$plugin] " + "report failed, $t")
            // Clears the remaining count so that a later rerun schedules no more retries after an
            // Error-level failure.
            setRepeat(0)
            Logger.exception(LOG_TAG, t)
            callback?.onFailure(700, t.message, resultObject.dbId)

        } finally {
            try {
                // Runs on every path, including the early returns from inside the try, so the
                // connection is always released.
                connection?.disconnect()
            } catch (e: Exception) {
                Logger.exception(LOG_TAG, "fail to disconnect, ignore", e)
            }
        }
    }

}
