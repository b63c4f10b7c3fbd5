/*
 * Shows a list of new-user deposit tasks: on start it signs the user up, then loads the tasks into
 * a RecyclerView whose first row is a fixed header. Tapping a task's button either opens a pay
 * popup for an unfinished task or sends a reward-claim request. A successful payment or claim
 * reloads the task list. The deposit and receive flags are rewritten on each task load and read
 * when rows are bound. Tapping a prize inside a row fills and shows the page's gift overlay.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.ToastManager
import app.pay.PayItemLoader
import app.helper.NoticeUrls
import app.ui.ActivityUtils
import app.ui.SettingsStore
import app.user.UserSession

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityOqsnoobmainBinding
import com.pririnix.cgs.entity.FirstDepositStatus
import com.pririnix.cgs.entity.NoobDepositTask
import com.pririnix.cgs.entity.NoobDepositTaskItem
import com.pririnix.cgs.pay.PayBehaviorViewModel
import com.pririnix.cgs.pay.PayConfigType
import com.pririnix.cgs.popup.NoobPayPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.oqs.viewmodel.AlroFenViewModel

import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.therouter.TheRouter

/**
 * 新人充值任务页
 */
class OqsNoobMainActivity(private val layoutId: Int = R.layout.activity_oqsnoobmain) :
        BaseVmActivity<AlroFenViewModel, ActivityOqsnoobmainBinding>() {
    override fun getLayoutId() = layoutId

    /**
     * These three flags start false and are set only when a task load succeeds; bindTask reads
     * isDeposit and isReceived to enable or disable every row's button.
     */
    private var isDeposit=false //是否已充值
    private var canReceive=false //是否可领取
    private var isReceived=false //是否已领取
    /**
     * Set to the chosen task's require_gold when a pay type is picked, so the success notice shows
     * the amount of the most recent payment attempt.
     */
    private var rechargeAmount = 0L //充值金额
    /**
     * Created directly rather than through mModel(); createObserver watches its payResultAction.
     */
    private val payBehaviorViewModel = PayBehaviorViewModel()
    private val taskAdapter = TaskAdapter()


    /**
     * 充值成功弹窗
     */
    private fun showRechargeTip() {
        // Reloads the tasks so their statuses change after the deposit; the notice is attached to
        // whatever activity is on top, not necessarily this one.
        mModel().noobDepositTasks()
        val activity = ActivityUtils.getTopActivity()
        val content = "您已成功充值${MoneyFormatter.formatYuan(rechargeAmount)}元至账户余额"
        NoticePopup(activity, content = content, cancelBtn = null).showNotice()
    }

    private fun onTaskClick(adapter: BaseQuickAdapter<*, *>,
                            view: View, position: Int) {
        // Row 0 in the submitted list is the header placeholder, so position indexes straight into
        // the same list and needs no offset.
        val task = adapter.items[position] as NoobDepositTask


        // Any status other than unfinished sends a claim request, which takes no task argument.
        if (task.status == FirstDepositStatus.STATUS_UNFINISH.status) {//需要充值
            val activity = this
            // The popup gets a copy of the loaded pay items; the task's require_gold and the
            // chosen payType are passed to toRechargePrice.
            PayItemLoader()
                    .setConfigType(PayConfigType.TYPE_NOOB_DEPOSIT)
                    .observeConfigs(activity) { items ->
                        NoobPayPopup(activity, ArrayList(items)) { payType ->
                            rechargeAmount = task.require_gold
                            payBehaviorViewModel.toRechargePrice(task.require_gold, payType)
                        }.showPopup()
                    }
        } else {
            mModel().noobDepositTaskReceive()
        }
    }

    override fun createObserver() {
        // Sign-up drives the first load: a progress dialog is shown while it runs, success loads
        // the tasks, and failure shows a toast instead.
        mModel().noobSignUpModel.vmObserver(this) {
            onStart {
                showProgress()
            }
            onSuccess {
                mModel().noobDepositTasks()
            }
            onError {
                ToastManager.showToastText("服务器开小差了请稍后再试！")
            }

            onFinally {
                dismissProgress()
            }

        }

        mModel().noobDepositTasksModel.vmObserver(this) {
            onSuccess {

                // A null response counts as not received and not deposited.
                isReceived=it?.is_received == true
                isDeposit=it?.is_deposit == true
                // Counts tasks whose status equals the literal 3; for example, isReceived false,
                // isDeposit true and one task with status 3 give canReceive true.
                val res=it?.tasks?.filter {
                   it.status== 3
               }
                canReceive= !isReceived  && isDeposit && !res.isNullOrEmpty()
                // 首项为头部占位
                val tasks = arrayListOf(NoobDepositTask(0L, "", "", 0L, 0, 1, arrayListOf()))
                    tasks.addAll(it?.tasks ?: arrayListOf())

                taskAdapter.submitList(tasks)

                // Claims the reward automatically; a successful claim reloads the tasks, and the
                // new response decides whether canReceive is true again.
                if(canReceive){
                    mModel().noobDepositTaskReceive()
                }
            }
        }

        payBehaviorViewModel.payResultAction.vmObserver(this) {
            onSuccess {
                // The flag is stored under the user id followed by "NoobTips".
                SettingsStore.putValue(UserSession.userId.toString() + "NoobTips", true)
                showRechargeTip()
            }
        }

        // A successful claim reloads the tasks; a failed one has no handler here, so it only
        // closes the progress dialog.
        mModel().noobDepositTaskReceiveModel.vmObserver(this) {
            onStart {
                showProgress()
            }
            onSuccess {
                 mModel().noobDepositTasks()
             }
            onFinally {
                dismissProgress()
            }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(useFullBg = true, fullBgRes = R.mipmap.oqs_bg_noob_main)
        rightStyle(drawableLeft = R.drawable.oqs_icon_noob_main_help) {
            // The help icon on the right of the toolbar opens the notice page.
            TheRouter.build(NoticeUrls.getNotice181AppUrl()).navigation()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Sign-up is requested before the adapter exists; its result arrives through the observer
        // set up in createObserver.
        mModel().noobSignUp()
        // Type numbers 0 and 1 must match what TaskAdapter.getItemViewType returns.
        taskAdapter.addItemType(0, TaskCallbacks())
        taskAdapter.addItemType(1, HeaderCallbacks())

        withBind(mBinding) {
            rcyNoobGift.layoutManager = LinearLayoutManager(this@OqsNoobMainActivity)
            rcyNoobGift.adapter = taskAdapter

            // Tapping the gift overlay hides it again; PrizeAdapter is what makes it visible.
            tipsLayout.setOnClickListener {
                tipsLayout.visibility=View.GONE
            }
        }

        taskAdapter.addOnItemChildClickListener(R.id.btn_buy_noob_bg, this::onTaskClick)

    }

    class TaskAdapter : BaseMultiItemAdapter<NoobDepositTask>() {
        override fun getItemViewType(position: Int, list: List<NoobDepositTask>): Int {
            // The row type depends only on position: index 0 is the header and every other row is
            // a task, whatever its content.
            return if (position == 0) 1 else 0
        }
    }

    class HeaderCallbacks : BaseMultiItemAdapter.OnMultiItemAdapterListener<NoobDepositTask, QuickViewHolder> {

        override fun onCreate(context: Context, parent: ViewGroup, position: Int): QuickViewHolder {
            // The header shows only its layout; onBind leaves it untouched.
            return QuickViewHolder(R.layout.header_oqs_noob_main, parent)
        }

        override fun onBind(helper: QuickViewHolder, position: Int, task: NoobDepositTask?) {
        }

    }

    inner class TaskCallbacks : BaseMultiItemAdapter.OnMultiItemAdapterListener<NoobDepositTask, QuickViewHolder> {
        override fun onCreate(context: Context, parent: ViewGroup, position: Int): QuickViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_noob_main_list, parent, false)
            return QuickViewHolder(view)
        }

        override fun onBind(helper: QuickViewHolder, position: Int, task: NoobDepositTask?) {
            // A null task skips text and button binding, but the prize grid is still set up with
            // an empty list.
            task?.let { task ->
                bindTask(helper, task)
            }

            val rcyView=helper.getView<RecyclerView>(R.id.noob_prizes_rcy)
            // Each bind builds a new three-column grid and a new PrizeAdapter for the row's
            // prizes.
            val layoutManager=GridLayoutManager(rcyView.context,3,RecyclerView.VERTICAL, false)
            rcyView.layoutManager=layoutManager
            val prizesAdapter = PrizeAdapter(this@OqsNoobMainActivity,task?.prize_items ?: arrayListOf())
            rcyView.adapter=prizesAdapter
        }

        private fun bindTask(helper: QuickViewHolder, task: NoobDepositTask) {
            helper.getView<TextView>(R.id.tv_noob_task_title).text = task.task_name
            val btnBuyNoob = helper.getView<TextView>(R.id.btn_buy_noob)
            val imgBuyNoob = helper.getView<ImageView>(R.id.btn_buy_noob_bg)

            // Only the text depends on status; the image set for unfinished tasks is replaced by
            // the block below in every case.
            when (task.status) {
                FirstDepositStatus.STATUS_RECEIVE.status -> {
                    btnBuyNoob.text = "已领取"
                }
               FirstDepositStatus.STATUS_RECEIVE_ENABLE.status -> {
                    btnBuyNoob.text = "领取奖励"
               }
                FirstDepositStatus.STATUS_UNFINISH.status -> {
                    btnBuyNoob.text = "去购买"
                    imgBuyNoob.setImageResource(R.mipmap.cgs_noob_prize_buy_enable)
                }
            }

            // This condition is true exactly when isReceived is true: once the reward is claimed,
            // every row's button is disabled and greyed out; otherwise every row is enabled.
            if((isDeposit && isReceived) || isReceived){
                imgBuyNoob.isEnabled=false
                imgBuyNoob.setImageResource(R.mipmap.cgs_noob_prize_buy_disable)
            }else{
                imgBuyNoob.isEnabled=true
                imgBuyNoob.setImageResource(R.mipmap.cgs_noob_prize_buy_enable)
            }
        }

    }


   /**
    * Holds the activity so that a tap on a prize can write into the page's overlay views.
    */
   class PrizeAdapter(activity: OqsNoobMainActivity,items:List<NoobDepositTaskItem>) : BaseQuickAdapter<NoobDepositTaskItem, QuickViewHolder>(items) {
        init {
            // 点击奖品时展示奖品详情浮层
            setOnItemClickListener { adapter, _, position ->
                activity.mBinding().tipsLayout.visibility=View.VISIBLE
                // The item is read from this prize adapter's own list, not from the task list.
                val item = adapter.items[position]
                ImageLoader.loadImage(activity.mBinding().ivGift, item.item_image)
                activity.mBinding().tvGiftName.text=item.item_title
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
           val view = LayoutInflater.from(context).inflate(R.layout.item_noob_main_prizes, parent, false)
           return QuickViewHolder(view)
        }

            override fun onBindViewHolder(helper: QuickViewHolder, position: Int, item: NoobDepositTaskItem?) {
                    // Assumes the item is not null; the quantity is shown as a plain number.
                    helper.getView<TextView>(R.id.tv_prizes_list_num).text=item!!.quantity.toString()
                    helper.setText(R.id.tv_prizes_list_name,item.item_title)
                    helper.getView<ImageView>(R.id.iv_noob_prizes_list).let {img->
                        ImageLoader.loadImage(img, item.item_image)
                    }
            }
    }

}
