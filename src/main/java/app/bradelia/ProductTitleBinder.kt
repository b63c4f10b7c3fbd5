/*
 * Creates and binds section-title rows for BradeLiaAdapter and keeps the adapter so each bind can
 * ask isSwapMode. In swap mode bindTitle empties the title and sets the row to one pixel high.
 * Otherwise it restores wrap-content height and shows the item's title.
 */
package app.bradelia

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ClickUtils
import app.ui.dp
import app.ui.gachaRuncatching
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.pririnix.cgs.databinding.ItemBradeliaProductTitleBinding
import com.pririnix.cgs.entity.BradeLiaProduct

class ProductTitleBinder(private val adapter: BradeLiaAdapter) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<BradeLiaProduct, RecyclerView.ViewHolder> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BradeLiaAdapter.TitleViewHolder {
        return ItemBradeliaProductTitleBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).run { BradeLiaAdapter.TitleViewHolder(this) }
    }


    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: BradeLiaProduct?) {
        bindTitle(holder as BradeLiaAdapter.TitleViewHolder, position, item)
    }

    private fun bindTitle(holder: BradeLiaAdapter.TitleViewHolder, position: Int, item: BradeLiaProduct?) {
        holder.binding.tvBradeliaTitle.run {
            // This cast needs the list to use a GridLayoutManager; under any other layout manager
            // it throws ClassCastException.
            val params = layoutParams as GridLayoutManager.LayoutParams
            params.leftMargin = 4.dp
            layoutParams = params
            if (adapter.isSwapMode()) {
                text = ""
                // Collapse the title row
                this@ProductTitleBinder.gachaRuncatching {
                    (layoutParams as RecyclerView.LayoutParams).height = 1
                }
            } else {
                // Height has to be restored on every non-swap bind, because a recycled holder may
                // still have the 1-pixel height from an earlier swap-mode bind; a null item clears
                // the text.
                this@ProductTitleBinder.gachaRuncatching {
                    (layoutParams as RecyclerView.LayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                text = item?.title
            }
        }
    }
}
