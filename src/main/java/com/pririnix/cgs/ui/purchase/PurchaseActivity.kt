/*
 * Shows the detail page for one purchasable item. A single-item adapter inflates a header layout
 * and keeps its binding in headerBinding; its bind step fans out to the banner, price,
 * product-strip and description helpers. createObserver wires the view-model streams: a detail
 * response becomes the adapter's item and triggers a full rebind, the noob config drives a
 * floating entry icon, and collect results change the cached item before rebinding. Every purchase
 * tap ends in noteLoginAndPurchase, which checks login, availability, open time and level before
 * it opens PurchaseChoosePop.
 */
package com.pririnix.cgs.ui.purchase

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.dp
import app.util.MoneyFormatter
import com.chad.library.adapter4.BaseSingleItemAdapter
import app.util.clickNoRepeat
import com.lzf.easyfloat.EasyFloat
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.helper.ViewHelper
import app.helper.StringHelper
import app.user.UserSession
import app.ui.SettingsStore
import app.ui.hide
import app.ui.show
import app.ui.setVisibleOrGone
import app.util.FloatIconManager
import app.util.StyledTextBuilder
import app.util.TimeFormatter
import app.util.ToastManager
import app.util.WeChatShare
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityPurchaseBinding
import com.pririnix.cgs.databinding.LayoutHeaderPurchaseDetailBinding
import com.pririnix.cgs.entity.PurchaseDetailResponse
import com.pririnix.cgs.entity.ShareData
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import com.pririnix.cgs.R
import com.therouter.TheRouter

@QAPMInstrumented
class PurchaseActivity(private val layoutId: Int = R.layout.activity_purchase) : BaseVmActivity<PurchaseViewModel, ActivityPurchaseBinding>(), BaseQuickAdapter.OnItemChildClickListener<Any> {

    /**
     * Parsed from purchaseIdText in initToolBar and sent with every getPurchaseDetail call,
     * including refreshes; it stays 0 when the text is not a valid Long.
     */
    private var userId: Long = 0
    /**
     * Replaced by each detail response; the share button does nothing while it is null.
     */
    private var shareData: ShareData? = null

    /**
     * Set in the adapter's onCreateViewHolder and written by every bind helper. setBannerImages
     * dereferences it with !!, so the holder must have been created before any bind runs.
     */
    private var headerBinding: LayoutHeaderPurchaseDetailBinding? = null
    /**
     * A public field rather than a property; it is read only in initToolBar, where it is parsed
     * into userId.
     */
    @JvmField
    var purchaseIdText = ""
    /**
     * Holds at most one PurchaseDetailResponse. Replacing item and calling notifyDataSetChanged
     * reruns onBindViewHolder, which rebuilds every header section from that item.
     */
    private val adapter=object :BaseSingleItemAdapter<PurchaseDetailResponse, QuickViewHolder>(){
        override fun onBindViewHolder(holder: QuickViewHolder, item: PurchaseDetailResponse?) {
            holder.apply {
                // A null item leaves the header as it was.
                item?.run {
                    setBannerImages(getMachineBuyProductImgList())
                    bindDetailInfo(this)
                    bindProductImages(this)
                    bindDescription(this)
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            val view= LayoutInflater.from(this@PurchaseActivity).inflate(R.layout.layout_header_purchase_detail,parent,false)
            // Stores the header binding so helpers outside the adapter can reach its views; each
            // newly created holder replaces the previous binding.
            headerBinding = LayoutHeaderPurchaseDetailBinding.bind(view)
            return QuickViewHolder(view)
        }
    }


    /**
     * The uri from the last noob config that had a float icon. It is passed to PurchaseChoosePop,
     * as an empty string if no such config has arrived yet.
     */
    private var noobUri: String? = null

    override fun getLayoutId(): Int = layoutId

    override fun initToolBar() {
        setToolbarTitle(false)
        try {
            // toLong throws on empty or non-numeric text; the empty catch then leaves userId at 0.
            userId = purchaseIdText.toLong()
        } catch (e: Throwable) {
        }
    }

    /**
     * Example: 6 products give the first four image URLs plus a fifth label entry built from the
     * total of 6. PurchaseChooseAdapter renders index 4 as text, so the label must stay at that
     * index. With 4 or fewer products the strip holds images only.
     */
    private fun bindProductImages(item: PurchaseDetailResponse) {
        // 收集所有商品图片
        var imageList = ArrayList<String>()
        item.products?.forEach { imageList.add(it.image) }

        if (imageList.size > 4) {
            imageList = imageList.subList(0, 4).toMutableList() as ArrayList<String>
            imageList.add("共" + (item.products?.size?.toString() ?: "null") + "种")
        }
        // 设置 RecyclerView
        headerBinding?.productImageRecycle?.apply {
            layoutManager = LinearLayoutManager(this@PurchaseActivity, RecyclerView.HORIZONTAL, false)
            val adapter = PurchaseChooseAdapter(imageList, R.layout.item_purchase_detail_choose)
            this@apply.adapter = adapter
        }

        // 设置点击事件
        headerBinding?.chooseClickMask?.clickNoRepeat {
            // Runs the same purchase checks as the buy button.
            this@PurchaseActivity.noteLoginAndPurchase()
        }
    }

    /**
     * Also writes the bottom price text and buy button through mBinding(). With null or empty
     * products it clears tvPrice and returns early, leaving the price label, tail balance, tip,
     * title and buy button untouched.
     */
    private fun bindDetailInfo(item: PurchaseDetailResponse) {
        // Elvis binds tighter than >, so the label shows only for a limit above 0; a null machine
        // hides it.
        headerBinding?.detailLevelLimit?.setVisibleOrGone(item.machine?.level_limit ?: 0 > 0)
        headerBinding?.detailLevelLimit?.text = "Lv." + (item.machine?.level_limit?.toString() ?: "null") + "可解锁"

        headerBinding?.tvCollectNumber?.text = (item.machine?.favorite?.toString() ?: "null") + "人已收藏"
        // Both collect views take is_favorite through isSelected, so their selected states change
        // together.
        headerBinding?.tvCollectNumber?.isSelected = item.machine?.is_favorite == true
        headerBinding?.ivCollect?.isSelected = item.machine?.is_favorite == true

        val discountedPrice = item.machine?.discounted_price
        if (discountedPrice != null) {
            headerBinding?.tvDiscountedPrice?.show()
            headerBinding?.tvDiscountedPrice?.apply {
                applyStyle(
                    textContent = discountedPrice,
                    textSize = 12,
                    textColor = R.color.colorAAAAAA
                )
            }
        } else {
            headerBinding?.tvDiscountedPrice?.hide()
        }

        val products = item.products
        if (products == null || products.isEmpty()) {
            headerBinding?.tvPrice?.setText("")
            return
        }

        val choose = resources.getString(R.string.gacha_money_label) + " "

        // Visible for either preorder kind. The text chooses between two labels by isPreOrder
        // alone, so isPreOrder wins if both are true.
        headerBinding?.tvPriceDes?.setVisibleOrGone(item.isPreOrder() || item.isPreAllOrder())
        headerBinding?.tvPriceDes?.text = if (item.isPreOrder()) "预付款" else "全款预售"

        // Example: products priced 300, 100 and 500 give min 100 and max 500, so the range branch
        // builds label, min, "-", max.
        val priceRange = calculatePriceRange(item.products)

        // splitAtDot yields a pair. In both branches the first part gets the 24sp span, while the
        // second part and the money label get 16sp.
        val priceTextBuilder = if (priceRange.isSame) {
            val minPair = StringHelper.splitAtDot(MoneyFormatter.formatYuan(priceRange.min))
            StyledTextBuilder(choose + minPair.first + minPair.second)
                .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp16).toInt()), choose)
                .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp24).toInt()), minPair.first)
                .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp16).toInt()), minPair.second)
        } else {
            val minPair = StringHelper.splitAtDot(MoneyFormatter.formatYuan(priceRange.min))
            val maxPair = StringHelper.splitAtDot(MoneyFormatter.formatYuan(priceRange.max))
            StyledTextBuilder(choose + minPair.first + minPair.second + "-" + maxPair.first + maxPair.second)
                .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp16).toInt()), choose)
                .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp16).toInt()), minPair.second)
                .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp16).toInt()), maxPair.second, false)
                .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp24).toInt()), minPair.first)
                .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp24).toInt()), maxPair.first)
                .applySpan(AbsoluteSizeSpan(resources.getDimension(R.dimen.sp16).toInt()), "-")
        }
        val priceValueBuilder = priceTextBuilder.getSpannable()

        headerBinding?.tvPrice?.text = priceValueBuilder

        // 设置尾款
        if (item.products?.isNotEmpty() == true) {
            // Only the first product's filling money is used. A formatted value of "0" is replaced
            // by a fixed text with no money label.
            val fillingMoney = item.products?.get(0)?.getFillingMoney(1) ?: 0
            val text = MoneyFormatter.formatYuan(fillingMoney).let { if (it == "0") "待定" else resources.getString(R.string.gacha_money_label) + it }
            headerBinding?.tvTailBalance?.text = " " + text
            headerBinding?.weikuanLayout?.hide()
        }

        // 显示预言信息，如果不存在就不显示
        headerBinding?.tipMsg?.apply {
            // Shows tipMsg with predict_info when it is present; a null machine or a null
            // predict_info hides it.
            item.machine?.predict_info?.let { predictInfo ->
                show()
                this.text = predictInfo
            } ?: hide()
        }

        headerBinding?.tvProductTitle?.text = item.machine?.title

        // Both paths remove every ".00" from the plain string, so the spans are not kept. Strings
        // longer than 13 characters (measured before the removal) go through
        // ViewHelper.setPriceTextSize instead of a direct assignment.
        if (priceValueBuilder.length > 13) {
            ViewHelper.setPriceTextSize(mBinding().priceTv, priceValueBuilder.toString().replace(".00", ""), mBinding().priceTv)
        } else {
            mBinding().priceTv.text = priceValueBuilder.toString().replace(".00", "")
        }

        if (item.products == null || item.products?.size == 0) {
            mBinding().buyBtn.hide()
        } else {
            // isGoingSell takes priority and gives gray but enabled. Otherwise reserve picks pink
            // over brown. isEnabled is set only in the gray case.
            if (item.machine?.isGoingSell == true) {
                mBinding().buyBtn.setCommonBtnType(OqsCommonBtnType.TYPE_GRAY)
                mBinding().buyBtn.isEnabled = true
            } else {
                if (item.machine?.reserve == true) {
                    mBinding().buyBtn.setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
                } else {
                    mBinding().buyBtn.setCommonBtnType(OqsCommonBtnType.TYPE_BROWN)
                }
            }
            // A fresh click handler is set on each bind. Logged-in users go to
            // noteLoginAndPurchase, others to the login guide route.
            mBinding().buyBtn.clickNoRepeat(){
                if (UserSession.isLoggedIn()) {
                    noteLoginAndPurchase()
                } else {
                    TheRouter.build("oqcgs://activity/login_guide")
                        .navigation()
                }

            }

        }
    }

    /**
     * 此处为设置详情头部的详细介绍
     */
    private fun bindDescription(d: PurchaseDetailResponse) {
        // A null desc leaves detailDesc's visibility as it was; an empty one hides it.
        if(d.machine?.desc!= null) {
            if (TextUtils.isEmpty(d.machine?.desc)) {
                headerBinding?.detailDesc?.hide()
            } else {
                headerBinding?.detailDesc?.show()
                headerBinding?.detailDesc?.text = d.machine?.desc
            }
        }
        // 放入详情大图
        headerBinding?.llDetailImg?.removeAllViews()
        // The removeAllViews call above clears images from an earlier bind, so a rebind does not
        // stack duplicates.
        var i = 0
        d.machine?.other_images?.forEach {
            val img = SubsamplingScaleImageView(this)
            // Copies i for the click lambda. Capturing the var itself would give every image the
            // final count.
            val index = i
            img.clickNoRepeat {
                ImageWatcherPop(this).showImages(d.machine?.other_images ?: arrayListOf(), index)
            }
            // Glide downloads the image to a File, and ResourceImageTarget hands that file's path
            // to the view.
            Glide.with(this).download(it).into(ResourceImageTarget(img))
            headerBinding?.llDetailImg?.addView(img)
            i++
        }
    }
    /**
     * Example: with 3 images, selecting page index 1 shows "2/3". The counter is also set to "1/3"
     * directly after the callback is registered.
     */
    private fun setBannerImages(b: ArrayList<String>) {
        headerBinding!!.headerImgBanner.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        headerBinding!!.headerImgBanner.adapter = BannerAdapter2(b, this, R.layout.item_purchase_detail_banner)
        headerBinding?.headerImgBanner?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // These QAPM enter and exit calls bracket the counter update.
                QAPMActionInstrumentation.onPageSelectedEnter(position, this)
                headerBinding!!.bannerNumtv.text = "${position+1}/${b.size}"
                QAPMActionInstrumentation.onPageSelectedExit()
            }
        })
        headerBinding!!.bannerNumtv.text = "1/${b.size}"
    }

    /**
     * isSame is true whenever max equals min, including 0 and 0 for a null or empty list.
     */
    private data class PriceRange(val max: Int, val min: Int, val isSame: Boolean) {
        override fun toString(): String = "Size(max=$max, min=$min, isSame=$isSame)"
    }

    /**
     * 计算商品的最高价与最低价
     *
     * @param products
     * @return
     */
    private fun calculatePriceRange(products: ArrayList<PurchaseDetailResponse.ProductsBean>?): PriceRange {
        // 0 doubles as "not set" for minPrice, so any later nonzero price replaces a 0 minimum.
        var maxPrice = 0
        var minPrice = 0

        // isNowProduct items always use price. Other items use preorder_price when status is 1 and
        // price otherwise. Example: a status-1 item with preorder_price 50 and price 200, plus a
        // now item priced 120, give min 50 and max 120.
        products?.forEach { product ->
            if (!product.isNowProduct) {
                if (product.status == 1) {
                    if (product.preorder_price < minPrice || minPrice == 0) {
                        minPrice = product.preorder_price
                    }
                    if (product.preorder_price > maxPrice) {
                        maxPrice = product.preorder_price
                    }
                } else {
                    if (product.price < minPrice || minPrice == 0) {
                        minPrice = product.price
                    }
                    if (product.price > maxPrice) {
                        maxPrice = product.price
                    }
                }
            } else {
                if (product.price < minPrice || minPrice == 0) {
                    minPrice = product.price
                }
                if (product.price > maxPrice) {
                    maxPrice = product.price
                }
            }
        }

        return PriceRange(maxPrice, minPrice, maxPrice == minPrice)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Resets the machineAgree setting to false each time this view is initialised.
        SettingsStore.putValue( "machineAgree", false)

        withBind(mBinding()) {
            imgBack.clickNoRepeat {
                finish()
            }
            imgGuCang.clickNoRepeat {
                TheRouter.build("oqcgs://activity/ixrino")
                    .navigation()
            }
            imgShare.clickNoRepeat {
                shareData?.let { shareData2 ->
                    WeChatShare.getInstance().share(
                        shareData2)
                }
            }
            imgKefu.clickNoRepeat {
                TheRouter.build("oqcgs://activity/mine/mine_customer_service")
                    .navigation()
            }
            purchaseRefresh.apply {
                // Pull to refresh repeats both initial requests. Load-more is off because the list
                // holds a single item.
                setOnRefreshListener {
                    mModel().noobConfig()
                    mModel().getPurchaseDetail(userId)
                }
                setEnableLoadMore(false)
            }
            purchaseRecycle.layoutManager = LinearLayoutManager(this@PurchaseActivity)
            purchaseRecycle.adapter = this@PurchaseActivity.adapter
        }
        val data = UserSession.liveUserInfo()
        // userLevel follows the session's user level, 0 for null user info, and is compared with
        // level_limit in noteLoginAndPurchase.
        data.observe(this){
            userLevel = it?.user_level ?: 0
        }
        // First load; results arrive through the observers set up in createObserver.
        mModel().noobConfig()
        mModel().getPurchaseDetail(userId)

        // Child clicks on both collect views are routed to onItemClick below.
        adapter.addOnItemChildClickListener(R.id.tv_collect_number,this)
        adapter.addOnItemChildClickListener(R.id.iv_collect,this)
    }

    private var userLevel = 0

    /**
     * Ignores the adapter and position passed in and reads the single item from this activity's
     * adapter. It sends the machine id (0 when missing) with the current is_favorite; the
     * addCollect and deleteCollect observers then update the cached item.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        val purchaseDetailResponse = this.adapter.item
        when (view.id) {
            R.id.iv_collect, R.id.tv_collect_number -> {
                if (UserSession.isLoggedIn()) {
                    mModel().addOrDeleteCollect(purchaseDetailResponse?.machine?.id ?: 0L, purchaseDetailResponse?.machine?.is_favorite == true)
                } else {
                    TheRouter.build("oqcgs://activity/login_guide").navigation()
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        // The begin and end markers bracket super.onResume and the balance refresh.
        QAPMAppInstrumentation.activityResumeBeginIns(PurchaseActivity::class.java.name)
        super.onResume()
        // The balance view is refreshed on every resume.
        mBinding?.purchaseBalance?.updateView(this)
        QAPMAppInstrumentation.activityResumeEndIns()
    }


    /**
     * Checks run in order: login, loaded item, ended or closed, non-empty products, open later,
     * then level. Example: level_limit 5 with userLevel 3 shows the level notice, while userLevel
     * 5 opens the choose popup. With empty products, nothing is shown after the closed check.
     */
    private fun noteLoginAndPurchase() {
        val login = isLogin()
        if (!login) {
            // 调用登录页面
            TheRouter.build("oqcgs://activity/login_guide").navigation()
        } else {
            val purchaseDetailResponse = adapter.item
            // With no item loaded, it returns without any feedback.
            purchaseDetailResponse ?: let { return }
            if (purchaseDetailResponse.machine?.isEndTimeLessThanNow == true || purchaseDetailResponse.machine?.isClose == true) {
                NoticePopup(this, content = "直购已下架", cancelBtn = null).showNotice()
                return
            }
            if (purchaseDetailResponse.products != null && purchaseDetailResponse.products!!.isNotEmpty()) {
                if (purchaseDetailResponse.machine?.isOpenMoreNow() == true) {
                    // open_time is multiplied by 1000 before formatting, so it is treated as
                    // seconds.
                    NoticePopup(
                        this,
                        content = "开售时间：" + TimeFormatter.format((purchaseDetailResponse.machine?.open_time ?: 0L) * 1000),
                        cancelBtn = null
                    ).showNotice()
                } else if ((purchaseDetailResponse.machine?.level_limit ?: 0) > userLevel) {
                    NoticePopup(
                        this,
                        content = "您的等级不足，Lv" + (purchaseDetailResponse.machine?.level_limit?.toString() ?: "null") + "才可购买，快去升级吧！",
                        cancelBtn = null
                    ).showNotice()
                } else {
                    // noobUri falls back to an empty string until a config with a float icon has
                    // arrived.
                    PurchaseChoosePop(this, purchaseDetailResponse, noobUri?:"",adapter.item?.machine?.reserve==true).showPopup()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span.
        QAPMTraceEngine.startTracing(PurchaseActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, PurchaseActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(PurchaseActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns ()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(PurchaseActivity::class.java.name);
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(PurchaseActivity::class.java.name);
        super.onStop()
    }




    override fun createObserver() {
        // The noob config drives the floating window tagged "welfarePur". The show and dismiss
        // calls here and WelfareErrorHandler must all use that same tag.
        mModel().noobConfigModel.vmObserver(this) {
            onNext {
                // The refreshing flag is true exactly when the config has no float icon.
                UserSession.setRefreshing(it?.float_icon == null)
                if (it?.float_icon != null) {
                    // The uri is kept even when the image is null; in that case no icon is shown.
                    noobUri = it.float_icon?.uri
                    it.float_icon?.image?.let { image ->
                        FloatIconManager.show("welfarePur", image, 8388693, 0, (-262).dp, NoobEntryAction(this@PurchaseActivity))
                    }
                } else {
                    EasyFloat.dismiss("welfarePur")
                }
            }
            onError {
                WelfareErrorHandler(it)
            }
        }
        mModel().purchaseDetailResponse.vmObserver(this) {
            onStart { showProgress() }
            onNext {
                // Replacing the item and notifying rebinds the whole header, and shareData is
                // updated from the same response.
                adapter.item = it
                shareData = it?.machine?.share_data
                // Ends a pull-to-refresh that is in progress.
                mBinding().purchaseRefresh.finishRefresh()
                adapter.notifyDataSetChanged()
                // These notices appear on every successful fetch, including refreshes and
                // refetches after a purchase event.
                if (it?.machine?.isOpenMoreNow() == true) {
                    NoticePopup(
                        this@PurchaseActivity,
                        content = "开售时间：" + TimeFormatter.format((it.machine?.open_time ?: 0L) * 1000),
                        cancelBtn = null
                    ).showNotice()
                }
                if (it?.machine?.isClose == true) {
                    NoticePopup(this@PurchaseActivity, content = "直购已下架", cancelBtn = null).showNotice()
                }
            }
            
            onFinally {
                // Dismisses the progress shown in onStart once the request finishes.
                dismissProgress()
            }
            
        }
        
        mModel().addCollect.vmObserver(this) {
            onNext {
                // Changes the cached item in place instead of refetching; the !! calls require a
                // loaded item with a machine. Example: favorite 10 becomes 11, and the rebind
                // shows the new count.
                val purchaseDetailResponse = adapter.item!!
                val machine = purchaseDetailResponse.machine!!
                machine.favorite = machine.favorite + 1
                purchaseDetailResponse.machine!!.is_favorite = true
                ToastManager.showToastText("收藏成功")
                // Posts the new favorite state to listeners of refreshFavorite.
                LiveEventBus.get<Any>("refreshFavorite").post(true)
                adapter.notifyDataSetChanged()
            }
        }
        
        mModel().deleteCollect.vmObserver(this) {
            onNext {
                val purchaseDetailResponse = adapter.item!!
                val machine = purchaseDetailResponse.machine!!
                // Mirrors addCollect: the count drops by one, is_favorite is cleared and false is
                // posted.
                machine.favorite = machine.favorite - 1
                purchaseDetailResponse.machine!!.is_favorite = false
                ToastManager.showToastText("取消收藏成功")
                LiveEventBus.get<Any>("refreshFavorite").post(false)
                adapter.notifyDataSetChanged()
            }
            
        }
        LiveEventBus.get<Any>("PurchaseBuySuccess").observe(this){
            // A PurchaseBuySuccess event refetches the detail for the same userId.
            mModel().getPurchaseDetail(userId)
        }
    }

}
