/*
 * Lets the user view and replace their avatar. The toolbar's right action requests permissions and
 * then opens a gallery picker. The chosen image is uploaded through UploadImgModel, and the upload
 * result goes to SettingViewModel.changeImg. The headImg observer then redraws the avatar, shows a
 * toast and patches the avatar in UserSession's live user info, which initView also observes. The
 * lifecycle overrides wrap their super calls in tracing hooks.
 */
package com.pririnix.cgs.ui.mine.activity

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import app.user.UserSession
import com.app.imagepickerlibrary.model.PickerType
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityMyPhotoBinding
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import com.pririnix.cgs.ui.mine.viewmodel.UploadImgModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat
import app.permission.PermissionHelper
import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.ImagePickerResultListener
import app.util.FileUtils
import app.util.ImageLoader
import app.util.ToastManager

@QAPMInstrumented
class MyPhotoActivity(private val layoutRes: Int = R.layout.activity_my_photo) :
    BaseVmActivity<SettingViewModel, ActivityMyPhotoBinding>(),
    ImagePickerResultListener {


    /**
     * Built lazily, so the picker exists only after the first tap on the toolbar action.
     */
    private val pickerLazy = lazy { ImagePicker.build(this, this) }
    private val picker: ImagePicker get() = pickerLazy.value

    val uploadModel: UploadImgModel by viewModels()

    /**
     * Multi-image results are ignored; only the single-pick callback starts an upload.
     */
    override fun onMultiImagePick(uris: List<Uri?>) {
    }

    override fun onImagePick(uri: Uri?) {
        // A null uri does nothing, so no progress is shown that would need dismissing.
        if (uri != null) {
            showProgress()
            // The first lambda passes the upload result on to changeImg, whose own progress is
            // handled by the headImg observer. The second lambda closes the progress opened just
            // above.
            uploadModel.uploadImgFile(FileUtils.getPathFromUri(this, uri, true), { res ->
                mModel().changeImg(res)
            }, {
                dismissProgress()
            })
        }
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun createObserver() {
        // onInit and onFinish pair showProgress with dismissProgress for each avatar change.
        mModel().headImg.vmObserver(this) {
            onInit {
                showProgress()
            }
            // A null result becomes an empty string. That string is both loaded and written into
            // the shared user info. Reassigning that live value also fires the initView observer,
            // so the view loads the avatar a second time.
            onSuccess { res ->
                val text = res?.image ?: ""
                ImageLoader.loadFadeImage(mBinding().ivUserHead, text)
                ToastManager.showToastText("修改成功")
                //手动设置刷新全局数据
                UserSession.liveUserInfo().value = UserSession.liveUserInfo().value?.copy(user_avatar = text)
            }
            onFailure {
                ToastManager.showToastText("修改失败")
            }
            onFinish {
                dismissProgress()
            }
        }
    }

    override fun initToolBar() {
        setToolbarTitle(title = "编辑头像", onRightClick = {
            PermissionHelper.requestFeedbackPermissions(this@MyPhotoActivity) {
                picker.title("选择图片").cameraIcon(false).open(PickerType.GALLERY)
            }
        }, rightTitle = "更换图片")
    }


    override fun initView(savedInstanceState: Bundle?) {
        UserSession.liveUserInfo().observe(this) {
            // A URL without the "1/w/150" segment loads unchanged, and a null avatar passes null
            // to the loader.
            ImageLoader.loadFadeImage(mBinding().ivUserHead, it?.user_avatar?.let { url ->
                // load the 1080-wide variant instead of the 150-wide one
                url.replace("1/w/150", "2/w/1080")
            })
        }
    }

    //set nothing;
    override fun onClick() {
        mBinding().ivUserHead.clickNoRepeat() {}
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the trace.
        QAPMTraceEngine.startTracing(MyPhotoActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, MyPhotoActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(MyPhotoActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(MyPhotoActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // The state monitor is told about start and stop before the super calls run.
        QAPMApplicationStateMonitor.getInstance().activityStarted(MyPhotoActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(MyPhotoActivity::class.java.name)
        super.onStop()
    }

}
