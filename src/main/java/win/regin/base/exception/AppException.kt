/*
 * Turns an error into an exception that carries a message and a numeric code. The string
 * constructor falls back to code 1. The throwable constructor also posts itself on the
 * "http_exception" event bus channel.
 */
package win.regin.base.exception

import com.jeremyliao.liveeventbus.LiveEventBus
import retrofit2.HttpException
import utils.toErrorMessage

class AppException : Exception {
    var errorMsg // 错误消息
            : String
    var errorCode: Int = -1

    constructor(error: String?, errorCode: Int?) : super(error) {
        this.errorMsg = error ?: parseError(null)
        this.errorCode = errorCode ?: 1
    }

    constructor(throwable: Throwable) : super(throwable) {
        errorMsg = parseError(throwable)
        // An HttpException supplies its HTTP status code; any other throwable leaves -1.
        errorCode = if (throwable is HttpException) {
            throwable.code()
        } else {
            -1
        }
        LiveEventBus.get<AppException>("http_exception").post(this)
    }

    private fun parseError(e: Throwable?): String {
        return e.toErrorMessage()
    }
}
