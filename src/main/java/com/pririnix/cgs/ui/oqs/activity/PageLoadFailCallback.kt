/*
 * Failure callback for PageInfo.initData: it ignores its argument and marks paging as ended.
 */
package com.pririnix.cgs.ui.oqs.activity

import com.chad.library.adapter4.loadState.LoadState

class PageLoadFailCallback(private val activity: OqiListActivity): (Boolean) -> Unit {

    override fun invoke(hasData: Boolean) {
       activity.helper.trailingLoadState = LoadState.NotLoading(true)
    }

}
