/*
 * Rewrites selected HTTP response bodies as they pass through the OkHttp chain. A 400 response has
 * its JSON body parsed into BaseEntity and its code field set to 400. It is then re-emitted with
 * HTTP status 200, so callers read the error from the body. Other responses are rewritten only for
 * URLs ending in /v1/shop/<digits>/buy, where every entry of receives gets delayTime 300. Any
 * exception while parsing or rebuilding is swallowed and the untouched response is returned.
 */
package network.interceptor

import com.pririnix.cgs.base.AppBaseEntity
import com.google.gson.Gson
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import win.regin.common.BaseEntity

class ErrorResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var response = chain.proceed(request)

        if (response.code == 400) {


            if( response.body != null && null != response.body) {

                try {
                // Fallback used only when the original body declares no content type; the new body
                // is then built without a media type.
                val mediaType: MediaType? = null
                val source = response.body?.source()
// Buffer the entire body.
                source?.request(Long.MAX_VALUE)
                val buffer = source?.buffer
                val gson = Gson()
                // Reading a clone leaves the buffered body unconsumed; a body Gson cannot parse
                // keeps the original response.
                val jsonString = gson.fromJson<BaseEntity<*>>(
                        buffer?.clone()?.readString(Charset.forName("UTF-8")),
                        BaseEntity::class.java
                )

                //重新生成BaseEntity，code置为400，响应码置为200
                jsonString.code = 400
                val mediaType1 = response.body?.contentType() ?: mediaType
                val responseBodyString = Gson().toJson(jsonString)

                val newbody = ResponseBody.create(
                    mediaType1,
                    responseBodyString.toByteArray(charset("UTF-8"))
                )
                // Replacing the status with 200 while the body keeps code 400 moves the error
                // signal from the HTTP status into the payload.
                val mClientCode = 200

                response = response.newBuilder().body(newbody).code(mClientCode).build()
                } catch (e: Exception) {
                }
            }

        }
        else {

            if( response.body != null && null != response.body) {

                try {
                    val uri = response.request.url.toString()
                    val pattern = "^https?://.*?/v1/shop/\\d+/buy$"
                    if(!uri.matches(Regex(pattern)))
                        return response
                    val mediaType: MediaType? = null
                    val source = response.body?.source()
    // 缓存
                    source?.request(Long.MAX_VALUE)
                    val buffer = source?.buffer
                    val gson = Gson()
                    val baseEntity = gson.fromJson<AppBaseEntity<*>>(
                            buffer?.clone()?.readString(Charset.forName("UTF-8")),
                            AppBaseEntity::class.java
                    )

                    // An empty body makes Gson return null, so this access throws and the catch
                    // keeps the original response.
                    if (baseEntity.receives != null) {
                        val list = baseEntity.receives
                        if (list != null && list.isNotEmpty()) {
                            list.forEach { i ->
                                i.delayTime = 300
                            }
                        }
                    }

                    val mediaType1 = response.body?.contentType() ?: mediaType
                    val responseBodyString = Gson().toJson(baseEntity)

                    val newbody = ResponseBody.create(
                        mediaType1,
                        responseBodyString.toByteArray(charset("UTF-8"))
                    )

                    // Only the body is replaced; status and headers come from the original
                    // response.
                    response = response.newBuilder().body(newbody).build()
                } catch (e: Exception) {
                }
            }
        }



        return response
    }
}
