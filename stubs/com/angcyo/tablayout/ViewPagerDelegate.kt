// Stand-in for DslTabLayout's ViewPagerDelegate (com.github.angcyo.DslTablayout, not served here):
// what a tab layout bound to a pager asks of it.
package com.angcyo.tablayout

interface ViewPagerDelegate {
    fun onGetCurrentItem(): Int
    fun onSetCurrentItem(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean)
}
