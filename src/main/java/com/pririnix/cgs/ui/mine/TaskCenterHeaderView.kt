/*
 * A FrameLayout that inflates the task-center header into itself and connects two of its views to
 * router navigation. Tapping cookieDetail opens the consume-details route with showTab set to 1.
 * Tapping cookieTip opens the URL returned by NoticeUrls.getNotice412Url(). The cookie count shown
 * in the header is set from outside through setCookieNum.
 */
package com.pririnix.cgs.ui.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.util.clickNoRepeat
import com.pririnix.cgs.databinding.HeaderTaskCenterLayoutBinding
import app.helper.NoticeUrls
import com.therouter.TheRouter

class TaskCenterHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * ✅ ViewBinding：将 header_task_center_layout.xml 内联进当前布局
     */
    private val binding: HeaderTaskCenterLayoutBinding =
        HeaderTaskCenterLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        // 消耗明细点击事件
        binding.cookieDetail.clickNoRepeat(block = {
            TheRouter.build("oqcgs://activity/mine/mine_consume_details")
                .withInt("showTab", 1)
                .navigation()
        })

        binding.cookieTip.clickNoRepeat(block = {
            TheRouter.build(NoticeUrls.getNotice412Url()).navigation()
        })
    }

    /**
     * Shows the number as plain decimal digits without grouping, so 1200 is displayed as "1200".
     */
    fun setCookieNum(num: Long) {
        binding.cookieNumTv.text = num.toString()
    }
}
