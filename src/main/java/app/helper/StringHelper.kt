/*
 * Null-tolerant string parsing and trimming helpers. tryInvokeOrNull is the shared guard that
 * parseLongOrNull runs its conversion through, so both empty input and a thrown exception come
 * back as null.
 */
package app.helper

import android.text.TextUtils
import app.util.Logger2

object StringHelper {

/**
 * Null or empty str returns null without running function; otherwise any exception from function
 * is logged and turned into null.
 */
fun <T> tryInvokeOrNull(str: String?, function: () -> T): T? = when {
    TextUtils.isEmpty(str) -> null
    else -> runCatching(function).fold(
        onSuccess = { it },
        onFailure = {
            Logger2.error("TAG", "convertType onFailure Throwable = ${it.message}")
            null
        }
    )
}

/**
 * 字符串转 Long，为空或转换失败时返回 null
 */
fun parseLongOrNull(param: String) = tryInvokeOrNull(
    str = param
) {
    param.toLong()
}

/**
 * 去掉首尾空白后，只要以指定子串开头就移除该子串
 */
fun trimPrefixAll(param: String, str: String): String {
    var result = param.trim()

    // Loops so repeated copies are all removed, e.g. prefix "-" on " --ab" gives "ab".
    while (result.startsWith(str)) {
        result = result.removePrefix(str)
    }
    return result
}

/**
 * 从某个字符串倒序移除指定子串
 */
fun trimSuffixAll(param: String, str: String): String {
    var result = param.trim()
    while (result.endsWith(str)) {
        result = result.removeSuffix(str)
    }
    return result
}

/**
 * 提取第一个.之前的数字和之后的小数
 */
fun splitAtDot(input: String): Pair<String, String> {
    val index = input.indexOf(".")
    return if (index == -1) {
        // Without a dot, ".00" is supplied as the fraction; otherwise the dot stays with the
        // second part, so "12.5" gives ("12", ".5").
        Pair(input, ".00")
    } else {
        val part1 = input.substring(0, index)
        val part2 = input.substring(index)
        Pair(part1, part2)
    }
}

/**
 * 提取某个子串之后的string
 * frontStr（ua=）
 */
fun substringAfterPrefix(container: String, frontStr: String): String? {
    return if (container.contains(frontStr)) {
        container.substring(
            container.indexOf(frontStr) + frontStr.length, container.length
        )
    } else {
        null
    }
}
}
