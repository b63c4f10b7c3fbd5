package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util.clickNoRepeat
import app.ui.setTopMargin
import app.ui.setVisibleOrGone
import app.ui.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.pririnix.cgs.databinding.LayoutMineTopBinding
import com.pririnix.cgs.ui.mine.activity.MineActivity
import com.therouter.TheRouter

class MineHeadTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutMineTopBinding

    init {
        binding = LayoutMineTopBinding.inflate(LayoutInflater.from(context), this, true)
        binding.ivMineSetting.setOnClickListener(this::onSettingClick)
        // Shifts the icon down by the status bar height so it sits below the bar.
        binding.ivMineSetting.setTopMargin(ImmersionBar.getStatusBarHeight(context))

        // Finishes whichever activity is in front when tapped.
        binding.mineBack.clickNoRepeat { ActivityUtils.getTopActivity()?.finish() }
        // Checked once at inflation. Back only shows when hosted by MineActivity.
        binding.mineBack.setVisibleOrGone((ActivityUtils.getTopActivity() is MineActivity))
    }

    private fun onSettingClick(it: View) {
        TheRouter.build("oqcgs://activity/mine/setting").navigation()
    }

    public fun setFeedBackCount(count: Int) {
        binding.tvFeedbackCount.setVisibleOrGone(count != 0)
        // 0 hides the badge, and counts above 99 show "99+".
        binding.tvFeedbackCount.text = if (count > 99) "99+" else "${count}"
    }
}
