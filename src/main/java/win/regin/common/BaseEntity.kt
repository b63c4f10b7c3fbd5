/*
 * Wraps a response's code, message and payload; the open getters let subclasses map other field
 * layouts onto them.
 */
package win.regin.common

import androidx.annotation.Keep
import utils.toReadableString

@Keep
open class BaseEntity<T>(
        var code: Int,
        var message: String,
        var data: T
) {
    /**
     * Codes 200 and 1 both count as success.
     */
    open fun dataRight(): Boolean {
        return code == 200 || code == 1
    }

    open val resCode: Int?
        get() = code

    open val msg: String?
        get() = message

    open val resData: T?
        get() = data


    override fun toString(): String {
        return toReadableString()
    }
}
