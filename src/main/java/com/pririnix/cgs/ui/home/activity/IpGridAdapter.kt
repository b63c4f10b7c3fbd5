/*
 * Binds top-level-tag children (HomeTags.Tags) into fixed-width grid cells that show the tag image
 * and a one-line, 14-size title, with the ivCatClaw view hidden.
 */
package com.pririnix.cgs.ui.home.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.hide
import app.util.ImageLoader

import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.HomeTags

import app.util.ClickUtils
import com.chad.library.adapter4.viewholder.QuickViewHolder
class IpGridAdapter(
    private val itemWidth: Int,
    private val activity: MoreIpActivity
): BaseQuickAdapter<HomeTags.Tags, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HomeTags.Tags?) {
        // Replacing the layout params on every bind gives each cell the activity's itemWidth,
        // whatever width the inflated layout declares.
        holder.getView<ConstraintLayout>(R.id.item).layoutParams = ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val ivContent = holder.getView<ImageView>(R.id.iv_content)
        ImageLoader.loadImage(ivContent, item?.image)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        tvContent.setLines(1)
        ClickUtils.setTextSize(tvContent,14)
        holder.getView<View>(R.id.ivCatClaw).hide()
        // Titles longer than six characters become their first five plus "...", so a
        // seven-character title shows five characters and the ellipsis, while six or fewer appear
        // whole.
        holder.setText(
            R.id.tv_content,
            (if (item != null && (item.title?.length?: 0) > 6) item.title?.substring(
                0,
                5
            ) + "..." else item?.title.toString())
        )
    }

    /**
     * Inflates through the activity's layoutInflater rather than the given context, with
     * attachToRoot false so the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(activity.layoutInflater.inflate(R.layout.item_recomd_header, parent, false))
    }
}
