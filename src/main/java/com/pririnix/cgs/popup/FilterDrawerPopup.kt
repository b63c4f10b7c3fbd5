/*
 * Shows a drawer listing sort and filter options from a FilterConfig, with the option set picked
 * by SortFilterType. Sort choices go straight to onSort. Filter values are gathered from the
 * adapter only when the drawer closes and are passed to the onDismiss callback, so reset and
 * confirm both just close the drawer and let that path report the result.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bradelia.SortFilterAdapter
import app.ui.ActivityUtils
import app.ui.setTopPadding
import app.util.clickNoRepeat
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.FilterConfig
import com.pririnix.cgs.entity.Sort
import com.pririnix.cgs.entity.SortFilterType
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.DrawerPopupView

class FilterDrawerPopup(
    val mContext: Context,
    val mType: SortFilterType,
    val mFilterConfig: FilterConfig,
    val onSort: (Sort) -> Unit,
    val onDismiss: (HashMap<String, String>) -> Unit
) : DrawerPopupView(mContext) {

    private val adapter = SortFilterAdapter()

    override fun getImplLayoutId(): Int = R.layout.popup_filter_drawer

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.rvData).apply {
            val topActivity = ActivityUtils.getTopActivity() // 获取顶部Activity
            // Top padding is the value from ImmersionBar.getStatusBarHeight plus 10, so the list starts below that offset.
            val statusBarHeight = ImmersionBar.getStatusBarHeight(topActivity) + 10
            setTopPadding(statusBarHeight)
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply the bare name adapter means the RecyclerView's own
            // property.
            adapter = this@FilterDrawerPopup.adapter
        }

        adapter.submitList(
            when (mType) {
                SortFilterType.TYPE_CABINET,
                SortFilterType.TYPE_MACHINE,
                SortFilterType.TYPE_ENERGY_CGS_HOME,
                SortFilterType.TYPE_BRADELIA -> mFilterConfig.filter

                SortFilterType.TYPE_ENERGY_OUQI -> mFilterConfig.getIncloudPriceFilter(isenergy = true)

                else -> mFilterConfig.getIncloudPriceFilter()
            }

        )

        adapter.listener = object : SortFilterAdapter.SortFilterListener {
            override fun onSortSelected(sort: Sort) {
                onSort(sort)
            }

            override fun onMoreClicked(groupPosition: Int) {
            }

            override fun onReset() {
            }
        }

        findViewById<View>(R.id.tv_reset).clickNoRepeat {
            // Clears the selections before closing, so the dismiss callback receives the reset
            // values.
            adapter.reset()
            dismiss()
        }

        findViewById<View>(R.id.tv_confirm).clickNoRepeat {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Every close reports the adapter's current params, whether it comes from reset, confirm
        // or any other dismissal. onDismiss here resolves to the constructor callback, not to this
        // method.
        onDismiss.invoke(adapter.collectParams())
    }
}
