/*
 * Shows one circle post with its caption, image grid, linked reference, like state and a paged
 * comment list, and lets the viewer like, share, comment, reply, delete or block. initView
 * requests the post through mModel(); the detail observer binds the post and then requests a
 * comment page, and the comment observer fills the list and may open the input box. Like and
 * unlike go through the directly constructed circleViewModel, and their results are written to the
 * circle repository, whose flow is collected back into circlePost and the like views. circlePost,
 * commentCount, commentPage, targetCommentId and selectedCommentIndex are shared across the
 * observers, so their values depend on which result arrived last.
 */
package com.pririnix.cgs.ui.mine.activity

import app.adapter2.CommentAdapter
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.db.room.entity.CircleInfo
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityCircleDetailBinding
import com.pririnix.cgs.entity.AddCommentRequestBean
import com.pririnix.cgs.entity.BlackRequest
import com.pririnix.cgs.entity.PostNew
import com.pririnix.cgs.entity.RequestReply
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.popup.SendCommentInputPopup
import com.pririnix.cgs.ui.mine.CircleImageWatcherPop
import com.pririnix.cgs.ui.mine.CommentEvent
import com.pririnix.cgs.ui.mine.LikeEvent as CommentLikeEvent
import com.pririnix.cgs.ui.mine.viewmodel.CircleViewModel
import com.pririnix.cgs.widget.BottomActionPop
import com.jeremyliao.liveeventbus.LiveEventBus
import app.util.clickNoRepeat
import app.helper.ViewHelper
import com.chad.library.adapter4.viewholder.QuickViewHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import app.ui.ActivityUtils
import app.ui.DensityUtils
import ui.GridSpaceItemDecoration
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show
import app.user.UserSession
import app.util.ImageLoader
import app.util.LoadingHelper
import app.util.MoneyFormatter
import app.util.ToastManager
import app.util.TopicTextFormatter
import app.util.WeChatShare
import com.therouter.TheRouter

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM, which the platform needs to create the activity.
 */
class FriendCircleDetailActivity(private val layoutId: Int = R.layout.activity_circle_detail) :
    BaseVmActivity<CircleViewModel, ActivityCircleDetailBinding>() {

    /**
     * Post id used by the detail, comment, send and report requests. initView and createObserver
     * read it, so it must be assigned before they run.
     */
    @JvmField
    var circleId: String = ""
    /**
     * Index of the next comment page to request. Zero means the next page replaces the list; it is
     * incremented after each successful page.
     */
    private var commentPage: Int = 0
    /**
     * Count shown in the comment views. It is seeded from the post's counts on detail success and
     * then adjusted locally on add and delete rather than refetched.
     */
    private var commentCount: Int = 0
    private var circlePost: PostNew? = null
    private var commentAdapter: CommentAdapter = CommentAdapter()
    /**
     * Holds the id from whichever reply or comment-like event came last. The reply-count bump and
     * the like and unlike handlers all look the comment up by this id.
     */
    private var targetCommentId: String = ""
    /**
     * Adapter position from the last long press; the delete result removes the item at this index.
     */
    private var selectedCommentIndex: Int = 0
    /**
     * Built once by showCommentInput and reused, so its hint stays as last set until
     * resetCommentHint runs.
     */
    private var commentPopup: SendCommentInputPopup? = null
    /**
     * When true, the first successful comment page opens the input box; scheduleCommentInput then
     * clears it.
     */
    @JvmField
    var pendingCommentInput: Boolean = false
    /**
     * Null for a top-level comment. Otherwise it is attached to the send request through
     * setReplay.
     */
    private var replyTarget: RequestReply? = null

    override fun initToolBar() {
        setToolbarTitle(title = "详情")
    }

    override fun getLayoutId(): Int = layoutId

    //create request viewModel
    private val circleViewModel: CircleViewModel = CircleViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        // Pull to refresh resets the page to 0 before reloading the detail. The detail observer
        // then requests page 0, so the comment list is replaced, not appended.
        mBinding().circleDetailRefresh.setOnRefreshListener { event ->
            commentPage = 0
            mModel().getCircleDetail(circleId)
        }
        // commentPage already points past the last loaded page, so load more asks for the
        // following one.
        mBinding().circleDetailRefresh.setOnLoadMoreListener { event ->
            mModel().getCircleCommentList(circleId, commentPage)
        }

        mBinding().circleDetailRecycle.layoutManager = LinearLayoutManager(this)
        mBinding().circleDetailRecycle.adapter = commentAdapter

        // Clearing replyTarget makes the next send a top-level comment even if a reply was opened
        // earlier.
        mBinding().ivDetailComment.clickNoRepeat {
            // 打开评论输入框
            replyTarget = null
            showCommentInput()
        }

        // Nothing is shared until the post has loaded and carries share_data. The shareConstent
        // view is captured as a bitmap at click time.
        mBinding().ivDetailShare.clickNoRepeat {
            circlePost?.let { post ->
                post.share_data?.let { shareData ->
                    WeChatShare.getInstance().share(shareData, ViewHelper.captureBitmap(mBinding().shareConstent))
                }
            }
        }

        // Does nothing before the post has loaded. The current is_like chooses between unlike and
        // like, and the result arrives on circleViewModel's observers.
        mBinding().ivDetailZan.clickNoRepeat {
            val post = circlePost
            if (post != null) {
                if (post.is_like) {
                    circleViewModel.circleUnLike(post.id)
                } else {
                    circleViewModel.circleLike(circlePost!!.id)
                }
            }
        }

        // Only the detail is requested here; the first comment page follows from the detail
        // success handler.
        mModel().getCircleDetail(circleId)

    }

    /**
     * The three long-press targets share one handler. It records the position for every press, but
     * only the comment's own author gets the delete menu. Returning true consumes the press in
     * both cases.
     */
    override fun onClick() {
        super.onClick()
        commentAdapter.addOnItemChildLongClickListener(R.id.clItem) { _, _, position ->
            selectedCommentIndex = position
            if (commentAdapter.items[position].user.id == UserSession.userId) {
                showCommentMenu(position)

            }
            true
        }

        commentAdapter.addOnItemChildLongClickListener(R.id.commentMsg) { _, _, position ->
            selectedCommentIndex = position
            if (commentAdapter.items[position].user.id == UserSession.userId) {
                showCommentMenu(position)

            }
            true
        }

        commentAdapter.addOnItemChildLongClickListener(R.id.replyContent) { _, _, position ->
            selectedCommentIndex = position
            if (commentAdapter.items[position].user.id == UserSession.userId) {
                showCommentMenu(position)

            }
            true
        }
    }

    override fun createObserver() {
        // Handles the post detail result. Success rebinds the whole post, and error shows the
        // empty view with the server's message.
        mModel().circleDetailResponse.vmObserver(this) {
            onRequest {
                dismissProgress()
            }
            onSuccess {

                mBinding().emptyContent.hide()
                it?.let {
                    circlePost = it
                    mBinding().circleListUserInfo.bindPost(it, true)

                    bindPostContent(it)
                    bindImages(it)
                    bindReference(it)
                    // Seeds the comment total from the post. The comment list observer then only
                    // adjusts it on local adds and deletes.
                    commentCount = circlePost?.counts?.comments ?: 0
                }
                // Requested even when the detail body is null, using the current page, which is 0
                // on first load and after a refresh.
                mModel().getCircleCommentList(circleId, commentPage)
            }
            onError {
                mBinding().emptyContent.show()
                mBinding().emptyView.ivEmptyBg.setImageResource(R.mipmap.oqs_icon_empty)
                mBinding().emptyView.tvEmptyTxt.text = it.errorMsg

            }
        }


        // A null body is treated as an empty page. The replace flag is true only for page 0. For
        // example, the first load replaces the list with page 0 and moves commentPage to 1, so the
        // next load more appends page 1.
        mModel().circleDetailCommentResponse.vmObserver(this) {
            onRequest { dismissProgress() }
            onSuccess {
                commentAdapter.setDataWithRefreshLayout(
                    it?.comments ?: arrayListOf(),
                    mBinding().circleDetailRefresh,
                    commentPage == 0
                )
                commentPage++
                updateCommentCountViews()
                // Runs after every page, but only acts while pendingCommentInput is still set.
                scheduleCommentInput()
            }
        }

        // Handles a sent comment or reply. The post's comment count is raised and written to the
        // repository together with the like state, so the stored row matches the screen.
        mModel().circleSendCommentResponse.vmObserver(this) {
            onRequest {
                dismissProgress()
            }
            onSuccess {
                // Read before anything else, because it decides whether the popup only needs its
                // hint reset or must also be closed.
                val inputClosed = commentPopup?.isDismiss() == true
                it?.let {bean->
                    circlePost!!.counts.comments = circlePost!!.counts.comments + 1
                    lifecycleScope.launch {
                        OQiApplication.instance?.getCircleRepository()?.updateOrInsertUser(CircleInfo(circlePost!!.id, circlePost!!.is_like,
                            circlePost!!.counts.likes, circlePost!!.counts.comments
                        ))
                    }
                    if (inputClosed) {
                        resetCommentHint()
                    } else {
                        dismissCommentInput()
                    }

                    ToastManager.showToastText("评论成功")
                    // The new comment goes to the top of the list and the local total rises by one
                    // without refetching.
                    commentCount++
                    commentAdapter.add(0, bean)
                    updateCommentCountViews()

                    // For a reply, the parent comment found by targetCommentId gets its reply
                    // count raised. The whole list is redrawn because the parent's position is not
                    // tracked.
                    if(bean.reply!=null){
                        commentAdapter.items.find { it.id==targetCommentId}?.let { target->
                                target.comments += 1
                                commentAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        // A reply request from a comment item stores the target and opens the input. The hint is
        // set after show, so it replaces the default prompt.
        LiveEventBus.get<RequestReply>("replyComment")
            .observe(this) { reply ->
                targetCommentId = reply.comment_id
                replyTarget = reply
                showCommentInput()
                commentPopup?.setHint("回复  " + reply.userNickName + ":")
            }

        // Skipped only when the popup exists and is closed. If it was never built, isDismiss() is
        // not called, null == true is false, and the comment is still prepended and counted.
        LiveEventBus.get<CommentEvent>("CommentEvent").observe(this) { event ->
            if (commentPopup?.isDismiss() == true) {
                return@observe
            }
            event.comment?.let { comment ->
                commentCount++
                commentAdapter.add(0, comment)
                updateCommentCountViews()
            }
        }


       // Keeps the screen in sync with the stored row for this post. Like state and counts are
       // copied into circlePost when it is loaded, but only the like icon and like text are
       // refreshed here; commentCount and its views are left unchanged.
       lifecycleScope.launch {
           OQiApplication.instance?.getCircleRepository()?.getCircleById(circleId)?.collect {
               if(it!=null){
                   circlePost?.is_like=it.circle_like
                   mBinding().ivDetailZan.isSelected=it.circle_like
                   circlePost?.counts?.likes=it.circle_like_count
                   circlePost?.counts?.comments=it.circle_comment_count
                   mBinding().tvDetailZan.text=it.circle_like_count.toString()
               }
           }
       }



        // On like success the icon, flag and count change locally, for example 5 likes become 6.
        // The new state is then persisted with the current comment count.
        circleViewModel.circleLikeAction.vmObserver(this){
            onRequest {
                dismissProgress()
            }
            onSuccess {
                mBinding().ivDetailZan.isSelected=true
                circlePost!!.is_like=true
                circlePost!!.counts.likes=circlePost!!.counts.likes+1
                mBinding().tvDetailZan.text=circlePost?.counts?.likes.toString()

                lifecycleScope.launch {
                    OQiApplication.instance?.getCircleRepository()?.updateOrInsertUser(CircleInfo(circlePost!!.id,true,
                        circlePost!!.counts.likes,circlePost!!.counts.comments))
                }

            }
            onLoading {
                showProgress()
            }
        }

        // Unlike shows and hides loading through LoadingHelper on the top activity, while like
        // uses this screen's own progress calls.
        circleViewModel.circleUnLikeAction.vmObserver(this){
            onRequest {
                ActivityUtils.getTopActivity()?.let { activity -> LoadingHelper.dismissLoading(activity) }
            }
            onSuccess {
                mBinding().ivDetailZan.isSelected=false
                circlePost!!.is_like=false
                // Mirror of the like path: 6 likes become 5.
                circlePost!!.counts.likes=circlePost!!.counts.likes-1
                mBinding().tvDetailZan.text=circlePost?.counts?.likes.toString()

                lifecycleScope.launch {
                    OQiApplication.instance?.getCircleRepository()?.updateOrInsertUser(CircleInfo(circlePost!!.id,false,
                        circlePost!!.counts.likes,circlePost!!.counts.comments))
                }
            }
            onLoading {
                ActivityUtils.getTopActivity()?.let { activity -> LoadingHelper.showLoading(activity) }
            }
        }

        // A like toggle from a comment item. The id is stored first because the result handlers
        // below find the comment by targetCommentId.
        LiveEventBus.get<CommentLikeEvent>("DetailCommentLike").observe(this){
            targetCommentId=it.id
            if(it.like){
                mModel().circleCommentLike(targetCommentId)
            }
            else{
                mModel().circleCommentUnLike(targetCommentId)
            }
        }

        // Marks the stored comment as liked and adds one to its count, then redraws the list; the
        // unlike handler below does the reverse.
        mModel().circleCommentLikeAction.vmObserver(this){
            onSuccess{
                val comment=commentAdapter.items.find { i -> i.id==targetCommentId }
                comment?.let {
                    it.is_like=true
                    it.likes=it.likes+1
                    commentAdapter.notifyDataSetChanged()
                }
            }
        }

        mModel().circleCommentUnLikeAction.vmObserver(this){
            onSuccess{
                val comment=commentAdapter.items.find { i -> i.id==targetCommentId }
                comment?.let {
                    it.is_like=false
                    it.likes=it.likes-1
                    commentAdapter.notifyDataSetChanged()
                }
            }
        }


        // After the post itself is deleted, the screen closes.
        mModel().circleDeleteAction.vmObserver(this){
            onSuccess {
                ToastManager.showShortToast(baseContext,"删除成功")
                finish()
            }
        }

        // Any block success posted under this key closes this screen, including the one this
        // screen posts itself.
        LiveEventBus.get<String>("circleJoinBlackSuccess").observe(this){
            finish()
        }

        // Broadcasting before finishing lets every observer of the key, including other open
        // detail screens, close as well.
        mModel().circleBlackAction.vmObserver(this){
            onSuccess {
                LiveEventBus.get<String>("circleJoinBlackSuccess").post("success")
                finish()
            }
        }

        // Removes the item at the index from the last long press and lowers the total by one.
        mModel().circleDelCommentResponse.vmObserver(this){
            onSuccess {
                commentCount -=1
                commentAdapter.removeAt(selectedCommentIndex)
                updateCommentCountViews()
            }
        }

    }

    /**
     * Binds the reference card. A null price shows as zero, and the whole card is gone when the
     * post has no reference, so its click handler cannot fire then.
     */
    private fun bindReference(it: PostNew) {
        ImageLoader.loadImage(mBinding().includeInnerReference.ivReferenceAvatar, it.reference?.image)
        mBinding().includeInnerReference.tvReferenceTitle.text = it.reference?.title
        mBinding().includeInnerReference.tvReferencePrice.text =
            "￥" + MoneyFormatter.formatYuan(it.reference?.price ?: 0L)
        mBinding().includeInnerReference.root.clickNoRepeat { _ ->
            AppGlobals.openUri(it.reference?.uri ?: "")
        }

        mBinding().includeInnerReference.root.setVisibleOrGone(it.reference != null)
    }

    /**
     * Shows the image grid, or hides it when there are no images. One image uses a single
     * full-width column; more use three columns. The spacing decoration is added only once, when
     * the first multi-image post is bound.
     */
    private fun bindImages(it: PostNew) {
        //图片
        mBinding().circleListImgRecy.apply {
            if (it.images.isNotEmpty()) {
                show()
                layoutManager = GridLayoutManager(
                    context,
                    if (it.images.size > 1) 3 else it.images.size
                )
                if (it.images.size > 1 && itemDecorationCount == 0) {
                    addItemDecoration(
                        GridSpaceItemDecoration.Builder(context).space(
                            DensityUtils.dp2px(
                                context, 6f
                            )
                        ).includeHorizontalEdge(true).includeVerticalEdge(true).color(0).build()
                    )
                }
                // 用空白项把图片数补齐到三的倍数
                val list = it.images
                // Pads the list with blank entries up to the next multiple of three. For example,
                // 4 images become 6 items with 2 blank cells, and 8 become 9. The last-item check
                // stops a rebind of the same list from padding it again. Because the post's own
                // list is changed, the image viewer also receives the blanks.
                if (list.lastOrNull().isNullOrBlank().not()) {
                    when (it.images.size) {
                        2 -> it.images.add("")
                        4 -> {
                            it.images.add("")
                            it.images.add("")
                        }
                        5 -> it.images.add("")
                        7 -> {
                            it.images.add("")
                            it.images.add("")
                        }
                        8 -> it.images.add("")
                    }
                }
                adapter = object : CgsQuickAdapter<String>(
                    it.images, R.layout.layout_post_list_three_img
                )
                {
                    override fun safeBindViewHolder(
                        holder: QuickViewHolder,
                        position: Int,
                        item: String
                    ) {
                        // Blank padding entries are passed to the loader too, which keeps those
                        // cells empty.
                        ImageLoader.loadImage(holder.getView(R.id.iv_content1) as ImageView, item)
                    }

                    // The viewer gets the full list and the tapped position, so its indexes match
                    // the grid's.
                    init {
                        setOnItemClickListener { _, _, i ->
                            CircleImageWatcherPop(context!!).setData(it.images, i, it).showPopup()
                        }
                    }
                }
            } else {
                hide()
            }
        }
    }

    /**
     * Formats the caption with a leading space and topic links that open the topic page; the view
     * is gone when the caption is blank.
     */
    private fun bindPostContent(it: PostNew) {
        mBinding().tvCircleContent.apply {
            val formattedText = TopicTextFormatter().format(
                " ${it.caption}",
                this@FriendCircleDetailActivity,
                object : TopicTextFormatter.TopicClickListener {
                    override fun onTopicClick(topic: String) {
                        TheRouter.build("oqcgs://activity/mine/mine_circle_topic")
                            .withString("topic", topic).navigation()
                    }
                },
                null,
                false
            )
            formattedText.applyTo(this)
            setVisibleOrGone(it.caption.isBlank().not())
        }

        mBinding().ivDetailZan.isSelected=it.is_like
        mBinding().tvDetailZan.text=it.counts.likes.toString()

        // Other users' non-official posts get a block, report and cancel menu, and the viewer's
        // own posts get a delete action. Official posts by others get neither, and choosing cancel
        // (position 2) does nothing.
        if (!it.isOfficial() && it.user?.id != UserSession.userId) {
            rightStyle(
                drawableRight = R.mipmap.icon_three_more,
                onClick = {
                    XPopup.Builder(this@FriendCircleDetailActivity).customHostLifecycle(
                            lifecycle
                        ).hasShadowBg(false).isDestroyOnDismiss(false).asCenterList(
                            null, arrayOf("屏蔽", "举报", "取消")
                        ) { position, text ->
                            when (position) {
                                0 -> showBlockDialog()
                                // The report page receives this post's id with viewType 1.
                                1 -> TheRouter.build("oqcgs://activity/mine/feed_back").withString(
                                        "cId",
                                        circleId
                                    ).withInt("viewType", 1).navigation()
                            }
                        }.show()
                }
            )
        } else if (it.user?.id == UserSession.userId) {
            rightStyle(
                drawableRight = R.mipmap.gacha_nav_button_more,
                onClick = {
                    BottomActionPop(this, arrayListOf("删除")).setOnActionListener(object : BottomActionPop.ActionListener {
                        override fun onAction(action: String, i: Int) {
                            when (i) {
                                0 -> {
                                    // Can only be reached after detail success has called
                                    // bindPostContent, so circlePost is set by then.
                                    mModel().deleteCircle(circlePost!!.id)
                                }
                            }
                        }
                    }).showPopup()
                }
            )
        }
    }

    /**
     * Confirming blacklists the post's author, or id 0 when the post has no user.
     */
    private fun showBlockDialog(){
        NoticePopup(this, content = "屏蔽后将不再显示他的动态，确认屏蔽“${circlePost?.user?.nickname}”吗?",
          confirmText = "确认", submit = {
              mModel().addUserToBlackList(BlackRequest(circlePost?.user?.id?:0L))
          }).showPopup()
    }

    /**
     * The popup is built on first use from the top activity and then reused. The send callback
     * reads replyTarget when Send is pressed, so the latest reply or comment click decides the
     * target. Blank text only shows a toast and sends nothing.
     */
    private fun showCommentInput() {
        if (commentPopup == null) {
            commentPopup = XPopup.Builder(ActivityUtils.getTopActivity()).autoOpenSoftInput(true).navigationBarColor(
                resources.getColor(R.color.color333333)
            ).moveUpToKeyboard(true).asCustom(
                    SendCommentInputPopup(
                        ActivityUtils.getTopActivity(),
                        "想说点什么呢...",
                        null
                    ) { content ->
                        if (content.isBlank()) {
                            ToastManager.showToastText("评论内容不能为空哦")
                        } else {
                        val req=AddCommentRequestBean(content)
                        req.setReplay(replyTarget)
                        mModel().sendComment(circleId,req) }

                    }) as SendCommentInputPopup
        }
        commentPopup?.show()
    }

    /**
     * Refreshes the comment header, the bottom-bar count and the empty placeholder, which shows
     * only when the total is 0.
     */
    private fun updateCommentCountViews() {
        mBinding().circleDetailCommentCount.text = "评论（" + commentCount + "）"
        mBinding().tvDetailComment.text = commentCount.toString()
        mBinding().emptyComment.setVisibleOrGone(commentCount == 0)
    }

    private fun resetCommentHint() {
        commentPopup?.setHint("想说点什么呢...")
    }

    /**
     * The hint is reset before dismissing, so a reused popup does not keep the last reply prompt.
     */
    private fun dismissCommentInput() {
        resetCommentHint()
        commentPopup?.dismiss()
    }

    /**
     * One-shot: the flag is cleared first, so later pages do not reopen the input. The 500 ms
     * delay runs in lifecycleScope, so it is dropped if the screen is destroyed.
     */
    private fun scheduleCommentInput() {
        if (pendingCommentInput) {
            pendingCommentInput = false
            resetCommentHint()
            lifecycleScope.launch {
                delay(500)
                showCommentInput()
            }
        }
    }

    /**
     * The comment id is read from the position captured when the menu opened, at the moment the
     * deletion is confirmed.
     */
    private fun showCommentMenu(position: Int) {
        BottomActionPop(this, arrayListOf("删除")).setOnActionListener(object : BottomActionPop.ActionListener {
            override fun onAction(action: String, i: Int) {
                when (i) {
                    0 -> NoticePopup(
                        this@FriendCircleDetailActivity,
                        content = "是否删除此评论?",
                        confirmText = "删除",
                        submit = {
                            mModel().deletePostComment(commentAdapter.items[position].id)
                        }).showPopup()
                }
            }
        }).showPopup()
    }
}
