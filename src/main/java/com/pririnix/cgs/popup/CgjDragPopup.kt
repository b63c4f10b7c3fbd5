/*
 * Bottom popup with a tab strip and a ViewPager2 that holds purchase-notice and goods-detail
 * pages, plus a prize-record page when the machine's show_record is true. onCreate feeds the
 * machine and product data to the fragments and builds the page list. It then adjusts tab margins
 * and links tabs to pager through an adapter that reads that list directly. Tab changes move the
 * pager and are reported through tabSelectIndex. selectIndex moves both tabs and pager to index,
 * or to 0 if none is set. It runs on creation and again on every show.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.dp
import com.angcyo.tablayout.DslTabLayout
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.LocalMachine
import com.pririnix.cgs.ui.chiguji.fragment.BuyNoticeFragment
import com.pririnix.cgs.ui.chiguji.fragment.GoodsDetailFragment
import com.pririnix.cgs.ui.chiguji.fragment.PrizeRecordFragment
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import app.util.ClickUtils
import app.ui.setLeftMargin
import app.util.TabViewPagerBinder

class CgjDragPopup(val mContext: Context, var mBean: LocalMachine?, var index: Int?, val tabSelectIndex: (Int) -> Unit) :
    BottomPopupView(mContext) {
    override fun getImplLayoutId() = R.layout.popup_cgj_drag
    /**
     * These view fields stay null until onCreate runs, which is why every use goes through a safe
     * call.
     */
    private var tabLayout: DslTabLayout? = null
    private var tvRecord: TextView? = null
    private var tvGoodsDetail: TextView? = null
    private var viewPager: ViewPager2? = null

    /**
     * The adapter reads this list live, and its order fixes page positions: 0 is the notice, 1 the
     * detail and 2 the record.
     */
    private val fragments = mutableListOf<Fragment>()
    private val buyNoticeFragment = BuyNoticeFragment() // 购买须知

    private val goodsDetailFragment = GoodsDetailFragment() // 物品详情
    private val prizeRecordFragment = PrizeRecordFragment() // 中奖记录

    override fun onCreate() {
        super.onCreate()
        tabLayout = findViewById(R.id.tabLayout)
        tvRecord = findViewById(R.id.tvRecord)
        tvGoodsDetail = findViewById(R.id.tvGoodsDetail)
        viewPager = findViewById(R.id.mViewPager)
        buyNoticeFragment.setMachine(mBean?.machine)
        goodsDetailFragment.setItems(mBean?.products)
        // Multi-select is on only when allow_sell equals 1. A null bean or machine turns it off.
        goodsDetailFragment.setMultiSelect(mBean?.machine?.allow_sell == 1)
        fragments.add(buyNoticeFragment)
        fragments.add(goodsDetailFragment)
        // A null bean or machine is treated like show_record false: only two pages are shown, and
        // the record tab is hidden.
        if (mBean?.machine?.show_record == true) {
            if (!fragments.contains(prizeRecordFragment)) {
                tvGoodsDetail?.let {
                    // Three tabs use a 30dp left margin. With two tabs, goods detail gets 50dp
                    // instead.
                    it.setLeftMargin(30.dp)
                }
                tvRecord?.let {
                    it.setLeftMargin(30.dp)
                }
                fragments.add(prizeRecordFragment)
                viewPager?.let {
                    it.adapter?.notifyDataSetChanged()
                }
                tvRecord?.visibility = View.VISIBLE
            }
        } else {
            tvGoodsDetail?.let {
                it.setLeftMargin(50.dp)
            }
            tvRecord?.visibility = View.GONE
        }

        tabLayout?.updateTabLayout()
        tabLayout?.let { layout ->
            layout.observeIndexChange { fromIndex, toIndex, reselect, fromUser ->
                viewPager?.let { pager ->
                    pager.setCurrentItem(toIndex)
                }
                // The index change moves the pager first, and only then is toIndex passed to the
                // caller.
                tabSelectIndex(toIndex)
            }
        }
        // This requires the layout to contain mViewPager. Otherwise the !! throws.
        TabViewPagerBinder.create(viewPager!!, tabLayout)
        viewPager?.let { pager ->
            pager.offscreenPageLimit = fragments.size
            // mContext must be a FragmentActivity, or this cast throws.
            pager.adapter = CgjDragPagerAdapter(this@CgjDragPopup, mContext as FragmentActivity)
        }
        selectIndex()
    }

    private class CgjDragPagerAdapter(
        private val popup: CgjDragPopup,
        context: FragmentActivity
    ): FragmentStateAdapter(context) {
        override fun createFragment(position: Int): Fragment {
            // The same fragment instances held in the list are returned each time, rather than new
            // ones.
            return popup.fragments[position]
        }

        override fun getItemCount(): Int {
            return popup.fragments.size
        }

    }

    override fun show(): BasePopupView {
        // Re-applying index before each show means a change to index between shows takes effect.
        // Before onCreate the views are null, so the call does nothing.
        selectIndex()
        return super.show()
    }

    // 切换到 index 对应的页面和标签，未指定时为第一页
    fun selectIndex() {
        viewPager?.setCurrentItem(index ?: 0)
        tabLayout?.setCurrentItem(index ?: 0)
    }

    fun refreshPrizeRecords() {
        // This uses the same condition under which the record page was added in onCreate.
        if (mBean?.machine?.show_record == true) {
            prizeRecordFragment.reloadRecords()
        }
    }

}
