/*
 * Banner adapter for BannerEntity lists. onBindView only hands off to bindImage, which loads the
 * entity's image into the page's item view through ImageLoader.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.widget.ImageView

import app.util.ImageLoader

import com.pririnix.cgs.entity.BannerEntity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class OqiBannerAdapter(list: MutableList<BannerEntity>) : BannerImageAdapter<BannerEntity>(list) {

    override fun onBindView(
        holder: BannerImageHolder?,
        data: BannerEntity?,
        position: Int,
        size: Int
    ) {
        bindImage(holder, data, position, size)
    }

    fun bindImage(holder: BannerImageHolder?, data: BannerEntity?, position: Int, size: Int) {
        // holder must be non-null and its itemView must be an ImageView, or this throws; a null
        // data passes a null image.
        ImageLoader.loadImage(holder!!.itemView as ImageView, data?.image)
    }
}
