/*
 * Shows the user's spending history as three swipeable pages under a tab strip, one
 * ConsumeDetailsFragment each for coin, cookie and energy records. The public fields energyFirst
 * and initialTab are read only in initView, so they must be set before it runs. Nothing is
 * observed from RechargeViewModel.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util.TabViewPagerBinder
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivityConsumeDetailsBinding
import com.pririnix.cgs.ui.mine.fragment.ConsumeDetailsFragment
import com.pririnix.cgs.ui.mine.fragment.ConsumeDetailsType
import com.pririnix.cgs.ui.mine.viewmodel.RechargeViewModel

/**
 * 消费明细
 */
class ConsumeDetailsActivity(private @LayoutRes val layoutId: Int = R.layout.activity_consume_details)
    : BaseVmActivity<RechargeViewModel, ActivityConsumeDetailsBinding>() {

    //默认选中的第一个
    @JvmField
    var initialTab = 0
    /**
     * When true, energy and coin trade places in both the tab labels and the page order, while the
     * cookie page stays in the middle either way.
     */
    @JvmField
    var energyFirst = false

    override fun createObserver() {

    }

    override fun getLayoutId() = layoutId

    override fun initToolBar() {
        setToolbarTitle(title = "消费明细")
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Only the first and third labels are rewritten, matching the two pages whose positions
        // swap below.
        mBinding().tvType1.text =if (energyFirst) "能量值" else "欧币"
        mBinding().tvType3.text =if (energyFirst) "欧币" else "能量值"
        val fragments=if (energyFirst){
            arrayOf(
                ConsumeDetailsFragment(consumeDetailsType = ConsumeDetailsType.ENGRGY_TYPE),
                ConsumeDetailsFragment(consumeDetailsType = ConsumeDetailsType.COOKIE_TYPE),
                ConsumeDetailsFragment(consumeDetailsType = ConsumeDetailsType.COIN_TYPE)
            )
        }else{
            arrayOf(
                ConsumeDetailsFragment(consumeDetailsType = ConsumeDetailsType.COIN_TYPE),
                ConsumeDetailsFragment(consumeDetailsType = ConsumeDetailsType.COOKIE_TYPE),
                ConsumeDetailsFragment(consumeDetailsType = ConsumeDetailsType.ENGRGY_TYPE)
            )
        }

        // === ViewPager2 ===
        mBinding().consumeVP.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mBinding().consumeVP.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }

        // === TabLayout 绑定 ===
        mBinding().consumeTab.setupViewPager(
            TabViewPagerBinder(
                viewPager = mBinding().consumeVP,
                tabLayout = mBinding().consumeTab,
                smoothScroll = true
            )
        )
        // Jumps without animation to the page at index initialTab, counted in the order chosen
        // above. With energyFirst true, 0 opens the energy page, and with it false, 0 opens the
        // coin page.
        mBinding().consumeVP.setCurrentItem(initialTab, false)
    }

}
