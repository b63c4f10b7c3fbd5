/*
 * Shows list rows that pair a user's avatar and nickname with a product's name and image, plus a
 * creation time. onCreateViewHolder inflates one record layout per holder, and onBindViewHolder
 * fills it from the item's user, product and create_at fields.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import app.util.TimeFormatter
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.databinding.ItemCgjPrizeRecordBinding
import com.pririnix.cgs.entity.GachaponRecordRes

class GachaponRecordAdapter
    : BaseQuickAdapter<GachaponRecordRes.GachaponRecordItem, GachaponRecordAdapter.RecordViewHolder>() {

    override fun onBindViewHolder(
        holder: RecordViewHolder,
        position: Int,
        item: GachaponRecordRes.GachaponRecordItem?
    ) {
        val binding = holder.binding
        ImageLoader.loadFadeImage(binding.ivAvatar, item?.user?.image)
        // A null user or nickname leaves only the fixed suffix, so the name view still shows text.
        binding.tvName.text = (item?.user?.nickname ?: "") +"  获得"
        binding.tvPrize.text = item?.product?.name
        // create_at is scaled by 1000 before formatting, so 5 becomes 5000; the same value is
        // formatted twice, once with the date pattern here and once with the time pattern below.
        binding.tvTime1.text = item?.let { TimeFormatter.format(it.create_at*1000, TimeFormatter.DATE_PATTERN) }.toString()
        binding.tvTime2.text = item?.let { TimeFormatter.format(it.create_at*1000, TimeFormatter.TIME_PATTERN) }.toString()
        ImageLoader.loadFadeImage(binding.ivPrizeAvatar, item?.product?.image)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecordViewHolder
    {
        return RecordViewHolder(parent)
    }

    class RecordViewHolder(private val parent: ViewGroup,
                           val binding: ItemCgjPrizeRecordBinding =
                               ItemCgjPrizeRecordBinding.inflate(LayoutInflater.from(parent.context))): RecyclerView.ViewHolder(binding.root)
}
