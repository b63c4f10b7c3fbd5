package utils

import java.security.MessageDigest

/** MD5 of a string as 32 lower-case hex digits. */
object Md5Utils {
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
