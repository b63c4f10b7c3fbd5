/*
 * Profile screen that fills its header from the user held in UserSession and fades the header
 * background to white as the page scrolls. It also shows a two-level menu whose groups come from
 * the view model's funMenuData. onResume asks the view model for fresh user info when logged in. A
 * successful result is saved into UserSession, which re-fires the initView observer and redraws
 * the header. Sticky LiveEventBus events drive a feedback badge on the header and a dot on one
 * menu entry.
 */
package com.pririnix.cgs.ui.mine

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.FragmentMineBinding
import com.pririnix.cgs.entity.MineFunMenuData
import com.pririnix.cgs.entity.NotifyMsgResponseBean
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.mine.viewmodel.MineViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.ImageLoader
import app.util.formatCount
import app.ui.setVisibleOrGone
import app.user.UserSession
import com.therouter.TheRouter

/**
 * 个人中心
 */
class MineFragment(
    private val layoutId: Int = R.layout.fragment_mine
) : BaseVmFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * The layout defaults to fragment_mine, but a different resource can be passed through the
     * constructor.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // This runs on every user emission. The click listeners below sit outside the null check,
        // so they are installed even when the emitted user is null, and they are re-set each time.
        UserSession.liveUserInfo().observe(this) {
            it?.apply {
                ImageLoader.loadImage(mBinding().includeUserInfo.ivAvatar, it.user_avatar)
                ImageLoader.loadImage(mBinding().ivUserAvatarBg, it.user_avatar_background)
                mBinding().includeUserInfo.tvUserLvtext.text = "Lv${it.user_level} （${it.user_cur_exp}/${it.user_next_exp}）"
                mBinding().includeUserInfo.tvUserNick.text = it.user_nickName
                // The bar's max is the exp needed for the next level, and progress is the current
                // exp. Both are truncated by toInt.
                mBinding().includeUserInfo.proUserExp.max = it.user_next_exp.toInt()
                mBinding().includeUserInfo.proUserExp.progress = it.user_cur_exp.toInt()
                //宇宙币
                mBinding().tvCoinNum.text = it.user_gold.formatCount()
                //蚊香饼
                mBinding().tvCookieNum.text = it.user_point.toString()
                //能量值
                mBinding().tvEnergyNum.text = it.user_luck.toString()
            }
            mBinding().includeUserInfo.ivAvatar.setOnClickListener {
                TheRouter.build("oqcgs://activity/mine/modify_user_info").navigation()
            }
            mBinding().includeUserInfo.tvUserNick.setOnClickListener {
                TheRouter.build("oqcgs://activity/mine/modify_user_info").navigation()
            }
            mBinding().includeUserInfo.lvproMask.setOnClickListener {
                TheRouter.build("oqcgs://activity/mine/mine_level_prize").navigation()
            }
            mBinding().coinImageBg.setOnClickListener {
                TheRouter.build("oqcgs://activity/mine/mine_recharge").navigation()
            }
            mBinding().cookieImageBg.setOnClickListener {
                TheRouter.build("oqcgs://activity/mine/mine_task_center").navigation()
            }
            mBinding().energyImageBg.setOnClickListener { v ->
                NoticePopup(
                    v.context,
                    content = "购买欧气赏会获得能量值，能量值可用来兑换优惠券、实物等奖励。",
                    confirmText = null
                ).show()
            }
        }

        // Alpha grows with the scroll ratio. For a 200px header scrolled 90px, f = 0.45 and alpha
        // = 114. From 180px onward (f ≥ 0.9) the header jumps to solid white. The zero-height
        // guard skips the division until the header has been measured.
        mBinding().nestedScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (mBinding().mineHeadTopView.measuredHeight == 0) return@OnScrollChangeListener
            val f = mBinding().nestedScroll.scrollY.toFloat() / mBinding().mineHeadTopView.measuredHeight
            if (f < 0.9f) {
                mBinding().mineHeadTopView.setBackgroundColor(
                    Color.argb(
                        (f * 255).toInt(),
                        255,
                        255,
                        255
                    )
                )
            } else {
                mBinding().mineHeadTopView.setBackgroundColor(Color.WHITE)
            }
        })

        mBinding().mineMenuRecy.layoutManager = LinearLayoutManager(context)
        // The outer adapter starts empty and is filled by submitList in createObserver.
        mBinding().mineMenuRecy.adapter = object : CgsQuickAdapter<MineFunMenuData>(
            dataList = arrayListOf(),
            resid = R.layout.item_layout_mine_menu
        ) {
            override fun safeBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: MineFunMenuData
            ) {
                item.apply {
                    holder.setText(R.id.mineMenuItemName, name)
                    // A group with a blank name shows no title row, only its items.
                    holder.setGone(R.id.mineMenuItemName, name.isBlank())
                    setChildAdapter(holder, content)
                }
            }
        }
    }

    /**
     * The grid uses at most 4 columns, one per item when there are fewer. With 2 items there are 2
     * columns; with 6 items there are rows of 4 and then 2. createObserver only submits groups
     * with at least one item.
     */
    private fun setChildAdapter(holder: QuickViewHolder, it: ArrayList<MineFunMenuData.MineFunMenuListData>) {
        holder.getView<RecyclerView>(R.id.mineMenuItemsRecy).apply {
            this.layoutManager = GridLayoutManager(
                this.context,
                if (it.size < 4) it.size else 4
            )
            this.adapter = object : CgsQuickAdapter<MineFunMenuData.MineFunMenuListData>(
                dataList = it,
                resid = R.layout.child_item_layout_mine_menu
            ), BaseQuickAdapter.OnItemClickListener<MineFunMenuData.MineFunMenuListData> {
                // The adapter registers itself as its own item click listener.
                init {
                    setOnItemClickListener(this)
                }

                override fun onClick(
                    adapter: BaseQuickAdapter<MineFunMenuData.MineFunMenuListData, *>,
                    view: View,
                    position: Int
                ) {
                    // The item is read from the captured list, which is the same list passed as
                    // dataList.
                    val item: MineFunMenuData.MineFunMenuListData = it[position]
                    TheRouter.build(item.route).navigation()
                }

                override fun safeBindViewHolder(
                    holder: QuickViewHolder,
                    position: Int,
                    item: MineFunMenuData.MineFunMenuListData
                ) {
                    item.apply {
                        holder.getView<ImageView>(R.id.itemMenuLogo).apply {
                            // SIZE_ORIGINAL makes Glide load the logo at its source dimensions
                            // instead of the view's size.
                            Glide.with(this)
                                .load(item.logo).override(Target.SIZE_ORIGINAL)
                                .into(this)
                        }
                        holder.setText(R.id.itemMenuName, item.name)

                        // Only the entry with this exact name gets the dot. It is shown while the
                        // sticky "message_count" event reports a nonzero count for type 3. Being
                        // sticky, the last posted value is delivered as soon as the observer is
                        // attached.
                        if (item.name == "今日任务") {
                            holder.getView<View>(R.id.viewPoint).apply {
                                LiveEventBus.get<NotifyMsgResponseBean>("message_count").observeSticky(this@MineFragment) {
                                    setVisibleOrGone(it.getTypeCount(3) != 0)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createObserver() {
        // A successful refresh is stored in UserSession, which is what updates the header through
        // the observer in initView.
        mModel().updateMyInfo.vmObserver(this) {
            onSuccess {
                if (it != null) {
                    UserSession.saveUser(it)
                }
            }
        }
        mModel().funMenuData.vmObserver(this) {
            onSuccess {
                it?.apply {
                    // Each group is rebuilt with a filtered item list, and only non-empty groups
                    // are collected for the outer adapter.
                    val adData = ArrayList<Any>()
                    it.forEach {
                        val list = ArrayList<MineFunMenuData.MineFunMenuListData>()
                        it.content.filter {
                            !"".contains(it.name)
                        }.forEach {
                            list.add(it)
                        }
                        // The group's content is replaced by the filtered list, so the child
                        // adapter later binds only the kept items.
                        it.content = list
                        if (list.isNotEmpty()) {
                            adData.add(it)
                        }
                    }
                    (mBinding().mineMenuRecy.adapter as CgsQuickAdapter<Any>?)?.submitList(adData)
                }

            }
        }
        // The header shows the unread feedback count from the latest sticky event.
        LiveEventBus.get<NotifyMsgResponseBean>("message_feedback_count").observeSticky(this) {
            mBinding().mineHeadTopView.setFeedBackCount(it.unread)
        }
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs on every resume, but only while a user is logged in.
        if (UserSession.isLoggedIn()) {
            /**
             * 更新个人信息
             */
            mModel().toUpdateMyInfo()
        }
    }

}
