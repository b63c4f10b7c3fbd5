package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.clickNoRepeat
import app.ui.setVisibleOrGone
import app.ui.ActivityUtils
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.NotifyMsgResponseBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.therouter.TheRouter

class MessageView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_message_view, this)
        val messageCount = findViewById<TextView>(R.id.tv_mine_notify_count)
        // Uses the foreground activity as lifecycle owner. If there is none, the count is never
        // updated. Sticky observation delivers the last posted count at once.
        ActivityUtils.getTopActivity()?.apply {
            LiveEventBus.get<NotifyMsgResponseBean>("message_count").observeSticky(this as androidx.lifecycle.LifecycleOwner) { notify ->
                updateMessageCount(messageCount, notify)
            }
        }
        clickNoRepeat {
            TheRouter.build("oqcgs://activity/common/message_list").navigation()
        }
    }

    private fun updateMessageCount(tvMineNotifyCount: TextView, notify: NotifyMsgResponseBean) {
        val notificationCount = notify.getTotalMessageCount()
        tvMineNotifyCount.setVisibleOrGone(notificationCount != 0)
        // 0 hides the badge, and counts above 99 show "99+".
        tvMineNotifyCount.text = if (notificationCount > 99) "99+" else "${notificationCount}"
    }
}
