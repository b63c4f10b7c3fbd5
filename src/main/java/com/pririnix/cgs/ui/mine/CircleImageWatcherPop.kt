/*
 * Shows a post's images in a full-screen bottom popup with a horizontal pager, a page counter, the
 * author's details, and share, comment, like and save actions. Callers call setData first, which
 * drops blank URLs and remaps the start index, and then call showPopup. onCreate builds the pager
 * and header, wires the click handlers and registers the view-model observers, but only when the
 * filtered list is non-empty. The position field follows the visible page, and
 * ActionSelectListener reads it when saving. Successful like, unlike and comment results from
 * CircleViewModel update the shared post object, the on-screen counts and a local CircleInfo
 * record.
 */
package com.pririnix.cgs.ui.mine

import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lxj.xpopup.XPopup

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import app.util.DeviceUtils
import app.util.ImageLoader
import app.util.ToastManager
import app.util.WeChatShare

import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.db.room.entity.CircleInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutImageWatcherDialogPostBinding
import com.pririnix.cgs.entity.AddCommentRequestBean
import com.pririnix.cgs.entity.PostNew
import com.pririnix.cgs.ui.mine.viewmodel.CircleViewModel
import com.pririnix.cgs.widget.BottomActionPop
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.photoview.PhotoView
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation

import app.ui.findViewTyped
import app.ui.getTrimmedText
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.setVisibleOrInvisible
import app.ui.show

import kotlinx.coroutines.launch

import win.regin.base.BaseBottomPopupView
import com.therouter.TheRouter

class CircleImageWatcherPop(contex: Context) : BaseBottomPopupView(contex) {
    /**
     * Filtered URLs from setData. onCreate and ActionSelectListener both force-unwrap this list,
     * so it must be set before the popup is created.
     */
    var images: ArrayList<String>? = null
    /**
     * Index into images of the page on screen. setData sets the first value and the page callback
     * keeps it current.
     */
    var position: Int = 0
    /**
     * Post shown in the header. setData stores the caller's object as is, and the observers change
     * its is_like and counts in place.
     */
    var post: PostNew? = null

    private val viewModel = CircleViewModel()
    /**
     * Bound in onCreate. Any method that touches it before onCreate runs throws.
     */
    private lateinit var mBinding: LayoutImageWatcherDialogPostBinding

    override fun onCreate() {
        super.onCreate()
        // Binds to the imgContent view inside the layout from getImplLayoutId instead of inflating
        // a new one.
        mBinding = LayoutImageWatcherDialogPostBinding.bind(findViewTyped(R.id.imgContent))
        // With no images nothing below runs: there is no header, no click handler and no observer.
        if (!images.isNullOrEmpty()) {
            mBinding.imgWatcherViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps up to nine pages on each side of the current page laid out.
            mBinding.imgWatcherViewPager.offscreenPageLimit = 9
            mBinding.imgWatcherViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(newPosition: Int) {
                    QAPMActionInstrumentation.onPageSelectedEnter(newPosition, this)
                    super.onPageSelected(newPosition)
                    // Saved so the save action targets the page on screen. The counter is 1-based:
                    // page index 2 of 5 shows 3/5.
                    position = newPosition
                    mBinding.tvIntor.text = "${newPosition + 1}/${images!!.size}"
                    QAPMActionInstrumentation.onPageSelectedExit()
                }
            })
            mBinding.imgWatcherViewPager.adapter = object : CgsQuickAdapter<String>(images!!, R.layout.item_img_watcher_dialog_viewpager) {

                init {
                    addOnItemChildClickListener(R.id.imgWatcherDialog)
                }

                override fun onItemChildClick(
                    view: View,
                    position: Int
                ) {
                    // Tapping the image itself closes the whole popup.
                    super.onItemChildClick(view, position)
                    this@CircleImageWatcherPop.dismiss()
                }

                // Loads the URL, then forces CENTER_INSIDE on the PhotoView so the whole image
                // fits without cropping.
                override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: String) {
                    ImageLoader.loadFadeImage(holder.getView(R.id.imgWatcherDialog) as ImageView, item)
                    (holder.getView(R.id.imgWatcherDialog) as PhotoView).setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                }
            }
            //设置位置 页面显示在第几个
            mBinding.imgWatcherViewPager.setCurrentItem(position, false)
            // The counter is set directly for the starting page, which was shown without
            // animation.
            mBinding.tvIntor.text = "${position + 1}/${images!!.size}"

            // The header is filled only when the post has a user.
            post?.user?.let { user ->
                ImageLoader.loadFadeImage(mBinding.ivAvatar, user.image)
                mBinding.ivVipBackground.setVisibleOrInvisible(user.is_vip)

                mBinding.tvUserName.text = user.nickname
                mBinding.tvLevel.text = "Lv${user.level}"
                // VIP names are drawn in red and all other names in white.
                mBinding.tvUserName.setTextColor(
                    if (user.is_vip)
                        Color.parseColor("#FF5A5A")
                    else
                        Color.WHITE
                )
                mBinding.tvOffical.setVisibleOrGone(user.is_official)

            }

            // 用户头像点击
            mBinding.ivAvatar.setOnClickListener { onUserAvatarClick(it) }
            mBinding.tvUserName.setOnClickListener { onUserNameClick(it) }

            mBinding.ivMoreAction.setOnClickListener { onMoreClick(it) }
            // 分享
            mBinding.imgshare.setOnClickListener { onShareClick(it) }
            // 评论
            mBinding.imgping.setOnClickListener { onCommentClick(it) }
            // 点赞
            mBinding.imgdian.setOnClickListener { onLikeClick(it) }

            // The string templates print "null" when post or counts is missing.
            mBinding.imgping.setText("${post?.counts?.comments}")
            mBinding.imgdian.setText("${post?.counts?.likes}")

            // A missing post counts as not liked. Liked shows the unzan icon and not liked shows
            // the zan icon, which matches what the like and unlike observers set.
            val isLiked = post?.is_like ?: false
            val drawableRes = if (isLiked) {
                R.mipmap.cgs_icon_detail_unzan
            } else {
                R.mipmap.cgs_icon_detail_zan
            }
            mBinding.imgdian.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)

            // Registered last because every callback writes to mBinding.
            observeViewModel()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_image_watcher_dialog_post
    }

    override fun onDismiss() {
        super.onDismiss()
        // Drops the observers this popup registered on circleLikeAction.
        viewModel.circleLikeAction.removeObservers(this)

    }

    private fun onUserAvatarClick(view: View) {
        openUserDetail()
    }

    private fun onUserNameClick(view: View) {
        openUserDetail()
    }

    private fun openUserDetail() {
        // userId falls back to -1 when post is null, and userName may be null.
        TheRouter.build("oqcgs://activity/mine/mine_circle_user_detail")
            .withLong("userId", post?.user_id ?: -1L)
            .withString("userName", post?.user?.nickname)
            .navigation()
    }

    private fun onMoreClick(view: View) {
        // A one-entry menu. ActionSelectListener reads this popup's images and position to save
        // the current picture.
        BottomActionPop(context, arrayListOf("保存"))
            .setOnActionListener(ActionSelectListener(this))
            .showPopup()
    }

    private fun onShareClick(view: View) {
        // Shares only when the post carries share_data.
        post?.share_data?.let {
            WeChatShare.getInstance().share(it)
        }
    }

    private fun onCommentClick(view: View) {
        showCommentInput()
    }

    private fun onLikeClick(view: View) {
        // Only a present post with is_like false takes the like path. Anything else goes to
        // unlike, where post!! throws if post is null.
        if (post?.is_like == false) {
            viewModel.circleLike(post!!.id)
        } else {
            viewModel.circleUnLike(post!!.id)
        }
    }

    /**
     * Tapping the mask cancels commenting: it hides the keyboard, the mask and the input bar
     * without sending.
     */
    private fun onKeyboardMaskClick(view: View) {
        DeviceUtils.instance.hideKeyboard(mBinding.includePostDetailSendComment.etComment)
        mBinding.viewKeyboardMask.hide()
        mBinding.includePostDetailSendComment.root.hide()
    }

    private fun onSendClick(view: View) {
        val et = mBinding.includePostDetailSendComment.etComment
        // Whitespace-only text is rejected with a toast. Otherwise the untrimmed text is sent, so
        // "  hi " goes out with its spaces.
        if (et.getTrimmedText().isBlank()) {
            ToastManager.showToastText("评论内容不能为空哦")
            return
        }
        // Requires a post. The force-unwrap throws when post is null.
        val id = post?.id!!
        viewModel.sendComment(id, AddCommentRequestBean(mBinding.includePostDetailSendComment.etComment.text.toString()))
        // The input closes as soon as the request starts. The comment count changes only in the
        // observer's onSuccess block.
        DeviceUtils.instance.hideKeyboard(mBinding.includePostDetailSendComment.etComment)
        mBinding.viewKeyboardMask.hide()
        mBinding.includePostDetailSendComment.root.hide()
    }

    fun observeViewModel() {
        vmObserver(
            viewModel.circleSendCommentResponse
        ) {
            // Adds one comment, for example 4 becomes 5, and shows the new count.
            onSuccess {
                ToastManager.showToastText("发布成功")
                post!!.counts.comments += 1
                mBinding.imgping.text = post!!.counts.comments.toString()
                // Stores the new like state and counts through circleInfoRepository in the popup's
                // lifecycle scope. This is skipped if the application instance or the repository
                // is null.
                lifecycleScope.launch {
                    OQiApplication.instance?.circleInfoRepository?.updateOrInsertUser(
                        CircleInfo(post!!.id, post!!.is_like, post!!.counts.likes, post!!.counts.comments)
                    )
                }
                // Broadcasts on the "CommentEvent" key with type 1, the post id and the result,
                // for any observer of that key.
                LiveEventBus.get<CommentEvent>("CommentEvent").post(CommentEvent(1, post!!.id, it))
            }
        }
        vmObserver(
            viewModel.circleLikeAction
        ) {
            onSuccess {
                // Marks the post liked, adds one like (10 becomes 11), shows the unzan icon and
                // stores the new state.
                post!!.is_like = true
                post!!.counts.likes += 1
                mBinding.imgdian.text = post!!.counts.likes.toString()
                mBinding.imgdian.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.cgs_icon_detail_unzan, 0, 0)
                lifecycleScope.launch {
                    OQiApplication.instance?.circleInfoRepository?.updateOrInsertUser(
                        CircleInfo(post!!.id, true, post!!.counts.likes, post!!.counts.comments)
                    )
                }
            }
            // Shows a loading indicator on the top activity while the like request runs and hides
            // it on completion.
            onLoading(ShowLikeLoading)
            onComplete(DismissLikeLoading)
        }
        vmObserver(
            viewModel.circleUnLikeAction
        ) {
            onSuccess {
                // Mirrors the like path: marks the post not liked, removes one like (11 becomes
                // 10), shows the zan icon and stores the new state.
                post!!.is_like = false
                post!!.counts.likes -= 1
                mBinding.imgdian.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.cgs_icon_detail_zan, 0, 0)
                mBinding.imgdian.text = post!!.counts.likes.toString()
                lifecycleScope.launch {
                    OQiApplication.instance?.circleInfoRepository?.updateOrInsertUser(
                        CircleInfo(post!!.id, false, post!!.counts.likes, post!!.counts.comments)
                    )
                }
            }
            // The same loading behavior for unlike, through separate callback objects.
            onLoading(ShowUnlikeLoading)
            onComplete(DismissUnlikeLoading)
        }
    }

    /*
    * 对外暴露的初始化方法
    * @param datas 图片数据
    * @param curPosi 当前点击位置
    * */
    fun setData(
        datas: ArrayList<String>,
        curPosi: Int,
        user: PostNew?
    ): CircleImageWatcherPop {
        // Blank URLs are dropped so the pager and counter count only real images. curPosi is
        // shifted to index the filtered list.
        val temp = arrayListOf<String>()
        // Example: datas [a, "", b, c] with curPosi 3. a and b are kept before index 3, so newPosi
        // is 2, which points to c in [a, b, c].
        var newPosi = 0
        datas.forEachIndexed { index, it ->
            if (it.isNotBlank()) {
                // Only non-blank entries before curPosi move the index. If curPosi points at a
                // blank entry, newPosi lands on the next kept image.
                if (index < curPosi) newPosi++
                temp.add(it)
            }
        }
        // onCreate reads these fields, so this must run before showPopup. It returns this so the
        // calls can be chained.
        this.images = temp
        this.position = newPosi
        post = user
        return this
    }

    fun showPopup() {
        // The popup is destroyed on dismiss, hides the status bar, closes on back press and does
        // not request focus.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .hasStatusBar(false)
            .dismissOnBackPressed(true)
            .isRequestFocus(false)
            .asCustom(this)
            .show()
    }

    fun showCommentInput() {
        // Shows the mask and the comment bar, clears old text and focuses the field with the
        // keyboard open.
        mBinding.viewKeyboardMask.show()
        mBinding.includePostDetailSendComment.root.show()
        mBinding.viewKeyboardMask.setOnClickListener { onKeyboardMaskClick(it) }
        mBinding.includePostDetailSendComment.etComment.setText("")
        DeviceUtils.instance.focusAndShowKeyboard(mBinding.includePostDetailSendComment.etComment)
        mBinding.includePostDetailSendComment.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables Send, spaces included. onSendClick still rejects
                // whitespace-only input.
                mBinding.includePostDetailSendComment.tvSend.isEnabled =
                    mBinding.includePostDetailSendComment.etComment.text.isNotEmpty()
            }
        })
        // Send goes through onSendClick, which checks the text, starts the request and closes the
        // input.
        mBinding.includePostDetailSendComment.tvSend.setOnClickListener { onSendClick(it) }
    }
}
