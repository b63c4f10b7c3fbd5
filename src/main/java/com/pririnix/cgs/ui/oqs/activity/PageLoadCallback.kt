/*
 * Success callback given to PageInfo.initData. When hasData is true it replaces the activity's
 * list with the latest response boxes and lets the trailing adapter disable load-more on a short
 * page. Otherwise it appends those boxes, or ends paging when there are none.
 */
package com.pririnix.cgs.ui.oqs.activity

import com.chad.library.adapter4.loadState.LoadState
import com.pririnix.cgs.base.ext.VmRequestScope

class PageLoadCallback(private val activity: OqiListActivity, private val scope: VmRequestScope<*>): (Boolean) -> Unit {

    override fun invoke(hasData: Boolean) {
        if (hasData) {
            activity.adapter.submitList(activity.response?.boxes ?: ArrayList())
            activity.helper.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
        } else {
            activity.response?.boxes?.let {
                activity.adapter.addAll(it)
            } ?: let {
                activity.helper.trailingLoadState = LoadState.NotLoading(true)
            }
        }
    }
}
