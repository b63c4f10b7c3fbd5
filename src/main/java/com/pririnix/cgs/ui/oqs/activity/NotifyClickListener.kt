/*
 * Shared click handler with a single instance. It opens the notification screen through TheRouter,
 * then posts a new empty NotifyMsgResponseBean on the "message_count" LiveEventBus channel.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.view.View

import com.pririnix.cgs.entity.NotifyMsgResponseBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.therouter.TheRouter


class NotifyClickListener : (View) -> Unit {

    private object Holder {
        val instance = NotifyClickListener()
    }

    /**
     * Private, so the only instance is the one built in Holder and exposed as instance.
     */
    private constructor()

    companion object {
        val instance = Holder.instance
    }

    override fun invoke(view: View) {
        TheRouter.build("oqcgs://activity/mine/notification").navigation()
        LiveEventBus.get<NotifyMsgResponseBean>("message_count").post(NotifyMsgResponseBean())
    }
}
