/*
 * Binds box rows: a cover image, a status mask, a quantity/amount progress bar, an optional
 * category image and a price area. The price area takes one of three shapes. Normal boxes show a
 * formatted price. is_lucky_special boxes show the luck value with an energy icon and/or the point
 * value with a cookie icon in tv_up. Branches that keep tv_up visible return early, and every
 * other path reaches the final line that hides it, so recycled rows never keep a stale tv_up.
 */
package app.adapter2

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.DensityUtils
import app.ui.hide
import app.ui.show
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.TimeFormatter
import com.bumptech.glide.Glide
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.widget.SimpleStrokeTextView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter4.viewholder.QuickViewHolder
class OuQiClassifyAdapter : CgsQuickAdapter<OuQiClassifyBox>(
    mutableListOf(),
    R.layout.item_collect_yifan
) {
    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: OuQiClassifyBox) {
        item.apply {
            ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.iv_content), cover)
            // Shows btnRight first so that a recycled row hidden by the status branch is reset.
            // Only status 0 or 4 hides it again.
            holder.setGone(R.id.btnRight, false)
            // isCollectEnd takes priority over both status and start time.
            if (!isCollectEnd) {
                if (status == 0 || status == 4) {
                    holder.setGone(R.id.tv_mask_msg, false)
                    holder.setText(R.id.tv_mask_msg, "已下架")
                    holder.setGone(R.id.btnRight, true)
                } else if (isDoNotStart) {
                    holder.setGone(R.id.tv_mask_msg, false)
                    // A missing open_time is treated as 0 before it is scaled from seconds to
                    // milliseconds.
                    val openTime = open_time ?: 0
                    val tv = "开售时间 ${TimeFormatter.format(openTime * 1000)}"
                    holder.setText(R.id.tv_mask_msg, tv)
                } else {
                    holder.setGone(R.id.tv_mask_msg, true)
                }
            } else {
                holder.setGone(R.id.tv_mask_msg, false)
                holder.setText(R.id.tv_mask_msg, "已结束")
            }
            holder.getView<SimpleStrokeTextView>(R.id.tv_progress).text =
                " ${this.quantity}/${this.amount} "
            val oqiListItemProgrssView = holder.getView<ProgressBar>(R.id.oqi_list_item_progrss_view)
            oqiListItemProgrssView.max = this.amount
            oqiListItemProgrssView.progress = this.quantity
            // A small non-zero share is raised to 3 of 100 so the bar shows some fill. For
            // example, quantity 2 of amount 100 is 2% and is drawn as 3%, while quantity 0 stays
            // empty.
            val percent = (this.quantity.toFloat() / this.amount) * 100
            if (percent <= 3f) {
                if (this.quantity != 0) {
                    oqiListItemProgrssView.max = 100
                    oqiListItemProgrssView.progress = 3
                }
            }
            holder.setText(R.id.tv_content, name)
                .setGone(R.id.tv_price_left_label,is_lucky_special)
            val playCate = holder.getView<ImageView>(R.id.playCate)
            if (outline.isNullOrBlank()) {
                playCate.hide()
            } else {
                playCate.show()
                // The bitmap goes through ImageTarget, which sets it without a transition.
                Glide.with(playCate)
                    .asBitmap()
                    .load(outline)
                    .into(ImageTarget(playCate))
            }
            // 22dp converted to pixels, used as the square bounds of the energy and cookie icons.
            val itemHeight = DensityUtils.dp2px(
                holder.getView<TextView>(R.id.tv_price).context, 22f
            )
            val tv_price = holder.getView<TextView>(R.id.tv_price)
            val tv_up = holder.getView<TextView>(R.id.tv_up)
            if (!is_lucky_special) {
                // Clears any icons a recycled special row may have left on tv_price.
                tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tv_price.text = MoneyFormatter.formatYuan(price)
            } else {
                // When both values are positive, e.g. luck 10 and point 5, the row shows 10+ with
                // the energy icon and 5 with the cookie icon. It then returns so that tv_up stays
                // visible.
                if (luck > 0 && point > 0) {
                    tv_price.text = "${luck}+"
                    tv_price.context.getDrawable(R.mipmap.oqs_icon_energy)?.apply {
                        setBounds(0, 0, itemHeight, itemHeight)
                    }.let {
                        tv_price.setCompoundDrawables(it, null, null, null)
                    }
                    tv_up.show()
                    tv_up.text = point.toString()
                    tv_up.context.getDrawable(R.mipmap.oqs_icon_cookie)?.apply {
                        setBounds(0, 0, itemHeight, itemHeight)
                    }.let {
                        tv_up.setCompoundDrawables(it, null, null, null)
                    }
                    return
                } else {
                    // With no luck, the price text is blanked and only the point value is shown in
                    // tv_up, whatever its sign.
                    if (luck <= 0) {
                        tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        tv_price.text = ""
                        tv_up.show()
                        tv_up.text = point.toString()
                        tv_up.context.getDrawable(R.mipmap.oqs_icon_cookie)?.apply {
                            setBounds(0, 0, itemHeight, itemHeight)
                        }.let {
                            tv_up.setCompoundDrawables(it, null, null, null)
                        }
                        return
                    } else {
                        tv_price.text = luck.toString()
                        tv_price.context.getDrawable(R.mipmap.oqs_icon_energy)?.apply {
                            setBounds(0, 0, itemHeight, itemHeight)
                        }.let {
                            tv_price.setCompoundDrawables(it, null, null, null)
                        }
                    }
                }
            }
            holder.getView<View>(R.id.tv_up).hide()
        }
    }

    /**
     * The transition argument is ignored, so each loaded bitmap is set on the view at once.
     */
    class ImageTarget(view: ImageView) : BitmapImageViewTarget(view) {
        fun showBitmap(resource: Bitmap, transition: Transition<in Bitmap>?) {
            view.setImageBitmap(resource)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            showBitmap(resource, transition)
        }
    }
}
