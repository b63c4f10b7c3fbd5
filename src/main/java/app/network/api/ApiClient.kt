package app.network.api

import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.pririnix.cgs.api.ServerEnvironment
import java.util.concurrent.TimeUnit
import network.interceptor.ErrorResponseInterceptor
import network.interceptor.HeaderInterceptor
import network.interceptor.HostRewriteInterceptor
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the ApiService: Retrofit 2 over one OkHttp 4 client, Gson bodies. The base URL is
 * ServerEnvironment.apiUrl; HostRewriteInterceptor points every call at the current apiUrl again
 * (and asset/address.json at the CDN), HeaderInterceptor adds the auth and client headers (as an
 * application interceptor, so its Accept-Encoding: identity keeps OkHttp from gzip), and
 * ErrorResponseInterceptor turns an HTTP 400 into a 200 whose body carries code 400.
 */
object ApiClient {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(HostRewriteInterceptor())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ErrorResponseInterceptor())
            .build()
    }

    private val retrofit: Retrofit by lazy {
        // Payloads typed as org.json's JSONObject (refreshAuthToken, homeColorControl) are read
        // from the JSON text, not by reflection.
        val gson = GsonBuilder()
            .registerTypeAdapter(JSONObject::class.java, JsonDeserializer { json, _, _ ->
                if (json.isJsonObject) JSONObject(json.toString()) else null
            })
            .create()
        Retrofit.Builder()
            .baseUrl(ServerEnvironment.apiUrl.trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            // Call callbacks on the main thread, as Retrofit does by itself only on a Dalvik VM.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
