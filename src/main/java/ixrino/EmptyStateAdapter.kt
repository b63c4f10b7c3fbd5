/*
 * Shows a single placeholder row in a RecyclerView. onCreateViewHolder inflates the empty-state
 * layout, and binding fills it with a fixed image, a fixed message, a start offset and a grey text
 * colour. The item's value is never read, so every bind looks the same.
 */
package ixrino

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import app.click.layoutDirectionLeft
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.FragmentIxriNoEmptyBinding

class EmptyStateAdapter : BaseSingleItemAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * The binding defaults to inflating against parent without attaching, so the RecyclerView
     * stays in charge of adding the row.
     */
    class EmptyViewHolder(
        private val parent: ViewGroup,
        private val binding: FragmentIxriNoEmptyBinding = FragmentIxriNoEmptyBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): FragmentIxriNoEmptyBinding {
            return binding
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        // The holder cast holds because onCreateViewHolder only creates EmptyViewHolder. The item
        // must be null or a String, or the cast throws.
        bindEmptyView(holder as EmptyViewHolder, item as String?)
    }

    fun bindEmptyView(holder: EmptyViewHolder, text: String?) {
        holder.getBinding().noDatalayout.ivEmptyBg.setImageResource(R.mipmap.oqs_icon_empty_view_no_shadow)
        holder.getBinding().noDatalayout.tvEmptyTxt.text = "这里什么都没有啊T T"
        holder.getBinding().noDatalayout.tvEmptyTxt.layoutDirectionLeft(16)
        // The colour is read from the text view's own resources, so it follows that view's current
        // configuration.
        holder.getBinding().noDatalayout.tvEmptyTxt.setTextColor(holder.getBinding().noDatalayout.tvEmptyTxt.resources.getColor(R.color.colorAAAAAA))
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EmptyStateAdapter.EmptyViewHolder {
        return EmptyViewHolder(parent)
    }

}
