/*
 * Shows the outcome of a purchase or draw as a centred popup: the returned products are grouped by
 * product id with a count each, laid out in a grid, and shown with per-item and total energy
 * values. onCreate fills the views once, then wires the guide overlay, the go-to buttons and a
 * touch bridge from the scroll view to the result list. The "go try" button can open a
 * confirmation that sends every sellable, unsold item to GoodsViewModel. On success the items are
 * flagged as sold, the totals and list are rebuilt through updateLuckNum and setupResultList, and
 * a result notice is shown. displayedProducts and productCounts are shared state, rebuilt on every
 * list rebuild and read by the adapters and the detail popup.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import app.util.FormValidator
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.ToastManager

import com.bumptech.glide.Glide
import com.freddy.silhouette.widget.button.SleTextButton
import com.pririnix.cgs.R
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.PopupYifanBuyResultBinding
import com.pririnix.cgs.entity.DontWantBuyResponseBean
import com.pririnix.cgs.entity.PlayEggResponseBean
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.setText
import com.pririnix.cgs.ui.chiguji.activity.CgjActivity
import com.pririnix.cgs.ui.goods.viewmodel.GoodsViewModel

import app.ui.ActivityUtils
import app.ui.DensityUtils
import app.ui.SettingsStore
import app.ui.SpaceItemDecoration
import app.ui.hide
import app.ui.setBottomMargin
import app.ui.setRightMargin
import app.ui.setVisibleOrGone
import app.ui.setVisibleOrInvisible
import app.ui.show

import win.regin.base.BaseCenterPopupView

import com.lxj.xpopup.XPopup
import app.util.ClickUtils
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.therouter.TheRouter

/**
 * 购买结果弹窗
 */
class YiFanResultPopup(val mBuyResult: PlayEggResponseBean,
                   val isEnergy:Boolean,
                   val isGacha: Boolean = false,   //扭蛋
                   private val isMachineBuy: Boolean = false,
                   var isOuqi: Boolean = false,
                   var isEnergyPlay: Boolean = false,
):BaseCenterPopupView(ActivityUtils.getTopActivity()){

    /** The box screen's form; isLightRank (the box's is_lucky_special) is kept on the popup. */
    constructor(mBuyResult: PlayEggResponseBean, isEnergy: Boolean, isGacha: Boolean, isMachineBuy: Boolean, isOuqi: Boolean, isEnergyPlay: Boolean = false,
                isLightRank: Boolean) : this(mBuyResult, isEnergy, isGacha, isMachineBuy, isOuqi, isEnergyPlay) { this.isLightRank = isLightRank }
    /**
     * Set by the secondary constructor only after the primary constructor has run, so it stays
     * false while the primary constructor's initialisers run.
     */
    var isLightRank = false
    /**
     * The unique products currently on screen, in first-seen order. openGoodsDetail reads it to
     * work out which product was tapped and its position.
     */
    private val displayedProducts = mutableListOf<Product>()
    /**
     * Maps a product id (as Int) to how many times that id appears in the raw result. The item
     * binder reads it for the "X n" label, so it must be rebuilt before the adapters bind.
     */
    private var productCounts:HashMap<Int,Int> = HashMap()

    val binding:PopupYifanBuyResultBinding by viewBinding(R.id.r_root)
    /**
     * Held so dismiss can cancel and reset the background spin. It is null before onCreate and
     * again after dismiss.
     */
    var rotate:RotateAnimation? = null
    /**
     * Created directly instead of coming from a ViewModel provider, so it lives and dies with this
     * popup instance.
     */
    val goodsMode:GoodsViewModel = GoodsViewModel()


    override fun getImplLayoutId(): Int {
        return R.layout.popup_yifan_buy_result
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    /**
     * The star background and spin start first. Every view then gets its text and image from
     * mBuyResult before any click listener is attached.
     */
    override fun onCreate() {
        super.onCreate()
        binding.buyResultStarBg.setImageResource(R.mipmap.oqs_yifan_buy_result_bg_star)
        startRotateAnimation()
        val binding = binding
        //引导提示
        if (SettingsStore.getBoolean("YiFanBuyResultGuide", true)) {
            binding.guideLayout.show()
        }
        val data = mBuyResult
        //去谷仓提示
        binding.toToyTips.text = data.simple_tips ?: ""

        // Uses the entity-package setText extension, which takes the tips value as is.
        binding.resultTips.setText(data.tips)

        //设置抽奖结果列表
        setupResultList(data)

        //能量结算
        updateLuckNum(data)

        binding.toGoBuy.setImageResource(R.mipmap.oqs_icon_new_yifan_buy_result_togobuy)

        binding.toGoBuy.setOnClickListener {
            this@YiFanResultPopup.dismiss()
        }
        //去体验
        binding.toTestTips.text = if (isEnergyPlay) {
            "若商品不想要了，也可换成欧币哦~更多功能等你体验"
        } else try {
            // When this is not energy play, the fixed sentence is coloured in two places. The span
            // covers the first occurrence of the two-character phrase, then the four-character
            // phrase. Lengths 2 and 4 are the character counts of those search strings. If
            // building the spans throws, the catch falls back to the plain sentence without
            // colour.
            SpannableStringBuilder("系统已为您自动匹配到优质回血方案，您可以更快捷的进行一键回血啦！").apply {
                setSpan(
                    ForegroundColorSpan(
                        resources.getColor(R.color.colorFF5A5A)
                    ),
                    "系统已为您自动匹配到优质回血方案，您可以更快捷的进行一键回血啦！".indexOf("回血"),
                    "系统已为您自动匹配到优质回血方案，您可以更快捷的进行一键回血啦！".indexOf("回血")+2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(
                        resources.getColor(R.color.colorFF5A5A)
                    ),
                    "系统已为您自动匹配到优质回血方案，您可以更快捷的进行一键回血啦！".indexOf("一键回血"),
                    "系统已为您自动匹配到优质回血方案，您可以更快捷的进行一键回血啦！".indexOf("一键回血")+4,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Throwable) {
            SpannableStringBuilder("系统已为您自动匹配到优质回血方案，您可以更快捷的进行一键回血啦！")
        }
        binding.ivTogoTest.setImageResource(if (isEnergyPlay)
            R.mipmap.oqs_icon_yifan_result_button_totest else
            R.mipmap.oqs_icon_yijian_bianmai
        )
        binding.guideTogoTest.setImageResource(if (isEnergyPlay)
            R.mipmap.oqs_icon_yifan_result_button_totest else
            R.mipmap.oqs_icon_yijian_bianmai
        )
        //引导提示
        if (isEnergyPlay && FormValidator.isSellEnabled()) {
            binding.guideLayoutTest.show()
        } else {
            binding.guideLayoutTest.hide()
        }
        binding.guideDesc.text =
            "点击“去谷仓”" + (if (isEnergyPlay && FormValidator.isSellEnabled()) "或“去体验”" else "") + "可对获得的商品进行相关操作"
        binding.guideTogoTest.setImageResource(
            if (isEnergyPlay)
                R.mipmap.oqs_icon_yifan_result_button_totest else
                R.mipmap.oqs_icon_yijian_bianmai
        )

        //去谷仓
        binding.ivTogoToy.setOnClickListener {
            TheRouter.build("oqcgs://activity/ixrino").navigation()
        }
        //去体验
        binding.ivTogoTest.setOnClickListener {
            // Unless isOuqi is set and isEnergyPlay is not, this button behaves like the "go to
            // barn" button and opens the same route. Only in the other case does it start the sell
            // flow.
            if (!isOuqi || isEnergyPlay) {
                TheRouter.build("oqcgs://activity/ixrino").navigation()

            } else {
                // Only items the server marks as sellable and that have not been sold in this
                // popup are offered. Items sold earlier are excluded because markSelledByIds sets
                // isSelled on them.
                val resultList = mBuyResult.result.filter {
                    it.allow_sell && !it.isSelled
                }
                if (resultList.isEmpty()) {
                    // With nothing left to sell, a notice is shown and confirming it also
                    // dismisses this result popup.
                    XPopup.Builder(ActivityUtils.getTopActivity())
                        .isDestroyOnDismiss(true)
                        .navigationBarColor(resources.getColor(R.color.color333333))
                        .isLightNavigationBar(true)
                        .asCustom(NoticePopup(ActivityUtils.getTopActivity(),"提示","暂无符合条件的商品呀",cancelBtn = null,submitCallback = {
                            dismiss()
                        })
                        )
                        .show()

                    return@setOnClickListener
                }
                showSellConfirm(resultList)
            }
        }
        //引导提示
        binding.resultGuideLayout.setOnClickListener {
            binding.guideLayout.hide()
            SettingsStore.putValue("YiFanBuyResultGuide",false)
        }

        // Touches whose y falls between the result list's top and bottom are handed straight to
        // the list and consumed. Touches elsewhere return false, so the scroll view handles them
        // itself.
        binding.resultScrollView.setOnTouchListener { _, event ->
            if (event.y > binding.buyResultContent.top && event.y < binding.buyResultContent.bottom) {
                binding.buyResultContent.onTouchEvent(event)
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
    }

    /**
     * 设置抽奖结果列表
     */
    fun setupResultList(data: PlayEggResponseBean){
        // A null or empty result leaves the list untouched. This means a rebuild after selling
        // never clears the grid.
        val sourceResults = data.result

        if (sourceResults.isNullOrEmpty()) return

        //按商品分类 并统计同商品的数量
        val list = groupByProductId(sourceResults)
        // Refilled on every call so openGoodsDetail always matches what the adapter currently
        // shows.
        displayedProducts.clear()
        displayedProducts.addAll(list)
        val resultsSize = list.size

        if (resultsSize == 0) return
        var itemDecoration:SpaceItemDecoration
        var listView:RecyclerView
        var layoutId = 0
        var spanCount = 0
        // The layout depends on how many unique products there are. One product gets a single
        // centred cell. Two or three go in one row with that many columns. Four form a 2×2 grid.
        // Five or more are split into rows by ProductGroup below.
        if (resultsSize == 1) {
            itemDecoration = SpaceItemDecoration.Builder(ActivityUtils.getTopActivity()).setColor(Color.TRANSPARENT)
                .setDividerSize(DensityUtils.dp2px(ActivityUtils.getTopActivity(), 0f))
                .setCenterLastItem(true).build()
            listView = binding.buyResultContent
            layoutId = R.layout.layout_yifan_buy_result_item_1
            // This is the only branch that passes isGacha through as the isBig argument.
            setupGridList(listView, itemDecoration, 1, layoutId, list, isGacha)
            return
        }
        if (resultsSize == 2 || resultsSize == 3) {
            itemDecoration = SpaceItemDecoration.Builder(ActivityUtils.getTopActivity()).setColor(Color.TRANSPARENT)
                .setDividerSize(DensityUtils.dp2px(ActivityUtils.getTopActivity(), 6f))
                .setCenterLastItem(true).build()
            listView = binding.buyResultContent
            layoutId = R.layout.layout_yifan_buy_result_item_2or3
            spanCount = list.size
            setupGridList(listView, itemDecoration, spanCount, layoutId, list)
            return
        }
        if (resultsSize == 4) {
            itemDecoration = SpaceItemDecoration.Builder(ActivityUtils.getTopActivity()).setColor(Color.TRANSPARENT)
                .setDividerSize(DensityUtils.dp2px(ActivityUtils.getTopActivity(), 4f))
                .setCenterLastItem(true).build()
            listView = binding.buyResultContent
            layoutId = R.layout.layout_yifan_buy_result_item_45orn
            spanCount = 2
            setupGridList(listView, itemDecoration, spanCount, layoutId, list)
            return
        }

        // Sets the row width for five or more unique products: 5–6 products give 3 per row, 7–8
        // give 4, and any larger count gives 5.
        val num = when (list.size) {
            5, 6 -> {
                3
            }
            7, 8 -> {
                4
            }
            else -> {
                5
            }
        }
        val listF = mutableListOf<ProductGroup>()
        // Fills each group until it holds num products, then opens a new one. For example, 7
        // products with num 4 give groups of 4 and 3. With 6 and num 3 the loop leaves a trailing
        // empty group, which the filter below removes.
        var productGroup = ProductGroup()
        listF.add(productGroup)
        for (a in list) {
            if (productGroup.products.size == num) {
                //当前group已放满，不再添加
            } else {
                productGroup.products.add(a)
            }
            if (productGroup.products.size == num) {
                productGroup = ProductGroup()
                listF.add(productGroup)
            }
        }
        val groups = listF.filter {
            it.products.size != 0
        }
        // Each group becomes one vertical row. GroupResultAdapter then gives each row its own grid
        // with as many columns as the row has products.
        binding.buyResultContent.layoutManager = LinearLayoutManager(ActivityUtils.getTopActivity())
        binding.buyResultContent.adapter = GroupResultAdapter(groups,this@YiFanResultPopup)
    }

    /**
     * A row of up to num products for the five-or-more layout. It is filled only by
     * setupResultList.
     */
    inner class ProductGroup{
        val products = arrayListOf<Product>()
        val startSize = products.size
    }

    /**
     * Renders one ProductGroup per row by inflating the multi-row item and calling back into the
     * popup's setupGridList for that row's inner list.
     */
    inner class GroupResultAdapter(groups:List<ProductGroup>,private val popup:YiFanResultPopup):
        BaseQuickAdapter<ProductGroup,QuickViewHolder>(groups)
    {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ):QuickViewHolder{
            val view = LayoutInflater.from(context).inflate(R.layout.layout_yifan_buy_result_item_muilt,parent,false)
            return QuickViewHolder(view)
        }
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: ProductGroup?,
        ){
            // A new decoration is built on every bind, but setupGridList attaches it only when the
            // inner list has none. This means recycled rows do not collect extra spacing.
            val itemDecoration = SpaceItemDecoration.Builder(ActivityUtils.getTopActivity()).setColor(Color.TRANSPARENT)
                .setDividerSize(DensityUtils.dp2px(ActivityUtils.getTopActivity(), 4f))
                .setCenterLastItem(true).build()
            val listView = holder.getView<RecyclerView>(R.id.muiltRecy)
            // A null group gives zero columns and an empty copy of the list rather than failing.
            val spanCount = item?.products?.size ?: 0
            val productList = item?.products?.let {
                ArrayList(it)
            } ?: arrayListOf()
            popup.setupGridList(listView, itemDecoration, spanCount, R.layout.layout_yifan_buy_result_item_45orn, productList)
        }
    }

    /**
     * Attaches the spacing decoration only when the list has none yet, then always installs a new
     * vertical grid layout and a new ProductResultAdapter. Calling it again on the same list
     * therefore replaces the content without stacking dividers.
     */
    fun setupGridList(listView: RecyclerView,
                      itemDecoration:SpaceItemDecoration,
                      spanCount: Int,
                      layoutId: Int,
                      result:List<Product>,
                      isBig:Boolean = false
    ){
        if (listView.itemDecorationCount == 0) {
            listView.addItemDecoration(itemDecoration)
        }
        listView.layoutManager= GridLayoutManager(ActivityUtils.getTopActivity(), spanCount, RecyclerView.VERTICAL, false)
        listView.adapter = ProductResultAdapter(result,
            this@YiFanResultPopup, layoutId)
    }

    /**
     * 属性分组
     */
    fun groupByProductId(tempList: List<Product>):MutableList<Product>{
        val list = mutableListOf<Product>()
        productCounts.clear()
        for (item in tempList) {
            // Ids are narrowed to Int for the map key. The binder looks them up with the same
            // toInt conversion.
            val key = item.id.toInt()
            if (productCounts.containsKey(key)) {
                productCounts[key] = (productCounts[key] ?: 0) + 1
            } else {
                productCounts[key] = 1
                list.add(item)
            }
        }
        return list
    }

    //刷新卡片，结果是已卖出
    private fun markSelledByIds(selectIds:ArrayList<Long>){
        val selectedIds = selectIds
        for (selectedId in selectedIds) {
            val selectedItemIndex = mBuyResult.result.indexOfFirst { productsBean ->
                productsBean.cabinet_id == selectedId
            }
            if (selectedItemIndex >= 0) {
                mBuyResult.result[selectedItemIndex].apply {
                    isSelled = true
                    luck = 0
                }
            }
        }
        // The total is recomputed before the list is rebuilt. Both read the result entries that
        // were just updated.
        mBuyResult.apply {
            updateLuckNum(this)
            setupResultList(this)
        }
    }

    //不想要 回血
    private fun requestDontWantBuy(d:ArrayList<Long>){
        // Sends the selected cabinet ids and then observes the shared LiveData on this popup as
        // the lifecycle owner. The success branch uses the same ids to update the local result, so
        // no second lookup is needed.
        goodsMode.dontWantBuy(d)
        goodsMode.dontWantBuyModel.observe(this@YiFanResultPopup,
            vmObserver<DontWantBuyResponseBean> {
                success {
                    val data = it
                    markSelledByIds(d)
                    //弹窗提示
                    val ffString = "￥${MoneyFormatter.formatYuan((data?.total_worth ?: 0))}"
                    val luckString = "\n能量值增加${data?.total_luck.toString()}"
                    var msg = "不想要的商品已折扣退回系统\n回血获得${ffString}${if(data?.total_luck !! > 0) luckString else ""}"
                    val ss = try {
                            SpannableStringBuilder(msg).apply {
                                // Colours the money string where it first occurs in the message.
                                // It appears only once, after the fixed prefix.
                                setSpan(ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)),
                                    msg.indexOf(ffString),
                                    msg.indexOf(ffString)+ffString.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                if(data?.total_luck !! > 0){
                                    //跳过"\n能量值增加"，只标红数值
                                    setSpan(ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)),
                                        msg.indexOf(luckString)+6,
                                        msg.indexOf(luckString)+luckString.length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }catch (e:Throwable){
                        SpannableStringBuilder(msg)
                    }
                    XPopup.Builder(ActivityUtils.getTopActivity())
                        .isDestroyOnDismiss(true)
                        .navigationBarColor(resources.getColor(R.color.color333333))
                        .isLightNavigationBar(true)
                        .asCustom(NoticePopup(ActivityUtils.getTopActivity(),"成功",ss,cancelBtn = null, submitCallback = {
                            dismiss()
                        }))
                        .show()
                }
                // On failure the user is told they can retry from the barn, and the result popup
                // closes.
                error {
                    ToastManager.showToastText("回血失败，可到谷仓中重新回血。")
                    dismiss()
                }
            }
        )
    }

    //回血提示弹窗
    private fun showSellConfirm(sellList: List<Product>){
        // Adds up the sell energy and worth of every selected item and collects their cabinet ids.
        // For example, two items worth 500 and 300 with sell_luck 10 and 0 give total 800, luck 10
        // and two ids.
        var total = 0.toLong()
        var luck = 0
        val selectIds = mutableListOf<Long>()
        for (item in sellList) {
            luck += item.sell_luck
            total += item.worth
            selectIds.add(item.cabinet_id)
        }
        val fmtTotal = "￥${MoneyFormatter.formatYuan(total)}"
        val showList = selectIds
        val fmtCount = showList.size.toString()
        // The leading comma plus the five following characters make 6 characters before the
        // number, and a trailing space follows it. The span below uses +6 and −1 so that only the
        // number is coloured. For luck 30 the string is 9 characters long and the span covers
        // indices 6 to 8.
        val fmLuck = "，能量值增加$luck "
        val ss = try {
            SpannableStringBuilder("选中商品支持回血，是否确认折扣退回系统？\n当前选中${fmtCount}个，回血可得${fmtTotal}${if (luck > 0) "${fmLuck}" else ""}\n 商品回血后不支持找回! \n\n 所有回血金额将直接进入欧币余额，不会直接返回原支付账户，请谨慎操作！").apply {
                // The count is found by its first occurrence. The text before it has no digits, so
                // the match lands on the count itself.
                val indexStartFmtCount = "选中商品支持回血，是否确认折扣退回系统？\n当前选中${fmtCount}个，回血可得${fmtTotal}${if (luck > 0) "${fmLuck}" else ""}\n 商品回血后不支持找回! \n\n 所有回血金额将直接进入欧币余额，不会直接返回原支付账户，请谨慎操作！".indexOf(
                    fmtCount
                )
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)),
                    indexStartFmtCount,
                    indexStartFmtCount+fmtCount.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                val indexStartFtm =
                    "选中商品支持回血，是否确认折扣退回系统？\n当前选中${fmtCount}个，回血可得${fmtTotal}${if (luck > 0) "${fmLuck}" else ""}\n 商品回血后不支持找回! \n\n 所有回血金额将直接进入欧币余额，不会直接返回原支付账户，请谨慎操作！".indexOf(
                        fmtTotal
                    )
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)),
                    indexStartFtm,
                    indexStartFtm+fmtTotal.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )  //fmtCount fmtTotal
                if (luck > 0) {
                    val indexStart =
                        "选中商品支持回血，是否确认折扣退回系统？\n当前选中${fmtCount}个，回血可得${fmtTotal}${if (luck > 0) "${fmLuck}" else ""}\n 商品回血后不支持找回! \n\n 所有回血金额将直接进入欧币余额，不会直接返回原支付账户，请谨慎操作！".indexOf(
                            fmLuck
                        )
                    setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)),
                        indexStart+6,
                        indexStart+fmLuck.length-1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    ) //fmLuck
                }
                val indexStartRepair = "选中商品支持回血，是否确认折扣退回系统？\n当前选中${fmtCount}个，回血可得${fmtTotal}${if (luck > 0) "${fmLuck}" else ""}\n 商品回血后不支持找回! \n\n 所有回血金额将直接进入欧币余额，不会直接返回原支付账户，请谨慎操作！".indexOf(
                    "所有回血金额将直接进入欧币余额，不会直接返回原支付账户，请谨慎操作！"
                )
                setSpan(ForegroundColorSpan(resources.getColor(R.color.colorFF5A5A)), indexStartRepair, indexStartRepair+"所有回血金额将直接进入欧币余额，不会直接返回原支付账户，请谨慎操作！".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                val indexStartReturn = "选中商品支持回血，是否确认折扣退回系统？\n当前选中${fmtCount}个，回血可得${fmtTotal}${if (luck > 0) "${fmLuck}" else ""}\n 商品回血后不支持找回! \n\n 所有回血金额将直接进入欧币余额，不会直接返回原支付账户，请谨慎操作！".indexOf(
                    "商品回血后不支持找回!"
                )
                setSpan(StyleSpan(Typeface.BOLD), indexStartReturn, indexStartReturn+"商品回血后不支持找回!".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE) //商品回血后不支持找回!
                // Sets every character of the message to the 13dp dimension, converted to pixels
                // by getDimension.
                setSpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.dp13).toInt()), 0, "选中商品支持回血，是否确认折扣退回系统？\n当前选中${fmtCount}个，回血可得${fmtTotal}${if (luck > 0) "${fmLuck}" else ""}\n 商品回血后不支持找回! \n\n 所有回血金额将直接进入欧币余额，不会直接返回原支付账户，请谨慎操作！".length, Spannable.SPAN_INCLUSIVE_INCLUSIVE) //fontSize_13
            }
        }catch (e:Throwable){
            // If building any span throws, the confirmation still shows the same text without
            // styling.
            SpannableStringBuilder("选中商品支持回血，是否确认折扣退回系统？\n当前选中${fmtCount}个，回血可得${fmtTotal}${if (luck > 0) "${fmLuck}" else ""}\n 商品回血后不支持找回! \n\n 所有回血金额将直接进入欧币余额，不会直接返回原支付账户，请谨慎操作！")
        }
        XPopup.Builder(ActivityUtils.getTopActivity())
            .isDestroyOnDismiss(true)
            .navigationBarColor(resources.getColor(R.color.color333333))
            .isLightNavigationBar(true)
            .asCustom(NoticePopup(ActivityUtils.getTopActivity(),"提示",ss,submitCallback = {
                binding.resultScrollView.hide()
                requestDontWantBuy(selectIds as ArrayList<Long>)
            }))
            .show()
    }

//外部弹出 商品详情弹窗
private fun openGoodsDetail(productsBean:Product){
    // Does something only when the hosting activity is a CgjActivity. Each displayed product is
    // replaced by the machine's own product with the same id, and products with no match are left
    // out. index is the clicked product's position within displayedProducts.
    var index =0
    findActivity(context)?.apply {
        if(this is CgjActivity){
            //对displayedProducts进行循环以替换成活动中对应的商品bean
            val showProducts = mutableListOf<Product>()
            for ((i,item) in displayedProducts.withIndex()) {
                //需要找出对应在所有中对应的item
                getMachine()?.products?.firstOrNull { item.id == it.id }?.let {
                    showProducts.add(it)
                }
                if(item.id == productsBean.id){
                    index = i
                }
            }
            XPopup.Builder(ActivityUtils.getTopActivity())
                .navigationBarColor(resources.getColor(R.color.color333333))
                .isLightNavigationBar(true)
                .asCustom(CgjGoodsDetailPopup(ActivityUtils.getTopActivity(),  showProducts,index ))
                .show()
        }
    }
}


    /**
     * The base dismiss runs first, then the background spin is stopped and reset. The reference is
     * cleared so a later dismiss does nothing with it.
     */
    override fun dismiss() {
        super.dismiss()
        rotate?.apply {
            cancel()
            reset()
            rotate = null
        }
    }


    /**
     * 更新能量结算
     */
    fun updateLuckNum(data:PlayEggResponseBean) {
        // Adds up luck over every raw result entry, counting repeats, rather than over the grouped
        // list. Zero and positive totals get a "+" sign and a red shadow. Negative totals carry
        // their own minus sign and get a green shadow. For example, lucks [5, −2, 0] give "+3" in
        // red.
        var luckNum = 0
        data.result.forEach {
            luckNum += it.luck
        }
        if (luckNum >= 0) {
            binding.curLuckNum.text = "本次能量值结算：+$luckNum"
            binding.curLuckNum1.text = "本次能量值结算：+$luckNum"
            binding.curLuckNum2.text = "本次能量值结算：+$luckNum"
            setRedShadow(binding.curLuckNum)
            setRedShadow(binding.curLuckNum1)
            setRedShadow(binding.curLuckNum2)
        } else {
            binding.curLuckNum.text = "本次能量值结算：$luckNum"
            binding.curLuckNum1.text = "本次能量值结算：$luckNum"
            binding.curLuckNum2.text = "本次能量值结算：$luckNum"
            setGreenShadow(binding.curLuckNum)
            setGreenShadow(binding.curLuckNum1)
            setGreenShadow(binding.curLuckNum2)
        }
        // The three labels show only for energy purchases and a non-zero total. In every other
        // case they are gone and take up no space.
        binding.curLuckNum.setVisibleOrGone(isEnergy && luckNum != 0)
        binding.curLuckNum1.setVisibleOrGone(isEnergy && luckNum != 0)
        binding.curLuckNum2.setVisibleOrGone(isEnergy && luckNum != 0)
    }

    private fun setGreenShadow(textView: TextView) {
        // Blur radius 6 and offset 1,1 in opaque green. setRedShadow uses the same geometry in
        // red.
        textView.setShadowLayer(6f, 1f, 1f, 0xff00ff00.toInt())
    }

    private fun setRedShadow(textView: TextView) {
        textView.setShadowLayer(6f, 1f, 1f, 0xffff0000.toInt())
    }

    /**
     * Binds one Product per cell using whichever layout id setupGridList chose. It reads the
     * popup's isGacha, isEnergy and productCounts.
     */
    inner class ProductResultAdapter(
        list: List<Product>,
        private val popup: YiFanResultPopup,
        private val layoutId: Int,
    ) : BaseQuickAdapter<Product, QuickViewHolder>(list) {

        init {
            // A tap opens the detail popup for the product at that position in the list this
            // adapter was built with.
            setOnItemClickListener { adapter, view, position ->
                this@ProductResultAdapter.popup.openGoodsDetail(list[position])
            }
        }

        fun bindItem(holder:QuickViewHolder,position: Int,item:Product?){
            if (item != null) {
                holder.setVisible(R.id.gachaLableImg,isGacha)
                if(isGacha){
                    val gachaLableImg = holder.getView<TextView>(R.id.gachaLableImg)
                    // The rarity label text size depends on the list and the rarity text. It is 12
                    // when this adapter holds more than one item. For a single item it is 18 when
                    // rarity is longer than 4 characters, 22 when it is exactly 4, and 24
                    // otherwise.
                    var multi = 24
                    if(items.size > 1){
                        multi = 12
                    }else{
                        multi = if (item.rarity != null && item.rarity !!.length > 4) {
                            18
                        } else {
                            if (item.rarity != null && item.rarity !!.length > 3) {
                                22
                            } else {
                                24
                            }
                        }
                    }
                    ClickUtils.setTextSize(gachaLableImg, multi)
                    holder.setText(R.id.gachaLableImg,item.rarity)
                }
                holder
                    .setVisible(R.id.newBuyResultImg,true)
                    .setVisible(R.id.canBianMai,true)
                    .setText(R.id.buyReslutNum,"X "+ productCounts[item.id.toInt()])
                holder.getView<TextView>(R.id.buyReslutNum).setRightMargin(0)
                holder.getView<TextView>(R.id.buyReslutNum).setBottomMargin(0)
                holder.setText(R.id.buyResultName,item.name)
                val levelTitle = holder.getView<SleTextButton>(R.id.levelTitle)
                // The badge is tinted only when both a name and a colour are present. Any cast or
                // colour-parse failure inside runCatching is ignored, and the badge keeps its
                // default look.
                if (!item.level_name.isNullOrBlank() && !item.level_color.isNullOrBlank()) {
                    levelTitle.text = item.level_name
                    runCatching {
                        val backgroundDrawable = levelTitle.background as StateListDrawable
                        backgroundDrawable.colorFilter = PorterDuffColorFilter(
                            Color.parseColor(item.level_color),
                            PorterDuff.Mode.SRC_ATOP
                        )
                        // The transparency rate is scaled to the 0–255 alpha range. For example,
                        // 0.5 gives 127.
                        backgroundDrawable.alpha = (item.level_transparency_rate * 255).toInt()
                        backgroundDrawable.mutate()
                    }
                }
                // Visibility depends only on the level name, so a badge with a name but no colour
                // still shows, untinted.
                levelTitle.setVisibleOrGone(item.level_name.isNotBlank())
                Glide.with(ActivityUtils.getTopActivity()).load(item.image)
                    .into(holder.getView<ImageView>(R.id.newBuyResultImg))

                val lusnum = holder.getView<TextView>(R.id.itemLuckNum)
                val lusnumBg = holder.getView<TextView>(R.id.itemLuckNum1)
                val lusnumIn = holder.getView<TextView>(R.id.itemLuckNum2)
                // The three luck labels use the same sign and shadow rule as updateLuckNum,
                // applied to one item. They are made invisible rather than gone when hidden, so
                // the cell keeps its layout.
                if (item.luck >= 0) {
                    lusnum.text = " +${item.luck} "
                    lusnumBg.text = " +${item.luck} "
                    lusnumIn.text = " +${item.luck} "
                    setRedShadow(lusnum)
                    setRedShadow(lusnumBg)
                    setRedShadow(lusnumIn)
                } else {
                    lusnum.text = " ${item.luck} "
                    lusnumBg.text = " ${item.luck} "
                    lusnumIn.text = " ${item.luck} "
                    setGreenShadow(lusnum)
                    setGreenShadow(lusnumBg)
                    setGreenShadow(lusnumIn)
                }
                lusnum.setVisibleOrInvisible(isEnergy && item.luck != 0)
                lusnumBg.setVisibleOrInvisible(isEnergy && item.luck != 0)
                lusnumIn.setVisibleOrInvisible(isEnergy && item.luck != 0)
            }

        }
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            val view = LayoutInflater.from(context).inflate(layoutId,parent, false)
            return QuickViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: Product?
        ) {
            bindItem(holder, position, item)
        }


    }

    /**
     * Spins the background a full turn around its own centre every 4 seconds at constant speed,
     * repeating without end. The animation is assigned to buyResultBg, and the reference is kept
     * for dismiss.
     */
    private fun startRotateAnimation() {
        //圆心 坐标的选择
        //   ----> X
        //   |
        //   |
        //   Y
        rotate = RotateAnimation(0.0f,360.0f,
            Animation.RELATIVE_TO_SELF,0.5f,
            Animation.RELATIVE_TO_SELF,0.5f)
        rotate?.interpolator = LinearInterpolator()
        rotate?.duration = 4000
        rotate?.repeatCount = Animation.INFINITE
        rotate?.fillAfter = true
        rotate?.startOffset = 10
        binding.buyResultBg.animation = rotate
    }

}
