/*
 * Sends one report's JSON params to a URL as a gzip-compressed body, then reads the reply and
 * drives callbacks and retries. run() first makes sure a token exists when the pure mode flag is
 * set, reads the plugin id, builds headers and, for blame reports, lets a registered listener add
 * two custom fields. It then writes through a connection from the base class. A failed reply or an
 * ordinary exception reposts this same runnable on the handler while retryCount stays above zero,
 * so that counter is shared across attempts; out-of-memory errors and other throwables end
 * retrying.
 */
package com.tencent.qapmsdk.base.reporter.upload

import android.os.Handler
import android.text.TextUtils
import com.tencent.qapmsdk.base.blame.IssueDetails
import com.tencent.qapmsdk.base.config.ConfigConstants
import com.tencent.qapmsdk.base.config.SDKConfig
import com.tencent.qapmsdk.base.listener.ICustomSetListener
import com.tencent.qapmsdk.base.listener.ListenerRegistry
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.base.reporter.upload.BaseReportRunnable
import com.tencent.qapmsdk.base.reporter.upload.result.ReportResult
import com.tencent.qapmsdk.base.reporter.proxy.ReportProxy
import com.tencent.qapmsdk.common.network.Uploader
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.StreamReader
import java.io.BufferedInputStream
import java.io.DataOutputStream
import java.net.URL
import java.nio.charset.Charset
import java.util.zip.GZIPOutputStream

class JsonUploadRunnable(private val url: URL, private val resultObject: ReportResult, private val callback: Uploader.ReportCallback?, private val handler: Handler): BaseReportRunnable(), Runnable {

    private fun addBlameInfo() {
        try {
            if (ListenerRegistry.customSetListener != null) {
                val jsonObject = resultObject.params
                // Only blame-plugin reports get the extra fields; any parse or listener error is
                // caught below and the report still goes out unchanged.
                if (jsonObject.getInt("plugin") == ConfigConstants.PluginConstants.blamePluginId) {
                    val stage = jsonObject.getString("stage")
                    val stacks: MutableList<String> = ArrayList()
                    val stack = jsonObject.getString("stack")
                    // Drops the first and last character of a bracketed list, e.g. "[a,b]" becomes
                    // "a,b" and then ["a", "b"]; "[]" yields a single empty entry, and a string
                    // shorter than two characters throws.
                    val s = stack.substring(1, stack.length - 1)
                    val ss = s.split(",")
                    for (i in ss) {
                        stacks.add(i)
                    }
                    val blameDetails = IssueDetails(
                        ConfigConstants.PluginConstants.blameThreshold,
                        stage,
                        stacks
                    )
                    val customizer: ICustomSetListener = ListenerRegistry.customSetListener!!
                    val fields = customizer.onCustomFieldSet(blameDetails)
                    // Writes into resultObject.params in place, so the added dimensions are part
                    // of the body that is logged and sent later.
                    jsonObject.put("dimension1", fields.firstCustomField)
                    jsonObject.put("dimension2", fields.secondCustomField)
                }
            }
        } catch (e: Exception) {
            Logger.e("failed to get blame info!")
        }

    }

    // Uses up one retry and posts this runnable again after the given delay.
    private fun scheduleRetry(millis: Long) {
        // With no retries left, nothing is posted and this attempt simply ends.
        if (retryCount > 0) {
            retryCount = retryCount - 1
            handler.postDelayed(this, millis)
        }
    }

    override fun run() {
        if (SDKConfig.PURE_QAPM) {
            if (TextUtils.isEmpty(BaseInfo.token)) {
                // If authorization fails, the report is dropped with no callback.
                if (!ReportProxy.getInstance().authorize(BaseInfo.userMeta.appId, true)) {
                    return
                }
            }
        }

        val plugin: Int = try {
            resultObject.params.getInt("plugin")
        } catch (e: Exception) {
            Logger.w(
                    "QAPM_base_JsonUploadRunnable",
                    "get plugin from params may be fail, this report will be lose, " + e.message
            )
            // Without a plugin id the report is abandoned and the callback is never called.
            return
        }

        val map: MutableMap<String, String> = HashMap()
        map["Content-Type"] = "application/x-gzip"
        map["Content-Encoding"] = "gzip"
        map["Authorize"] = BaseInfo.token
        addBlameInfo()
        Logger.i("QAPM_base_JsonUploadRunnable", "[qapm_report] json url: $url jsonObj: ${resultObject.params}")
        // A null connection also ends the run silently.
        val connection = createConnection(map, url) ?: return

        try {
            GZIPOutputStream(DataOutputStream(connection.outputStream)).use { outputStream -> outputStream.write(resultObject.params.toString().toByteArray(Charset.forName("utf-8")))
                // finish() writes the gzip trailer before use closes the stream.
                outputStream.finish()
            }
            val content = StreamReader.readString(BufferedInputStream(connection.inputStream), 8192)
            Logger.i("QAPM_base_JsonUploadRunnable", "[qapm_report]$content")
            // onResponse runs for every reply that is read, before success is judged.
            onResponse(resultObject.params.getInt("plugin"), content, false)

            if (isSucceeded(content, false)) {
                Logger.i("QAPM_base_JsonUploadRunnable",
                        "[plugin::$plugin] report success")
                callback?.onSuccess(200, resultObject.id)
                return
            }

            if (retryCount > 0) {
                // Delay is 2 plus a random value in [0,5), truncated and then multiplied by 1000,
                // so 2000 to 6000 ms in whole seconds; e.g. 0.9 gives 6.5, then 6, then 6000 ms.
                scheduleRetry(((2 + Math.random() * 5).toLong()) * 1000)
            } else {
                Logger.i("QAPM_base_JsonUploadRunnable", "[plugin::$plugin] report failed")
                // Reached only once retries are used up, so the failure hook and the 700 callback
                // fire once per report.
                onReportFailed(resultObject.params.getInt("plugin"), connection.responseCode, content, resultObject.extraData)
                callback?.onFailure(700, content, resultObject.id)
            }
        } catch (e: OutOfMemoryError) {
            // Clearing retryCount stops any later repost of this runnable after an out-of-memory
            // error.
            retryCount = 0
            try {
                // Passes 0 as the id here, not resultObject.id.
                callback?.onFailure(600, "OutOfMemoryError", 0)
                Logger.exception("QAPM_base_JsonUploadRunnable",
                        "$e: param is ${resultObject.params} \n", e)
            } catch (exp: Exception) {
                Logger.exception("QAPM_base_JsonUploadRunnable",
                        "$exp: param is ${resultObject.params} \n", exp)
            } catch (exp: OutOfMemoryError) {
                Logger.exception("QAPM_base_JsonUploadRunnable",
                        "$exp: param is ${resultObject.params} \n", exp)
            }
        } catch (e: java.lang.Exception) {
            Logger.i("QAPM_base_JsonUploadRunnable",
                    "[plugin::$plugin] report failed, $e")
            Logger.exception("QAPM_base_JsonUploadRunnable",
                    "$e: param is ${resultObject.params} \n", e)
            // Network or stream exceptions retry after 30 × 60 × 1000 = 1,800,000 ms, i.e. 30
            // minutes.
            scheduleRetry((30 * 60 * 1000).toLong())
        } catch (throwable: Throwable) {
            Logger.i("QAPM_base_JsonUploadRunnable",
                    "[plugin::$plugin] report failed, $throwable")
            Logger.exception("QAPM_base_JsonUploadRunnable",
                    "$throwable: param is ${resultObject.params} \n", throwable)
            // Any other throwable ends retrying and calls no callback.
            retryCount = 0
        } finally {
            try {
                // Runs on every exit from the try, including the early return after success.
                connection.disconnect()
            } catch (e: Exception) {
                Logger.exception("QAPM_base_JsonUploadRunnable", "fail to disconnect, ignore", e)
            }
        }
    }
}
