/*
 * Lists deal offers from users, showing each user's nickname, avatar and price, plus either a
 * fixed label or a countdown to the offer's expiry. Each row is bound by bindDealUser from the
 * item BaseQuickAdapter supplies. The clock is read at bind time, so the countdown only refreshes
 * when the row binds again.
 */
package app.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.TimeFormatter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.BradeLiaDealUser

class SecondHandBuyAdapter : BaseQuickAdapter<BradeLiaDealUser, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BradeLiaDealUser?) {
        bindDealUser(holder, position, item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_second_hand_buy, parent, false)
        return QuickViewHolder(view)
    }

    fun bindDealUser(helper: QuickViewHolder, position: Int, user: BradeLiaDealUser?) {
        helper.setText(R.id.tv_user_name, user?.user?.nickname)
        val view = helper.getView<ImageView>(R.id.iv_avatar)
        ImageLoader.loadImage(view, user?.user?.image)
        val textView = helper.getView<TextView>(R.id.tv_price)
        // A null user or price shows the amount formatted from 0.
        textView.text = MoneyFormatter.formatYuan(user?.price ?: 0L)
        val now = System.currentTimeMillis()
        val expire = user?.expire_time ?: 0L
        // expire_time is in seconds and is scaled to milliseconds before the difference from the
        // current time is taken; a missing value is treated as 0.
        val remaining = TimeFormatter.diff(now, expire * 1000)
        val state = user?.state
        // States 1 and 2 show the fixed label instead of the countdown, although the countdown is
        // still computed. Any other state, including null, shows days, hours and minutes, for
        // example 剩余2天3小时5分.
        if (state == 2 || state == 1) {
            helper.setText(R.id.tv_remain_time, "预售")
        } else {
            helper.setText(R.id.tv_remain_time, "剩余${remaining.days}天${remaining.hours}小时${remaining.minutes}分")
        }
    }
}
