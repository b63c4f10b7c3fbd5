/*
 * Asks a server for a certificate and caches it in shared preferences. apply() first loads the
 * stored cer_code into cerCode. fetchCer() then sends that code with BaseInfo.baseParams and the
 * app key as a GET query, parses the JSON reply into encodedCer, and returns a CerSource. apply()
 * uses that CerSource to either read the cached cer_data or save the new code and data. Callers
 * read the result through getEncodedCer() after apply().
 */
package com.tencent.qapmsdk.base.reporter.cer

import android.text.TextUtils

import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.base.reporter.runnable.BaseReportRunnable
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.ssl.SslHelper
import com.tencent.qapmsdk.common.util.StorageUtil

import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.HashMap

import javax.net.ssl.HttpsURLConnection

import org.json.JSONObject

class CerApply(private val url: String) : BaseReportRunnable() {

    //当前证书编码，本地不存在则为空
    private var cerCode = ""
    //用于存储服务器返回的编码后的证书内容
    private var encodedCer = ""

    /**证书来源*/
    enum class CerSource {
        NO_AUTHORITY, FROM_LOCAL, FROM_SERVICE
    }

    /**
     * 返回编码后的证书内容
     */
    fun getEncodedCer(): String {
        return this.encodedCer
    }

    /**
     * Returns null when the URL is malformed, the connection is not an HttpURLConnection, or any
     * setup step throws, including the HTTPS connect. conn is only assigned once the apply block
     * has finished.
     */
    private fun createConnection(spec: String, header: HashMap<String, String>): HttpURLConnection? {
        var conn: HttpURLConnection? = null
        try {
            val url = URL(spec)
            conn = (url.openConnection() as? HttpURLConnection)?.apply {
                connectTimeout = 30000
                readTimeout = 30000
                useCaches = false
                requestMethod = "GET"
                setChunkedStreamingMode(1024 * 1024)
                setRequestProperty("Connection", "close")
                for ((key, value) in header) {
                    setRequestProperty(key, value)
                }
                // Only this branch sets the hostname verifier and connects right away; other
                // connections are opened when fetchCer() first reads responseCode.
                if (protocol(url) == 1) {//HTTPS
                    (this as? HttpsURLConnection)?.run {
                        hostnameVerifier = SslHelper.getHostnameVerifier()
                        connect()
                    }
                }
            }
        } catch (e: Exception) {
            Logger.exception(TAG, e)
        }

        return conn
    }

    /**
     * 从服务器获取证书内容
     */
    private fun fetchCer(): CerSource {
        var cerSource: CerSource = CerSource.NO_AUTHORITY

        // With an empty url no request is made, so apply() returns false.
        if (url.isEmpty()) return cerSource

        val header = HashMap<String, String>().apply {
            this["Content-Type"] = "application/x-www-form-urlencoded"
        }
        val baseParam = BaseInfo.baseParams
        val sb = StringBuffer(1024).apply {
            val keys = baseParam.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                append("&").append(key)
                        .append("=").append(URLEncoder.encode(baseParam.getString(key), "UTF-8"))
            }
            append("&app_key").append("=").append(BaseInfo.userMeta.appKey)
            // With no stored code the query carries cer_code=0; otherwise it carries the MD5 saved
            // from an earlier status 1000 reply.
            append("&cer_code").append("=").append(if (TextUtils.isEmpty(cerCode))"0"else cerCode)
        }

        //get 方法必须 去掉首个 & 连接符
        val baseParamStr = if (sb.isEmpty()) sb.toString() else sb.substring(1, sb.length)
        var conn: HttpURLConnection? = null
        try {
            // With one base param a=1 and app key K, the request is
            // "$url?a=1&app_key=K&cer_code=0".
            conn = createConnection("$url?$baseParamStr", header)
            conn?.run {
                try {
                    // For any other code cerSource stays NO_AUTHORITY.
                    if (responseCode == 200) { // 正常请求
                        val bufferedInputStream = BufferedInputStream(inputStream)
                        val content = StorageUtil.read(bufferedInputStream, 8192)
                        val jsonObj = JSONObject(content)
                        // This is set before status is checked, so on FROM_LOCAL apply() replaces
                        // it with the cached cer_data.
                        encodedCer = jsonObj.getString("EncodeCerString")
                        val status: Int = jsonObj.getInt("status")
                        when (status) {
                            // Status 1000 carries a new certificate, and its MD5 becomes the new
                            // cerCode. Every other status means the local copy still holds.
                            1000 -> {
                                cerCode = jsonObj.getString("EncodeCerBytesMd5")
                                cerSource = CerSource.FROM_SERVICE
                            }
                            else -> {
                                cerSource = CerSource.FROM_LOCAL
                            }
                        }
                        Logger.i(TAG, "getServerCer: success, from $cerSource")
                    }
                } catch (e: Exception) {
                    // If the body or a key fails to parse before status is read, cerSource stays
                    // NO_AUTHORITY.
                    Logger.exception(TAG, e)
                }
            }
        } finally {
            // This runs even when reading the response throws.
            conn?.disconnect()
        }

        return cerSource
    }

    private fun loadCerCode(): String {
        // Falls back to "" when preferences are missing or have no cer_code.
        return BaseInfo.sharePreference?.getString("cer_code", "")?:""
    }

    /**
     * 获取证书
     */
    fun apply(): Boolean {
        var ret = false
        try {
            // This must precede fetchCer(), which sends cerCode to the server.
            cerCode = loadCerCode()
            val cerSource = fetchCer()
            when(cerSource) {
                CerSource.NO_AUTHORITY -> return ret
                // An absent cache yields an empty certificate.
                CerSource.FROM_LOCAL -> encodedCer = BaseInfo.sharePreference?.getString("cer_data", "")?:""
                CerSource.FROM_SERVICE -> {
                    // Code and data are stored together, so a later FROM_LOCAL reply restores data
                    // that matches the code sent.
                    BaseInfo.editor.put("cer_code", cerCode)
                    BaseInfo.editor.put("cer_data", encodedCer).commit()
                }
            }
            // Both FROM_LOCAL and FROM_SERVICE count as success.
            ret = true
        } catch (e: Exception) {
            Logger.exception(TAG, e)
        }
        return ret
    }

    companion object {
        private const val TAG = "QAPM_base_CerApply"
    }
}
