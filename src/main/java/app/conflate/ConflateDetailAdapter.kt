/*
 * Binds one fusion-detail item per row: owned and selected counts, the wishes value and a
 * fade-loaded product image, using the row layout handed to the base adapter.
 */
package app.conflate

import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.ConflateDetailRes
import com.chad.library.adapter4.viewholder.QuickViewHolder
import java.util.ArrayList

class ConflateDetailAdapter : CgsQuickAdapter<ConflateDetailRes.ConflateDetailItem> {
    constructor() : super(ArrayList(), R.layout.item_free_conflate_detail_recycle)
    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: ConflateDetailRes.ConflateDetailItem) {
        item.run {
            // Owned counts of 1000 or more switch the count text to 8sp, so a longer label fits;
            // for example, 1500 gives 8sp and 999 gives 10sp.
            if (owner_quantity>=1000){
                holder.getView<TextView>(R.id.countTv).textSize = 8f
            }else{
                holder.getView<TextView>(R.id.countTv).textSize = 10f
            }

            holder.setText(R.id.countTv, "选择数量：$selected_count/$owner_quantity")
                .setText(R.id.xinTv, wishes.toString())
            ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.imgContent), product_image)
        }
    }
}
