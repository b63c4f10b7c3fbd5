/*
 * Shows fusion list entries with image, name, wish cost and a mask for entries not yet started or
 * sold out. It also returns the fusion ids of rows on screen and swaps in refreshed entries
 * matched by fusion id, both against the same items list.
 */
package app.conflate

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.setVisibleOrGone
import app.util.ImageLoader
import app.util.VisibleRangeHelper
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.ConflateListRes
import com.chad.library.adapter4.viewholder.QuickViewHolder
import java.util.ArrayList

class ConflateListAdapter : CgsQuickAdapter<ConflateListRes.ConflateListResult> {
    constructor() : super(ArrayList(), R.layout.item_free_conflate_list)

    /**
     * The helper's pair gives the first visible position and an exclusive end, so "until" covers
     * exactly the visible rows.
     */
    fun getVisibleFusionIds(recyview: RecyclerView): List<Int> {
        return VisibleRangeHelper()
            .getVisibleRange(recyview)
            .let { (firstVisible, peviousNext) ->
                mutableListOf<Int>().also { list ->
                    for (i in firstVisible until peviousNext) {
                        // Positions outside the list are skipped; a range of -1 to 5 over three
                        // items yields the ids at 0, 1 and 2.
                        if (i >= 0 && items.size > i) list.add(items[i].fusion_id)
                    }
                }.toList()
            }
    }

    /**
     * An incoming entry whose fusion_id is not in the list is ignored, and only the first matching
     * row is replaced and redrawn.
     */
    fun replaceItems(result: List<ConflateListRes.ConflateListResult>) {
        result.forEach { item ->
            val index = items.indexOfFirst { it.fusion_id == item.fusion_id }
            if (index != -1) {
                (items as ArrayList<ConflateListRes.ConflateListResult>)[index] = item
                notifyItemChanged(index)
            }
        }
    }

    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: ConflateListRes.ConflateListResult) {
        item.run {
            ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.imgContent), image)
            holder.setText(R.id.nameTv, product_name)
                .setText(R.id.countTv, wish_cost.toString())
                .setText(R.id.maskTv, if (!isStart) "开始时间\n${item.startTime}" else (if (isSellOut) "已售罄" else ""))
            // Matches the text choice above, so the mask is shown exactly when it has something to
            // say.
            holder.getView<View>(R.id.maskTv).setVisibleOrGone(!isStart || isSellOut)
        }
    }
}
