/*
 * Binds cookie or energy log rows. showEnergy is fixed per adapter and chooses which amount and
 * which icon every row shows.
 */
package app.adapter2

import android.widget.ImageView
import android.widget.TextView
import app.util.TimeFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.CookieDetailsRes
import com.chad.library.adapter4.viewholder.QuickViewHolder
class CookieLogAdapter(private val showEnergy: Boolean) :
    CgsQuickAdapter<CookieDetailsRes.LogsEntity>(
        mutableListOf(),
        R.layout.item_consume_cookie_layout
    ) {
    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: CookieDetailsRes.LogsEntity) {
        holder.setText(R.id.tv_text, item.showLogTitle)
        val number: Int
        val char: String
        // Energy mode shows quantity; the other mode shows points.
        if (showEnergy) {
            number = item.quantity
        } else {
            number = item.points
        }

        // The colours swap between modes. A non-negative amount is colorF3724C for energy and
        // green for points, and a negative amount takes the other colour. Only non-negative values
        // get a plus sign, so 0 shows +0 and -5 shows -5.
        if (number >= 0) {
            holder.setTextColor(
                R.id.tv_points,
                holder.itemView.resources.getColor(if (showEnergy) R.color.colorF3724C else R.color.cgs_textcolor_green)
            )
            char = "+"
        } else {
            holder.setTextColor(
                R.id.tv_points,
                holder.itemView.resources.getColor(if (showEnergy) R.color.cgs_textcolor_green else R.color.colorF3724C)
            )
            char = ""
        }
        holder.getView<TextView>(R.id.tv_points).text =
            "${char}${number}"

        holder.getView<ImageView>(R.id.ivPoint)
            .setImageResource(if (showEnergy) R.mipmap.oqs_icon_energy else R.mipmap.oqs_icon_cookie)
        // create_at is in seconds and is scaled to milliseconds.
        holder.setText(
            R.id.tv_time,
            TimeFormatter.format(item.create_at * 1000L, TimeFormatter.DEFAULT_PATTERN)
        )
        // Hides the divider on the last row.
        holder.setVisible(R.id.view2, holder.layoutPosition != itemCount - 1)
    }
}
