/*
 * Switches the activity to a newly selected tab and reloads its data. The tab is set first so that
 * loadData reads the new tabType. Load-more is switched back on at each switch, whatever state the
 * previous tab left it in.
 */
package com.pririnix.cgs.ui.oqs.activity

import com.pririnix.cgs.entity.enumtype.AlroFenTabType

class SwipeTabSelected(
    private val activity: AlroFenActivity
) : (AlroFenTabType) -> Unit {
    override fun invoke(tab: AlroFenTabType) {
        activity.tabType = tab
        activity.mBinding().swipeRefreshLayout.setEnableLoadMore(true)
        activity.loadData()
    }
}
