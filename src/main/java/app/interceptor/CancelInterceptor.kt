/*
 * Wraps each OkHttp request and response body with upload and download progress listeners, records
 * the running call in the shared NetConfig.runningCalls list, and turns low-level network
 * exceptions into the Net library's exception types. The call is registered before proceeding, and
 * the response body wrapper gets a callback that removes it from that list.
 */
package app.interceptor

import app.cache.DiskCache
import com.drake.net.body.toNetRequestBody
import com.drake.net.body.toNetResponseBody
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.exception.NetworkingException
import com.drake.net.utils.isNetworking
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Response
import com.drake.net.request.downloadListeners
import com.drake.net.request.uploadListeners
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object CancelInterceptor : Interceptor {

    /**
     * Holding only a weak reference means the list does not keep a call strongly reachable.
     */
    fun addRunningCall(chain: Interceptor.Chain) {
        NetConfig.runningCalls.add(WeakReference(chain.call()))
    }

    private fun cancelCall(call: Call) {
        for (runningCall in NetConfig.runningCalls) {
            // Only the first matching entry is removed, and the method returns at once, so the
            // loop never keeps iterating over the list after changing it.
            if (runningCall.get() == call) {
                NetConfig.runningCalls.remove(runningCall)
                return
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        // A request with no body keeps a null body; otherwise the body is wrapped to report upload
        // progress.
        val requestBody = if (body != null) body.toNetRequestBody(request.uploadListeners()) else null
        request.tag(DiskCache::class.java)
        NetConfig.forceCache
        val cacheMode = request.tag(CacheMode::class.java)
        val newRequest = request.newBuilder()
            .method(request.method, requestBody)
            .build()
        try {
            addRunningCall(chain)
            val response = chain.proceed(newRequest)
            val returnBody = response.body
            val responseBody = if (returnBody != null) returnBody.toNetResponseBody(newRequest.downloadListeners()) { cancelCall(chain.call()) } else null
            return response.newBuilder().body(responseBody).build()
        } catch (e: SocketTimeoutException) {
            throw NetSocketTimeoutException(request = newRequest, message = e.message, cause = e)
        } catch (e: ConnectException) {
            throw NetConnectException(request = newRequest, cause = e)
        } catch (e: UnknownHostException) {
            // If the connectivity check itself throws, the network is taken as available, so the
            // error is reported as an unknown host rather than as no network.
            val available = try { isNetworking(NetConfig.app) } catch (e: Exception) { true }
            if (!available) throw NetworkingException(request = newRequest)
            throw NetUnknownHostException(request = newRequest, message = e.message)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw HttpFailureException(request = newRequest, cause = e)
        }
    }

}
