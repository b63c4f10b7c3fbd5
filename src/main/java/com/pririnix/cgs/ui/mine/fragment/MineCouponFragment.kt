/*
 * Hosts three coupon lists as swipeable pages under a tab bar and keeps each tab label showing its
 * list's count. When a child CouponFragment receives data, it posts a MineCouponEvent on the
 * "CouponCount" bus key. createObserver then rewrites the first three tab views with those
 * numbers.
 */
package com.pririnix.cgs.ui.mine.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.TabViewPagerBinder
import app.view.ViewGroupHelper
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmFragment
import com.pririnix.cgs.databinding.FragmentMineCouponBinding
import com.pririnix.cgs.ui.mine.viewmodel.TaskCenterViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.LiveEvent

@Suppress("DEPRECATION")
class MineCouponFragment(private val layoutId: Int = R.layout.fragment_mine_coupon)
    : BaseVmFragment<TaskCenterViewModel, FragmentMineCouponBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        // The array order must match the tab child indices 0, 1 and 2 read in createObserver,
        // because labels are set by position.
        val fragments = arrayOf(
            CouponFragment(couponType = CouponType.TYPE_ALL),
            CouponFragment(couponType = CouponType.TYPE_COMMON),
            CouponFragment(couponType = CouponType.TYPE_EXCLUSIVE)
        )
        mBinding().couponVP.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mBinding().couponVP.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        mBinding().couponTab.setupViewPager(
            TabViewPagerBinder(
                mBinding().couponVP,
                mBinding().couponTab,
                smoothScroll = true
            )
        )
    }
    /**
     * Count payload posted by CouponFragment.showCoupons, with all three fields taken from one
     * coupon response.
     */
    class MineCouponEvent(
        var allNum: Int,
        var commonNum: Int,
        var exclusiveNum: Int,
    ) : LiveEvent


    override fun createObserver() {
        // The observer is bound to this fragment's lifecycle. A tab child that is not a TextView
        // is skipped by the safe cast and keeps its old label.
        LiveEventBus.get<MineCouponEvent>("CouponCount").observe(this) {
            with(it) {
                (ViewGroupHelper.getChild(mBinding().couponTab, 0) as? TextView)?.text = "全部(${allNum})"
                (ViewGroupHelper.getChild(mBinding().couponTab, 1) as? TextView)?.text = "通用优惠券(${commonNum})"
                (ViewGroupHelper.getChild(mBinding().couponTab, 2) as? TextView)?.text = "专属优惠券(${exclusiveNum})"
            }
        }
    }
    
}
