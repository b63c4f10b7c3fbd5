/*
 * Walks the user through a four-step guide, one panel at a time. Tapping a panel hides it and
 * shows the next, and tapping the fourth panel stores a settings flag and dismisses the popup. The
 * content image of the fourth step is pushed down by the status bar height.
 */
package com.pririnix.cgs.popup

import android.annotation.SuppressLint

import app.ui.ActivityUtils
import app.ui.SettingsStore
import app.ui.hide
import app.ui.setTopMargin
import app.ui.show

import by.kirich1409.viewbindingdelegate.viewBinding

import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.PopupGuideOqiBinding
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.impl.FullScreenPopupView

import app.util.clickNoRepeat

@SuppressLint("ViewConstructor")
class OqsGuidePopup(context: android.content.Context) :
    FullScreenPopupView(context) {

    /**
     * This binding is bound lazily to the view with id guide_root in the popup's layout.
     */
    private val bind by viewBinding(PopupGuideOqiBinding::bind, R.id.guide_root)
    override fun onCreate() {
        super.onCreate()
        bind.llOne.clickNoRepeat {
            bind.llOne.hide()
            bind.llSecond.show()
        }
        bind.llSecond.clickNoRepeat {
            bind.llSecond.hide()
            bind.llThird.show()
        }
        bind.llThird.clickNoRepeat {
            bind.llThird.hide()
            bind.llFourth.show()
        }
        bind.llFourth.clickNoRepeat {
            // The flag is written before dismiss(), so the step is stored even if dismissing tears
            // down the view.
            SettingsStore.putValue("first_launch_show_yifan_guide", true)
            dismiss()
        }

        val ivGuideContent = bind.iFourth.ivGuideContent
        // The top margin equals the status bar height of the current top activity, which keeps the
        // guide image below the status bar.
        ivGuideContent.setTopMargin(ImmersionBar.getStatusBarHeight(ActivityUtils.getTopActivity()))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_guide_oqi
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }
}
