/*
 * Fetches a public key from url and passes it to SMUtils. requestPubKey() opens a connection
 * through the inherited openConnection with a form Content-Type header and reads the body. On HTTP
 * 200 it parses the body as JSON and stores its pub_key field.
 */
package com.tencent.qapmsdk.base.reporter.pubkey

import com.tencent.qapmsdk.base.encrypt.SMUtils
import com.tencent.qapmsdk.base.reporter.runnable.BaseReportRunnable
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.StorageUtil

import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap

import org.json.JSONObject

class PubKeyApply(private val url: URL) : BaseReportRunnable() {

    /**
     * Returns true only when the key was set. An empty url, null connection, non-200 code or parse
     * error all give false.
     */
    fun requestPubKey() : Boolean {
        var ret = false
        if (url.toString().isEmpty()) return ret

        val header = HashMap<String, String>().apply {
            this["Content-Type"] = "application/x-www-form-urlencoded"
        }
        val conn: HttpURLConnection?

        conn = openConnection(header, url)
        conn?.run {
            try {
                // The body is read before the code is checked so the else branch can log it.
                val bufferedInputStream = BufferedInputStream(inputStream)
                val content = StorageUtil.read(bufferedInputStream, 8192)
                if (responseCode == 200) { // 正常请求
                    val jsonObj = JSONObject(content)
                    SMUtils.setPubKey(jsonObj.getString("pub_key"))
                    Logger.i(TAG, "get pubKey url:$url ,pubKey:${SMUtils.getPubKey()}")
                    ret = true
                } else {
                    Logger.i(TAG, "get pubKey url:$url ,response code = ${responseCode}, response msg = $content")
                }
            } catch (e: Exception) {
                Logger.exception(TAG, e)
            } finally {
                // This runs whether parsing succeeded or threw.
                disconnect()
            }
        }
        return ret
    }

    companion object {
        private const val TAG = "QAPM_base_Encrypt"
    }
}
