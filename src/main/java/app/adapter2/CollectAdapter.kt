/*
 * Binds favourite-list rows for two item kinds, and collectType picks one layout for the whole
 * adapter. In COLLECT_JISHI mode each row shows a BradeLiaMachineProduct's image, title and price,
 * and once on_sales is 0 a mask replaces the button and the price. In the other mode each row
 * shows a Machine with a mask for upcoming, closed or sold-out states, a price, one of two type
 * badges, and a title that gains an icon prefix when reserve is set.
 */
package app.adapter2

import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import app.ui.dp
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.TimeFormatter
import com.drake.spannable.addSpan
import androidx.core.content.ContextCompat
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.entity.Machine
import com.pririnix.cgs.ui.mine.fragment.CollectType
import app.util.ClickUtils
import com.chad.library.adapter4.viewholder.QuickViewHolder
/**
 * The layout is fixed by collectType. Items must be BradeLiaMachineProduct for COLLECT_JISHI and
 * Machine otherwise. Any other type is skipped without binding.
 */
class CollectAdapter(private val collectType: CollectType) :
    CgsQuickAdapter<Any>(
        mutableListOf(),
        if (collectType == CollectType.COLLECT_JISHI) R.layout.item_collect_common_flea else R.layout.item_collect_common
    ) {
    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: Any) {
        if (collectType == CollectType.COLLECT_JISHI) {
            (item as? BradeLiaMachineProduct)?.let { marketGoodRes ->
                ImageLoader.loadImage(
                    holder.getView<ImageView>(R.id.iv_image),
                    marketGoodRes.image
                )
                // on_sales acts as a flag. A value of 0 hides btnRight and tv_price and shows the
                // mask, and any other value, e.g. 1, does the reverse. Each bind sets all three
                // views, so recycled rows are reset.
                holder.setGone(R.id.btnRight, marketGoodRes.on_sales == 0)
                    .setGone(R.id.tv_mask_msg, marketGoodRes.on_sales != 0)
                    .setText(R.id.tv_mask_msg, "已售罄")
                    .setText(R.id.tvName, marketGoodRes.title)

                    .setGone(R.id.tv_price, marketGoodRes.on_sales == 0)
                    .setText(R.id.tv_price, "¥" + MoneyFormatter.formatYuan(marketGoodRes.selling_price))
            }
        } else {
            (item as? Machine)?.let { machine ->
                ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.iv_image), machine.head)
                // setVisible keeps the mask's space when it is hidden. The text checks run in
                // order: sold out with the end time not yet passed comes first, then an upcoming
                // open time (seconds times 1000 to get milliseconds), then the last label. For
                // example, is_sell_out true with isEndTimeLessThanNow true and nothing upcoming
                // falls through to the last label.
                holder.setVisible(
                    R.id.tv_mask_msg,
                    machine.isOpenMoreNow() || machine.isClose || machine.is_sell_out
                )
                    .setText(
                        R.id.tv_mask_msg,
                        if (machine.is_sell_out && !machine.isEndTimeLessThanNow) "已售罄" else if (machine.isOpenMoreNow())
                            "即将开售\n${TimeFormatter.format(machine.open_time * 1000)}" else "已下架"
                    )
                holder.setGone(R.id.btnRight, machine.isClose)

                // is_shop picks exactly one of the two type badges to show.
                holder.setText(R.id.tv_price, "¥${MoneyFormatter.formatYuan(machine.price)}")
                    .setGone(R.id.ivGoodsType, !machine.is_shop)
                    .setGone(R.id.ivGoodsType2, machine.is_shop)

                // For reserved items the text is an image span sized 14dp with a 4dp trailing
                // margin, followed by the title in color333333 at 12dp. A null title becomes empty
                // here.
                holder.getView<TextView>(R.id.tvName).text = if (machine.reserve) {
                    ("".addSpan("img", listOf(
                                CenterImageSpan(
                                    holder.getView<TextView>(R.id.tvName).context,
                                    R.drawable.icon_make
                                ).setDrawableSize(14.dp).setMarginHorizontal(0, 4.dp)
                            ))).addSpan(machine.title ?: "", arrayOf<Any>(
                            ColorSpan(
                                ContextCompat.getColor(
                                    holder.getView<TextView>(
                                        R.id.tvName
                                    ).context, R.color.color333333
                                )
                            ),
                            AbsoluteSizeSpan(12, true)
                        ))
                } else {
                    machine.title
                }
            }
        }
    }
}
