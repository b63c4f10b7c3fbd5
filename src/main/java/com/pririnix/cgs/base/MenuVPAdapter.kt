/*
 * ViewPager2 adapter that serves pages from a fixed list of already created fragments, so each
 * page position maps straight to a list index and the page count is the list size.
 */
package com.pririnix.cgs.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MenuVPAdapter(fm: FragmentActivity,
                val mFragmentList: List<Fragment>):
    FragmentStateAdapter(fm) {
                    private var TAG = MenuVPAdapter::class.java.simpleName
                    override fun createFragment(position: Int): Fragment {
                        //根据位置获取对应的Fragment
                        return mFragmentList[position]
                    }
                    override fun getItemCount(): Int {
                        //Fragment的总个数
                        return mFragmentList.size
                    }
}
