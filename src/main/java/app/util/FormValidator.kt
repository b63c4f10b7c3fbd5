/*
 * Checks login-form input in a fixed order and returns true or false; on failure it shows a toast
 * for the first rule broken. It also holds small helpers: copying to the clipboard, joining
 * strings, feature checks read from SettingsStore, and a discount-refund confirmation popup shown
 * on the top activity.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import app.ui.ActivityUtils
import app.ui.SettingsStore
import app.user.UserSession
import com.pririnix.cgs.R
import com.pririnix.cgs.popup.NoticePopup

object FormValidator {

/**
 * 表单验证工具类
 * 验证成功返回与验证失败返回true与false
 */
fun validatePassword(context: Context, pwd: String?): Boolean {
    // Rules run in order, so an empty password reports only the empty message. A 7-character
    // password fails the length rule and an 8-character one passes.
    return if (TextUtils.isEmpty(pwd)) {
        ToastManager.showToastText(context.resources.getString(R.string.password_not_empty))
        false
    } else if (pwd!!.length < 8) {
        ToastManager.showToastText(context.resources.getString(R.string.password_must_bigger_eight))
        false
    } else true
}

fun validatePhone(context: Context, phone: String?): Boolean {
    return if (TextUtils.isEmpty(phone)) {
        ToastManager.showToastText(context.resources.getString(R.string.not_empty_phone_num))
        false
    } else if (!PhoneValidator.isValid(phone)) {
        ToastManager.showToastText(context.resources.getString(R.string.illegal_phone_num))
        false
    } else {
        true
    }
}

fun validateVerifyCode(context: Context, verifyCode: String?): Boolean {
    // Same order as the password check: "" gives the empty message, "123" the error message, and
    // "1234" passes.
    return if (TextUtils.isEmpty(verifyCode)) {
        ToastManager.showToastText(context.resources.getString(R.string.vertify_code_no_empty))
        false
    } else if (verifyCode!!.length < 4) {
        ToastManager.showToastText(context.resources.getString(R.string.vertify_code_error))
        false
    } else true
}

/**
 * 验证码非空和长度是否满足条件
 */
fun isVerifyCodeFilled(verifyCode: String?): Boolean {
    // Shows no toast, unlike validateVerifyCode, so it can be polled while typing: "123" is false
    // and "1234" is true.
    return !TextUtils.isEmpty(verifyCode) && verifyCode != null && verifyCode.length >= 4
}

/**
 * 复制文本到剪贴板并显示提示
 * @param content 要复制的内容
 */
fun copyToClipboard(context: Context, content: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Label", content)
    clipboard.setPrimaryClip(clip)
    // The confirmation toast shows on every call, right after the clip is set.
    ToastManager.showShortToast(context, "已复制到剪切板")
}

/**
 * 连接多个字符串
 * @param strings 要连接的字符串
 */
fun concatStrings(vararg strings: String): String {
    val buffer = StringBuilder()
    // map is used only for its side effect of appending in argument order; with no arguments the
    // result is an empty StringBuilder's text.
    strings.map { buffer.append(it) }
    val merge = buffer.toString()
    return merge
}

fun isBradeLiaEnabled(): Boolean {
    // The stored flag is inverted: a stored true turns the feature off, and a missing key reads as
    // false, which means on.
    return !SettingsStore.getBoolean("flea_market_switch", false)
}

fun isFusionEnabled(): Boolean {
    return !SettingsStore.getBoolean("fusion_switch", false)
}

fun isSellEnabled(): Boolean {
    // Sell is on when the switch is off, or when it is on and the user's level is strictly above
    // the stored level. With a threshold of 3, level 3 is off and level 4 is on.
    return if (!SettingsStore.getBoolean("sell_switch")) {
        true
    } else if (SettingsStore.getBoolean("sell_switch") && UserSession.userLevel > SettingsStore.getInt("sell_switch_level")) {
        true
    } else {
        false
    }
}

fun showDiscountRefundDialog(lis: () -> Unit) {
    val topActivity = ActivityUtils.getTopActivity()
    // With no top activity, no dialog is shown and lis never runs.
    topActivity?.apply {
        topActivity.let {
            val discountRefundMsg = "商品款式重复？抽到不喜欢的款式？单纯不想要了？\n" +
                    "可折价退币：根据商品实际购买价格，折减部分金额，剩余金额退回至欧币余额中，商品将被”粉碎”。\n" +
                    "本功能可为您节省抽到重复谷或非推/担谷的置换时间及成本，有部分折价，非全额退币，请您进一步确认，若您不认可折价规则，请勿使用本功能，现货商品直接点击下单发货即可。"

            // Only the last sentence is colored, and it is found by matching its exact text, so
            // this copy and the copy in the message must stay identical.
            val sp = StyledTextBuilder(discountRefundMsg)
                .foregroundColor(it.resources.getColor(R.color.colorFF5A5A),
                    "本功能可为您节省抽到重复谷或非推/担谷的置换时间及成本，有部分折价，非全额退币，请您进一步确认，若您不认可折价规则，请勿使用本功能，现货商品直接点击下单发货即可。")
                .getSpannable()

            // lis is passed as the submit callback, so it runs only when the user confirms.
            val tipDialog = NoticePopup(
                it,
                "折价退币确认",
                sp,
                Gravity.START,
                null,
                "确定",
                submitCallback = lis
            )
            tipDialog.showNotice()
        }
    }
}
}
