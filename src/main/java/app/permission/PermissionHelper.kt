/*
 * Asks for image and camera permissions through XXPermissions, using whatever activity is on top
 * when each step runs. requestPermissions runs the callback at once if everything is already
 * granted; otherwise it shows an explanation popup, and only that popup's submit button starts the
 * system request in requestDirectly. A denial leads to a second popup whose submit button opens
 * the app's settings page through OpenSettingsAction. The public request methods differ only in
 * which permissions they pass.
 */
package app.permission

import android.Manifest
import android.content.Context
import app.ui.ActivityUtils
import com.pririnix.cgs.popup.NoticePopup
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionHelper {
    /**
     * 权限说明
     */
    val FEEDBACK_RATIONALE: String =
        "允许示例应用读取手机中的图片访问权限、相机使用权限，用于帮助您进行意见反馈。"
    val AVATAR_RATIONALE: String =
        "允许示例应用读取手机中的图片访问权限、相机使用权限，用于帮助您更换头像。"

    /**
     * 读取媒体资源的权限
     */
    val READ_MEDIA_IMAGES_PERMISSION = Manifest.permission.READ_MEDIA_IMAGES

    /**
     * 统一的相机拍摄权限
     */
    val CAMERA_PERMISSION = Manifest.permission.CAMERA

    /**
     * 获取图片+相机权限
     */
    fun requestFeedbackPermissions(context: Context, success: () -> Unit) {
        requestPermissions(arrayOf(READ_MEDIA_IMAGES_PERMISSION, CAMERA_PERMISSION), success)
    }

    /**
     * 获取图片+相机权限
     */
    fun requestAvatarPermissions(context: Context, success: () -> Unit) {
        requestPermissions(arrayOf(READ_MEDIA_IMAGES_PERMISSION, CAMERA_PERMISSION), success)
    }

    fun requestMediaImages(granted: () -> Unit) {
        requestPermissions(arrayOf(READ_MEDIA_IMAGES_PERMISSION), granted)
    }

    /**
     * 检查权限，未授权时先弹窗说明再请求权限
     */
    fun requestPermissions(permissions: Array<String>, granted: () -> Unit) {
        // isGranted checks the whole array, so a single missing permission sends the user through
        // the popup for all of them.
        if(XXPermissions.isGranted(ActivityUtils.getTopActivity(),permissions)) {
            granted.invoke()
            return;
        }
        //弹窗
        NoticePopup(
            ActivityUtils.getTopActivity(),
            "权限说明",
            "允许示例应用读取和写入手机存储权限，以及手机中的图片访问权限、相机使用权限，用于帮助您更换头像、意见反馈、保存商品或者活动信息等。",
            cancelBtn = "取消",
            submitBtn = "去授权",
            submitCallback = { requestDirectly(permissions, granted) }
        ).showNotice()
    }

    /**
     * 直接请求
     */
    private fun requestDirectly(permissions: Array<String>, granted: () -> Unit) {
        XXPermissions.with(ActivityUtils.getTopActivity())
            .permission(permissions)
            .request(object : OnPermissionCallback {
                // granted runs here regardless of allGranted, so it also fires when only part of
                // the array was granted.
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    granted.invoke()
                }

                // After the library's default handling, every denial leads to the settings popup.
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    openSettingsDialog()
                }
            })
    }

    private fun openSettingsDialog() {
        NoticePopup(
            ActivityUtils.getTopActivity(),
            "没有权限",
            "前往 设置-应用列表-示例应用 中\n开启存储或相册访问权限即可",
            cancelBtn = "取消",
            submitBtn = "设置",
            submitCallback = OpenSettingsAction,
        ).showNotice()
    }
}
