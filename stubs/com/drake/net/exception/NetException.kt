// Stand-in for Drake Net's exception types (com.github.liangjingkanji:Net, not served here).
package com.drake.net.exception

import okhttp3.Request
import okhttp3.Response
import java.io.IOException

open class NetException(open val request: Request, message: String? = null, cause: Throwable? = null) : IOException(message, cause)
class NetConnectException(request: Request, message: String? = null, cause: Throwable? = null) : NetException(request, message, cause)
class NetSocketTimeoutException(request: Request, message: String? = null, cause: Throwable? = null) : NetException(request, message, cause)
class NetUnknownHostException(request: Request, message: String? = null, cause: Throwable? = null) : NetException(request, message, cause)
class NetworkingException(request: Request, message: String? = null, cause: Throwable? = null) : NetException(request, message, cause)
class HttpFailureException(request: Request, message: String? = null, cause: Throwable? = null) : NetException(request, message, cause)
class ConvertException(val response: Response, message: String? = null, cause: Throwable? = null) : NetException(response.request, message, cause)
