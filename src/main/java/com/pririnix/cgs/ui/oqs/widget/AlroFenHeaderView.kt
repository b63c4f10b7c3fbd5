/*
 * Builds the header of a detail screen. It inflates one layout, fills in a box's title, cover,
 * progress, price, status mask and level limit, and switches one shared list adapter between the
 * reward grid, probability list, records and ranks as tabs change. setData should run first, since
 * setRecommendList reads mInfoBean and showRecords reads the notice text it sets. Tab changes from
 * the tab view go through onTabSelected, which swaps the visible layouts and the adapter's list
 * and then forwards the tab to mOnTabSelectListener. Record and rank pages are cached, and
 * shownTabType decides whether later pages go straight into the adapter.
 */
package com.pririnix.cgs.ui.oqs.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.alrofen.AlroFenAdapter
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.lxj.xpopup.XPopup
import app.ui.ActivityUtils
import app.ui.DensityUtils
import app.ui.SpaceItemDecoration
import app.ui.hide
import app.ui.isVisible
import app.ui.setVisibleOrGone
import app.ui.show
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.StyledTextBuilder
import app.util.TimeFormatter
import app.util.ToastManager
import app.util.ClickUtils
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.enumtype.AlroFenTabType
import com.pririnix.cgs.popup.OqsDetailPopup
import win.regin.common.RoundImageView

/**
 * Both constructors take an AttributeSet, so the view is built the way layout inflation builds it.
 */
class AlroFenHeaderView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var cardList: CardView? = null
    var mOnTabSelectListener: ((AlroFenTabType) -> Unit)? = null
    private var mInfoBean: OuQiClassifyBox? = null
    private var rewardProducts : List<Product> = arrayListOf()
    private var proProducts : MutableList<Product> = arrayListOf()
    /**
     * One adapter shared by the content list and the record list. It holds rewards, probabilities,
     * records or ranks depending on the tab, and the click handlers below act on it.
     */
    private val adapter = AlroFenAdapter()
    private var noticeText: String = ""
    private var records: List<Any> = arrayListOf()
    private var ranks: List<Any> = arrayListOf()
    /**
     * Type of the tab currently shown, or null until a tab is selected or a record or rank page
     * arrives. showRanks and showRecords compare against it before appending later pages.
     */
    private var shownTabType: Int? = null
    /**
     * Returns the adapter that setRecommendList attaches to the recommend list, so callers should
     * reach it only after that call.
     */
    val recommendAdapter: AlroFenAdapter
        get() = mRecommendRecy?.adapter as AlroFenAdapter

    private var mTabView: AlroFenTabView? = null
    private var recordLayout: ConstraintLayout? = null
    private var rewardLayout: CardView? = null
    private var recommendLayout: ConstraintLayout? = null
    private var mContentRecy: RecyclerView? = null
    private var mRecommendRecy: RecyclerView? = null
    private var mRecordRecy: RecyclerView? = null
    private var mMaskTipTv: TextView? = null
    private var mTitleTv: TextView? = null
    private var mProgressView: AlroFenProgressView? = null
    private var mProgressSecond: AlroFenProgressView? = null
    private var priceView: LinearLayout? = null
    private var tvPriceOnce: TextView? = null
    private var tvPriceLabel: TextView? = null
    private var tvRecord: TextView? = null
    private var ivCenterImg: RoundImageView? = null
    private var tvLevelLimit: TextView? = null


    init {
        // Attaches the layout to this view itself, so initView can find the children by id right
        // after.
        LayoutInflater.from(context).inflate(R.layout.layout_oqi_detail_header, this, true)
        initView()


        // Must come after initView, since mTabView is null until then.
        mTabView?.mOnTabSelectListener = { tab ->
            onTabSelected(tab)
        }


        adapter.setOnItemClickListener { adapter, _, position ->
            val product = adapter.items[position]
            // Only itemType 0 rows open the detail popup, and onTabSelected sets that type for the
            // reward grid. Probability rows (type 2) and record or rank rows do nothing on click.
            if (product is Product && product.itemType == 0) {
                val topActivity: Activity? = ActivityUtils.getTopActivity()
                // The popup gets a copy of rewardProducts and the clicked position. The position
                // lines up because the reward tab submits rewardProducts itself.
                XPopup.Builder(topActivity)
                        .navigationBarColor(context.resources.getColor(R.color.color333333))
                        .isDestroyOnDismiss(true)
                        .asCustom(OqsDetailPopup(ActivityUtils.getTopActivity(), rewardProducts.toMutableList(), position))
                        .show()
            }
        }
        // A debounced tap on the reward status child shows a toast with the product's lack count.
        // The cast assumes this child appears only on Product rows.
        adapter.addOnDebouncedChildClick(R.id.rewardStatus) { adapter, _, position ->
            val product = adapter.items[position] as Product
            ToastManager.showToast("还差${product.lack}抽开奖")
        }
    }

    fun getCardPos(): Int {
        // Top edge of the card relative to its parent, or 0 when the card was not found.
        return cardList?.top ?:0
    }

    fun setData(responseBean: OuQiClassifyBox) {
        mInfoBean = responseBean
        adapter.setShowTotal(responseBean.isHidden)
        adapter.setTotalDraws(responseBean.amount)
        // Both progress views are updated here, because which one is shown is decided later, after
        // layout.
        mProgressView?.updateProgress(responseBean.quantity, responseBean.amount)
        mProgressSecond?.updateProgress(responseBean.quantity, responseBean.amount)
        mTitleTv?.text = responseBean.name
        ImageLoader.loadFadeImage(ivCenterImg!!, responseBean.cover)

        if (responseBean.isEnd) {
            mMaskTipTv?.visibility = View.VISIBLE
            mMaskTipTv?.text = "已结束"
        } else if (responseBean.isDoNotStart) {
            mMaskTipTv?.visibility = View.VISIBLE
            // open_time is multiplied by 1000 before formatting, and a null time counts as 0.
            mMaskTipTv?.text = "开始时间: ${TimeFormatter.format((responseBean.open_time ?: 0L) * 1000)}"
        } else {
            mMaskTipTv?.visibility = View.GONE
        }

        // This only turns the record tab on, when it is not yet visible and the box is not hidden.
        // It is never turned off here.
        if (tvRecord != null && !tvRecord!!.isVisible() && !responseBean.isHidden) {
            mTabView?.setRecordVisable(true)
        }
        // Boxes that are not coin play show the luck and point text at size 16 and hide the label.
        // Coin boxes show the formatted price at size 22 with the label.
        if (!responseBean.isCoinPlay) {
            tvPriceOnce?.let {
                ClickUtils.setTextSize(it, 16)
            }
            tvPriceLabel?.let {
                it.hide()
            }
            tvPriceOnce?.text =
                StyledTextBuilder.energyCookieText(responseBean.luck, responseBean.point)
        } else {
            tvPriceOnce?.let {
                ClickUtils.setTextSize(it, 22)
            }
            tvPriceLabel?.let {
                it.show()
            }
            tvPriceOnce?.text = MoneyFormatter.formatYuan(responseBean.price)
        }
        if (priceView != null) {
            // 价格区域过宽时改用第二个进度条
            priceView!!.post {
                // Posted so the width is read after layout. For example, at density 3, 120dp is
                // 360px, so a 400px price area hides the first progress view and shows the second.
                val width = priceView!!.width
                val maxWidth = DensityUtils.dp2px(priceView!!.context, 120f)
                if (width > maxWidth) {
                    mProgressView?.hide()
                    mProgressSecond?.show()
                } else {
                    mProgressView?.show()
                    mProgressSecond?.hide()
                }
            }
        }
        mTabView?.setRankVisible(responseBean.is_chongchong)
        if (mInfoBean?.purchase_limit == true) {
            // noticeText is set only here and is never cleared. showRecords puts it at the top as
            // a tip row, so setData must come before the first records page for it to appear.
            noticeText = "注：本场为限购场次，每个用户限购${mInfoBean?.purchase_limit_number}次"
        }

        mTabView?.enableAllTabs()

        // 只有在活动扩展提示不为空且提示视图已选中时才显示
        if (responseBean.ext_tip.isNotBlank()) {
            val currentTab = mTabView?.getTipsView()
            if (currentTab?.isSelected == true) {
                mTabView?.setTipText(responseBean.ext_tip)
                mTabView?.setTipVisible(true)
            }
        }
        tvLevelLimit?.setVisibleOrGone(responseBean.level_limit > 0)
        // The text is set even when the view is gone at level 0.
        tvLevelLimit?.text = "Lv.${responseBean.level_limit}可解锁"
    }

    fun setProList(products: List<Product>?) {
        // The old list is cleared only when new products arrive. Items with level_kind 4 are
        // dropped, and the rest are marked as probability rows (type 2) before being appended.
        if (products?.isNotEmpty() == true) proProducts.clear()
        products?.filter { it.level_kind != 4 }?.toMutableList()?.forEach {
            it.itemType = 2
            proProducts.add(it)
        }
        // Puts the shared adapter's content in a vertical list. The adapter itself is attached to
        // mContentRecy by setrewardList.
        mContentRecy?.layoutManager = LinearLayoutManager(context)
        adapter.submitList(proProducts)
    }

    fun setRecommendList(recommendData: ArrayList<Any>) {
        mRecommendRecy?.layoutManager = LinearLayoutManager(context)
        // Each call builds a fresh adapter, separate from the shared one, so recommendations never
        // mix with tab content.
        mRecommendRecy?.adapter = AlroFenAdapter().apply {
            setShowTotal(mInfoBean?.isHidden ?: false)
            submitList(recommendData)
        }
    }

    fun setSelected(type: AlroFenTabType) {
        mTabView?.setSelected(type)
    }

    fun setrewardList(products: List<Product>?) {
        mContentRecy?.layoutManager = GridLayoutManager(context, 3)
        mContentRecy?.adapter = adapter
        // The spacing decoration is added only on the first call, so repeated calls don't stack
        // spacing.
        if (mContentRecy?.itemDecorationCount == 0) {
            mContentRecy?.let {
                it.addItemDecoration(
                    SpaceItemDecoration.Builder(context)
                        .setColor(resources.getColor(android.R.color.transparent))
                        .setDividerSize(DensityUtils.dp2px(context, 6f))
                        .setHorizontalDividerEnabled(false)
                        .setSpaceAroundEnabled(true)
                        .build()
                )
            }
        }
        // Keeps the full list for the reward tab and a copy without level_kind 4 for the
        // probability tab, then shows all products. A null list leaves both unchanged.
        products?.apply {
            rewardProducts = this
            val filteredList  = filter { it.level_kind != 4 }
            proProducts = filteredList.toMutableList()
            adapter.submitList(this.toList())
        }
    }

    fun showRanks(yifanRanks: ArrayList<Any>, loadMore: Boolean) {
        if (!loadMore) {
            // Stores the page with the tip row, so re-selecting the rank tab submits it with the
            // tip.
            mRecordRecy?.layoutManager = LinearLayoutManager(context)
            mRecordRecy?.adapter = adapter
            val ranksTemp = arrayListOf<Any>()
            ranksTemp.add(AlroFenAdapter.YiFanRecordTitleTip("本场结束时，榜单第一名的用户将获得冲冲赏"))
            ranksTemp.addAll(yifanRanks)
            ranks = ranksTemp
            shownTabType = AlroFenTabType.RANKS.type
            adapter.submitList(ranksTemp)
        } else {
            // Later pages are kept, and appended to the adapter only while it shows the ranks.
            ranks = ranks + yifanRanks
            if (shownTabType == AlroFenTabType.RANKS.type) adapter.addAll(yifanRanks)
        }
    }

    fun showRecords(yifanRecords: List<Any>, loadMore: Boolean) {
        if (!loadMore) {
            // Like ranks, the stored list includes the notice row and later pages.
            mRecordRecy?.layoutManager = LinearLayoutManager(context)
            mRecordRecy?.adapter = adapter
            val recordTemp = arrayListOf<Any>()
            // A blank notice adds no tip row, so the records start directly with the first entry.
            if (noticeText.isNotBlank()) {
                recordTemp.add(AlroFenAdapter.YiFanRecordTitleTip(noticeText))
            }
            recordTemp.addAll(yifanRecords)
            records = recordTemp
            shownTabType = AlroFenTabType.RECORD.type
            adapter.submitList(recordTemp)
        } else {
            records = records + yifanRecords
            if (shownTabType == AlroFenTabType.RECORD.type) adapter.addAll(yifanRecords)
        }
    }

    fun setRecordVisible(isShow: Boolean) {
        mTabView?.setRecordVisable(isShow)
    }

    fun initView() {
        mTabView = findViewById(R.id.oqi_detail_tab_view)
        recordLayout = findViewById(R.id.recordLayout)
        rewardLayout = findViewById(R.id.rewardLayout)
        recommendLayout = findViewById(R.id.recommendLayout)
        mContentRecy = findViewById(R.id.alroFenConRecy)
        mRecommendRecy = findViewById(R.id.alroFenRecommendRecy)
        mRecordRecy = findViewById(R.id.alroFenRecordRecy)
        mMaskTipTv = findViewById(R.id.tv_detail_mask_tip)
        mTitleTv = findViewById(R.id.tv_title)
        mProgressView = findViewById(R.id.oqi_detail_progress_view)
        mProgressSecond = findViewById(R.id.oqi_detail_progress_second)
        priceView = findViewById(R.id.priceLayout)
        tvPriceOnce = findViewById(R.id.tv_price_once)
        tvPriceLabel = findViewById(R.id.tv_price_label)
        tvRecord = findViewById(R.id.tv_record)
        ivCenterImg = findViewById(R.id.iv_oqi_head_center_img)
        tvLevelLimit = findViewById(R.id.detailLevelLimit)
        cardList = findViewById<CardView>(R.id.cardListContent)
    }

    private fun onTabSelected(tab: AlroFenTabType) {
        // Set before the view switch, so pages that arrive later through showRanks or showRecords
        // are appended only for the matching tab.
        shownTabType = tab.type
        when (tab.type) {
            AlroFenTabType.REWARD.type -> {
                recordLayout?.hide()
                rewardLayout?.show()
                recommendLayout?.show()
                // itemType 0 marks grid items, which the click handler treats as openable.
                rewardProducts.forEach {
                    it.itemType = 0
                }
                mContentRecy?.layoutManager = GridLayoutManager(context, 3)
                adapter.submitList(rewardProducts)
            }

            AlroFenTabType.PROBABILITY.type -> {
                recordLayout?.hide()
                rewardLayout?.show()
                recommendLayout?.hide()
                // The list set by setrewardList keeps the items' previous type, so it is marked
                // here as probability rows.
                proProducts.forEach {
                    it.itemType = 2
                }
                mContentRecy?.layoutManager = LinearLayoutManager(context)
                adapter.submitList(proProducts)
            }
            AlroFenTabType.RECORD.type -> {
                rewardLayout?.hide()
                recommendLayout?.hide()
                // Submits the cached records, including the tip row and any loaded pages. The list
                // stays empty until showRecords runs.
                adapter.submitList(records)
                recordLayout?.show()
            }
            AlroFenTabType.RANKS.type -> {
                rewardLayout?.hide()
                recommendLayout?.hide()
                // The ranks cache includes the tip row added by the first showRanks call, so it
                // comes back when this tab is reselected.
                adapter.submitList(ranks)
                recordLayout?.show()
            }

        }
        // The listener fires after the view switch, for every tab, including types not handled
        // above.
        mOnTabSelectListener?.invoke(tab)

        // 只有在有扩展提示文本且当前选中的是奖池Tab时才显示提示
        mInfoBean?.ext_tip?.let {
            if (it.isNotBlank()) {
                mTabView?.setTipVisible(tab.type == AlroFenTabType.REWARD.type)
            }
        }
    }
}
