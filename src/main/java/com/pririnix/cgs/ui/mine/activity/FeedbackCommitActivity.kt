/*
 * Lets the user submit either feedback (viewType 0) or a report on a circle post (viewType 1),
 * with a text of up to 200 characters and photos picked from the gallery. initView sets the labels
 * for the mode and wires the type chooser, the photo picker and the submit button. A chosen type
 * comes back through onActivityResult, and picked images come back through the two
 * ImagePickerResultListener callbacks. On submit, commitFeedback uploads any photos through
 * UploadImgModel, then hands the returned list to SettingViewModel. createObserver reacts to that
 * view model's result streams, and the lifecycle overrides wrap each super call with QAPM tracing
 * calls.
 */
package com.pririnix.cgs.ui.mine.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.activity.viewModels
import com.app.imagepickerlibrary.model.PickerType
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityFeedBackCommitBinding
import com.pririnix.cgs.entity.FeedbackTypes
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import com.pririnix.cgs.ui.mine.viewmodel.UploadImgModel
import com.google.gson.Gson
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat
import com.app.imagepickerlibrary.ImagePickerResultListener
import app.permission.PermissionHelper
import com.app.imagepickerlibrary.ImagePicker
import app.ui.ActivityUtils
import app.ui.addDebouncedTextListener
import app.ui.getTrimmedText
import app.user.UserSession
import app.util.DeviceUtils
import app.util.FileUtils
import app.util.ToastManager
import com.therouter.TheRouter

/**
 * The layout id comes from the constructor parameter and is returned by getLayoutId, so the
 * default layout applies unless another id is passed.
 */
@QAPMInstrumented
class FeedbackCommitActivity(private val layoutId: Int = R.layout.activity_feed_back_commit) :
    BaseVmActivity<SettingViewModel, ActivityFeedBackCommitBinding>(), ImagePickerResultListener {
    override fun getLayoutId() = layoutId

    //viewType 0：反馈；1:举报
    @JvmField
    var viewType = 0

    //最大选择数
    private var maxPhotoCount = 9

    /**
     * initView reads this at once, so it must hold a value before initView runs. Reading a
     * lateinit property early throws UninitializedPropertyAccessException. onActivityResult
     * replaces it with the type picked on the chooser screen.
     */
    lateinit var feedBackType: FeedbackTypes.Type

    /**
     * Only the report branch of commitFeedback sends this value.
     */
    @JvmField
    var circleId = ""

    //调用图像选择器
    private val picker by lazy {
        // This activity is passed both as host and as listener, so picked images arrive in
        // onImagePick or onMultiImagePick. The lazy delegate builds the picker on the first tap.
        ImagePicker.build(this, this)
    }

    private val uploadImgModel by viewModels<UploadImgModel>()

    override fun initToolBar() {
        setToolbarTitle(title = "反馈详情")
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Any viewType other than 0 or 1 leaves the texts from the layout unchanged.
        when (viewType) {
            0 -> {
                mBinding().textview1.text = "反馈类型"
                mBinding().tvFeedbackDetail.text = "反馈详情"
                mBinding().etEvaluate.hint = "为了加快您的反馈审核，请尽量填写具体的信息，如订单编号/场次名称/吃谷机名称：我们在收到反馈后会尽快回复。"
            }
            1 -> {
                mBinding().textview1.text = "举报类型"
                mBinding().tvFeedbackDetail.text = "举报详情(选填)"
                mBinding().etEvaluate.hint = "请补充您的理由"
            }
        }
        withBind(mBinding()) {
            tvFeedbackContent.text = feedBackType.name
            conFeedBackContainer.clickNoRepeat {
                // Request code 1111 must match the check in onActivityResult. The current viewType
                // is sent along so the chooser can list the matching types.
                TheRouter.build("oqcgs://activity/mine/feed_back")
                    .withBoolean("chooseType", true)
                    .withInt("viewType", viewType)
                    .navigation(this@FeedbackCommitActivity, 1111)
            }
            etEvaluate.addDebouncedTextListener {
                // The counter shows the raw length, so 205 typed characters read "205/200". The
                // submit check uses the trimmed text instead.
                tvWordNumber.text = "${it.length}/200"
            }
            addPhotoview.run {
                // A touch on the photo list hides the keyboard and is then forwarded to the
                // parent. The parent's onTouchEvent result decides whether the touch counts as
                // consumed.
                photoRecycler.setOnTouchListener { v, event ->
                    DeviceUtils.instance.hideKeyboard(etEvaluate)
                    (v.parent as ViewGroup).onTouchEvent(event)
                }
                setAddPhotoClickListener {
                    PermissionHelper.requestAvatarPermissions(this@FeedbackCommitActivity) {
                        //开启图片选择器
                        picker.title("选择图片")
                            .cameraIcon(false)
                            .multipleSelection(true, maxPhotoCount - addPhotoview.data.size)
                            .allowCropping(true)
                            .open(PickerType.GALLERY)
                    }
                }
            }
            UserSession.liveUserInfo().observe(this@FeedbackCommitActivity) {
                // A null user shows an empty phone field.
                tvPhoneNum.text = it?.user_mobile ?: ""
            }

            commitBtn.clickNoRepeat {
                // Only feedback requires text, because report details are optional. A blank report
                // therefore goes straight on to the length check.
                if (viewType == 0 && etEvaluate.text.toString().isBlank()) {
                    ToastManager.showToastText("反馈内容不能为空")
                    return@clickNoRepeat
                }
                // A trimmed text of 201 characters is rejected here with the message for the
                // current mode, and nothing is sent.
                if (etEvaluate.getTrimmedText().length > 200) {
                    ToastManager.showToastText(
                        if (viewType == 0) {
                            "反馈内容超出字数限制"
                        } else {
                            "举报内容超出字数限制"
                        }
                    )
                } else {
                    commitFeedback()
                }
            }
        }
    }

    /**
     * With photos, the upload runs first and its success callback passes the uploaded list (it) to
     * the same call the no-photo path uses. Without photos, an empty list is sent directly. In
     * both paths viewType chooses between commitFeedBack and circleReportCommit.
     */
    private fun commitFeedback(){
        val imgList = mBinding().addPhotoview.data
        val upImgLoace = imgList.isNotEmpty()
        // The progress indicator is dismissed when the upload fails or the submission answers.
        showProgress()
        if(upImgLoace){
            uploadImgModel.upLoadListImg(mBinding().addPhotoview.data,{
                if (viewType == 0){
                    mModel().commitFeedBack(
                        id = feedBackType.id,
                        reason = mBinding().etEvaluate.text.toString(),
                        imgList = it
                    )
                }else{
                    mModel().circleReportCommit(
                        circleId,
                        feedBackType.id,
                        mBinding().etEvaluate.text.toString(),
                        it
                    )
                }
            },{
                // Upload failure ends the flow here, so the progress must be dismissed here as
                // well.
                dismissProgress()
                ToastManager.showToastText("图片上传失败请稍后重试！")
            })
        }else{
            if (viewType == 0){
                mModel().commitFeedBack(
                    id = feedBackType.id,
                    reason = mBinding().etEvaluate.text.toString(),
                    imgList = mutableListOf()
                )
            }else{
                mModel().circleReportCommit(
                    circleId,
                    feedBackType.id,
                    mBinding().etEvaluate.text.toString(),
                    mutableListOf()
                )
            }
        }
    }



    override fun createObserver() {
        // A successful report closes any open FeedbackActivity and FriendCircleDetailActivity,
        // then this screen, so the user returns to the screen before them.
        vmObserver(mModel().circleReportMode) {
            onSuccess {
                ToastManager.showToastText("举报成功，感谢您的反馈")
                ActivityUtils.finishActivityOfClass(FeedbackActivity::class.java)
                ActivityUtils.finishActivityOfClass(FriendCircleDetailActivity::class.java)
                finish()
            }
            onError {
                dismissProgress()
                ToastManager.showToastText(it.message ?: "")
            }
        }
        // On feedback success, both popup buttons close this screen. "我的反馈" first opens the user's
        // feedback list.
        vmObserver(mModel().feedbackAction) {
            onSuccess {
                dismissProgress()
                NoticePopup(this@FeedbackCommitActivity, content = "感谢您提出的意见与反馈，请到【我的反馈】中查看反馈进度"
                    ,cancelBtn = "知道了"
                    ,submitBtn = "我的反馈"
                    , cancelCallback = { finish() }
                    , submitCallback =  {
                        TheRouter.build("oqcgs://activity/mine/feed_back_mine_list").navigation()
                        finish()
                    }
                ).showNotice()
            }
            // Only the progress is dismissed on failure, so the entered text and photos stay in
            // place for another try.
            onFailure {
                dismissProgress()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //选择反馈类型页面的返回
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            // The extra is a Gson JSON string of FeedbackTypes.Type. If it is missing, the
            // previous type and label stay.
            val stringExtra = data?.getStringExtra("feedBackType")
            if (stringExtra != null) {
                feedBackType = Gson().fromJson(stringExtra, FeedbackTypes.Type::class.java)
                mBinding().tvFeedbackContent.text = feedBackType.name
            }
            // The returned viewType decides which call commitFeedback makes next. A missing extra
            // or missing data resets it to 0.
            viewType = data?.getIntExtra("viewType", 0) ?: 0
        }
    }

    override fun onImagePick(uri: Uri?) {
        // A null uri, or one FileUtils cannot turn into a path, leaves the list empty before it is
        // passed to setPhotos.
        var imgList = arrayListOf<String>()
        if (uri != null) {
            val targetPath = FileUtils.uriToFilePath(uri,this)
            if (targetPath != null) {
                imgList.add(targetPath)
            }
        }
        mBinding().addPhotoview.setPhotos(imgList)
    }

    override fun onMultiImagePick(uris: List<Uri>?) {
        var imgList = arrayListOf<String>()
        // A null list adds nothing, and each uri that cannot be resolved to a path is skipped.
        uris?.forEach {
            val targetPath = FileUtils.uriToFilePath(it,this)
            if (targetPath != null) {
                imgList.add(targetPath)
            }
        }
        mBinding().addPhotoview.setPhotos(imgList)
    }

    override fun onCreate(bundle: Bundle?) {
        // Each lifecycle override calls its QAPM begin or state hook before super and its end hook
        // after super, so the traced span covers the platform work.
        QAPMTraceEngine.startTracing(FeedbackCommitActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, FeedbackCommitActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(FeedbackCommitActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(FeedbackCommitActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(FeedbackCommitActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(FeedbackCommitActivity::class.java.name)
        super.onStop()
    }
}
