/*
 * Fills item_prop_list rows with each prop's name, its icon loaded through Glide, an expiry date
 * line, and a text colour that marks props close to expiring.
 */
package app.adapter2

import android.widget.ImageView
import android.widget.TextView
import app.util.GlideUtils
import app.util.TimeFormatter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.PropEntity
import com.chad.library.adapter4.viewholder.QuickViewHolder
class PropAdapter : CgsQuickAdapter<Any>(mutableListOf<PropEntity>(), R.layout.item_prop_list) {

    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: Any) {
        // Items are typed Any, so any element that is not a PropEntity throws a ClassCastException
        // here.
        bindProp(holder, position, item as PropEntity)
    }

    fun bindProp(holder: QuickViewHolder, position: Int, item: PropEntity) {
        holder.setText(R.id.title, item.name)
        GlideUtils.glideWithContext(context).load(item.image).into(holder.getView(R.id.icon) as ImageView)
        // expired_at is multiplied by 1000, treating it as seconds for a millisecond formatter;
        // for example, 1,700,000,000 becomes 1,700,000,000,000.
        holder.setText(R.id.subTitle, "有效期至" + TimeFormatter.format(item.expired_at * 1000, TimeFormatter.DATE_PATTERN))
        val hittingIconColor = if (item.isBeGoingPastDue()) R.color.colorCCFF264F else R.color.colorAAAAAA
        val subTitle = holder.getView(R.id.subTitle) as TextView
        subTitle.setTextColor(subTitle.context.resources.getColor(hittingIconColor))
    }
}
