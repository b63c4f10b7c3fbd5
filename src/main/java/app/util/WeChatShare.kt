/*
 * Wraps the WeChat Open SDK around one IWXAPI handle that register creates and every send uses.
 * Until register runs, the install check returns false and sends are skipped. Opening a mini
 * program and sharing cards first resolve the mini-program id from the locally stored config
 * through ConfigRepository, falling back to a fixed id, and only then build SDK requests.
 * Thumbnails are turned into byte arrays: PNG for shareImage and share, and JPEG scaled toward 32
 * KB for shareMiniProgram.
 */
package app.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.ui.ActivityUtils
import com.bumptech.glide.request.RequestOptions
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.ShareData
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

class WeChatShare {
    /**
     * Kotlin initializes this object on first access, so the single WeChatShare is created when
     * getInstance is first called.
     */
    object Holder {
        val instance = WeChatShare()
    }

    companion object {
        fun getInstance() = Holder.instance
        const val MOMENTS_SCENE = "WechatMoments"
        const val FRIEND_SCENE = "WechatFirend"
    }

    private val tag = "WeChatUtils"
    /**
     * Null until register runs; each send goes through ?. and does nothing while it is null.
     */
    private var api: IWXAPI? = null

    fun register(context: Context?) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    }

    fun requestTargetMiniId(response: (String) -> Unit) {
        // The cast throws if there is no top activity or if it is not a LifecycleOwner.
        val topAct = ActivityUtils.getTopActivity() as LifecycleOwner
        // This reads only the stored config. If none has been saved, the error is ignored and
        // response is never called, so the caller's action does not run.
        ConfigRepository.fetchConfig(topAct, { configBean ->
            // 配置中未设置小程序id时使用默认id
            val targetMiniId: String = "YOUR_MINI_PROGRAM_ID"
            // A null or empty target_mini_id both fall back to the default, so "" yields
            // "YOUR_MINI_PROGRAM_ID".
            val newTargetId = configBean.target_mini_id ?: targetMiniId
            response.invoke( if (newTargetId.isEmpty()) targetMiniId else newTargetId )
        }, fetchError = {
            // 忽略错误
        }, fromNet = false)
    }

    // 0 正式版，1 开发版，2 体验版
    private fun miniProgramType() = 0

    fun isWeChatInstalled(context: Context?): Boolean {
        // Depends only on the handle, so it returns false until register has run.
        return api != null && api!!.isWXAppInstalled
    }

    private fun compressPng(bitmap: Bitmap): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 40, output)
        return output.toByteArray()
    }

    /**
     * The bitmap is encoded at quality 100, and if the result exceeds 32768 bytes it is encoded
     * again at a quality scaled by the size ratio.
     */
    private fun compressJpeg(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
        val length =output.toByteArray().size
        if(length>(32*1024)){
            // For example, 65536 bytes gives p = 3276800 / 65536 = 50, and 100000 bytes gives 32.
            // Quality is not linear in size, so the second result may still be above 32 KB.
            val p = ((32*1024*100)/length)
            if(p<100){
                output.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, p, output)
            }
        }
        // Recycling waits until both encodings are done, because the second pass still reads the
        // bitmap.
        if (needRecycle) {
            bitmap.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun isAlipayInstalled(context: Context): Boolean {
        // 支付宝的URL Scheme
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // 检查是否有应用可以处理这个Intent
        return intent.resolveActivity(context.packageManager) != null
    }

    /**
     * 启动微信小程序
     * @param miniid 小程序原始id
     * @param path 小程序页面路径
     */
    fun openMiniProgram(
        path: String = "pages/index/superDiscount/superDiscount",
        miniid: String = ""
    ) {
        // Everything below runs only once the mini-program id has been resolved.
        requestTargetMiniId { userMiniId ->
            LoadingHelper.runWithLoading({
                if (isWeChatInstalled(ActivityUtils.getTopActivity())) {
                    val req = WXLaunchMiniProgram.Req()
                    // An explicit miniid wins unless it is blank; otherwise the id from the config
                    // is used.
                    val useApiId = if (miniid.isNullOrBlank()) { userMiniId } else {miniid}
                    req.userName = useApiId // 小程序的原始id
                    req.path = path // 小程序页面路径
                    req.miniprogramType = miniProgramType() // 0 正式版，1 开发版，2 体验版
                    api?.sendReq(req)

                    // After the launch request is sent, the WeChat launcher activity is also
                    // started directly.
                    launchWeChat(ActivityUtils.getTopActivity())
                } else {
                    val weixin = ActivityUtils.getTopActivity()?.getString(R.string.please_install_weixin) ?: ""
                    ToastManager.showShortToast(ActivityUtils.getTopActivity(), weixin)
                }
            })
        }

    }

    /**
     * Targets an explicit package and activity. FLAG_ACTIVITY_NEW_TASK lets this start from a
     * context that is not an Activity.
     */
    fun launchWeChat(context: Context) {
        // 创建一个 Intent 来启动微信
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 在新任务中启动
        intent.setComponent(
            ComponentName(
                "com.tencent.mm", // 微信的包名
                "com.tencent.mm.ui.LauncherUI" // 微信的主活动类名
            )
        )
        context.startActivity(intent)
    }


    /**
     * Sends any media object with an optional title, description and PNG thumbnail. It returns
     * false when no handle is registered.
     */
    private fun sendMessage(
        mediaObject: WXMediaMessage.IMediaObject,
        title: String?, bitmap: Bitmap?, description: String?,
        scene: Int
    ): Boolean {
        //分享的媒体信息
        val msg = WXMediaMessage(mediaObject)
        //分享的标题
        title?.apply { msg.title = this }
        //分享的描述
        description?.apply { msg.description = this }
        //设置分享的缩略图
        bitmap?.apply { msg.thumbData = compressPng(this) }
        //构造分享请求
        val req = SendMessageToWX.Req()
        //设置请求的标识
        req.transaction = System.currentTimeMillis().toString()
        //设置分享的内容
        req.message = msg
        //设置分享的场景
        req.scene = scene
        //请求微信分享
        return api?.sendReq(req) ?: false
    }

    /**
     * The install check runs before the id lookup, so without WeChat only the toast appears.
     */
    private fun shareMiniProgram(
        title: String?, description: String?,
        webpageUrl: String?,
        path: String?, bitmap: Bitmap
    ) {
        if (isWeChatInstalled(ActivityUtils.getTopActivity()).not()) {
            ToastManager.showShortToast(ActivityUtils.getTopActivity(), "请先安装微信！")
            return
        }

        requestTargetMiniId { miniId ->
            LoadingHelper.runWithLoading({
                //先创建小程序对象
                val miniProgram = WXMiniProgramObject()
                // A null URL falls back to a fixed address.
                miniProgram.webpageUrl = webpageUrl ?: "https://www.shop.example"
                miniProgram.miniprogramType = miniProgramType()
                miniProgram.userName = miniId
                //小程序页面路径
                miniProgram.path = path
                //将创建的对象设置到多媒体消息
                val msg = WXMediaMessage(miniProgram)
                //设置卡片标题
                msg.title = title
                //设置卡片描述
                msg.description = description
                //设置卡片预览
                msg.thumbData = compressJpeg(bitmap, false)

                val req = SendMessageToWX.Req()
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession //分享场景（对话，朋友圈，收藏，指定联系人）
                // Unlike sendMessage and share, no transaction is set on this request.
                api?.sendReq(req)
            })
        }
    }

    fun shareImage(bmp: Bitmap, scene: Int): Boolean {
        val imgObj = WXImageObject(bmp)
        // The thumbnail is always 200 by 200, whatever the source's aspect ratio. The source is
        // then recycled, so callers must not use bmp after this call.
        val bitmap = Bitmap.createScaledBitmap(bmp, 200, 200, true)
        bmp.recycle()
        return sendMessage(imgObj, null, bitmap, null, scene)
    }

    fun shareWebPage(shareData: ShareData, bitmap: Bitmap? = null) {
        if (isWeChatInstalled(ActivityUtils.getTopActivity()).not()) {
            ToastManager.showShortToast(ActivityUtils.getTopActivity(), "请先安装微信！")
            return
        }
        // Any exception thrown while starting the load or sharing is logged, and nothing is
        // shared.
        try {
            // With a cover URL, the share happens later in the Glide callback once the image has
            // loaded. If the load fails, onResourceReady is not called and nothing is shared.
            if (shareData.cover.isNullOrBlank().not()) {
                GlideUtils.glideWithActivity(ActivityUtils.getTopActivity())
                    .asBitmap()
                    .load(shareData.cover)
                    .apply(
                        RequestOptions().placeholder(R.color.colorffeeeeee)
                            .dontAnimate().centerCrop().error(R.mipmap.error_picture)
                    )
                    .into(object : com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                            shareMiniProgram(
                                shareData.title, shareData.description, shareData.webpage_url,
                                shareData.path, resource
                            )
                        }
                    })
            } else {
                // Without a cover or a passed bitmap, the method returns without sharing and
                // without any message.
                if (null == bitmap) return
                shareMiniProgram(
                    shareData.title, shareData.description, shareData.webpage_url,
                    shareData.path, bitmap
                )
            }
        } catch (e: Throwable) {
            Log.e(tag, "shareWebPage failed", e)
        }

    }


    /** Shares a page to a WeChat friend as a mini-program card (title, description, path, web page), thumb optional. */
    fun share(data: ShareData, thumb: Bitmap? = null) {
        // Unlike shareWebPage, there is no install check or loading wrapper here. A null URL or
        // path becomes "", and the request goes to a chat session.
        requestTargetMiniId { miniId ->
            val obj = WXMiniProgramObject().apply {
                webpageUrl = data.webpage_url ?: ""
                miniprogramType = miniProgramType()
                userName = miniId
                path = data.path ?: ""
            }
            val msg = WXMediaMessage(obj).apply {
                title = data.title
                description = data.description
                // The thumbnail is optional; without it the card has no thumbData.
                thumb?.let { thumbData = compressPng(it) }
            }
            api?.sendReq(SendMessageToWX.Req().apply {
                transaction = "share" + System.currentTimeMillis()
                message = msg
                scene = SendMessageToWX.Req.WXSceneSession
            })
        }
    }
}
