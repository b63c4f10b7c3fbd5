/*
 * Uploads one report result to url after compressing and encrypting its JSON params, with an
 * optional authorization step first and optional blame dimensions added. run() reads the plugin id
 * and lets a registered custom listener add dimension1 and dimension2 to blame-plugin reports. It
 * then encrypts the serialized params and posts the ciphertext, with the IV and encoded key in the
 * query and the token and check code in headers. On a failed reply or an Exception, the same
 * runnable reposts itself on handler while the inherited retryTimes lasts. callback hears of
 * success, of a failed reply once retries are spent, and of OutOfMemoryError.
 */
package com.tencent.qapmsdk.base.reporter.upload

import android.os.Handler
import android.text.TextUtils
import com.tencent.qapmsdk.base.blame.CustomMeta
import com.tencent.qapmsdk.base.blame.IssueDetails
import com.tencent.qapmsdk.base.config.ConfigConstants
import com.tencent.qapmsdk.base.config.SDKConfig
import com.tencent.qapmsdk.base.encrypt.SMUtils
import com.tencent.qapmsdk.base.listener.ListenerRegistry
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.base.meta.EncryptedPayload
import com.tencent.qapmsdk.base.reporter.proxy.ReportProxy
import com.tencent.qapmsdk.base.reporter.upload.BaseReportRunnable
import com.tencent.qapmsdk.base.reporter.upload.result.ReportResult
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.network.Uploader
import com.tencent.qapmsdk.common.util.CodecUtil
import com.tencent.qapmsdk.common.util.StorageUtil
import java.io.BufferedInputStream
import java.io.DataOutputStream
import java.net.URL

class JsonUploadWithEncryptRunnable(private val url: String,
                                    private val resultObject: ReportResult,
                                    private val callback: Uploader.ReportCallback?,
                                    /*
                                     * Thread Control
                                     */
                                    private val handler: Handler)
    : BaseReportRunnable(), Runnable {
    /**
     * 添加归因信息
     *
     */
    private fun addBlameInfo() {
        try {
            if (null != ListenerRegistry.customSetListener) {
                val jsonObject = resultObject.params
                // Only blame-plugin reports get dimensions. Any missing key or listener exception
                // is caught below, so the report still goes out unchanged.
                if (jsonObject.getInt("plugin") == ConfigConstants.PluginConstants.blamePlugin) {
                    val stage = jsonObject.getString("stage")
                    val issueList: MutableList<String> = ArrayList()
                    val info = jsonObject.getString("stack")
                    // Drops the first and last character and splits on commas, so "[a,b]" gives
                    // ["a","b"]. A stack shorter than two characters throws and is caught.
                    val infoArray = info.substring(1, info.length - 1).split(",".toRegex()).toTypedArray()
                    for (eachInfo in infoArray) {
                        issueList.add(eachInfo)
                    }
                    val issueDetails = IssueDetails(ConfigConstants.PluginConstants.blameIssueType, stage, issueList)
                    val customMeta: CustomMeta = ListenerRegistry.customSetListener!!.onCustomFieldSet(issueDetails)
                    jsonObject.put("dimension1", customMeta.getFirstCustomField())
                    jsonObject.put("dimension2", customMeta.getSecondCustomField())
                }
            }
        } catch (e: Exception) {
            Logger.e("failed to get blame info!")
        }
    }

    /**
     * Reposts this same runnable, so the whole of run(), including encryption, is redone. Once
     * retryTimes reaches zero, nothing is scheduled.
     */
    private fun scheduleRetry(delayInMillis: Long) {
        if (this.retryTimes > 0) {
            retryTimes -= 1
            handler.postDelayed(this, delayInMillis)
        }
    }

    override fun run() {
        // Without a token in pure mode, authorization must succeed first. If it fails, the run
        // ends silently with no callback and no retry.
        if (SDKConfig.PURE_QAPM && TextUtils.isEmpty(BaseInfo.token)) {
            if (!ReportProxy.getInstance().authorize(BaseInfo.userMeta.appKey, true)) {
                return
            }
        }
        // A report without a plugin id is dropped here, before any network work and without
        // notifying callback.
        val plugin = try {
            resultObject.params.getInt("plugin")
        } catch (e: Exception) {
            Logger.w("QAPM_base_JsonUploadWithEncryptRunnable", "get plugin from params may be fail, this report will be lose, " + e.message)
            return
        }

        // Must run before serialization below, since it adds fields to the same params object that
        // gets encrypted.
        addBlameInfo()

        val jsonObject = resultObject.params

        val encoder: CodecUtil.PayloadEncoder = CodecUtil.PayloadEncoder

        val payload: EncryptedPayload? = try {
            SMUtils.encrypt(encoder.compress(jsonObject.toString()))
        } catch (e: Exception) {
            Logger.w("QAPM_base_JsonUploadWithEncryptRunnable", "json upload encrypt fail, don't upload!")
            return
        }
        // A null payload is treated like an encryption failure: the report is dropped without
        // callback.
        if (null == payload) {
            Logger.w("QAPM_base_JsonUploadWithEncryptRunnable", "json upload encrypt is null, don't upload!")
            return
        }

        // Parameters are joined with '&', so they extend whatever query url already carries.
        val realUrl = url + "&iv=" + payload.iv + "&key=" + encoder.encode(payload.key) + "&needDecode=0&format=2"
        val headers = HashMap<String, String>().apply {
            put("Content-Type", "application/octet-stream")
            put("Authorize", BaseInfo.token)
            put("Content-Encoding", "gzip")
            put("Check-Code", payload.checkCode)
        }
        val requestUrl = URL(realUrl)


        Logger.i("QAPM_base_JsonUploadWithEncryptRunnable", "[qapm_report] json url: $realUrl jsonObj: ${resultObject.params}")

        var errCode = 0
        var errMsg = ""

        // If no connection can be made, the run ends without retry or callback.
        val conn = createConnection(headers, requestUrl) ?: return
        try {
            DataOutputStream(conn.outputStream).use {
                it.write(payload.data)
            }
            val reader = BufferedInputStream(conn.inputStream)
            // The reply body serves both as the success test and as the failure message passed on
            // below.
            errMsg = StorageUtil.StreamReader.readStream(reader, 8192)
            Logger.i("QAPM_base_JsonUploadWithEncryptRunnable", "[qapm_report]$errMsg")

            if (isSucceeded(errMsg, false)) {
                Logger.i("QAPM_base_JsonUploadWithEncryptRunnable", "[plugin::$plugin] report success")
                // The code given to callback is fixed at 200 and is not read from the connection.
                callback?.onSuccess(200, resultObject.dbId)
            } else {
                errCode = 700
                if (this.retryTimes > 0) {
                    // whole seconds between 2 and 6
                    scheduleRetry((Math.random() * 5 + 2).toLong() * 1000)
                } else {
                    Logger.i("QAPM_base_JsonUploadWithEncryptRunnable", String.format("[plugin::%s] report failed", plugin))

                    // The plugin id is read again from params, and the HTTP status comes from the
                    // live connection.
                    recordFailure(resultObject.params.getInt("plugin"), conn.responseCode, errMsg, resultObject.reportStrategy)
                    callback?.onFailure(errCode, errMsg, resultObject.dbId)
                }
            }

        } catch (ome: OutOfMemoryError) {
            errCode = 600
            // Retries are cleared so an out-of-memory failure is never reposted. The callback gets
            // id 0 rather than the result's dbId.
            this.retryTimes = 0
            errMsg = "OutOfMemoryError"
            try {
                callback?.onFailure(errCode, errMsg, 0)
                Logger.exception("QAPM_base_JsonUploadWithEncryptRunnable", ome.toString() + ": param is " + resultObject.params + " \n", ome)
            } catch (e: Exception) {
                Logger.exception("QAPM_base_JsonUploadWithEncryptRunnable", e.toString() + ": param is " + resultObject.params + " \n", e)
            } catch (e: OutOfMemoryError) {
                Logger.exception("QAPM_base_JsonUploadWithEncryptRunnable", e.toString() + ": param is " + resultObject.params + " \n", e)
            }
        } catch (e: Exception) {
            errCode = 700
            Logger.i("QAPM_base_JsonUploadWithEncryptRunnable", String.format("[plugin::%s] report failed, %s", plugin, e))
            Logger.exception("QAPM_base_JsonUploadWithEncryptRunnable", e.toString() + ": param is " + resultObject.params + " \n", e)
            // Exceptions retry after 1800 × 1000 = 1,800,000 ms, thirty minutes, without calling
            // callback.
            this.scheduleRetry((1800 * 1000).toLong())
        } catch (t: Throwable) {
            errCode = 700
            Logger.i("QAPM_base_JsonUploadWithEncryptRunnable", String.format("[plugin::%s] report failed, %s", plugin, t))
            Logger.exception("QAPM_base_JsonUploadWithEncryptRunnable", t.toString() + ": param is " + resultObject.params + " \n", t)
            // Other throwables end retrying and are not reported to callback.
            this.retryTimes = 0
        } finally {
            try {
                // Runs on every path once a connection exists, including the success and retry
                // paths.
                conn.disconnect()
            } catch (e: Exception) {
                Logger.exception("QAPM_base_JsonUploadWithEncryptRunnable", "fail to disconnect, ignore", e)
            }
        }
    }
}
