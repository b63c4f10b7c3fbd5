/*
 * Supplies the row kind registered under typeEmpty in BradeLiaAdapter. onCreate inflates the
 * empty-title layout into an EmptyViewHolder without attaching it to the parent, and onBind binds
 * nothing, so the row shows only its static layout.
 */
package app.bradelia

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.pririnix.cgs.databinding.ItemBradeLiaEmptyTitleMyToysBinding
import com.pririnix.cgs.entity.BradeLiaProduct

class EmptyBinder : BaseMultiItemAdapter.OnMultiItemAdapterListener<BradeLiaProduct, RecyclerView.ViewHolder> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
        ItemBradeLiaEmptyTitleMyToysBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ).run { BradeLiaAdapter.EmptyViewHolder(this) }


    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: BradeLiaProduct?) {
        // The cast holds because onCreate for this type always returns an EmptyViewHolder.
        bindEmpty(holder as BradeLiaAdapter.EmptyViewHolder, position, item)
    }

    private fun bindEmpty(holder: BradeLiaAdapter.EmptyViewHolder, position: Int, item: BradeLiaProduct?) {
        // The empty row has nothing to bind
    }
}
