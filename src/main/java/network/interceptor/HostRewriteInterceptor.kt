package network.interceptor

import com.pririnix.cgs.api.ServerEnvironment
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class HostRewriteInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

// 原始地址
        val oldUrl = request.url

// 构建新的请求url
        val newBuilder = request.newBuilder()

// 获取最新的域名地址并构造一个新的HttpUrl
        var newBaseUrl = ServerEnvironment.apiUrl.toHttpUrlOrNull()
// asset/address.json 走CDN域名
        if(oldUrl.toUrl().path!!.contains("asset/address.json")) {
            // Paths containing asset/address.json go to this fixed host instead of the API host
            // (system property "cgs.cdnUrl", e.g. the backend stand-in, replaces it on this machine).
            newBaseUrl = ServerEnvironment.cdnUrl.toHttpUrlOrNull()
        }

// 重建新的HttpUrl，修改需要修改的url部分
        val newFullUrl = oldUrl.newBuilder()
                .scheme(newBaseUrl!!.scheme)   //更换网络协议
                .host(newBaseUrl.host)         //更换主机名
                .port(newBaseUrl.port)         //更换端口
                .build()

// 把重新构造的HttpUrl设置到新的请求中
        newBuilder.url(newFullUrl)

// 继续请求，并把结果返回
        return chain.proceed(newBuilder.build())
    }
}
