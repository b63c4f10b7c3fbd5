/*
 * Shows one raffle's details and drives joining it. initView and pull-to-refresh ask the view
 * model for the detail. The detail observer hands each result to updateDetail, which stores it in
 * currentAssist, sets up the join button and any one-time win or lose popup, and submits three
 * section rows to ItemAdapter. The join observer reloads the detail after a successful join. When
 * joinPending was set by the click that started the join, it also shares currentAssist's share
 * data through WeChatShare. ItemAdapter turns the three rows into header, description and prize
 * sections, and owns the countdown job that onDestroy cancels.
 */
package com.pririnix.cgs.ui.raffle

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityRaffleDetailBinding
import com.pririnix.cgs.entity.RaffleAssist
import com.pririnix.cgs.entity.RaffleAward
import com.pririnix.cgs.entity.RaffleExtensionType
import com.pririnix.cgs.entity.RaffleState
import com.pririnix.cgs.entity.RaffleType
import com.pririnix.cgs.entity.User
import com.pririnix.cgs.popup.NoticePopup
import app.ui.SettingsStore
import app.ui.hide
import app.ui.show
import app.ui.ActivityUtils
import app.util.DeviceUtils
import app.util.ImageLoader
import app.util.ImageUtils
import app.util.LoadingHelper
import app.util.TimeFormatter
import app.util.ToastManager
import app.util.WeChatShare
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.clickNoRepeat
import app.permission.PermissionHelper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import com.therouter.TheRouter

/**
 * The layout defaults to activity_raffle_detail, and getLayoutId returns whatever value was passed
 * in.
 */
class RaffleDetailActi constructor(@LayoutRes private val layoutResId: Int = R.layout.activity_raffle_detail) : BaseVmActivity<RaffleViewModel, ActivityRaffleDetailBinding>() {

    @JvmField
    var raffleId: Long = 0
    private var joinPending = false // 参与成功后是否拉起微信分享
    /**
     * Only the auto-jump check in renderDetail reads this. While it is false, the assist page
     * opens only from the button.
     */
    private var launchedFromShare = false
    /**
     * Holds the latest detail from updateDetail. The join observer reads its share data and the
     * auto-jump check reads its status. While it is null, no share happens after a join.
     */
    private var currentAssist: RaffleAssist? = null
    /**
     * One adapter instance lives as long as the activity, so onDestroy can reach its countdownJob.
     */
    private val adapter = ItemAdapter()
    override fun createObserver() {
        // Progress shows on start. onFinally dismisses it and finishes the pull-refresh, so both
        // end whether the load succeeds or fails. A null success result leaves the screen
        // unchanged.
        vmObserver(mModel().raffleDetailRes) {
            onStart {
                showProgress()
            }
            onSuccess {
                it?.let {
                    updateDetail(it)
                }
            }
            onFinally {
                dismissProgress()
                mBinding().detailRefresh.finishRefresh()
            }
        }

        vmObserver(mModel().joinRaffleRes) {
            onStart {
                showProgress()
            }
            onSuccess {
                // Reloading after a join refreshes the button label and the sections, since
                // renderDetail picks its label from assist.joined.
                mModel().getRaffleDetail(raffleId)
                // Only the non-assist join path sets joinPending to true, and the assist path sets
                // it to false. The share data comes from whatever detail currentAssist holds at
                // this moment.
                if (joinPending) {
                    currentAssist?.raffleOrigionShareData?.let {
                        WeChatShare.getInstance().shareWebPage(it)
                    }
                }
            }
            onFinally {
                dismissProgress()
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutResId
    }

    override fun initToolBar() {
        setToolbarTitle(title = "0元抽奖")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        withBind(mBinding()) {
            // Load-more is off because the detail is a fixed set of sections. Pulling down reloads
            // it, and the detail observer ends the refresh animation.
            detailRefresh.setEnableLoadMore(false)
            detailRefresh.setOnRefreshListener {
                mModel().getRaffleDetail(raffleId)
            }
            detailRecycle.layoutManager = LinearLayoutManager(this@RaffleDetailActi)
            detailRecycle.adapter = adapter
        }
        // First load. Its result reaches updateDetail through the raffleDetailRes observer.
        mModel().getRaffleDetail(raffleId)
    }

    private fun updateDetail(assist: RaffleAssist) {
        // The detail is stored before rendering, so the auto-jump check in renderDetail and later
        // join results see this detail.
        currentAssist = assist
        renderDetail(assist)
        submitSections(assist)
    }

    private fun submitSections(assist: RaffleAssist) {
        // Each row carries the same detail. The Int keys 0, 1 and 2 become view types through
        // getItemViewType and pick the header, description and prize layouts.
        val items = arrayListOf(
            Pair(0, assist),
            Pair(1, assist),
            Pair(2, assist)
        )
        adapter.submitList(items)
    }

    private fun renderDetail(assist: RaffleAssist) {
        val statusResult = assist.status
        // Only a finished raffle hides the button; every other status keeps it visible.
        mBinding().joinBtn.visibility = if (statusResult == RaffleState.STATE_FINISH) View.GONE else View.VISIBLE

        // For example, an assist-type raffle already joined gives 去助力, another type already joined
        // gives 提高幸运值, and any raffle not yet joined gives 立即参与.
        val actionText = when {
            assist.extension_type == RaffleExtensionType.EXTENSION_TYPE_ASSIST && assist.joined -> {
                "去助力"
            }

            assist.extension_type != RaffleExtensionType.EXTENSION_TYPE_ASSIST && assist.joined -> {
                "提高幸运值"
            }

            else -> {
                "立即参与"
            }
        }
        mBinding().joinBtn.setText(actionText)
        // The listener captures this assist, and each new detail replaces the listener. A click
        // therefore acts on the last rendered data, not on currentAssist.
        mBinding().joinBtn.setOnClickListener {
            when {
                // For assist-type raffles, joined users open the assist page. Others join with
                // joinPending false, so no share follows.
                assist.extension_type == RaffleExtensionType.EXTENSION_TYPE_ASSIST -> {
                    if (assist.joined) {
                        jumpToAssist()
                    } else {
                        joinPending = false
                        mModel().joinRaffle(raffleId)
                    }
                }

                // For a joined non-assist raffle, the click shares again instead of joining.
                assist.joined -> {
                    assist.raffleOrigionShareData?.let {
                        WeChatShare.getInstance().shareWebPage(it)
                    }
                }

                else -> {
                    // Joining a non-assist raffle needs login and WeChat. Without WeChat a toast
                    // shows and no join request is sent. Setting joinPending to true makes the
                    // join observer share after success.
                    LoadingHelper.requireLogin {
                        if (!WeChatShare.getInstance().isWeChatInstalled(null)) {
                            ToastManager.showShortToast(this@RaffleDetailActi, "参与抽奖需要安装微信！")
                            return@requireLogin
                        }
                        joinPending = true
                        mModel().joinRaffle(raffleId)
                    }
                }
            }
        }
        // Opens the assist page without a click when launchedFromShare is set, the button reads
        // 去助力 and the raffle is not finished. Because of the label test, this can only fire for
        // joined assist-type raffles.
        if (launchedFromShare && mBinding().joinBtn.textView?.text == "去助力" && currentAssist?.status != RaffleState.STATE_FINISH) {
            jumpToAssist()
        }
        // The result popup shows once per finished, joined raffle. The raffleId setting keeps a
        // space-separated list of the ids already shown, each followed by a space.
        if (assist.status == RaffleState.STATE_FINISH && assist.joined) {
            val stringRaffeId = SettingsStore.getString("raffleId", "")!!
            // An id already in the list returns here. That skips only the trim and the popup; the
            // button was already set up above.
            if (stringRaffeId.split(" ").contains(assist.id.toString())) {
                return
            }
            // Appending the id plus a space keeps the list in the form split(" ") reads back,
            // which ends with an empty element.
            SettingsStore.putValue("raffleId", stringRaffeId + assist.id + " ")
            try {
                val stringRaffeId = SettingsStore.getString("raffleId", "")!!
                // Because of the trailing space, 99 stored ids split into 100 elements.
                // subList(50, 99) then keeps indices 50 to 98, the 49 most recently appended ids,
                // and drops the empty tail. Ids are appended one at a time, so this fires when the
                // list reaches 99 ids.
                val raffleSize = stringRaffeId.split(" ").size
                if (raffleSize == 100) {
                    val joinMapString = stringRaffeId.split(" ").subList(50, 99).joinToString(separator = " ", postfix = " ")
                    SettingsStore.putValue("raffleId", joinMapString)
                }
            } catch (e: Throwable) {
            }
            // A non-null winAPrize means a win, and its image and name fill item_raffle_box inside
            // the popup. Otherwise the 未中奖 popup shows a fixed 90 by 24 dp image.
            if (assist.winAPrize != null) {
                val boxview = LayoutInflater.from(this).inflate(R.layout.item_raffle_box, null)
                val tvName = boxview.findViewById<TextView>(R.id.tv_name)
                val iv_cover = boxview.findViewById<ImageView>(R.id.iv_cover)
                iv_cover?.let {
                    ImageLoader.loadImage(it, assist.winAPrize?.image)
                }
                tvName?.let {
                    it.text = assist.winAPrize?.name
                }
                val noticePopup = NoticePopup(
                    this,
                    "恭喜中奖",
                    content = null,
                    viewChild = boxview
                )
                noticePopup.showNotice()
            } else {
                val ivImg = ImageView(this)
                ivImg.setImageResource(R.mipmap.icon_xxcy)
                ivImg.layoutParams = LinearLayout.LayoutParams(90.dp, 24.dp)
                val noticePopup = NoticePopup(
                    this,
                    "未中奖",
                    content = null,
                    viewChild = ivImg
                )
                noticePopup.showNotice()
            }
        }
    }

    private fun jumpToAssist() {
        // Passes raffleId to the route under the key raffleId.
        TheRouter.build("oqcgs://activity/RAFFLE_assist")
            .withLong("raffleId", raffleId)
            .navigation()
    }

    /**
     * 抽奖详情的分区列表：0 头部，1 活动说明，2 奖品与参与者
     */
    class ItemAdapter : BaseQuickAdapter<Pair<Int, RaffleAssist>, RecyclerView.ViewHolder>() {
        /**
         * All header binds share this job. bindHeader cancels the previous job before starting a
         * new one, and the activity's onDestroy cancels the last one.
         */
        var countdownJob: Job? = null

        /**
         * item.first selects the binder. A null item, or a key outside 0 to 2, binds nothing. The
         * cast holds because onCreateViewHolder only creates QuickViewHolder.
         */
        fun bindItem(holder: RecyclerView.ViewHolder, position: Int, item: Pair<Int, RaffleAssist>?) {
            when (item?.first) {
                0 -> bindHeader(holder as QuickViewHolder, item.second)
                1 -> bindDescription(holder as QuickViewHolder, item.second)
                2 -> bindPrizes(holder as QuickViewHolder, item.second)
            }
        }
        /**
         * Fills the cover, title and the opening rule for the raffle type. It then sets the join,
         * winner and luck blocks, the luck text and the winner list from status and joined.
         */
        fun bindHeader(holder: QuickViewHolder, data: RaffleAssist) {
            val ivCover = holder.getView<ImageView>(R.id.iv_cover)
            ImageLoader.loadImage(ivCover, data.image)
            holder.setText(R.id.tv_raffle_title, data.title)
            when (data.type) {
                RaffleType.TYPE_OPEN_WITH_PEOPLE -> {
                    holder.setText(R.id.tv_start_time_desc, "满 ${data.max_people} 人自动开奖")
                    if (data.status != RaffleState.STATE_FINISH) {
                        // Missing counts read as 0, and a negative remainder clamps to 0. For
                        // example, max 50 with total 12 shows 38, and max 50 with total 53 shows
                        // 0.
                        val max_people = (data.max_people ?: 0)
                        val total_people = (data.total_people ?: 0)
                        val remainder = max_people - total_people
                        val remainderResult = if (remainder < 0) {
                            0
                        } else remainder
                        // raffle_time is hidden, and the day field and its label are reused for
                        // the remaining headcount. The hour, minute and second pairs are hidden
                        // for the same reason.
                        holder.setGone(R.id.raffle_time, true)
                        holder.setGone(R.id.tv_time_hour, false)
                        holder.setGone(R.id.tv_time_hour_desc, false)
                        holder.setGone(R.id.tv_time_seconds, false)
                        holder.setGone(R.id.tv_time_seconds_desc, false)
                        holder.setGone(R.id.tv_time_minutes, false)
                        holder.setGone(R.id.tv_time_minutes_desc, false)
                        holder.setText(R.id.tv_time_day, remainderResult.toString())
                        holder.setText(R.id.tv_time_day_desc, "人剩余")
                    } else {
                        // A finished raffle shows raffle_time instead of a remaining count.
                        holder.setVisible(R.id.raffle_time, true)

                    }
                }

                RaffleType.TYPE_OPEN_WITH_TIME -> {
                    holder.setText(
                        R.id.tv_start_time_desc,
                        "${
                            TimeFormatter.format(
                                data.startTime,
                                "yyyy年MM月dd日 HH:mm"
                            )
                        } 自动开奖"
                    )


                    if (data.status != RaffleState.STATE_FINISH) {
                        holder.setVisible(R.id.raffle_time, false)
                        // Refreshes resubmit the header and rebind it, so cancelling first stops
                        // the countdown from an earlier bind.
                        countdownJob?.cancel()
                        // This is the number of milliseconds until startTime. If it is already
                        // zero or less, the job still starts and cancels itself after its first
                        // tick.
                        var time = data.startTime - System.currentTimeMillis()
                        // The countdown runs in the scope of whatever activity
                        // ActivityUtils.getTopActivity() returns; when that is null, no countdown starts
                        // and the time fields keep their layout values.
                        val activity = ActivityUtils.getTopActivity() as? androidx.activity.ComponentActivity
                        if (activity != null) {
                            countdownJob = activity.lifecycleScope.launch {
                                // repeatOnLifecycle suspends collection while the activity is
                                // below STARTED and restarts the ticker when it comes back. The
                                // fields first refresh one second after each start.
                                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                    flow<Nothing?> {
                                        while (true) {
                                            delay(1000)
                                            emit(null)
                                        }
                                    }.collect {
                                        // The local time is recomputed from the clock once per tick
                                        // only to decide when to stop; the displayed fields are
                                        // recomputed from the clock and startTime on every tick. For example,
                                        // with startTime 3500 ms ahead, time goes 2500, 1500, 500,
                                        // -500, and the job cancels itself after the fourth tick.
                                        // It is declared outside launch, so a restart by
                                        // repeatOnLifecycle does not reset it.
                                        time = data.startTime - System.currentTimeMillis()
                                        val t = TimeFormatter.diff(
                                            System.currentTimeMillis(),
                                            data.startTime
                                        )
                                        holder.setText(R.id.tv_time_day, t.days)
                                        holder.setText(R.id.tv_time_hour, t.hours)
                                        holder.setText(R.id.tv_time_seconds, t.seconds)
                                        holder.setText(R.id.tv_time_minutes, t.minutes)
                                        // Cancelling countdownJob from inside its own collector
                                        // ends the launch, so repeatOnLifecycle does not restart
                                        // it.
                                        if (time <= 0) {
                                            countdownJob?.cancel()
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        holder.setVisible(R.id.raffle_time, true)

                    }

                }
            }


            // A finished raffle shows 已开奖 and the luck block and hides winner_layout. Otherwise
            // the join and luck blocks show only for users who have not joined.
            if (data.status == RaffleState.STATE_FINISH) {
                holder.setText(R.id.tv_raffle_activity, "已开奖")
                holder.setVisible(R.id.iv_select_activity, true)
                    .setVisible(R.id.winner_layout, false)
                    .setVisible(R.id.luck_layout, true)
            } else {
                holder.setVisible(R.id.ll_join_layout, data.joined.not())
                    .setVisible(R.id.winner_layout, true)
                    .setVisible(R.id.luck_layout, data.joined.not())
            }
            // The luck value and its explanation are set only for a joined, unfinished raffle. In
            // other cases the views keep what they already show.
            if (data.joined && data.status != RaffleState.STATE_FINISH) {
                holder.setText(R.id.tv_my_luck_value, data.my_luck.toString())
                val luckLimit = data.luck_limit
                val content1 = "幸运值说明：邀请好友一起抽奖，可以提高幸运值！如果邀请的是新用户，将提高更多幸运值！"
                val content2 = "幸运值大于${luckLimit}时才会中奖"
                val spannableStringBuilder = SpannableStringBuilder(content1 + content2)
                // content2 does not occur inside content1, so startIndex equals content1.length
                // and only the luck_limit sentence turns red.
                val startIndex = (content1 + content2).indexOf(content2)
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.cgs_textcolor_red)),
                    startIndex,
                    startIndex + content2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.setText(
                    R.id.tv_luck_desc,
                    spannableStringBuilder
                )
            }
            // Each finished bind sets a fresh LinearLayoutManager and WinnerPrizeAdapter, which
            // list every prize with its winners.
            if (data.status == RaffleState.STATE_FINISH) {
                val rcy_winner = holder.getView<RecyclerView>(R.id.rcy_winner)
                rcy_winner.layoutManager = LinearLayoutManager(holder.itemView.context)
                rcy_winner.adapter = WinnerPrizeAdapter(data.prizes, R.layout.item_raffle_detail_winning)

            }
        }

        fun bindDescription(holder: QuickViewHolder, data: RaffleAssist) {
            // The whole section hides only when desc and other_images are both null or empty.
            // Either one alone keeps it visible.
            holder.setVisible(R.id.huodong_layout, !(data.desc.isNullOrEmpty() && data.other_images.isNullOrEmpty()))
            if (data.desc.isNullOrEmpty()) {
                holder.setVisible(R.id.huodong_desc, false)
            } else {
                holder.setVisible(R.id.huodong_desc, true)
                holder.setText(R.id.huodong_desc, data.desc)
            }
            bindDetailImages(holder, data)
        }

        fun bindPrizes(holder: QuickViewHolder, data: RaffleAssist) {
            //初始化奖品列表
            val prizesRcy = holder.getView<RecyclerView>(R.id.prizes_recycle_view)
            // The prize and avatar lists get new adapters on every bind, so they always show the
            // data passed in.
            prizesRcy.layoutManager = LinearLayoutManager(prizesRcy.context)
            prizesRcy.adapter = PrizeAdapter(data.prizes, R.layout.item_raffle_detail_prizes_rcy)
            //初始化参与者的头像列表
            var topPeople = data.people?.map { it.image }
            // At most six avatars show, the first six in people order; ten participants show
            // avatars 0 to 5. A null people list gives an empty avatar row.
            topPeople?.let {
                if (it.size > 6) {
                    topPeople = it.subList(0, 6)
                }
            }

            val rcy_joined = holder.getView<RecyclerView>(R.id.rcy_joined)
            rcy_joined.layoutManager = LinearLayoutManager(rcy_joined.context, RecyclerView.HORIZONTAL, false)
            rcy_joined.adapter = JoinedAvatarAdapter(topPeople.orEmpty().toMutableList(), R.layout.item_raffledetail_joined_rcy)
            // The count text shows only for a non-null, non-zero total_people. Null and 0 both
            // hide it.
            if (data.total_people != null) {
                if (data.total_people == 0) {
                    holder.getView<TextView>(R.id.tv_joined).hide()
                } else {
                    holder.getView<TextView>(R.id.tv_joined).show()
                    holder.setText(R.id.tv_joined, "已有 ${data.total_people} 人参与")
                }
            } else {
                holder.getView<TextView>(R.id.tv_joined).hide()
            }
            val tvAttention = holder.getView<View>(R.id.tv_attention)
            // Every bind sets this click handler again on tv_attention.
            tvAttention.clickNoRepeat {
                showAttention(it.context)
            }
        }

        /**
         * The popup holds the attention layout. Its submit button asks for image permission first,
         * then decodes icon_qr_code and saves it, and shows a toast when saveBitmap calls back.
         */
        private fun showAttention(context: Context) {
            val attentionImgView = LayoutInflater.from(context).inflate(R.layout.item_offical_attention, null)
            NoticePopup(
                context,
                "关注公众号",
                content = null,
                submitBtn = "保存图片",
                viewChild = attentionImgView,
                submitCallback = {
                    PermissionHelper.requestMediaImages {
                        ImageUtils.saveBitmap(
                            BitmapFactory.decodeResource(context.resources, R.mipmap.icon_qr_code)
                        ) {
                            ToastManager.showToastText("成功保存到相册")
                        }
                    }
                },
            ).showNotice()
        }

        fun bindDetailImages(holder: QuickViewHolder, data: RaffleAssist) {
            // A null or empty image list is hidden. Otherwise the list feeds DetailImageAdapter.
            if (data.other_images.isNullOrEmpty()) {
                holder.getView<RecyclerView>(R.id.rcy_img_details).hide()
            } else {
                holder.getView<RecyclerView>(R.id.rcy_img_details).show()
                val rcy_img_details = holder.getView<RecyclerView>(R.id.rcy_img_details)
                rcy_img_details.layoutManager = LinearLayoutManager(holder.itemView.context)
                rcy_img_details.adapter = DetailImageAdapter(data.other_images, R.layout.item_raffledetail_detail_img)
            }
        }

        /**
         * Lists each prize with a nested grid or row of its winners.
         */
        class WinnerPrizeAdapter(data: List<RaffleAward>, @LayoutRes layoutResId: Int) :
            CgsQuickAdapter<RaffleAward>(data, layoutResId) {
            override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: RaffleAward) {
                bindWinnerPrize(holder, position, item)
            }

            fun bindWinnerPrize(holder: QuickViewHolder, position: Int, item: RaffleAward) {
                // winners must be non-null here. The title shows the winner count; a prize with 3
                // winners reads name（ 3 名 ）.
                holder.setText(R.id.winnerName, item.name + "（ ${item.winners!!.size} 名 ）")
                // Each bind builds a new RecyclerView in code and adds it to llWinnerRecode.
                val recyclerView = RecyclerView(holder.itemView.context)

                recyclerView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // More than four winners use a four-column grid, so 6 winners take two rows. Four
                // or fewer sit in one horizontal row.
                val layoutManager = if (item.winners.size > 4) {
                    GridLayoutManager(holder.itemView.context, 4)
                } else {
                    LinearLayoutManager(holder.itemView.context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                }
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = WinnerHeaderAdapter(item.winners, R.layout.item_raffledetail_winner_headers)
                val winnerRecode = holder.getView<LinearLayout>(R.id.llWinnerRecode)
                // Removing the view tagged winnerList first stops a recycled holder from stacking
                // lists from earlier binds. The new list gets the same tag for the next bind.
                winnerRecode.findViewWithTag<View>("winnerList")?.let { winnerRecode.removeView(it) }
                recyclerView.tag = "winnerList"
                winnerRecode.addView(recyclerView)
            }

            /**
             * Binds one winner's nickname and avatar.
             */
            class WinnerHeaderAdapter(data: List<User>, @LayoutRes layoutResId: Int) :
                CgsQuickAdapter<User>(data, layoutResId) {
                fun bindWinnerHeader(holder: QuickViewHolder, position: Int, item: User) {
                    holder.setText(R.id.winner_header_name, item.nickname)
                    ImageLoader.loadImage(holder.getView<ImageView>(R.id.winner_header_img), item.image)
                }

                override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: User) {
                    bindWinnerHeader(holder, position, item)
                }
            }
        }

        class PrizeAdapter(data: List<RaffleAward>, @LayoutRes layoutResId: Int) :
            CgsQuickAdapter<RaffleAward>(data, layoutResId) {
            override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: RaffleAward) {
                bindPrize(holder, position, item)
            }

            fun bindPrize(holder: QuickViewHolder, position: Int, item: RaffleAward) {
                val imgview = holder.getView<ImageView>(R.id.prizes_img)
                ImageLoader.loadImage(imgview, item.image)
                holder.setText(R.id.prizes_name, item.name + " X ${item.quantity}")
                // The buy button shows only when uri is non-empty.
                holder.setVisible(R.id.buy_prizes, !item.uri.isNullOrEmpty())
            }

            init {
                // Registers buy_prizes so its clicks reach onItemChildClick.
                addOnItemChildClickListener(R.id.buy_prizes)
            }

            override fun onItemChildClick(v: View, position: Int) {
                // Clicks come only from buy_prizes, which bindPrize shows only for a non-empty
                // uri; the !! relies on that.
                val award = items[position]
                AppGlobals.openUri(award.uri!!)
            }

        }

        /**
         * Each item is an image string passed to ImageLoader.
         */
        class JoinedAvatarAdapter(data: List<String>, @LayoutRes layoutResId: Int) :
            CgsQuickAdapter<String>(data, layoutResId) {
            override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: String) {
                bindJoinedAvatar(holder, position, item)
            }

            fun bindJoinedAvatar(holder: QuickViewHolder, position: Int, item: String) {
                val imgview = holder.getView<ImageView>(R.id.iv_joined)
                ImageLoader.loadImage(imgview, item)

            }
        }

        class DetailImageAdapter(data: List<String>, @LayoutRes layoutResId: Int) :
            CgsQuickAdapter<String>(data, layoutResId) {
            override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: String) {
                bindDetailImage(holder, position, item)
            }

            fun bindDetailImage(holder: QuickViewHolder, position: Int, item: String) {
                val imgview = holder.getView<ImageView>(R.id.img_details)
                // Options: no animation, a gray colour placeholder while loading, error_picture on
                // failure, and a thumbnail at 10% size loaded alongside the full image.
                val requestOptions = RequestOptions()
                    .dontAnimate()
                    .placeholder(R.color.cgs_textcolor_gray)
                    .error(R.mipmap.error_picture)
                // The custom target resizes the view for each drawable it receives, so the
                // thumbnail and then the full image both set its height.
                Glide.with(imgview)
                    .load(item)
                    .apply(requestOptions)
                    .thumbnail(0.1f)
                    .into(DetailImageTarget(imgview))
            }

            /**
             * A Glide target that sizes the ImageView it was built with, instead of letting Glide
             * fit the drawable.
             */
            class DetailImageTarget(private val imageView: ImageView) : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    showResource(resource, transition)

                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // 图片按屏幕宽度铺满，高度按原图比例计算
                private fun showResource(resource: Drawable, transition: Transition<in Drawable>?) {
                    val screenWidth = DeviceUtils.instance.getScreenWidth()
                    val clientImgWidth = resource.intrinsicWidth
                    val clientImgHeight: Int = resource.intrinsicHeight
                    // Height scales with width. A 1080 px screen and a 720 by 1440 drawable give
                    // 1080 / 720 * 1440 = 2160 px. The width stays as the layout sets it.
                    val screenHeight = (screenWidth.toFloat() / clientImgWidth) * clientImgHeight
                    imageView.layoutParams.height = screenHeight.toInt()
                    imageView.setImageDrawable(resource)
                }
            }

        }

        /**
         * Passes the row to bindItem, which picks the binder from the row key.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Pair<Int, RaffleAssist>?) {
            bindItem(holder, position, item)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Types 0 and 1 pick the header and luck layouts. Any other type, including 2, uses
            // the prizes layout.
            return when (viewType) {
                0 -> QuickViewHolder(R.layout.item_raffle_detail_header, parent)
                1 -> QuickViewHolder(R.layout.item_raffle_detail_luck, parent)
                else -> QuickViewHolder(R.layout.item_raffle_detail_prizes, parent)
            }
        }

        override fun getItemViewType(position: Int, list: List<Pair<Int, RaffleAssist>>): Int {
            // The row's Int key is the view type, which keeps layouts and binders paired for rows
            // 0, 1 and 2.
            return list[position].first
        }
    }

    override fun onDestroy() {
        // The countdown may run in another activity's scope, depending on
        // ActivityUtils.getTopActivity(), so it is cancelled explicitly here.
        adapter.countdownJob?.cancel()
        super.onDestroy()
    }
}
