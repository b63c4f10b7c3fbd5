/*
 * Shows one target product with the material items that can be spent on it. The user picks
 * quantities until the items' combined wishes reach the target's wish_cost, and the choice is then
 * submitted through ConflateViewModel. Detail loads on onResume, on pull-to-refresh and after a
 * successful submit. The conflateDetailRes observer stores the response in conflateDetail, sets
 * the progress bar, runs updateProgress and re-sorts the list. The header row is bound from
 * conflateDetail, not from its adapter item, and its two sort labels drive sortItems through
 * sortCountMode and sortXinMode; after a quantity popup, RefreshAfterSelectAction reruns
 * updateProgress, whose selectedCount and conflateTimes the confirm dialog sends with conflateId.
 */
package com.pririnix.cgs.ui.conflate

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

import app.conflate.ConflateDetailAdapter
import com.chad.library.adapter4.BaseSingleItemAdapter
import app.util.clickNoRepeat
import app.helper.ViewHelper
import app.ui.DensityUtils
import app.ui.SpaceItemDecoration
import app.ui.setFixedSize
import app.ui.setVisibleOrGone
import app.user.UserSession
import app.util.ImageLoader
import app.util.StyledTextBuilder
import app.util.WeChatShare
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ConflateSuccessLayoutBinding
import com.pririnix.cgs.databinding.ItemFreeConflateDetailRecycleHeaderBinding
import com.pririnix.cgs.databinding.LayoutFreeConflateConfirmBinding
import com.pririnix.cgs.databinding.LayoutFreeConflateDetailBinding
import com.pririnix.cgs.entity.ConflateDetailRes
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.ShareData
import com.pririnix.cgs.entity.ToConflateRequest
import com.pririnix.cgs.popup.CgjGoodsDetailPopup
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import com.therouter.TheRouter

@QAPMInstrumented
class FreeConflateDetailActivity(@LayoutRes private val layoutId: Int = R.layout.layout_free_conflate_detail) : BaseVmActivity<ConflateViewModel, LayoutFreeConflateDetailBinding>() {

    /**
     * Exposed as a plain Java field; every detail request and the submit call send it, so it has
     * to hold the right id before onResume fires the first request.
     */
    @JvmField
    var conflateId: Int = 0
    /**
     * Total units picked across all items, recomputed by updateProgress and shown in the confirm
     * dialog.
     */
    var selectedCount = 0
    /**
     * Selected wishes as a whole percentage of wish_cost, truncated; updateProgress derives
     * conflateTimes and the button state from it.
     */
    var progressPercent = 0

    /**
     * Sort state of the count label: 0 is inactive with the gray icon, 1 is descending with the
     * down icon, 2 is ascending with the up icon; activating one label resets the other to 0, so
     * at most one is non-zero.
     */
    var sortCountMode = 0
    /**
     * Same 0/1/2 scheme for the wishes label; bindHeader starts it at 2, and mode 0 sorts the same
     * way, so the first list is ordered by ascending wishes.
     */
    var sortXinMode = 0

    /**
     * Reassigned on every header bind; sortItems touches it directly only when called from the
     * header's own listeners, and otherwise checks isInitialized first.
     */
    lateinit var mHeaderView: ItemFreeConflateDetailRecycleHeaderBinding
    /**
     * Latest detail response; its items list is replaced by sorted copies, and the selected_count
     * on those items is what updateProgress and the submit read.
     */
    var conflateDetail: ConflateDetailRes? = null
    var shareData:ShareData? = null
    /**
     * Number of target units the current selection pays for, set to progressPercent / 100; it is 1
     * until the first updateProgress.
     */
    var conflateTimes = 1
    /**
     * Single-row header adapter; binding ignores the passed item and reads the activity's
     * conflateDetail through bindHeader.
     */
    val headerAdapter = object : BaseSingleItemAdapter<ConflateDetailRes, QuickViewHolder>() {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            item: ConflateDetailRes?,
        ) {
            bindHeader(holder)
        }


        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_free_conflate_detail_recycle_header, parent)
        }
    }
    val itemAdapter = ConflateDetailAdapter()
    /**
     * Header first, items after: the span lookup in initView relies on this to give position 0 the
     * full width.
     */
    val concatAdapter = ConcatAdapter(headerAdapter, itemAdapter)

    /**
     * Icon for an inactive sort label; upIconRes marks mode 2 (ascending) and downIconRes marks
     * mode 1 (descending).
     */
    private val grayIconRes = R.mipmap.icon_conflate_all_gray
    private val upIconRes = R.mipmap.icon_conflate_up_red
    private val downIconRes = R.mipmap.icon_conflate_down_red

    /**
     * Advances the clicked label's mode and icon unless setView is true, then re-sorts
     * conflateDetail.items for the active label and pushes the list to itemAdapter. The observer
     * passes setView = true, which keeps the current modes so a refresh does not flip the order.
     * Returns at once when no detail has loaded.
     */
    private fun sortItems(byCount: Boolean,setView:Boolean = false) {
        conflateDetail ?: return

        if(!setView){
            // The first click on an inactive label selects it as descending and resets the other
            // label to gray and mode 0; further clicks toggle it between 1 and 2.
            if (byCount) {
                when (sortCountMode) {
                    0 -> {
                        mHeaderView.sortCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, downIconRes, 0)
                        sortCountMode = 1
                        mHeaderView.sortCount.isSelected = true
                        mHeaderView.sortXin.setCompoundDrawablesWithIntrinsicBounds(0, 0, grayIconRes, 0)
                        sortXinMode = 0
                        mHeaderView.sortXin.isSelected = false
                    }

                    1 -> {
                        mHeaderView.sortCount.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            upIconRes,
                            0
                        )
                        sortCountMode = 2
                    }

                    2 -> {
                        mHeaderView.sortCount.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            downIconRes,
                            0
                        )
                        sortCountMode = 1
                    }
                }
            } else {
                when (sortXinMode) {
                    0 -> {
                        mHeaderView.sortXin.setCompoundDrawablesWithIntrinsicBounds(0, 0, downIconRes, 0)
                        sortXinMode = 1
                        mHeaderView.sortXin.isSelected = true
                        mHeaderView.sortCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, grayIconRes, 0)
                        sortCountMode = 0
                        mHeaderView.sortCount.isSelected = false
                    }

                    1 -> {

                        mHeaderView.sortXin.setCompoundDrawablesWithIntrinsicBounds(0, 0, upIconRes, 0)
                        sortXinMode = 2
                    }

                    2 -> {

                        mHeaderView.sortXin.setCompoundDrawablesWithIntrinsicBounds(0, 0, downIconRes, 0)
                        sortXinMode = 1
                    }
                }
            }
        }

        // Only a selected count label picks the owner-quantity order; otherwise, including before
        // the header is bound, the wishes mode decides. Example: sortCountMode 2 gives
        // owner_quantity ascending with ties by ascending wishes; sortXinMode 1 gives wishes
        // descending with ties by descending owner_quantity.
        conflateDetail?.let { conflateDetail ->
            conflateDetail.items = if (::mHeaderView.isInitialized && mHeaderView.sortCount.isSelected) {
                if (sortCountMode == 1) {
                    conflateDetail.items.sortedWith(
                        OwnerDescThenWishesAscComparator(
                            OwnerQuantityDescComparator()
                        )
                    )
                    conflateDetail.items.sortedWith(
                        OwnerDescThenWishesAscComparator(
                            OwnerQuantityDescComparator()
                        )
                    )
                } else {
                    conflateDetail.items.sortedWith(
                        OwnerAscThenWishesAscComparator(
                            OwnerQuantityAscComparator()
                        )
                    )
                }
            } else {
                if (sortXinMode == 1) {
                    conflateDetail.items.sortedWith(
                        WishesDescThenOwnerDescComparator(
                            WishesDescComparator()
                        )
                    )
                } else {
                    conflateDetail.items.sortedWith(
                        WishesAscThenOwnerDescComparator(
                            WishesAscComparator()
                        )
                    )
                }
            }
            // The adapter gets the newly sorted list each time, and the empty placeholder shows
            // only when there are no items.
            itemAdapter.submitList(conflateDetail.items)
            mBinding().emptyContent.root.setVisibleOrGone(conflateDetail.items.isEmpty())
            headerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs on every header bind. The listeners and initial sort state are set only while nameTv is
     * blank, which is true on the first bind because the data part below fills it. A blank
     * product_name leaves it empty, so this setup runs again and resets the sort to ascending
     * wishes.
     */
    fun bindHeader(holder: QuickViewHolder) {
        mHeaderView = ItemFreeConflateDetailRecycleHeaderBinding.bind(holder.itemView)
        if(mHeaderView.nameTv.text.isNullOrBlank()){
            mHeaderView.sortXin.setCompoundDrawablesWithIntrinsicBounds(0, 0, upIconRes, 0)
            sortXinMode = 2
            mHeaderView.sortXin.isSelected = true
            mHeaderView.sortCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, grayIconRes, 0)
            sortCountMode = 0
            mHeaderView.sortCount.isSelected = false

            // Opens a left-aligned notice whose second paragraph is drawn in colorFF264F at 12dp.
            mHeaderView.tv3.setOnClickListener {
                val notice = StyledTextBuilder(
                    """
                        在谷仓中选择即将消耗的商品，心愿值总和达到目标商品的心愿值，即可合成目标商品；相同商品会优先消耗暂存期较短的。
                        
                        注：谷仓可消耗商品的数量以页面实际显示为准，谷仓内“不可合成”、“交换中”、“寄售中”、“保护中”、“待补尾款”等特殊状态的商品，不支持合成，则不显示在可消耗商品的序列中。
                    """.trimIndent()
                )
                    .foregroundColor(
                        resources.getColor(R.color.colorFF264F),
                        "注：谷仓可消耗商品的数量以页面实际显示为准，谷仓内“不可合成”、“交换中”、“寄售中”、“保护中”、“待补尾款”等特殊状态的商品，不支持合成，则不显示在可消耗商品的序列中。"
                    )
                    .absoluteSize(
                        DensityUtils.dp2px(this, 12f),
                        "注：谷仓可消耗商品的数量以页面实际显示为准，谷仓内“不可合成”、“交换中”、“寄售中”、“保护中”、“待补尾款”等特殊状态的商品，不支持合成，则不显示在可消耗商品的序列中。"
                    )
                    .getSpannable()
                NoticePopup(
                    this,
                    contentOr = Gravity.START,
                    content = notice,
                    cancelBtn = null
                ).showNotice()
            }
            // Both labels call sortItems with setView false, so each tap advances that label's
            // mode.
            mHeaderView.sortCount.setOnClickListener {
                sortItems(true)
            }

            mHeaderView.sortXin.setOnClickListener {
                sortItems(false)
            }

            //跳转商品详情
            mHeaderView.imgContent.setOnClickListener {
                // Builds a one-product popup from the target's own fields; unlike the item popup
                // in initView, it sets no id.
                conflateDetail?.let {
                    val product = Product()
                    product.image = it.product_image
                    product.name = it.product_name
                    product.reserve = it.reserve
                    // Items not flagged reserve get a fixed label, and reserved ones show
                    // predictInfo.
                    product.predict_info = if (!it.reserve) {
                        "现货"
                    } else it.predictInfo
                    product.free_shipping_quantity =
                        it.free_shipping_quantity

                    ViewHelper.showCenterPopup(
                        CgjGoodsDetailPopup(
                            this,
                            arrayListOf(product),
                            showInter = false
                        )
                    )
                }
            }
        }

        // The data part runs on every bind, so a refreshed response reaches the header whenever
        // the row is rebound.
        conflateDetail?.let { conflateDetail ->
            ImageLoader.loadFadeImage(mHeaderView.imgContent, conflateDetail.product_image)
            mHeaderView.nameTv.text = conflateDetail.product_name
            mHeaderView.gachaCatPawView.text = conflateDetail.free_shipping_quantity.toString()
            // With a limit of 0 or less, only the remaining quantity is shown; a positive limit
            // appends the per-person limit.
            mHeaderView.countTv.text = if (conflateDetail.limit > 0) {
                "剩余${conflateDetail.quantity}件 限购${conflateDetail.limit}件/人"
            } else {
                "剩余${conflateDetail.quantity}件"
            }
            // The mask is hidden only when the round has started and is not sold out; before the
            // start it shows startTime, and when isSellOut is set it shows a fixed text.
            mHeaderView.maskTv.setVisibleOrGone(!(conflateDetail.isStart && !conflateDetail.isSellOut))

            mHeaderView.maskTv.text = if (!conflateDetail.isStart) {
                "开始时间\n${conflateDetail.startTime}"
            } else if (conflateDetail.isSellOut) {
                "已售罄"
            } else {
                ""
            }
            mHeaderView.xinTv.text = conflateDetail.wish_cost.toString()
        }
    }

    /**
     * Expects conflateDetail to be loaded, since the !! calls throw otherwise. It uses
     * selectedCount and conflateTimes from the last updateProgress, so the numbers shown match
     * what the submit sends.
     */
    private fun showConfirmDialog() {
        val v = LayoutFreeConflateConfirmBinding.inflate(layoutInflater)
        ImageLoader.loadFadeImage(v.imgContent, conflateDetail!!.product_image)
        v.tv3.text = conflateTimes.toString()
        // Both counts are coloured #FF5A5A; the product name is appended after the spans are
        // built, so it stays uncoloured.
        val notice = StyledTextBuilder(
            "确定消耗${selectedCount}个商品，合成${conflateTimes}个"
        )
            .foregroundColor(
                Color.parseColor("#FF5A5A"),
                "$selectedCount"
            )
            .applySpan(
                ForegroundColorSpan(Color.parseColor("#FF5A5A")),
                "$conflateTimes",
                false
            )
            .getSpannable().append("【${conflateDetail!!.product_name}】吗？")

        v.text1Desc.text = notice
        NoticePopup(
            this,
            title = "确认合成",
            cancelBtn = "查看材料",
            submitBtn = "立即合成",
            viewChild = v.root,
            submitCallback = {
                val consumeList = arrayListOf<ToConflateRequest.ConflateItem>()
                conflateDetail?.items?.forEach {
                    // Only items with a positive selected_count go into the consume list, each as
                    // product_id plus count; the request also carries conflateId and
                    // conflateTimes.
                    if (it.selected_count > 0) {
                        consumeList.add(
                            ToConflateRequest.ConflateItem(
                                it.product_id,
                                it.selected_count
                            )
                        )
                    }
                }
                mModel().toFreeConflate(conflateId,conflateTimes, consumeList, false)
            }
        ).showNotice()
    }

    /**
     * Requests fresh detail first, so the list and progress are rebuilt from the next response.
     * The count shown is the current conflateTimes, and the submit button routes through
     * IxriNoOpenAction.
     */
    private fun showConflateSuccessDialog() {
        mModel().getFreeConflateDetail(conflateId)
        val v = ConflateSuccessLayoutBinding.inflate(layoutInflater)
        ImageLoader.loadFadeImage(v.imgContent, conflateDetail?.product_image)
        v.countTv.text = "x$conflateTimes"
        NoticePopup(
            this,
            title = "恭喜获得",
            cancelBtn = "继续合成",
            submitBtn = "去谷仓",
            viewChild = v.root,
            submitCallback = IxriNoOpenAction
        ).showNotice()
    }

    /**
     * Recomputes the totals from each item's selected_count and updates the progress text, bar,
     * percentage label and action button; it does nothing before the first response.
     */
    fun updateProgress() {
        conflateDetail?.let { conflateDetail ->
            selectedCount = 0
            // Example: wish_cost 300 with two 100-wish units and one 250-wish unit selected gives
            // 450 wishes, 3 units, 150% and conflateTimes 1; 650 wishes would give 216% and
            // conflateTimes 2.
            var selectWishCount = 0
            conflateDetail.items.filter { it.selected_count > 0 }.forEach {
                selectWishCount += it.selected_count * it.wishes
                selectedCount += it.selected_count
            }

            // The division is done in Float, so a wish_cost of 0 yields Infinity, which toInt
            // clamps to Int.MAX_VALUE, or NaN when nothing is selected, which toInt turns into 0.
            progressPercent = (selectWishCount / conflateDetail.wish_cost.toFloat() * 100).toInt()
            mBinding().progressTv.text = "$selectWishCount/${conflateDetail.wish_cost}"
            // The bar holds the raw wish total against max = wish_cost set by the observer, not
            // the percentage.
            mBinding().progressBar.progress = selectWishCount
            // Shrinks the label as the text grows: 12f below 1000%, 9f from 1000%, and 7f from
            // 1000000%.
            mBinding().progressPro.textSize =
                if (progressPercent >= 1000000) 7f else if (progressPercent >= 1000) 9f else 12f
            mBinding().progressPro.text = "$progressPercent%"
            // The selected state marks 100% or more, the point at which at least one unit is paid
            // for.
            mBinding().progressPro.isSelected = progressPercent >= 100
            this.conflateTimes = progressPercent / 100
            // Enabled only for a started, not sold-out round with at least one full unit; the
            // label text below is set separately from this flag.
            mBinding().conflateBtn.setEnable(!conflateDetail.isSellOut && conflateDetail.isStart && progressPercent >= 100)
            // Only logged-in users see the status labels; a logged-out user always gets the
            // default label, and the click handler sends that user to login first.
            if (UserSession.isLoggedIn()) {
                if (!conflateDetail.isStart) {
                    mBinding().conflateBtn.setText("暂未开始")
                    return

                }
                if (conflateDetail.isSellOut) {
                    mBinding().conflateBtn.setText("已售罄")
                    return
                }
            }

            mBinding().conflateBtn.setText("立即合成")
        }
    }

    /**
     * Returns the constructor's layout id, which is the detail layout unless another id is passed.
     */
    override fun getLayoutId(): Int = layoutId

    /**
     * Adds a back button and three 36-size icons: the first opens the route of IxriNoOpenListener,
     * the second shares shareData, and the third runs RuleOpenListener.
     */
    override fun initToolBar() {
        setToolbarTitle(
            showBackButton = true
        )
        setToolbarLeftExt(
            ImageView(this).apply {
            setFixedSize(
                36
            )
            setImageResource(R.mipmap.cgs_icon_gucang)
            clickNoRepeat(
                block = IxriNoOpenListener
            )
        }, ImageView(this).apply {
            setFixedSize(
                36
            )
            setImageResource(R.mipmap.icon_cgj_share)
            clickNoRepeat {
                // Before the first response shareData is null, so the tap does nothing.
                shareData?.let {
                    WeChatShare.getInstance().share(it)
                }
            }
        }, ImageView(this).apply {
            setFixedSize(
                36
            )
            setImageResource(R.mipmap.icon_cgj_rule)
            clickNoRepeat(
                block = RuleOpenListener
            )
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Three columns: position 0, the header row from concatAdapter, spans all three, and every
        // other position takes one cell.
        mBinding().conflateDetailRecy.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = itemAdapter.getItem(position)
                    return if (position == 0) {
                        3
                    } else {
                        1
                    }
                }
            }

        }
        mBinding().conflateDetailRecy.adapter = concatAdapter

        // Adds 12dp gaps between cells with colour 0, which is fully transparent.
        mBinding().conflateDetailRecy.addItemDecoration(
            SpaceItemDecoration.Builder(this)
                .setDividerSize(DensityUtils.dp2px(this, 12f))
                .setColor(0)
                .setHorizontalDividerEnabled(true)
                .setCenterLastItem(false)
                .build()
        )

        // Shows the tapped material in the product popup, including its product_id.
        itemAdapter.setOnItemClickListener { _, _, position ->
            val item = itemAdapter.items[position]
            val product = Product()
            product.image = item.product_image
            product.name = item.product_name
            product.reserve = item.reserve
            product.predict_info = if (!item.reserve) {
                "现货"
            } else item.predictInfo
            product.free_shipping_quantity =
                item.free_shipping_quantity
            product.id = item.product_id

            ViewHelper.showCenterPopup(
                CgjGoodsDetailPopup(
                    this,
                    arrayListOf(product),
                    showInter = false
                )
            )
        }
        // The toGetConflate child opens the count popup for that item and hands it
        // RefreshAfterSelectAction, which redraws the grid and reruns updateProgress.
        itemAdapter.addOnItemChildClickListener(R.id.toGetConflate) { _, _, position ->
            val item = itemAdapter.items[position]
            ViewHelper.showCenterPopup(
                FreeConflateSelectCountPop(
                    this,
                    item,
                    RefreshAfterSelectAction(this)
                )
            )
        }
        // Only pull-to-refresh is used; it refetches the detail, and the observer ends the refresh
        // on success, on null data and on error.
        mBinding().conflateDetailRefresh.setEnableLoadMore(false)
        mBinding().conflateDetailRefresh.setOnRefreshListener {
            mModel().getFreeConflateDetail(conflateId)
        }
        mBinding().conflateBtn.setCommonBtnType(OqsCommonBtnType.TYPE_BROWN)
        // Login is checked first; then the label decides between the confirm dialog and opening
        // AppGlobals.targetRoute(). The label test relies on updateProgress having set "立即合成" for
        // an actionable state.
        mBinding().conflateBtn.setOnClickListener {
            if (!UserSession.isLoggedIn()) {
                TheRouter.build("oqcgs://activity/login_guide").navigation()
                return@setOnClickListener
            }
            if (mBinding().conflateBtn.textView!!.text == "立即合成") {
                showConfirmDialog()
                return@setOnClickListener
            }
            AppGlobals.openUri(AppGlobals.targetRoute())
        }

    }

    /**
     * Reloads the detail each time the screen returns to the foreground, including the first
     * start.
     */
    override fun onResume() {
        super.onResume()
        mModel().getFreeConflateDetail(conflateId)
    }

    override fun createObserver() {
        // Stores the data and sets the header item and bar max before updateProgress, so the new
        // progress is not clamped against an old max. It then re-sorts with setView true to keep
        // the current sort modes.
        mModel().conflateDetailRes.vmObserver(this) {
            onSuccess { data ->
                if (data != null) {
                    mBinding().conflateDetailRefresh.finishRefresh()
                    conflateDetail = data
                    headerAdapter.item = data
                    mBinding().progressBar.max = data.wish_cost
                    updateProgress()
                    sortItems(false, true)
                    this@FreeConflateDetailActivity.shareData = data.share_data
                } else {
                    mBinding().conflateDetailRefresh.finishRefresh()
                }
            }
            onError {
                mBinding().conflateDetailRefresh.finishRefresh()
            }
        }

        // Shows a progress text while the submit runs; on success it dismisses that text and opens
        // the result dialog, which also reloads the detail.
        mModel().conflateRes.vmObserver(this) {
            onLoading {
                showProgress("合成中，请耐心等待")
            }
            onSuccess {
                dismissProgress()
                showConflateSuccessDialog()
            }
        }
    }
}
