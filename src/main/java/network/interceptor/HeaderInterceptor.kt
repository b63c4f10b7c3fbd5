/*
 * Stamps each GET, PUT, POST or DELETE request with authentication, client version, device and
 * channel headers before passing it down the OkHttp chain; requests with other methods proceed
 * unchanged. The version name is read on every call and trimmed of any _beta suffix. If building
 * the headers throws, the catch block rebuilds them from the original request. That request is
 * still unmodified because request is only reassigned after a successful build. This fallback
 * omits X-Platform.
 */
package network.interceptor

import app.ui.SettingsStore
import app.user.UserSession
import app.util.ChannelHelper
import app.util.DeviceInfoHelper
import app.util.DeviceUtils
import app.util.Logger2
import com.pririnix.cgs.OQiApplication
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        var locationVersion =
            DeviceUtils.instance.getVersionName(OQiApplication.instance)
        if (locationVersion.contains("_beta")) {
            // Keeps everything before the first _beta, e.g. 2.3.1_beta4 becomes 2.3.1.
            locationVersion = locationVersion.substring(0, locationVersion.indexOf("_beta", 0))
            Logger2.log("location_version", "locationVersion = $locationVersion")
        }


        try {
            when (request.method) {
                "GET", "PUT", "POST", "DELETE" -> {


                    var newBuilder = request.newBuilder();

                    val auth = UserSession.token
                    // header() replaces any existing value of the same name, so these headers
                    // override whatever the caller set.
                    newBuilder = newBuilder.header("X-Auth-Token", auth)
                    newBuilder =
                        newBuilder.header("X-Client", "android/$locationVersion")
                    newBuilder = newBuilder.header(
                        "Accept",
                        "application/json, text/plain,,image/webp, */*"
                    )
                    newBuilder =
                        newBuilder.header("X-Mid", DeviceInfoHelper.getEncodedMac())
                    newBuilder =
                        newBuilder.header("X-Info", DeviceInfoHelper.getDeviceInfoEncoded())
                    // addHeader() appends, so a caller-supplied X-Platform is kept and a second
                    // value is added alongside it.
                    newBuilder = newBuilder.addHeader("X-Platform", ChannelHelper.getChannel())
                    // Requests an uncompressed body from the server.
                    newBuilder = newBuilder.header("Accept-Encoding", "identity")

                    newBuilder =
                        newBuilder.header("X-Device-Id", DeviceInfoHelper.generateUuid())

                    Logger2.log("base64Map_header", newBuilder.toString())

                    SettingsStore.getString("SERVER_HEAD_HOST", "")

                    request = newBuilder.build()

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

            var newBuilder = request.newBuilder()

            val auth = UserSession.token
            newBuilder = newBuilder.header("X-Auth-Token", auth)
            newBuilder = newBuilder.header("X-Client", "android/$locationVersion")
            newBuilder = newBuilder.header(
                "Accept",
                "application/json, text/plain,,image/webp, */*"
            )
            newBuilder = newBuilder.header("X-Mid", DeviceInfoHelper.getEncodedMac())
            newBuilder = newBuilder.header("X-Info", DeviceInfoHelper.getDeviceInfoEncoded())
            newBuilder = newBuilder.header("Accept-Encoding", "identity")
            val uuid = DeviceInfoHelper.generateUuid()
            newBuilder =
                newBuilder.header("X-Device-Id", uuid)

            request = newBuilder.build()


        }

        // Proceeds with the rebuilt request, or with the original one when the method was not
        // listed.
        return chain.proceed(request)

    }


}
