/*
 * Carries messages between the app and a page in a WebView. Outgoing requests are wrapped in
 * GachaGameRequest, serialized with the app's Gson and passed to sellevanSDK.handleRequest through
 * evaluateJavascript. Incoming URLs are split into decoded query parameters and a HandleType
 * chosen from substrings of the URL. Gold changes are pushed to the page with
 * sellevanSDK.sendNotification.
 */
package webbridge

import android.net.Uri
import android.webkit.WebView
import app.ui.AppConfig
import app.util.Logger2
import com.pririnix.cgs.entity.GachaGameRequest
import com.pririnix.cgs.web.HandleType

class WebBridge {

    fun sendRequest(webView: WebView,info:Any?,url: String,callBack:String?) {
        evaluateRequest(webView,GachaGameRequest(callBack,info,url))
    }

    fun evaluateRequest(view: WebView,request: GachaGameRequest) {
        // The JSON is inserted directly as the JavaScript call's argument.
        val s = "javascript:sellevanSDK.handleRequest(${AppConfig.INSTANCE.gson.toJson(request)});"
        Logger2.log("javascript", "javascript ->$s")
        // Failures from evaluateJavascript are logged and not rethrown.
        try {
            view.evaluateJavascript(s) { // 执行JavaScript
                s->logCallback(s)
            }
        }catch (t:Throwable){
            Logger2.log("error", "error-> ${t.message}")
        }
    }

    fun logCallback(s: String?){
        Logger2.log("call_back", "value ->$s")
    }

    /**
     * The checks run in order, so a URL containing both getUserInfo and pay/direct maps to
     * TypeGetUserInfo.
     */
    fun dispatchUrl(url: String, handleInfo: (HashMap<String, String>, String, HandleType) -> Unit) {
        val map = parseQueryParams(url)
        Logger2.log("javascript", "map = $map/**/")
        handleInfo.invoke(
             map,
             url,
             when{
                 url.contains("getUserInfo")->{
                     HandleType.TypeGetUserInfo
                 }
                 url.contains("pay/direct")->{
                     HandleType.TypeDeposit
                 }
                 else->{
                     HandleType.TypeDefault
                 }
             }
        )
    }

     fun parseQueryParams(url: String): HashMap<String, String> {
        val uri = Uri.parse(url)
        val queryParams = HashMap<String, String>()

        // Keys whose value is null are skipped, and each key is read inside runCatching, so a
        // failing key is dropped while parsing continues.
        for (key in uri.queryParameterNames) {
            runCatching {
                val value = uri.getQueryParameter(key) // 自动解码
                value?.let { queryParams[key] = it }
            }
        }
        return queryParams
    }

    fun notifyGoldChange(mWebView: WebView, l: Long) {
        // The page receives an object with key gold.change and data set to the new amount.
        val map = hashMapOf(
            "key" to  "gold.change",
            "data" to l
        )
        val string = AppConfig.INSTANCE.gson.toJson(map)
        Logger2.log("javascript",string)
        val s = "javascript:sellevanSDK.sendNotification($string);"
        Logger2.log("javascript", "javascript ->$s")
        mWebView.evaluateJavascript(s,null)
    }

    fun sendAnyRequest(mWebView: WebView,mAny: Any,url:String) {
        // Sent with no callback name.
        evaluateRequest(mWebView, GachaGameRequest(null,mAny,url))
    }
}
