/*
 * Feeds a banner pager with image URLs. Each page loads its URL into bannerImg through
 * ImageLoader. The adapter registers itself as its own click listener at construction, so a tap
 * opens ImageWatcherPop over the whole list, starting at the tapped position.
 */
package com.pririnix.cgs.ui.purchase

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.ImageLoader

class BannerAdapter2(private val images: ArrayList<String>, val activity: PurchaseActivity,layout:Int):CgsQuickAdapter<String>(images,layout),BaseQuickAdapter.OnItemClickListener<String>  {
    init {
        setOnItemClickListener(this)
    }
    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: String) {
        holder.apply {
            ImageLoader.loadImage(getView(R.id.bannerImg),item)
        }
    }

    override fun onClick(adapter: BaseQuickAdapter<String, *>, view: View, position: Int) {
        ImageWatcherPop(activity).showImages(images, position, true) // with 更多 (the pictures page) when there are several
    }
}
