/*
 * Runs the screen for composing a circle post made of text, photos and an optional shop reference,
 * and publishes it through CircleViewModel. The shop reference is picked on a separate search
 * screen and arrives over the LiveEventBus key "selectCircleShop". Each text, photo or reference
 * change calls updatePublishButtonState, which enables publishing only when content is sufficient.
 * postRequest is shared state: the reference handlers fill or clear its shop fields, and
 * publishPost adds the caption and uploaded images before sending it. On success the new PostNew
 * is broadcast on "addCircle" and the activity finishes, while the lifecycle overrides wrap their
 * super calls with QAPM instrumentation.
 */
package com.pririnix.cgs.ui.mine.activity

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.activity.viewModels
import com.app.imagepickerlibrary.model.PickerType
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityCirclePublishBinding
import com.pririnix.cgs.entity.PostNew
import com.pririnix.cgs.entity.PostRequest
import com.pririnix.cgs.ui.mine.viewmodel.CircleViewModel
import com.pririnix.cgs.ui.mine.viewmodel.UploadImgModel
import com.pririnix.cgs.widget.BottomActionPop
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.DeviceUtils
import app.util.FileUtils
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.ToastManager
import app.helper.NoticeUrls
import app.permission.PermissionHelper
import com.app.imagepickerlibrary.ImagePicker
import app.util.clickNoRepeat
import com.app.imagepickerlibrary.ImagePickerResultListener
import app.adapter2.PhotoPublishAdapter
import app.ui.addDebouncedTextListener
import app.ui.getTrimmedText
import app.ui.hide
import app.ui.isVisible
import app.ui.show
import com.therouter.TheRouter

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * the system needs to create the activity, and the layout falls back to activity_circle_publish.
 */
@QAPMInstrumented
class CirclePublishActivity (
    private val layoutId: Int = R.layout.activity_circle_publish
): BaseVmActivity<CircleViewModel,ActivityCirclePublishBinding>(), ImagePickerResultListener {
    /**
     * initView reads this, so it must be set before initView runs; a non-blank value such as
     * "cats" prefills the input with "#cats#" and sets the counter to "6/140".
     */
    @JvmField
    var topic: String = ""

    /**
     * The picker's limit is this minus the photos already added, so with 9 and 4 photos present,
     * at most 5 more can be chosen.
     */
    @JvmField
    var maxImageCount = 9
    private val uploadImgModel by viewModels<UploadImgModel>()
    /**
     * Shop fields are written by onCircleShopSelected and cleared by the reference's delete
     * action; caption and images are set only in publishPost.
     */
    val postRequest = PostRequest()

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Built once, on first use, with this activity as both context and result listener, so picks
     * come back to onImagePick or onMultiImagePick.
     */
    private val pickerHelper by lazy { ImagePicker.build(this,this) }

    override fun initToolBar() {
        setToolbarTitle(title = "发布新动态")
        // The right toolbar icon opens the notice page URL through AppGlobals.
        rightStyle(drawableRight = R.mipmap.icon_circle_notice) {
            AppGlobals.openUri(NoticeUrls.getNotice598Url())
        }
    }


    /**
     * Only drives the counter colour and the check made on click; it never disables the publish
     * button.
     */
    @JvmField
    var maxTextLength = 140

    /**
     * Swaps the "select shop" row for the reference card, then copies the event's buy flag, shop
     * id and source type into postRequest; the button is re-evaluated because a visible reference
     * counts as content.
     */
    private fun onCircleShopSelected(event: SearchCircleShopActivity.CircleShopEvent) {
        mBinding().apply {
            selectCircleShop.hide()
            includeInnerReference.root.show()

            includeInnerReference.tvReferenceTitle.text = event.title
            // Shows the price with a "¥" prefix in front of the MoneyFormatter.formatYuan output.
            includeInnerReference.tvReferencePrice.text = "¥${ MoneyFormatter.formatYuan(event.price)}"
            ImageLoader.loadFadeImage(includeInnerReference.ivReferenceAvatar,event.img )
            postRequest.is_buy_gacha = event.buy
            postRequest.machine_id = event.shopId
            postRequest.source_type = event.sourceType
            updatePublishButtonState()
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        withBind(mBinding()) {
            if (topic.isNotBlank()) {
                val topicWithHashes = "#${topic}#"
                circlePublishInput.setText(topicWithHashes)

                tvInputNum.text = "${topicWithHashes.length}/${maxTextLength}"
            }

            // A zero delay means the counter updates on every change; it counts untrimmed text and
            // turns red once the length passes maxTextLength, for example at 141/140.
            circlePublishInput.addDebouncedTextListener(0L) { text ->
                tvInputNum.text = "${text.length}/${maxTextLength}"
                tvInputNum.setTextColor(
                    if (text.length > maxTextLength) resources.getColor(R.color.cgs_textcolor_red)
                    else resources.getColor(R.color.cgs_textcolor_gray)
                )
                updatePublishButtonState()
            }

            addPhotoview.setOnDeletePhotoClickListener(object : PhotoPublishAdapter.OnDeleteClickListener {
                override fun onDeleteClick(position: Int) {
                    updatePublishButtonState()
                }
            })
            // Hides the keyboard on any touch over the photo list, then hands the event to the
            // parent and returns the parent's result as the consumed flag.
            addPhotoview.photoRecycler.setOnTouchListener { v, event ->
                DeviceUtils.instance.hideKeyboard(circlePublishInput)
                (v.parent as ViewGroup).onTouchEvent(event)
            }
            // Permissions are requested first; the gallery opens only from the granted callback,
            // in multi-select mode with the remaining slot count.
            addPhotoview.setAddPhotoClickListener { position ->
                PermissionHelper.requestAvatarPermissions(this@CirclePublishActivity) {
                    pickerHelper
                        .title("选择图片")
                        .systemPicker(false)
                        .multipleSelection(true, maxImageCount - addPhotoview.getData().size)
                        .showCountInToolBar(true)
                        .showFolder(true)
                        .open(PickerType.GALLERY)
                }
            }

            selectCircleShop.clickNoRepeat {
                TheRouter.build("oqcgs://activity/mine/mine_circle_search_shop").navigation()
            }
            // Index 0 reopens the shop search, whose result returns through the event bus; index 1
            // clears the three shop fields, hides the card and restores the select row.
            includeInnerReference.root.clickNoRepeat {
                BottomActionPop(this@CirclePublishActivity, listOf("更换", "删除"))
                    .setActionListener(object : BottomActionPop.ActionListener {
                        override fun onAction(action: String, index: Int) {
                            when (index) {
                                0 -> {
                                    // 替换商品
                                    TheRouter.build("oqcgs://activity/mine/mine_circle_search_shop").navigation()
                                }
                                1 ->{
                                    postRequest.is_buy_gacha = false
                                    postRequest.machine_id=null
                                    postRequest.source_type = null
                                    includeInnerReference.root.hide()
                                    selectCircleShop.show()
                                    updatePublishButtonState()
                                }
                            }
                        }
                    }).showPopup()
            }

            // The button starts disabled, and only updatePublishButtonState enables it, after a
            // text change, a photo change or a selection or removal of the reference.
            publishBtn.setEnable(false)
            // Over-limit text is checked on the trimmed input, so this toast blocks publishing
            // only when the trimmed length exceeds maxTextLength.
            publishBtn.clickNoRepeat {
                // 验证输入字数（最多140字）
                if (circlePublishInput.getTrimmedText().length > maxTextLength) {
                    ToastManager.showToastMessage("字数超出上限")
                    return@clickNoRepeat
                }

                // 发布 POST
                publishPost()
            }
        }

        // The response fills title4 through the tipsResponse observer in createObserver.
        mModel().getCircleTips()
    }

    /**
     * At least one photo is required, plus either non-blank trimmed text or a visible reference;
     * for example, 1 photo with empty text is disabled until a shop is selected, and 0 photos is
     * always disabled.
     */
    private fun updatePublishButtonState() {
        mBinding().apply {
            val photoCount = addPhotoview.getData().size
            val hasText = circlePublishInput.getTrimmedText().isNotBlank()
            val hasReferenceShop = includeInnerReference.root.isVisible()

            // 发布所需条件
            val canPublish = photoCount > 0 && (hasText || hasReferenceShop)

            publishBtn.setEnable(canPublish)
        }
    }

    private fun publishPost() {
        postRequest.caption = mBinding().circlePublishInput.getTrimmedText()
        val hasImage = mBinding().addPhotoview.getData().isNotEmpty()

        // The progress stays up until an upload failure, a publish error or the success path that
        // finishes the activity.
        showProgress()
        if (hasImage) {
            // On success the uploaded image list replaces postRequest.images before the publish
            // call; the second lambda handles upload failure and never sends the post.
            uploadImgModel.upLoadListImg(mBinding().addPhotoview.getData(),{
                postRequest.images = it
                mModel().toPublishFriendCircle(postRequest)
            }){
                dismissProgress()
                ToastManager.showToastText("图片上传失败请稍后重试！")
            }
        }else{
            mModel().toPublishFriendCircle(postRequest)
        }
    }


    /**
     * A null URI or a path that cannot be resolved leaves the list empty, and that empty list is
     * still passed to setPhotos.
     */
    override fun onImagePick(imageUri: Uri?) {
        val paths = ArrayList<String>()
        imageUri?.let {  FileUtils.uriToFilePath(it,this)?.let { path -> paths.add(path) } }
        // 临时图片到多图适配器
        mBinding().addPhotoview.setPhotos(paths)
        updatePublishButtonState()
    }

    /**
     * Each URI is asserted non-null with !!, so a null entry throws; URIs whose path cannot be
     * resolved are skipped.
     */
    override fun onMultiImagePick(imageUris: List<Uri?>?) {
        val paths = ArrayList<String>()
        imageUris?.forEach {
            FileUtils.uriToFilePath(it!!,this)?.let { path -> paths.add(path) }
        }
        mBinding().addPhotoview.setPhotos(paths)
        updatePublishButtonState()
    }

    /**
     * The payload is cast to CircleShopEvent, so any other type posted on this key throws
     * ClassCastException.
     */
    override fun createObserver() {
        LiveEventBus.get<Any>("selectCircleShop").observe(this) { event ->
            // 处理机台选中事件
            onCircleShopSelected(event as SearchCircleShopActivity.CircleShopEvent)
        }
        mModel().apply {
            tipsResponse.vmObserver(this@CirclePublishActivity) {
                onSuccess {
                    mBinding().apply {
                        title4.text = it?.getCircleText()
                    }
                }
            }
            // On a non-null result it toasts, broadcasts the post on "addCircle" for other
            // observers, and finishes; a null success result triggers none of these.
            publishCircleResponse.vmObserver(this@CirclePublishActivity) {
                onLoading { showProgress() }
                onError { dismissProgress() }
                onSuccess {
                    it?.let {
                        ToastManager.showToastText("发布成功")
                        LiveEventBus.get<PostNew>("addCircle").post(it)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Each lifecycle override records a QAPM begin mark before super and an end mark after it, so
     * the measured span covers the base class's work.
     */
    public override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing(CirclePublishActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, CirclePublishActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(CirclePublishActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(CirclePublishActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    /**
     * onStart and onStop report to the QAPM state monitor before calling super.
     */
    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(CirclePublishActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(CirclePublishActivity::class.java.name)
        super.onStop()
    }
}
