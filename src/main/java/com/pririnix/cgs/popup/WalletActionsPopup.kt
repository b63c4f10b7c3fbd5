package com.pririnix.cgs.popup

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bradelia.WalletActionAdapter
import app.ui.ActivityUtils
import app.ui.setTopPadding
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.ui.home.viewmodel.FilterViewModel
import com.pririnix.cgs.widget.OqsCommonButtonRoundView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.DrawerPopupView
import com.chad.library.adapter4.util.addOnDebouncedChildClick

/**
 * Shows a drawer with a three-column grid of wallet actions that the user can toggle. It then
 * reports the chosen ones as one comma-separated string through onActionSelect. In onCreate the
 * actions are fetched through a FilterViewModel scoped to the hosting activity. Each action named
 * in mAction is marked as selected before the list is submitted to the adapter. Confirm and reset
 * both end in submitSelection, which sends the callback and closes the drawer.
 */
class WalletActionsPopup(
    val mContext: Context,
    var mAction: String?,
    val onActionSelect: ((actions: String) -> Unit)?
) : DrawerPopupView(mContext) {

    private var filterViewModel: FilterViewModel? = null
    private val adapter = WalletActionAdapter()

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.clRoot).run {
            // The root is pushed below the status bar, using the top activity's status bar height
            // plus 10.
            setTopPadding(ImmersionBar.getStatusBarHeight(ActivityUtils.getTopActivity()) + 10)
        }
        findViewById<RecyclerView>(R.id.rvData).apply {
            layoutManager = GridLayoutManager(context,3)
            adapter = this@WalletActionsPopup.adapter
        }
        // The reset button is looked up with a safe call, so a missing view is skipped; the
        // confirm button has no safe call.
        findViewById<OqsCommonButtonRoundView>(R.id.tv_reset)
            ?.setOnClickListener { onResetClick(it) }
        findViewById<OqsCommonButtonRoundView>(R.id.tv_confirm)
            .setOnClickListener { onConfirmClick(it) }
        (mContext as FragmentActivity).apply {
            filterViewModel = ViewModelProvider(this).get(FilterViewModel::class.java)
        }
        filterViewModel?.getWalletActions()
        filterViewModel?.getWalletActionsModel?.vmObserver(this) {
            onSuccess { walletActions ->
                val actions = walletActions?.actions
                // actions listed in mAction start out selected
                val selectedActions = mAction?.split(",")
                // The items are changed in place. An action is marked only if its action string
                // exactly matches an entry in mAction. For example, "a,b" preselects "a" and "b"
                // but not "ab". This never sets isSelect to false.
                actions?.map {
                    it.also {
                        if (selectedActions != null && selectedActions.contains(it.action))
                            it.isSelect = true
                    }
                }
                adapter.submitList(actions)
            }
        }

        // Taps on an item's tv_txt are debounced to 500 ms, and each tap toggles that item.
        adapter.addOnDebouncedChildClick(R.id.tv_txt, 500L) { itemAdapter, view, position ->
            onItemClick(itemAdapter, view, position)
        }
    }

    private fun onResetClick(view: View) {
        // Reset clears every selection and redraws the grid. It then submits at once, so the
        // callback receives an empty string and the drawer closes.
        adapter.items.map {
            it.apply {
                isSelect = false
            }
        }
        adapter.notifyDataSetChanged()
        submitSelection()
    }

    private fun onConfirmClick(view: View) {
        submitSelection()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this@WalletActionsPopup.adapter.getItem(position)?.let {
            // Flips the tapped item's selection and rebinds only that row.
            it.isSelect = it.isSelect.not()
            this@WalletActionsPopup.adapter.notifyItemChanged(position)
        }
    }

    private fun submitSelection() {
        // selected actions are passed on as one comma-separated string
        adapter.items.filter { it.isSelect }.run {
            // Selected actions are joined in adapter order. For example, selected "a" and "c" give
            // "a,c", and no selection gives an empty string.
            var actions = ""
            if (isNotEmpty()){
                forEachIndexed { index, it ->
                    if (index == 0)
                        actions = "${it.action}"
                    else
                        actions += ",${it.action}"
                }
            }
            onActionSelect?.invoke(actions)
        }
        // The drawer closes after the callback, whether or not onActionSelect is set.
        dismiss()
    }

    override fun getImplLayoutId() = R.layout.popup_wallet_drawer
}
