/*
 * Holds the device, app and user metadata that the SDK reports. Its fields start from build and
 * phone defaults, which callers overwrite. The placeholders "user_not_set" and "user_set_empty"
 * mark fields the caller has not supplied. toJson maps the fields to snake_case keys, while
 * isValid checks the required fields before the SDK starts and calls encodeModel to fill model
 * when it is still a placeholder.
 */
package com.tencent.qapmsdk.base.meta

import android.os.Build
import android.text.TextUtils
import com.tencent.qapmsdk.common.logger.Logger
import com.tencent.qapmsdk.common.util.PhoneUtil
import java.net.URLEncoder
import org.json.JSONObject

data class UserMetaWithNewProtocol(var appId: Int = 0,
                    var isRoot: String = PhoneUtil.isRoot.toString(),
                    var abFactor: String = "0",
                    var model: String = "user_not_set",
                    var deviceId: String = "user_not_set",
                    var needTranslate: String = "true",
                    var osVersion: String = osVersion(),
                    var userId: String = "user_not_set",
                    var buildId: String = DefaultUserInfo.replaceBuildId,
                    var billingId: String = "0",
                    var version: String = "user_not_set",
                    var brand: String = Build.MANUFACTURER,
                    var arch: String = Build.CPU_ABI,
                    var sdkVersion: String = "5.3.9-pub",
                    var platform: String = "android",
                    var os: String = osName(),
                    var distributeChannel: String = "unsupported",
                    var appKey: String = "") {
    companion object {
        fun osVersion(): String {
            // On HarmonyOS a null version becomes an empty string; otherwise the Android release
            // string is used.
            return if (PhoneUtil.isHarmonyOS()) PhoneUtil.getHarmonyOsVersion() ?: "" else Build.VERSION.RELEASE
        }

        fun osName(): String {
            return if (PhoneUtil.isHarmonyOS()) "harmonyos" else "android"
        }
    }

    fun encodeModel() {
        // If encoding throws, the early return skips the assignment, so model keeps its previous
        // value.
        model = try {
            URLEncoder.encode(PhoneUtil.model, "UTF-8")
        } catch (e: Exception) {
            Logger.w("QAPM_base_UserMeta", "get system model fail")
            return
        }
    }

    /**
     * appKey is left out, appId is written as a string, and billingId is sent under the key ext2.
     */
    fun toJson(): JSONObject {

        val json = JSONObject()
        json.put("app_id", appId.toString())
        json.put("is_root", isRoot)
        json.put("ab_factor", abFactor)
        json.put("model", model)
        json.put("device_id", deviceId)
        json.put("need_translate", needTranslate)
        json.put("os_ver", osVersion)
        json.put("user_id", userId)
        json.put("build_id", buildId)
        json.put("version", version)
        json.put("brand", brand)
        json.put("arch", arch)
        json.put("sdk_ver", sdkVersion)
        json.put("platform", platform)
        json.put("os", os)
        json.put("distribute_channel", distributeChannel)
        json.put("ext2", billingId)
        return json

    }

    /**
     * Returns false only when appKey/appId, version, deviceId or userId is missing. An unresolved
     * model or the default buildId only adds warnings, so the method logs the message as an error
     * and still returns true.
     */
    fun isValid(): Boolean {
        var isValid = true
        var needModify = false
        val errorMsg = StringBuilder()

        // appKey
        if (TextUtils.isEmpty(appKey) || appId <= 0) {
            errorMsg.append("app_key is not set, value = $appKey\n")
            isValid = false
        }
        // version
        if ("user_not_set" == version || "user_set_empty" == version) {
            errorMsg.append("version is not set or set empty, value = $version\n")
            isValid = false
        }
        // deviceId
        if ("user_not_set" == deviceId || "user_set_empty" == deviceId) {
            errorMsg.append("device_id is not set or set empty, value = $deviceId\n")
            isValid = false
        }
        // userId
        if ("user_not_set" == userId || "user_set_empty" == userId) {
            errorMsg.append("user_id is not set or set empty, value = $userId\n")
            isValid = false
        }
        // model
        if ("user_not_set" == model || "user_set_empty" == model) {
            // For example, model "user_not_set" is replaced by the URL-encoded PhoneUtil.model. If
            // the model is then no longer a placeholder, needModify becomes true.
            encodeModel()
            if ("user_not_set" == model || "user_set_empty" == model) {
                errorMsg.append("model is not set or set empty, value = $model\n")
            } else {
                needModify = true
            }
        } else {
            needModify = true
        }
        // symbolId
        if ("00000000-0000-1000-a000-000000000000" == buildId) {
            errorMsg.append("symbol_id is not set, use default value = $buildId\n")
        } else if (needModify && isValid) {
            Logger.i("QAPM_base_UserMeta", errorMsg.append("base field check success, start sdk!!").toString())
            return true
        }

        // This point is reached when a required check failed, model stayed a placeholder or
        // buildId is the default. The closing line tells apart a blocked start from a start with
        // warnings.
        val msg = errorMsg.append(if (!isValid) "\nbase field check failed, sdk don't start!!!" else "\nbase field check failed, but sdk can start!!!")
                .append("  please refer to document modification").toString()

        Logger.e("QAPM_base_UserMeta", msg)

        return isValid

    }
}
