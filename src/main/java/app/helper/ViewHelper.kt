/*
 * Android view helpers for snapshots, empty-state views, styled agreement links, authenticated and
 * configured WebViews, length-based text sizing, reward button tinting and popups. The privacy
 * text spans send clicks to privacyPolicy and userAgreement, which open URLs built by NoticeUrls.
 * A GridLayoutManager extension lets chosen items span a whole row.
 */
package app.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.user.UserSession
import app.util.DeviceInfoHelper
import app.util.ClickUtils
import app.util.DeviceUtils
import app.util.LinkClickSpan
import app.util.Logger2
import app.ui.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.freddy.silhouette.widget.button.SleTextButton
import app.ui.AppUtils
import com.pririnix.cgs.R
import com.pririnix.cgs.AppGlobals
import com.lxj.xpopup.core.BasePopupView
import com.tencent.qapmsdk.impl.instrumentation.QAPMJavaScriptBridge
import com.lxj.xpopup.XPopup

object ViewHelper {

/**
 * The view must already be laid out, since the bitmap takes its current width and height and
 * createBitmap rejects zero. White is painted first so transparent areas come out white.
 */
fun captureBitmap(view: View): Bitmap {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    view.draw(canvas)
    return bitmap
}

fun createEmptyView(
    context: Context,
    iconRes: Int? = null,
    text: String? = null,
    color: Int? = R.color.colorAAAAAA,
    onClick: (() -> Unit)? = null,
    vararg v: View
): View {
    // Inflated against a throwaway FrameLayout without attaching, so layout params resolve but the
    // caller decides where it goes.
    val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, FrameLayout(context), false)
    val icon = emptyView.findViewById<ImageView>(R.id.ivEmptyBg)
    icon.setImageResource(iconRes ?: R.mipmap.oqs_icon_empty)
    val content = emptyView.findViewById<TextView>(R.id.tvEmptyTxt)
    content.text = text ?: "这里什么都没有啊T T"
    content.setTextColor(content.resources.getColor(color ?: R.color.colorAAAAAA))
    val parent = emptyView.findViewById<LinearLayout>(R.id.llContent)
    // Extra views are appended in order to llContent; the ?. skips them if the layout has no such
    // container.
    v.forEach {
        parent?.addView(it)
    }
    onClick?.let {
        emptyView.setOnClickListener { view -> onClick.invoke() }
    }
    return emptyView
}


/**
 * 协议隐私点击
 **/
fun buildPrivacyText(context: Context, showText: String): SpannableStringBuilder {
    val spanStr = SpannableStringBuilder(showText)
    //获取字符串中 用户协议 与 隐私协议 的初始位置
    val privateStr = context.resources.getString(R.string.user_privacy_click_text)
    val agreementStr = context.resources.getString(R.string.user_contract_click_text)

    // showText must contain both click texts: indexOf gives -1 otherwise, and setSpan rejects a
    // negative start.
    val indexPrivate = showText.indexOf(privateStr)
    val endPrivate = indexPrivate + privateStr.length
    spanStr.setSpan(
        LinkClickSpan { privacyPolicy(it) }, indexPrivate, endPrivate,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val indexAgreement = showText.indexOf(agreementStr)
    val endAgreement = indexAgreement + agreementStr.length
    Logger2.debug("index", "index = $indexAgreement end_index = $endAgreement")
    spanStr.setSpan(
        LinkClickSpan { userAgreement(it) }, indexAgreement, endAgreement,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Both clickable ranges also get a foreground color span so they are drawn in the link color.
    spanStr.setSpan(
        ForegroundColorSpan(context.resources.getColor(R.color.color63B8FF)),
        indexPrivate,
        endPrivate,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spanStr.setSpan(
        ForegroundColorSpan(context.resources.getColor(R.color.color63B8FF)),
        indexAgreement,
        endAgreement,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spanStr
}


/**
 * 隐私协议 URL 点击跳转
 */
fun privacyPolicy(view: View) {
    AppGlobals.openUri(NoticeUrls.getPrivacyPolicyUrl())
}

/**
 * 用户协议 URL 点击跳转
 */
fun userAgreement(view: View) {
    AppGlobals.openUri(NoticeUrls.getUserAgreementUrl())
}

/**
 * A null url loads nothing. Without a token the page loads with no extra headers; with one, the
 * client version, encoded MAC and encoded device info are sent along with it.
 */
fun loadUrlWithAuth(view: WebView, url: String?) {
    url?.let {
        val token = UserSession.token
        val versionName = DeviceUtils.instance.getVersionName(AppUtils.getApp())
        val additionalHeaders = if (token.isEmpty()) null else hashMapOf(
            "X-Auth-Token" to token,
            "X-Client" to "android/$versionName",
            "X-Mid" to DeviceInfoHelper.getEncodedMac(),
            "X-Info" to DeviceInfoHelper.getDeviceInfoEncoded()
        )
        if (additionalHeaders == null) {
            view.loadUrl(it)
        } else {
            view.loadUrl(it, additionalHeaders)
        }
    }
}

/**
 * 按类型给按钮设置不同的渐变色
 */
fun applyRewardColors(button: SleTextButton, type: Int) {
    // runCatching swallows any failure, such as a background that is not a StateListDrawable or a
    // drawable at state index 1 that is not a GradientDrawable, and the button keeps its colors.
    // Types 1 to 3 pick their own arrays; any other value uses the chong array.
    runCatching {
        val states = button.background as StateListDrawable
        val pressedDrawable = states.getStateDrawable(1) as GradientDrawable
        val colors = when (type) {
            1 -> button.resources.getIntArray(R.array.w_reward_colors)
            2 -> button.resources.getIntArray(R.array.first_reward_colors)
            3 -> button.resources.getIntArray(R.array.last_reward_colors)
            else -> button.resources.getIntArray(R.array.chong_reward_colors)
        }
        pressedDrawable.colors = colors
    }
}

/**
 * 设置文字大小自适应
 */
fun setAdaptiveTextSize(
    textView: TextView,
    content: String,
) {
    // Checked from longest down: 8 or more characters gives 8, 5 to 7 gives 9 and shorter gives
    // 14, so "12345" gets 9.
    val textSize = when {
        content.length > 7 -> 8 // 超长
        content.length >= 5 -> 9 // 较长
        else -> 14 // 默认
    }

    ClickUtils.setTextSize(textView, textSize)
    textView.text = content
}

fun setTextSizeByLength(textView: TextView, content: String) {


    // Over 7 characters gives 8 sp, exactly 7 gives 9 sp and anything shorter gives 11 sp.
    val textSize = if (content.length > 7) 8f else if (content.length > 6) 9f else 11f

    textView.textSize = textSize

    textView.text = content
}

fun setPriceTextSize(
    textView: TextView,
    content: String,
    tvPriceLabel: TextView,
) {
    // Price and label are set to the same size: 16 sp from 7 characters up, otherwise 20 sp.
    val textSize = if (content.length >= 7) {
        16f
    } else {
        20f
    }

    textView.textSize = textSize
    tvPriceLabel.textSize = textSize
    textView.text = content
}

/**
 * 设置WebView的配置信息
 * @param webView 要配置的WebView实例
 */
fun configureWebSettings(webView: WebView) {
    // 设置webview自适应屏幕
    webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
    // 获取WebView设置
    val settings = webView.settings
    // 设置默认文本编码为UTF-8
    settings.defaultTextEncodingName = "utf-8"
    // 启用JavaScript
    settings.javaScriptEnabled = true
    // 设置可以访问文件
    settings.allowFileAccess = true
    // 启用数据库
    settings.databaseEnabled = true
    // 启用DOM存储
    settings.domStorageEnabled = true
    // 启用JavaScript自动打开窗口
    settings.javaScriptCanOpenWindowsAutomatically = true
    // 禁用保存表单数据
    settings.saveFormData = false
    // 不阻止加载网络图片
    settings.setBlockNetworkImage(false)
    // 设置缓存模式为不使用缓存
    settings.cacheMode = WebSettings.LOAD_NO_CACHE
    // 加载页面时缩放至屏幕宽度
    settings.loadWithOverviewMode = true
    // 启用广泛视图端口
    settings.useWideViewPort = true
    // 启用插件
    settings.setPluginState(WebSettings.PluginState.ON)
    // 启用缩放支持
    settings.setSupportZoom(true)
    // 启用缩放控制
    settings.builtInZoomControls = true
    // 隐藏缩放按钮
    settings.displayZoomControls = false
    // 设置自定义的User Agent字符串
    settings.userAgentString =
        "${settings.userAgentString} oqcgs/${DeviceUtils.instance.getVersionName(AppUtils.getApp())}"
    // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images, instead
    // of blocking all mixed content.
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    // 注册 QAPM 的 JS 桥对象，前端以 "QAPMAndroidJsBridge" 调用
    webView.addJavascriptInterface(
        QAPMJavaScriptBridge.getInstance(),
        "QAPMAndroidJsBridge"
    )
}

/**
 * 通用居中弹窗
 */
fun showCenterPopup(
    view: BasePopupView
) {
    // Built on the current top activity so it shows over the screen in front; a back press or a
    // tap outside dismisses it.
    XPopup
        .Builder(ActivityUtils.getTopActivity())
        .dismissOnBackPressed(true)
        .dismissOnTouchOutside(true)
        .navigationBarColor(AppUtils.getApp().resources.getColor(R.color.color333333))
        .asCustom(view).show()
}
}

/**
 * items 为空或条目类型为 2 时占满一行
 */
fun GridLayoutManager.setSpanSizeForItems(adapter: BaseQuickAdapter<*, *>?) {
    // An item fills the whole row when the adapter's list is empty or its view type is 2; any
    // other item takes one column. A null adapter gives 1 for every position.
    this.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val itemCount = adapter?.items
            return if (itemCount != null && itemCount.isEmpty() || adapter != null && adapter.getItemViewType(
                    position
                ) == 2
            ) {
                this@setSpanSizeForItems.spanCount
            } else {
                1
            }
        }
    })
}
