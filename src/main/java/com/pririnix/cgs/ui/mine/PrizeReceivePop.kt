/*
 * Builds reward popups. showPrizes sorts a list of reward groups and opens one popup at once for
 * coupons and extra items, then after a delay opens one more popup per queued group. Each popup is
 * set up through the with* builders before XPopup shows it. Its onCreate then reads prizeBean,
 * mainBean and couponBean to fill one shared RecyclerView, so the builders must run before the
 * view is created. When several beans are set, each branch runs in turn and the last one applied
 * owns the list and the tip.
 */
package com.pririnix.cgs.ui.mine

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.clickNoRepeat
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.PopPrizeReceiveBinding
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.entity.PrizeItemType
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import app.ui.hide
import app.ui.setBoldStyle
import app.ui.setNormalStyle
import app.ui.show

class PrizeReceivePop constructor(val contex: Context) : CenterPopupView(contex) {
    /**
     * Each of the three beans selects one display mode in onCreate, and a null bean skips that
     * mode.
     */
    var prizeBean: BaseBeanNoData.ReceiveBean? = null
    var mainBean: BaseBeanNoData.ReceiveBean? = null
    var couponBean: BaseBeanNoData.ReceiveBean? = null
    private lateinit var mBinding: PopPrizeReceiveBinding
    private var title: String = ""
    private val prizeListener = PrizeItemProvider()
    private val couponListener = CouponItemProvider()
    private var giftBean = BaseBeanNoData.ReceiveBean()
    private var couponGroupBean = BaseBeanNoData.ReceiveBean()
    private val coupons = ArrayList<BaseBeanNoData.ReceiveBean.ItemBean>()
    private val normalItems = ArrayList<BaseBeanNoData.ReceiveBean.ItemBean>()
    private val delayedBeans = ArrayList<BaseBeanNoData.ReceiveBean>()
    private val otherItems = ArrayList<BaseBeanNoData.ReceiveBean.ItemBean>()
    /**
     * Sets the wait before queued popups appear. The last type 0 or type 10 group in a call sets
     * it; if neither appears, the value left from an earlier call stays.
     */
    private var delayMillis: Long = 300L
    var dismissCallback: (() -> Unit)? = null
    /**
     * After the base dismissal, runs the callback that showPrizes stored on the instance it was
     * called on.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissCallback?.invoke()
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = PopPrizeReceiveBinding.bind(popupImplView)
        mBinding.prizeRecycle.show()
        mBinding.tvTip.text = title
        mBinding.confirmBtnView.clickNoRepeat { dismiss() }
        // Main mode needs a non-empty item list. The tip shows the description of the first item
        // of type 1 or 8, or fixed default text when that description is null. The tip is hidden
        // when no such item exists.
        if (mainBean != null && mainBean!!.items.isNotEmpty()) {
            mainBean?.let {
                if (hasSpecialItem(it.items)) {
                    mBinding.prizeTip.text =
                        getPrizeDescription(it.items) ?: "详情可在【我的-卡券】中查看"
                    mBinding.prizeTip.setNormalStyle()
                    mBinding.prizeTip.show()
                } else {
                    mBinding.prizeTip.hide()
                }
                mBinding.confirmBtnView.clickNoRepeat { dismiss() }
                mBinding.prizeRecycle.layoutManager =
                    LinearLayoutManager(context)
                val prizeAdapter = object : BaseMultiItemAdapter<BaseBeanNoData.ReceiveBean.ItemBean>() {
                    init {
                        // Rows of type 1 use the coupon layout. All other types fall back to view
                        // type 0, the plain prize layout.
                        addItemType(PrizeItemType.TYPE_COUPON.type, couponListener)
                            .addItemType(0, prizeListener)
                            .onItemViewType { position, list ->
                                when (list[position].type) {
                                    1 -> PrizeItemType.TYPE_COUPON.type
                                    else -> 0
                                }
                            }
                    }
                }
                mBinding.prizeRecycle.adapter = prizeAdapter
                prizeAdapter.submitList(it.items)
            }
        }

        // Prize mode lays prizes out three to a row. Each value is appended to the current group,
        // and the group is added to tempList once. A full group is replaced by a new empty list,
        // so seven prizes give rows of 3, 3 and 1.
        prizeBean?.let { prize->
            mBinding.prizeTip.show()

            mBinding.prizeTip.setBoldStyle()
            val adapterNestedPrize = NestedPrizeAdapter()
            // 每3个奖品分为一组
            val tempList=ArrayList<ArrayList<BaseBeanNoData.ReceiveBean.ItemBean.ItemBeanX>>()
          var  temp=ArrayList<BaseBeanNoData.ReceiveBean.ItemBean.ItemBeanX>()
            prize.items.forEach { items ->
                temp.add(items.value)
              if(!tempList.contains(temp)){
                  tempList.add(temp)
              }
              if(temp.size==3){
                  temp=ArrayList()
              }

            }
            mBinding.prizeTip.text = "奖品已发放至您的个人账户，请注意查收"
            mBinding.prizeRecycle.layoutManager =
                LinearLayoutManager(context)
            mBinding.prizeRecycle.adapter = adapterNestedPrize
            adapterNestedPrize.submitList(tempList)
        }

        // Coupon mode matches main mode, with two differences: an empty list is still shown, and
        // the tip has no default text. The tip is therefore blank when the first type 1 or 8 item
        // has no description.
        couponBean?.let { coupon->
            val prizeAdapter = object : BaseMultiItemAdapter<BaseBeanNoData.ReceiveBean.ItemBean>() {
                init {
                    addItemType(PrizeItemType.TYPE_COUPON.type, couponListener)
                        .addItemType(0, prizeListener)
                        .onItemViewType { position, list ->
                            when (list[position].type) {
                                1 -> PrizeItemType.TYPE_COUPON.type
                                else -> 0
                            }
                        }
                }
            }
            mBinding.tvTip.text = title
            if (hasSpecialItem(coupon.items)) {
                mBinding.prizeTip.text =
                    getPrizeDescription(coupon.items)
                mBinding.prizeTip.setNormalStyle()
                mBinding.prizeTip.show()
            } else {
                mBinding.prizeTip.hide()
            }
            mBinding.confirmBtnView.clickNoRepeat { dismiss() }
            mBinding.prizeRecycle.layoutManager =
                LinearLayoutManager(context)

            mBinding.prizeRecycle.adapter = prizeAdapter
            prizeAdapter.submitList(coupon.items)
        }
    }

    /**
     * 获取描述文字
     */
    fun getPrizeDescription(items: List<BaseBeanNoData.ReceiveBean.ItemBean>?): String? {
        // 取第一个类型为1或8的奖品
        val mainPrize = items?.firstOrNull { it.type == 1 || it.type == 8 }
        return mainPrize?.value?.description
    }

    /**
     * Returns true when any item has type 1 or type 8. A null list gives false, and an empty list
     * passes both loops and also gives false.
     */
    fun hasSpecialItem(items: List<BaseBeanNoData.ReceiveBean.ItemBean>?): Boolean {
        if (items == null) return false
        for (item in items) {
            if (item.type == 1) return true
        }
        for (item in items) {
            if (item.type == 8) return true
        }
        return false
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_prize_receive
    }
    fun withPrizeBean(data:BaseBeanNoData.ReceiveBean):PrizeReceivePop{
        prizeBean=data
        return this
    }
    fun withMainBean(data: BaseBeanNoData.ReceiveBean):PrizeReceivePop{
        mainBean=data
        return this
    }
    fun withTitle(title:String):PrizeReceivePop{
        this.title = title
        return this
    }
    fun withCouponBean(data: BaseBeanNoData.ReceiveBean):PrizeReceivePop{
        couponBean=data
        return this
    }
    /**
     * Groups are sorted by type. Type 7 sends every item to coupons. Type 0 queues the whole group
     * and sets the delay from delayTime, using 2300 ms when it is absent. Any other type splits
     * its items into normal ones (type 0) and others. The local title becomes the first non-empty
     * title found among type 0 groups and normal items.
     */
    fun showPrizes(prizrList: List<BaseBeanNoData.ReceiveBean>?,dismiss: (() -> Unit)?=null){
        this.dismissCallback=dismiss
        var title = ""
        coupons.clear()
        normalItems.clear()
        delayedBeans.clear()
        otherItems.clear()
        giftBean = BaseBeanNoData.ReceiveBean()
        couponGroupBean = BaseBeanNoData.ReceiveBean()
        prizrList?.forEach { rewardItem ->
            giftBean.title = rewardItem.title
            giftBean.type = rewardItem.type
            giftBean.description = rewardItem.description
            when (rewardItem.type) {
                7 -> {
                    rewardItem.items.forEach { item ->
                        coupons.add(item)
                    }
                }
                0 -> {
                    // 没有延迟时间时默认2300毫秒
                    delayMillis =
                        rewardItem.delayTime ?: 2300L
                    // 设置标题
                    if (title == "") {
                        title = rewardItem.title ?: ""
                    }
                    delayedBeans.add(rewardItem)
                }

                else -> {
                    // Type 10 resets the wait to 300 ms, overriding any earlier type 0 delay.
                    if (rewardItem.type == 10) {
                        delayMillis = 300L
                    }
                    rewardItem.items.forEach { item ->
                        if (item.type ==0) {
                            // 主要奖励处理
                            if(title==""){
                                title = item.title
                            }
                            normalItems.add(item)
                        } else {
                            // 其他奖励处理
                            otherItems.add(item)
                        }
                    }
                }
            }
        }
        // Coupons and other items are shown at once in one new popup: coupons go to prize mode and
        // other items go to main mode. Both are copied into fresh lists, so clearing the fields in
        // a later call leaves them intact.
        if(coupons.size>0||otherItems.size>0){
            giftBean.items = ArrayList(otherItems)
            couponGroupBean.items = ArrayList(coupons)
            val pop = PrizeReceivePop(contex)
                if (coupons.size>0){
                    pop.withPrizeBean(couponGroupBean)
                }
                if (otherItems.size>0){
                    pop.withMainBean(giftBean)
                }
            pop.withTitle(giftBean.title ?: "")
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .hasStatusBar(false)
                .navigationBarColor(context.resources.getColor(R.color.color333333))
                .asCustom(pop)
                .show()
        }


        // Snapshots are needed because the coroutine runs later. A further showPrizes call in the
        // meantime would clear these fields and change delayMillis.
        val queuedBeans = ArrayList(delayedBeans)
        val queuedNormals = ArrayList(normalItems)
        val waitMillis = delayMillis
        // After the wait, each normal item's own items become a new group, appended after the type
        // 0 groups. Every queued group then opens its own coupon-mode popup with the local title,
        // and the loop does not wait between popups.
        lifecycleScope.launch {
            delay(waitMillis)
            // 将主要奖励加入队列
            if (queuedNormals.size>0) {
                queuedNormals.forEach {
                    val normalrewardItem= BaseBeanNoData.ReceiveBean()
                    normalrewardItem.items = it.items
                    queuedBeans.add(normalrewardItem)
                }
            }
            // 依次显示队列中的奖励
            queuedBeans.forEach { item->
                val delayedBean = BaseBeanNoData.ReceiveBean()
                delayedBean.items = item.items
                val pop = PrizeReceivePop(contex)
                pop.withCouponBean(delayedBean)
                pop.withTitle(title)
                XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(true)
                    .hasStatusBar(false)
                    .navigationBarColor(context.resources.getColor(R.color.color333333))
                    .asCustom(pop)
                    .show()
            }
        }
    }

}
