/*
 * Shows the user's saved items as swipeable pages under a tab strip, one CollectFragment per
 * collect type. initView picks which types to show from the channel, the user level and a
 * FormValidator flag. It hides the tab children that have no page, gives the chosen fragments to a
 * ViewPager2 adapter, and binds the tabs to it through TabViewPagerBinder. Nothing is observed
 * from CollectViewModel.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.hide
import app.util.FormValidator
import app.util.ChannelHelper
import app.util.TabViewPagerBinder
import app.user.UserSession
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivityCollectBinding
import com.pririnix.cgs.ui.mine.fragment.CollectFragment
import com.pririnix.cgs.ui.mine.fragment.CollectType
import com.pririnix.cgs.ui.mine.viewmodel.CollectViewModel

/**
 * 我的收藏
 */
class CollectActivity(private @LayoutRes val layoutId: Int = R.layout.activity_collect)
    : BaseVmActivity<CollectViewModel, ActivityCollectBinding>() {

    override fun createObserver() {

    }

    /**
     * Returns the constructor's layout id, which is activity_collect when the activity is built
     * with no arguments.
     */
    override fun getLayoutId() = layoutId

    override fun initToolBar() {
        setToolbarTitle(title = "我的收藏")
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Four cases give two to four pages. On the Xiaomi channel with userLevel below 3, the
        // YIFAN page is left out and the third tab is hidden. With isBradeLiaEnabled false, the
        // JISHI page is left out and the fourth tab is hidden. For example, Xiaomi channel, level
        // 1 and the flag off hides tabs 2 and 3 and leaves only MACHINE and SHOP.
        val fragments =
            if (ChannelHelper.isXiaomiChannel() && UserSession.userLevel < 3) {
                mBinding().collectTab.getChildAt(2).hide() // 隐藏第三个标签
                if (FormValidator.isBradeLiaEnabled()){
                    arrayOf(
                        CollectFragment(collectType = CollectType.COLLECT_MACHINE),
                        CollectFragment(collectType = CollectType.COLLECT_SHOP),
                        CollectFragment(collectType = CollectType.COLLECT_JISHI)
                    )
                }else{
                    // The fourth tab is hidden here and in the other branch only when the flag is
                    // off, the same case in which no COLLECT_JISHI page is built.
                    mBinding().collectTab.getChildAt(3).hide() // 隐藏第四个标签
                    arrayOf(
                        CollectFragment(collectType = CollectType.COLLECT_MACHINE),
                        CollectFragment(collectType = CollectType.COLLECT_SHOP)
                    )
                }
            } else {
                if (FormValidator.isBradeLiaEnabled()){
                    arrayOf(
                        CollectFragment(collectType = CollectType.COLLECT_MACHINE),
                        CollectFragment(collectType = CollectType.COLLECT_SHOP),
                        CollectFragment(collectType = CollectType.COLLECT_YIFAN),
                        CollectFragment(collectType = CollectType.COLLECT_JISHI)
                    )
                }else{
                    mBinding().collectTab.getChildAt(3).hide() // 隐藏第四个标签
                    arrayOf(
                        CollectFragment(collectType = CollectType.COLLECT_MACHINE),
                        CollectFragment(collectType = CollectType.COLLECT_SHOP),
                        CollectFragment(collectType = CollectType.COLLECT_YIFAN)
                    )
                }
            }

        // === ViewPager2 ===
        mBinding().collectVP.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Each page is served from the array built above, so the page count and order follow that
        // choice.
        mBinding().collectVP.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }

        // === TabLayout 绑定 ===
        mBinding().collectTab.setupViewPager(
            TabViewPagerBinder(
                viewPager = mBinding().collectVP,
                tabLayout = mBinding().collectTab,
                smoothScroll = true
            )
        )

    }


}
