/*
 * Starts a manual refresh from the refresh icon, but only while the swipe refresh layout is idle.
 * The check keeps a tap from starting a second load while a pull refresh or load-more is already
 * running. A started refresh shows progress, scrolls the list to the top, animates the icon,
 * reloads data and marks the activity as refreshing.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.util.Log
import android.view.View
import com.pririnix.cgs.databinding.ActivityAlroFenBinding
import com.scwang.smart.refresh.layout.constant.RefreshState

class RefreshClick(
    private val activity: AlroFenActivity,
    private val binding: ActivityAlroFenBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The layout state is logged at error level on every tap, including taps that are ignored.
        Log.e(
            activity.TAG,
            "onClick-ivRefresh: ${binding.swipeRefreshLayout.getState()}"
        )
        // Any state other than RefreshState.None, such as refreshing or loading, makes the tap do
        // nothing.
        if (binding.swipeRefreshLayout.getState() == RefreshState.None) {
            activity.showProgress()
            binding.recyData.scrollToPosition(0)
            binding.ivRefresh.startRefreshAnimation()
            // loadData gets false here, while SwipeTabSelected calls it with no argument.
            activity.loadData(false)
            activity.refreshing = true
        }
    }
}
