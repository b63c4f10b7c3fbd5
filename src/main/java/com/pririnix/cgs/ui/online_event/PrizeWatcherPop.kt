/*
 * Shows one prize's thumbnail and name in a full-screen popup. showPopup hands the view to XPopup,
 * which inflates the layout from getImplLayoutId and then calls onCreate to fill it.
 */
package com.pririnix.cgs.ui.online_event

import android.content.Context
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.LayoutPrizeWatcherPopBinding
import com.pririnix.cgs.entity.OnLineTaskPrizeEntity
import com.lxj.xpopup.impl.FullScreenPopupView
import app.util.GlideUtils
import com.lxj.xpopup.XPopup

class PrizeWatcherPop(
    val contex: Context,
    val item: OnLineTaskPrizeEntity
) : FullScreenPopupView(contex) {
    /**
     * Only set in onCreate, so any access before then throws.
     */
    private lateinit var mBinding: LayoutPrizeWatcherPopBinding

    public override fun onCreate() {
        super.onCreate()
        // Binds to popupImplView, which is the inflated layout_prize_watcher_pop.
        mBinding = LayoutPrizeWatcherPopBinding.bind(popupImplView)
        GlideUtils.glideWithContext(contex).load(item.thumb).into(mBinding.prizeImg)
        mBinding.prizeTitle.text = item.name
        // Tapping anywhere closes the popup
        mBinding.root.setOnClickListener {
            dismiss()
        }
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.layout_prize_watcher_pop
    }

    fun showPopup() {
        XPopup.Builder(contex)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(true)
            .asCustom(this)
            .show()
    }
}
