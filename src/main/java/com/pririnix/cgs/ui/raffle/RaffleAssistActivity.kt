/*
 * Runs one raffle assist page: it loads the assist detail for assistId, binds it to the screen,
 * and handles sharing and opening boxes. Each resume and each pull-to-refresh calls
 * getAssistDetail. Its result reaches bindDetail through the assistDetailRes observer. bindDetail
 * stores raffleAssist, which the share buttons and the box listener then read. Tapping a box opens
 * a dialog. Confirming a ready box calls openAssistBox. On success the assistBoxRes observer
 * reloads the detail and shows the prize.
 */
package com.pririnix.cgs.ui.raffle

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import app.util.ToastManager
import app.util.WeChatShare
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityRaffleAssistBinding
import com.pririnix.cgs.entity.AssistBox
import com.pririnix.cgs.entity.RaffleAssist
import com.pririnix.cgs.entity.RaffleProgressWrapper
import com.pririnix.cgs.entity.RaffleState
import com.pririnix.cgs.entity.enumtype.AssistBoxStatus
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.mine.PrizeReceivePop
import com.pririnix.cgs.widget.OnAssistSelectedListener

class RaffleAssistActivity(@LayoutRes private val layoutId: Int = R.layout.activity_raffle_assist) : BaseVmActivity<RaffleViewModel, ActivityRaffleAssistBinding>() {
    /**
     * Every detail request sends this value unchanged, so a page opened without setting it asks
     * for id 0.
     */
    @JvmField
    var assistId: Long = 0
    /**
     * Holds the last detail that bindDetail received. It stays null until the first successful
     * load, so share taps made before then do nothing.
     */
    private var raffleAssist: RaffleAssist? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        setToolbarTitle(title = "0元抽奖")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Only pull-to-refresh reloads this page; there is no paging.
        mBinding().assistRefresh.setEnableLoadMore(false)
        mBinding().assistRefresh.setOnRefreshListener {
            mModel().getAssistDetail(assistId)
        }
        mBinding().tvGoInvitedAndAssist.setOnClickListener { onShareOrNoticeClick(it) }
        mBinding().tvGoInviteNewPeople.setOnClickListener { onShareOrNoticeClick(it) }
        mBinding().tvGoInviteOldPeople.setOnClickListener { onShareOrNoticeClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, including the first one, so the page is reloaded after the user
        // comes back from sharing.
        mModel().getAssistDetail(assistId)
    }

    private fun onShareOrNoticeClick(view: View) {
        // All three invite buttons go through here. Once the raffle has finished, they show a
        // notice whose confirm closes the screen. Otherwise they share raffleAssisitShareData, if
        // a detail has loaded.
        if (raffleAssist?.status == RaffleState.STATE_FINISH) {
            NoticePopup(this@RaffleAssistActivity, null, "抽奖已结束啦，去看看结果",
                    null, null, "好的", 0, 0, false, null, null, null,null, submitCallback = {
                finish()
            }).showNotice()
        } else {
            raffleAssist?.raffleAssisitShareData?.let { ci ->
                WeChatShare.getInstance().share(ci)
            }
        }
    }

    override fun createObserver() {
        // The progress indicator shows during the request. onFinally hides it and ends the refresh
        // spinner whether the request succeeds or fails.
        mModel().assistDetailRes.vmObserver(this@RaffleAssistActivity) {
            onStart { showProgress() }
            onFinally {
                dismissProgress()
                mBinding().assistRefresh.finishRefresh()
            }
            onSuccess {
                bindDetail(it)
            }
        }

        mModel().assistBoxRes.vmObserver(this@RaffleAssistActivity) {
            onStart { showProgress() }
            onFinally { dismissProgress() }
            onSuccess {
                ToastManager.showToastText("成功开启宝箱")
                // Reloads the detail so that box states and luck reflect the opened box. The popup
                // then lists the single prize, which the response is expected to carry.
                mModel().getAssistDetail(assistId)
                PrizeReceivePop(this@RaffleAssistActivity).showPrizes(listOf(it!!.prize!!))
            }
        }
    }

    private fun bindDetail(assist: RaffleAssist?) {
        raffleAssist = assist
        ImageLoader.loadFadeImage(mBinding().ivCover, raffleAssist?.image)
        mBinding().tvRaffleTitle.text = raffleAssist?.title
        // If no progress info comes back, both progress and max fall back to 0.
        val progressInfo = RaffleProgressWrapper(raffleAssist!!).getProgressSetInfo()
        mBinding().pbProgressBar.progress = progressInfo?.progress ?: 0
        mBinding().pbProgressBar.max = progressInfo?.max ?: 0
        mBinding().tvProgressDesc.text = progressInfo?.description

        // A missing my_luck is shown as "0".
        mBinding().tvMyLuck.text = (raffleAssist!!.my_luck ?: 0).toString()

        // Each bind replaces the listener. A missing assist_score is passed to showBoxDialog as 0.
        mBinding().hpsvBoxs.mBoxItemListener = object : OnAssistSelectedListener {
            override fun onAssistSelected(position: Int, mAssistBox: AssistBox, mRaffleAssist: RaffleAssist) {
                showBoxDialog(mRaffleAssist.assist_score ?: 0, mAssistBox, mRaffleAssist)
            }
        }
        mBinding().hpsvBoxs.setData(raffleAssist!!)
        mBinding().tvNewPeopleAssist.text = "助力 +${raffleAssist!!.new_user_luck}"
        mBinding().tvOldPeopleAssist.text = "助力 +${raffleAssist!!.old_user_luck}"
    }

    private fun showBoxDialog(assistScore: Int, mAssistBox: AssistBox, mRaffleAssist: RaffleAssist) {
        val contentView = layoutInflater.inflate(R.layout.assist_box_layout, null)
        val boxRecy = contentView.findViewById<RecyclerView>(R.id.boxRecy)
        // Prizes are laid out three per row.
        boxRecy.layoutManager = GridLayoutManager(this, 3)
        boxRecy.adapter = PrizeAdapter(mAssistBox.prizes, R.layout.item_raffle_box)
        // The confirm label depends on the box status: waiting-lock boxes read as not yet open,
        // ready boxes offer to open now, and any other status reads as opened.
        NoticePopup(this, "宝箱奖励", null, null, "关闭",
                when (mAssistBox.status) {
                    AssistBoxStatus.STATUS_WAITING_LOCK.status -> {
                        "尚未开启"
                    }
                    AssistBoxStatus.STATUS_BE_READY.status -> {
                        "立即开启"
                    }
                    else -> {
                        "已开启"
                    }
                }, 0, 0, false, contentView, submitCallback = {
            // only a box that is ready can be opened
            if (mAssistBox.status == AssistBoxStatus.STATUS_BE_READY.status) {
                // Sends the raffle assist's id, not a box id. The result comes back through the
                // assistBoxRes observer.
                mModel().openAssistBox(mRaffleAssist.id)
            }
        }).showNotice()
    }
}
