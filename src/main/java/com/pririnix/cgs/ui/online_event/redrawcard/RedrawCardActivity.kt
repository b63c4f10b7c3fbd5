/*
 * Runs the invite-for-rewards event screen, where users fill invite and payment slots and draw
 * prizes from two pools. Each time the screen resumes, initData asks OnlineEventModel for the
 * task, the prize pools and the draw records, and createObserver feeds each result into its own
 * adapter. The task result also supplies shareData, which placeholder slots in the invite grid use
 * for sharing, and sets whether the two draw buttons are enabled. A draw button calls redrawPrize,
 * and a successful draw reloads all three data sets and shows one popup for each prize group won.
 */
package com.pririnix.cgs.ui.online_event.redrawcard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helper.ViewHelper
import app.ui.dp
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityEventRedrawCardBinding
import com.pririnix.cgs.entity.InvitationUser
import com.pririnix.cgs.entity.OnLineTaskPrizeEntity
import com.pririnix.cgs.entity.PrizeRecordEntity
import com.pririnix.cgs.entity.ShareData
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.online_event.OnlineEventModel
import com.pririnix.cgs.ui.online_event.PrizeWatcherPop
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.helper.NoticeUrls
import app.util.clickNoRepeat
import app.ui.setBoldStyle
import app.util.GlideUtils
import app.util.StyledTextBuilder
import app.util.WeChatShare
import com.chad.library.adapter4.viewholder.QuickViewHolder
import win.regin.common.RoundImageView
import com.therouter.TheRouter

/**
 * 邀新赢好礼（重抽卡）活动页
 */
@QAPMInstrumented
class RedrawCardActivity(private val layoutId: Int = R.layout.activity_event_redraw_card) :
    BaseVmActivity<OnlineEventModel, ActivityEventRedrawCardBinding>() {
    /**
     * Returns the layout passed to the constructor, which defaults to the event layout.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Null until the first successful task response arrives, so tapping an invite placeholder
     * before then does nothing. A task response without share data sets it back to null.
     */
    private var shareData: ShareData?=null

    /**
     * Drives the invite grid, a list holding both real invited users and placeholder slots built
     * in createObserver.
     */
    private val askUserAdapter = object : BaseQuickAdapter<InvitationUser, QuickViewHolder>() {

        init {
            // Child clicks on the add icon are debounced by 500 ms. Only placeholder slots
            // (isInvitation false) start a share, and only once shareData is known. Taps on real
            // users are ignored.
            addOnDebouncedChildClick(R.id.ivHeaderAdd,500) { adapter, _, position ->
                val user = adapter.getItem(position)
                if(user!=null&&!user.isInvitation){
                    shareData?.let {
                        WeChatShare.getInstance().shareWebPage(it)
                    }
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_place,parent,false))
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: InvitationUser?
        ) {
            // A null item falls into the invited-user branch, so Glide receives a null image and
            // the name is set to null.
            if(item==null||item.isInvitation){
                GlideUtils.glideWithContext(context).load(item?.image).into(holder.getView<ImageView>(R.id.rivAvatar))
                // Nicknames longer than 4 characters are cut to their first 4 plus an ellipsis:
                // "ABCDEFG" becomes "ABCD...". A nickname of exactly 4 characters is shown
                // unchanged.
                if(item!=null&&!item.nickname.isNullOrEmpty()&&item.nickname!!.length>4){
                    holder.setText(R.id.tvName,item.nickname!!.substring(0,4)+"...")
                }else{
                    holder.setText(R.id.tvName,item?.nickname)
                }
            }else{
                // Placeholder slot: the avatar gets a transparent background and the label reads
                // "去邀请".
                holder.getView<RoundImageView>(R.id.rivAvatar).setBackgroundColor(Color.TRANSPARENT)
                holder.setText(R.id.tvName,"去邀请")
            }
        }
    }
    private val drawUserAdapter = DrawUserAdapter()
    /**
     * Shows the invite prize pool in a horizontal row. Tapping an item's container opens a
     * PrizeWatcherPop for that prize, with clicks debounced by 500 ms.
     */
    private val invitePrizeAdapter =
        object : BaseQuickAdapter<OnLineTaskPrizeEntity, QuickViewHolder>() {

            init {
                addOnDebouncedChildClick(R.id.con,500) { adapter, _, position ->
                    val entity = adapter.getItem(position)
                    if(entity!=null){
                        PrizeWatcherPop(this@RedrawCardActivity,entity).show()
                    }
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_laxin_prize_recy,parent,false))
            }

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: OnLineTaskPrizeEntity?
            ) {
                // Null items are left unbound, so the view keeps whatever image and title it
                // already had.
                if(item!=null){
                    GlideUtils.glideWithContext(context).load(item.thumb).into(holder.getView<ImageView>(R.id.prizeImg))
                    holder.setText(R.id.prizeTitle,item.name)
                }
            }
        }
    /**
     * Same item layout and click behaviour as invitePrizeAdapter, but bound to the pay prize pool.
     */
    private val payPrizeAdapter =
        object : BaseQuickAdapter<OnLineTaskPrizeEntity, QuickViewHolder>() {

            init {
                addOnDebouncedChildClick(R.id.con,500) { adapter, _, position ->
                    val entity = adapter.getItem(position)
                    if(entity!=null){
                        PrizeWatcherPop(this@RedrawCardActivity,entity).show()
                    }
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_laxin_prize_recy,parent,false))
            }

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: OnLineTaskPrizeEntity?
            ) {
                if(item!=null){
                    GlideUtils.glideWithContext(context).load(item.thumb).into(holder.getView<ImageView>(R.id.prizeImg))
                    holder.setText(R.id.prizeTitle,item.name)
                }
            }
        }
    private val recordAdapter = RecordAdapter()
    override fun initToolBar() {
        // Sets a white toolbar with the event title, after the base class has done its own toolbar
        // setup.
        super.initToolBar()
        setToolbarTitle(
                toolbarBgColor = R.color.colorFFFFFF,
                title = "邀新赢好礼")
    }
    override fun onCreate(savedInstanceState: Bundle?){
        // Performance tracing starts before super.onCreate, so the traced time includes the base
        // class's view and observer setup. The end marker follows it.
        QAPMTraceEngine.startTracing(RedrawCardActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }
    override fun onResume(){
        QAPMAppInstrumentation.activityResumeBeginIns(RedrawCardActivity::class.java.name)
        super.onResume()
        // Reloads every data set on each resume, not only on first creation, so the slots and
        // records are requested again whenever the screen returns to the foreground.
        initData()
        QAPMAppInstrumentation.activityResumeEndIns()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean{
        // Each QAPM call below only brackets the matching super call with monitoring markers. None
        // of them changes how the screen behaves.
        QAPMActionInstrumentation.onKeyDownAction(keyCode,RedrawCardActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }
    override fun onRestart(){
        QAPMAppInstrumentation.activityRestartBeginIns(RedrawCardActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }
    override fun onStart(){
        QAPMApplicationStateMonitor.getInstance().activityStarted(RedrawCardActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }
    override fun onStop(){
        QAPMApplicationStateMonitor.getInstance().activityStopped(RedrawCardActivity::class.java.name)
        super.onStop()
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Both user grids use 5 columns, so the placeholder counts from createObserver (5 and 3 by
        // default) fill one row each.
        mBinding().rvAskUser.layoutManager = GridLayoutManager(this,5)
        mBinding().rvAskUser.adapter = askUserAdapter
        mBinding().rvDrawUser.layoutManager = GridLayoutManager(this,5)
        mBinding().rvDrawUser.adapter = drawUserAdapter
        mBinding().rvPrize1.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        mBinding().rvPrize1.adapter = invitePrizeAdapter
        mBinding().rvPrize2.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        mBinding().rvPrize2.adapter = payPrizeAdapter
        mBinding().rvRecord.layoutManager = LinearLayoutManager(this)
        mBinding().rvRecord.adapter = recordAdapter
        // When the record list is empty, the adapter shows the empty view created here in place of
        // rows.
        recordAdapter.isStateViewEnable = true
        recordAdapter.stateView = ViewHelper.createEmptyView(this, 0, color = R.color.color1D3E5D)
        mBinding().ivRule.clickNoRepeat {
            // Opens the rules page through the router, passing the notice URL as the "url" extra.
            TheRouter.build("oqcgs://activity/web_activity")
                .withString("url", NoticeUrls.getNotice603Url())
                .navigation()
        }
        mBinding().btnAskPlay.clickNoRepeat {
            // The invite and pay draw buttons send the arguments 1 and 4 to redrawPrize. The
            // result is handled by the redrawPrizeMode observer.
            mModel().redrawPrize(1)
        }
        mBinding().btnDrawPlay.clickNoRepeat {
            mModel().redrawPrize(4)
        }
    }

    /**
     * Fires three independent requests. Each result arrives through its own observer in
     * createObserver, so no order of arrival between them is assumed.
     */
    private fun initData() {
        mModel().redrawRecord()
        mModel().redrawTask()
        mModel().redrawTaskPrize()
    }
    override fun createObserver() {

        mModel().redrawTaskMode.vmObserver(this) {
            onSuccess {
                // `it` may be null. Then shareData is cleared, the task views keep their old text,
                // and the grids fall back to the default slot counts.
                shareData = it?.share_data
                // Only the first daily task is used. Later tasks in the list are ignored.
                val task = it?.daily_task?.firstOrNull()
                if(task!=null){
                    mBinding().tvGuideTitle.text = task.title
                    // Builds styled text from task.desc, passing fixed phrases with a blue colour
                    // and the daily reset sentence with a red colour.
                    mBinding().tvGuideDesc.text = StyledTextBuilder(task.desc).foregroundColor(Color.parseColor("#59B0FF"),"【邀新礼盒】")
                        .foregroundColor(Color.parseColor("#59B0FF"),"【吃谷礼盒】")
                        .foregroundColor(Color.parseColor("#59B0FF"),"【吃谷礼盒】")
                        .foregroundColor(Color.parseColor("#59B0FF"),"实物、重抽卡、优惠券、小饼干")
                        .foregroundColor(Color.parseColor("#FF264F"),"抽取礼盒时间为每日的00：00——23：59，每日00：00重置；").getSpannable()
                    // The rule text gets 14sp absolute size and bold for its two section headings.
                    mBinding().tvRule.text = StyledTextBuilder(task.rule_desc).absoluteSize(
                        resources.getDimensionPixelSize(
                            R.dimen.sp14),"邀请流程：")
                        .absoluteSize(resources.getDimensionPixelSize(R.dimen.sp14)
                            ,"注意事项：")
                        .bold("邀请流程：")
                        .bold("注意事项：").getSpannable()
                    // Each button's background and clickability follow its own flag. The closed
                    // state shows icon_btn3 and the button is no longer clickable.
                    if(task.is_open_invite_prize){
                        mBinding().btnAskPlay.setBackgroundResource(R.mipmap.icon_btn2)
                        mBinding().btnAskPlay.isClickable = true
                    }else{
                        mBinding().btnAskPlay.setBackgroundResource(R.mipmap.icon_btn3)
                        mBinding().btnAskPlay.isClickable = false
                    }
                    if(task.is_open_pay_prize){
                        mBinding().btnDrawPlay.setBackgroundResource(R.mipmap.icon_btn2)
                        mBinding().btnDrawPlay.isClickable = true
                    }else{
                        mBinding().btnDrawPlay.setBackgroundResource(R.mipmap.icon_btn3)
                        mBinding().btnDrawPlay.isClickable = false
                    }
                }
                // The slot count is the first task's invite limit, or 5 when there is no response
                // or no task.
                val askExpectCount = if(it!=null&&it.daily_task?.firstOrNull()!=null){
                    it.daily_task?.firstOrNull()!!.top_limit_invite_prize
                }else{
                    5
                }
                val askShowList = ArrayList<InvitationUser>()
                // The range is inclusive, so a limit of 5 gives ids 1 to 5. A limit of 0 or below
                // gives an empty range, and then every invited user is appended with no
                // placeholders.
                for(index in 1..askExpectCount){
                    askShowList.add(InvitationUser(index.toLong(), 0, "", "", false))
                }
                // Invited users are marked isInvitation = true before being placed, which is the
                // flag both user adapters use to tell real users from placeholders. Example: a
                // limit of 5 with 2 users gives the 2 users followed by 3 placeholders.
                it?.invitation_user?.forEachIndexed { index, invitationUser ->
                    invitationUser.isInvitation = true
                    // Each invited user replaces the placeholder at the same index. Users beyond
                    // the placeholder count are appended after the last slot.
                    if(index<askShowList.size) askShowList[index] = invitationUser else askShowList.add(invitationUser)
                }
                // A new list is submitted on every response, so earlier slot contents are fully
                // replaced.
                askUserAdapter.submitList(askShowList)
                // The pay grid uses the first task's pay limit, or 3 when there is no response or
                // no task.
                val awaitExpectCount = if(it!=null&&it.daily_task?.firstOrNull()!=null){
                    it.daily_task?.firstOrNull()!!.top_limit_pay_prize
                }else{
                    3
                }
                val awaitShowList = ArrayList<InvitationUser>()
                for(index in 1..awaitExpectCount){
                    awaitShowList.add(InvitationUser(index.toLong(), 0, "", "", false))
                }
                it?.pay_user?.forEachIndexed { index, invitationUser ->
                    invitationUser.isInvitation = true
                    // Same slot replacement as the invite grid. Users beyond awaitExpectCount,
                    // which defaults to 3, are appended after the last slot.
                    if(index<awaitShowList.size) awaitShowList[index] = invitationUser else awaitShowList.add(invitationUser)
                }
                drawUserAdapter.submitList(awaitShowList)
            }
        }
        mModel().redrawPrizeRes.vmObserver(this) {
            onSuccess {
                // Either pool may be null in the response and is passed on as it is.
                invitePrizeAdapter.submitList(it?.invite_prize_pool)
                payPrizeAdapter.submitList(it?.pay_prize_pool)
            }
        }
        mModel().redrawRecordMode.vmObserver(this) {
            onSuccess {
                // When logs is null or empty, the empty state view set in initView is shown.
                recordAdapter.submitList(it?.logs)
            }
        }
        mModel().redrawPrizeMode.vmObserver(this) {
            onSuccess {
                // Reloads the task, pools and records first, so slot counts, button states and the
                // record list reflect the draw just made.
                initData()
                if(it!=null){
                    // Each prize group builds its own vertical view and opens its own popup, so a
                    // draw that returns several groups shows several popups.
                    it.prizes?.forEach {prizeGroup->
                        val title = prizeGroup.title
                        val layout = LinearLayout(this@RedrawCardActivity)
                        layout.orientation = LinearLayout.VERTICAL
                        layout.gravity = Gravity.CENTER
                        val iv = ImageView(this@RedrawCardActivity)
                        iv.layoutParams = LinearLayout.LayoutParams(74.dp,74.dp)
                        // Only the group's first item is shown. When the group has no items, an
                        // empty image path and empty texts are used.
                        GlideUtils.glideWithContext(this@RedrawCardActivity).load(prizeGroup.items.getOrNull(0)?.value?.image?:"").into(iv)
                        layout.addView(iv)
                        val tv1 = TextView(this@RedrawCardActivity)
                        val params1 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                        params1.gravity = Gravity.CENTER
                        params1.topMargin = 8.dp
                        tv1.layoutParams = params1
                        tv1.textSize = 12f
                        // Name and description share size and colour, but the description is bold
                        // and sits 12dp below the name instead of 8dp.
                        tv1.setTextColor(tv1.resources.getColor(R.color.color333333))
                        tv1.text = prizeGroup.items.getOrNull(0)?.value?.name?:""
                        layout.addView(tv1)
                        val tv2 = TextView(this@RedrawCardActivity)
                        val params2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                        params2.gravity = Gravity.CENTER
                        params2.topMargin = 12.dp
                        tv2.layoutParams = params2
                        tv2.textSize = 12f
                        tv2.setBoldStyle()
                        tv2.setTextColor(tv2.resources.getColor(R.color.color333333))
                        tv2.text = prizeGroup.items.getOrNull(0)?.value?.description?:""
                        layout.addView(tv2)
                        // The popup takes the group title, has no cancel button and uses the view
                        // built above as its body.
                        ViewHelper.showCenterPopup(
                            NoticePopup(
                                this@RedrawCardActivity,
                                title,
                                cancelBtn = null,
                                viewChild = layout
                            )
                        )
                    }
                }

            }
        }
    }

    /**
     * 获奖记录列表
     */
    class RecordAdapter: BaseQuickAdapter<PrizeRecordEntity, QuickViewHolder>(){


        /**
         * Rows use item_textview2, whose title view is restyled below on every bind.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int):QuickViewHolder{
            return QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_textview2, parent, false))
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PrizeRecordEntity?) {
            // Layout params, padding, single-line ellipsizing and gravity are set on each bind, so
            // a recycled row always gets the same look.
            val tv = holder.getView<TextView>(R.id.tvTitle)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            tv.setPadding(10.dp,6.dp,10.dp,6.dp)
            layoutParams.setMargins(10.dp,6.dp,10.dp,6.dp)
            tv.layoutParams = layoutParams
            tv.maxLines = 1
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.gravity = Gravity.START
            val nickName : String?
            val prizeName : String?
            val quantity : Int?
            if(item!=null&&item.kind == 4){
                nickName = item.user?.nickname
                prizeName = item.name
                quantity = item.quantity
                tv.text = "$nickName"+"成功吃谷，您已获得$prizeName*$quantity"
            }else{
                nickName = item?.user?.nickname
                prizeName = item?.name
                quantity = item?.quantity
                tv.text = "$nickName"+"完成注册，您已获得$prizeName*$quantity"
            }
            // A fresh rounded rectangle is made for each bind, with a 40-pixel corner radius and a
            // light blue fill.
            val radius = 40f
            tv.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(tv.resources.getColor(R.color.colorBAE6FF))
                cornerRadius = radius
            }
        }

    }

    /**
     * Drives the pay grid. Placeholders show a fixed empty-avatar icon, and real users show their
     * loaded avatar and nickname.
     */
    class DrawUserAdapter: BaseQuickAdapter<InvitationUser, QuickViewHolder>(){


        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int):QuickViewHolder{
            return QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_place,parent,false))
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: InvitationUser?) {
            // Every slot gets the light blue avatar background, placeholder or not.
            holder.getView<ImageView>(R.id.rivAvatar).setBackgroundColor(Color.parseColor("#BDE7FF"))
            if(item!=null&&!item.isInvitation){
                holder.getView<RoundImageView>(R.id.rivAvatar).setImageResource(R.mipmap.icon_laxin_draw_empty_avatar)
            }else{
                GlideUtils.glideWithContext(context).load(item?.image).into(holder.getView<ImageView>(R.id.rivAvatar))
                // When item is null, nickname is null and isNullOrEmpty is true, so the check
                // stops before `item!!` runs. Names are cut to 4 characters plus an ellipsis, as
                // in the invite grid.
                if(!item?.nickname.isNullOrEmpty()&&item!!.nickname!!.length>4){
                    holder.setText(R.id.tvName,item.nickname!!.substring(0,4)+"...")
                }else{
                    holder.setText(R.id.tvName,item?.nickname)
                }
            }
        }
    }
}
