/*
 * Shows the achievement stages as alternating left and right rows. Each row shows the level the
 * user is currently on. initView starts the tips and list requests. show sorts the stages and
 * levels and picks each row's current level, then posts the list so an open AchiCenterPop updates
 * too. Claiming a level reloads the whole list. The mini-program tip and the share data are kept
 * in fields because the popup and the claim button read them later.
 */
package com.pririnix.cgs.ui.cjzx

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.TimeFormatter
import app.util.ToastManager
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.LayoutAchiCenterActivityBinding
import com.pririnix.cgs.entity.AchiMuEntity
import com.pririnix.cgs.entity.AchieveListRes
import com.pririnix.cgs.entity.ShareData
import com.pririnix.cgs.popup.AchiCenterPop
import kotlin.jvm.internal.Ref

/**
 * 成就中心: the achievement stages from getRegulationPortal, one row a stage (rows alternate left and
 * right), each showing its current level. A finished level is claimed from the row's button; a row
 * opens AchiCenterPop on the stage's levels. Written from AchiViewModel, AchiCenterPop, the injector
 * (mTitle) and the layouts.
 */
class AchiCenterActivity : BaseVmActivity<AchiViewModel, LayoutAchiCenterActivityBinding>() {
    /**
     * Injected title. Without it the toolbar shows the default achievement-center title.
     */
    @JvmField
    var mTitle: String? = null

    /**
     * Filled by the tips response. It stays empty if that fails, and the claim button then uses
     * its fallback text.
     */
    private var tipMini = ""
    /**
     * Replaced on each list load and handed to AchiCenterPop.
     */
    private var shareData: ShareData? = null
    private val adapter = StageAdapter()

    override fun getLayoutId(): Int = R.layout.layout_achi_center_activity

    override fun initToolBar() {
        setToolbarTitle(title = mTitle ?: "成就中心")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding().achieveRecy.layoutManager = LinearLayoutManager(this)
        mBinding().achieveRecy.adapter = adapter
        // Opens the stage's levels at the row's current level, with the latest tips and share
        // data.
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.items[position]
            XPopup.Builder(this).asCustom(AchiCenterPop(this, tipMini).apply {
                bindAchiData(entity, entity.curItemPosi, shareData)
            }).show()
        }
        adapter.addOnItemChildClickListener(R.id.btnAchieve) { _, _, position ->
            val entity = adapter.items[position]
            val task = entity.data.task[entity.curItemPosi]
            // Status 0 opens the task's URI and status 1 claims it. Any other status, such as
            // already claimed, does nothing.
            when (task.status) {
                0 -> AppGlobals.openUri(task.task_uri)
                // scope 4 is claimed in the mini program only, as in AchiCenterPop.
                1 -> if (task.scope == 4) ToastManager.showToastText(tipMini.ifEmpty { "这是小程序专享哦～" })
                     else mModel().doAchiTask(task.task_id)
            }
        }
        // The tips and the list load independently, and either can arrive first.
        mModel().getExchangeTips()
        mModel().getAchiList()
    }

    override fun createObserver() {
        mModel().achiListRes.vmObserver(this) {
            onSuccess { res -> res?.let { show(it) } }
            onError { ToastManager.showToastText(it.errorMsg) }
        }
        // A successful claim reloads the list, so statuses and current levels are recomputed.
        mModel().taskRes.vmObserver(this) {
            onSuccess {
                ToastManager.showToastText("领取成功")
                mModel().getAchiList()
            }
            onError { ToastManager.showToastText(it.errorMsg) }
        }
        mModel().tipsResponse.vmObserver(this) {
            onSuccess { tipMini = it?.tips?.mini_task_tips ?: "" }
        }
    }

    private fun show(res: AchieveListRes) {
        shareData = res.share_data
        // The start and end times are in seconds and are multiplied by 1000 for the formatter.
        mBinding().achiTime.text = "活动时间：" + TimeFormatter.format(res.start_time * 1000L, TimeFormatter.DATE_PATTERN) +
                " - " + TimeFormatter.format(res.end_time * 1000L, TimeFormatter.DATE_PATTERN)
        // Stages are ordered by sort. i % 2 gives view type 0 to rows 0, 2, 4 and so on (left
        // layout) and 1 to the others (right).
        val rows = res.tasks.sortedBy { it.sort }.mapIndexed { i, stage ->
            // AchiCenterPop takes the levels as an ArrayList.
            AchiMuEntity(i % 2, stage.title, stage.copy(task = ArrayList(stage.task.sortedWith(TaskLevelComparator())))).apply {
                // The current level: the first one not yet claimed, else the last.
                curItemPosi = data.task.indexOfFirst { it.status != 2 }.let { if (it < 0) data.task.lastIndex else it }
            }
        }
        adapter.submitList(rows)
        // An open AchiCenterPop follows the new progress.
        LiveEventBus.get<AchieveListRes>("achiReceiver").post(res)
    }

    class StageAdapter : BaseQuickAdapter<AchiMuEntity, QuickViewHolder>() {
        /**
         * The left or right layout follows the row's item type, which show set from its position.
         */
        override fun getItemViewType(position: Int, list: List<AchiMuEntity>): Int = list[position].getItemType()

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
            QuickViewHolder(LayoutInflater.from(context).inflate(
                if (viewType == 0) R.layout.left_item_achi_center_recy else R.layout.right_item_achi_center_recy, parent, false))

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AchiMuEntity?) {
            val stage = item ?: return
            // Skips binding when the current index is outside the level list.
            val task = stage.data.task.getOrNull(stage.curItemPosi) ?: return
            holder.setText(R.id.tvAchieveName, stage.achiTitle)
            holder.setText(R.id.tvAchieveTip1, task.task_name)
            holder.setText(R.id.tvAchieveTip2, "${task.curr_progress}/${task.finish_number}")
            holder.getViewOrNull<TextView>(R.id.timeTv)?.text = "第${task.level}级"
            // Same status codes as the claim handler: 0 means to do, 1 means claimable, anything
            // else means claimed.
            holder.getView<TextView>(R.id.btnAchieve).text = when (task.status) {
                0 -> "去完成"
                1 -> "领取"
                else -> "已领取"
            }
            val icon = holder.getView<ImageView>(R.id.ivAchieve)
            // Wraps the task so the image listener receives it with the target view.
            val ref = Ref.ObjectRef<AchieveListRes.TaskX>().apply { element = task }
            // No request is made for an empty image URL.
            if (task.task_img.isNotEmpty()) {
                Glide.with(icon).asBitmap().load(task.task_img).listener(TaskIconRequestListener(ref, icon)).into(icon)
            }
        }
    }
}
