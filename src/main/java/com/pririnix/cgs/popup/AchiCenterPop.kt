/*
 * A full-screen popup that shows one group of achievement tasks in a non-looping gallery banner,
 * with a row of indicator dots below it, and acts on the task on screen. bindAchiData must run
 * before the popup is created, because onCreate builds the banner adapter and indicator only when
 * achiEntity is set. The banner, the indicator and the click handling all read the same task list
 * and each task's isSelected flag. Progress updates come from a sticky LiveEventBus event, and
 * claim results come through AchiViewModel. Both write into that shared list and then redraw only
 * the current page.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.WeChatShare
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.DialogAchieveCenterBinding
import com.pririnix.cgs.entity.AchiMuEntity
import com.pririnix.cgs.entity.AchieveListRes
import com.pririnix.cgs.entity.ShareData
import com.pririnix.cgs.ui.cjzx.AchiViewModel
import com.pririnix.cgs.ui.purchase.ImageWatcherPop
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.impl.FullScreenPopupView
import com.youth.banner.listener.OnPageChangeListener
import achieve.AchieveBannerAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.ui.setVisibleOrInvisible

class AchiCenterPop(val conx: Context, val tipMini: String) : FullScreenPopupView(conx), View.OnClickListener,
    AchieveBannerAdapter.OnPrizeClickListener {
    private lateinit var mBinding: DialogAchieveCenterBinding
    private var achiEntity: AchiMuEntity? = null
    private var currentTask: AchieveListRes.TaskX? = null
    private var bannerAdapter: AchieveBannerAdapter? = null
    /**
     * Index into achiEntity.data.task of the page on screen. bindAchiData sets it before creation
     * and onPageSelected sets it afterwards.
     */
    private var currentPosition = 0
    private var shareData: ShareData? = null
    private val viewModel = AchiViewModel()

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogAchieveCenterBinding.bind(popupImplView)
        mBinding.achiDialogBanner.setBannerGalleryEffect(62, 62, 8, 1f)
        mBinding.achiDialogBanner.isAutoLoop(false)
        mBinding.achiDialogBanner.addBannerLifecycleObserver(this)
        // If bindAchiData was not called first, the banner gets no adapter and no indicator, but
        // the page listener and observers below are still registered.
        if (achiEntity != null) {
            mBinding.achiDialogBanner.viewPager2.offscreenPageLimit = 1
            // The popup is registered as both of the adapter's listeners, so the adapter's click
            // events come back to this class.
            bannerAdapter = AchieveBannerAdapter(
                achiEntity!!.data.task as ArrayList<AchieveListRes.TaskX>,
                achiEntity!!.achiTitle
            ).setClickListener(this)
                .setItemClickListener(this)
            mBinding.achiDialogBanner.setAdapter(bannerAdapter, false)
            // This jumps to the bound page without animation, and setAchiDatas then sets the
            // matching background.
            mBinding.achiDialogBanner.setCurrentItem(currentPosition, false)
            setAchiDatas(currentPosition)
            setupIndicator()
        }
        mBinding.achiDialogBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Exactly one task ends up selected. For example, selecting page 2 of 4 leaves the
            // flags false, false, true, false. The whole indicator is refreshed because the
            // previously selected dot changes too.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                achiEntity?.data?.task?.forEachIndexed { index, taskX ->
                    taskX.isSelected = position == index
                }
                // The rebind requested here happens on a later layout pass. applyItemStyles, by
                // contrast, changes the attached views right away.
                mBinding.achiDialogBanner.adapter.notifyItemChanged(position)
                applyItemStyles(position)
                mBinding.achieveIndicator.adapter?.notifyDataSetChanged()
                setAchiDatas(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        mBinding.achieveDialogClose.setOnClickListener { onCloseClick(it) }
        // observeSticky also delivers the last posted result when this observer registers, so a
        // popup opened after the event still gets the current progress.
        LiveEventBus.get<AchieveListRes>("achiReceiver").observeSticky(this) { res ->
            onAchiReceived(res)
        }
        // After a successful claim, the current task is marked with status 2 locally, without
        // reloading the list.
        viewModel.taskRes.vmObserver(this) {
            onSuccess {
                achiEntity!!.data.task[currentPosition].status = 2
                mBinding.achiDialogBanner.adapter.notifyItemChanged(currentPosition)
                setAchiDatas(currentPosition)
            }
        }
    }

    private fun applyItemStyles(position: Int) {
        // ViewPager2's first child is its internal RecyclerView. Only the attached pages are
        // changed: with offscreenPageLimit 1, that is the current page and its neighbours.
        val rv = mBinding.achiDialogBanner.viewPager2.getChildAt(0) as RecyclerView
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val claimSection = child.findViewById<View>(R.id.showGroup)
            claimSection.setVisibleOrInvisible(false)
            val bannerImg = child.findViewById<View>(R.id.achiBannerImg)
            bannerImg.alpha = 0.4f
        }
    }

    fun setupIndicator() {
        mBinding.achieveIndicator.layoutManager = LinearLayoutManager(
            conx, LinearLayoutManager.HORIZONTAL, false
        )
        mBinding.achieveIndicator.adapter = IndicatorAdapter(
            achiEntity!!.data.task,
            R.layout.indicator_achieve_dialog
        )
    }

    /**
     * This only stores state and sets the selection flags, so that only index posi is selected. It
     * must run before onCreate, which reads these values.
     */
    fun bindAchiData(datas: AchiMuEntity, posi: Int, mShareData: ShareData?) {
        datas.data.task.forEachIndexed { index, taskX ->
            taskX.isSelected = index == posi
        }
        currentPosition = posi
        achiEntity = datas
        shareData = mShareData
    }


    override fun onPrizeClick(
        imgList: List<*>, curPosi: Int
    ) {
        // Opens the image viewer on the given list, starting at curPosi.
        ImageWatcherPop(conx).showImages(imgList as ArrayList<String>, curPosi)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onAchiReceived(res: AchieveListRes) {
        if (achiEntity != null) {
            // The group is matched by title, taking the first match. Its tasks are then paired
            // with the local tasks by index.
            val task = res.tasks.firstOrNull { it.title == achiEntity!!.data.title }
            if (task != null) {
                var update = false
                achiEntity!!.data.task.forEachIndexed { index, taskX ->
                    if (taskX.curr_progress != task.task[index].curr_progress || taskX.status != task.task[index].status) {
                        taskX.curr_progress = task.task[index].curr_progress
                        taskX.status = task.task[index].status
                        // Changed tasks on other pages are updated in the data only. A redraw is
                        // requested only when the current page's task changed.
                        if (index == currentPosition) {
                            update = true
                        }
                    }
                }
                if (update) {
                    bannerAdapter?.notifyItemChanged(currentPosition)
                    setAchiDatas(currentPosition)
                }
            }
        }
    }

    private fun setAchiDatas(posi: Int) {
        if (achiEntity != null) {
            currentTask = achiEntity!!.data.task[posi]
            // Status 0 gets the gray background, and every other status gets the orange one.
            if (currentTask!!.status == 0) {
                mBinding.achieveDialogBg.setImageResource(R.drawable.bg_achieve_item_dialog_gray)
            } else {
                mBinding.achieveDialogBg.setImageResource(R.drawable.bg_achieve_item_dialog_orange)
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_achieve_center
    }

    /**
     * Status 0 opens the task's URI. Status 1 either shows tipMini in a notice with no cancel
     * button (scope 4) or claims the task through the view model. Any other status shares
     * shareData through WeChat if it is set.
     */
    override fun onClick(v: View?) {
        if (currentTask != null) {
            if (currentTask!!.status == 0) {
                //未完成
                AppGlobals.openUri(currentTask!!.task_uri)
            } else if (currentTask!!.status == 1) {
                //已完成
                if (currentTask?.scope == 4) {
                    NoticePopup(context,
                        content = tipMini,
                        cancelBtn = null).showNotice()
                } else {
                    viewModel.doAchiTask(currentTask!!.task_id)
                }

            } else {
                shareData?.also {
                    WeChatShare.getInstance().share(it)
                }

            }
        }

    }


    /**
     * 进度指示器适配器
     */
    class IndicatorAdapter(list: List<AchieveListRes.TaskX>, layoutId: Int) :
        CgsQuickAdapter<AchieveListRes.TaskX>(list, layoutId) {
        override fun safeBindViewHolder(helper: QuickViewHolder, position: Int, item: AchieveListRes.TaskX) {
            bindIndicator(helper, position, item)
        }

        /**
         * There is one dot per task. The selected task shows indicatorSelected and hides
         * indicatorUnSelected, and every other task shows the reverse.
         */
        private fun bindIndicator(helper: QuickViewHolder, position: Int, item: AchieveListRes.TaskX) {
            if (item.isSelected) {
                //选中
                helper.setGone(R.id.indicatorUnSelected, true)
                helper.setGone(R.id.indicatorSelected, false)
            } else {
                //未选中
                helper.setGone(R.id.indicatorUnSelected, false)
                helper.setGone(R.id.indicatorSelected, true)
            }
        }


    }


}
