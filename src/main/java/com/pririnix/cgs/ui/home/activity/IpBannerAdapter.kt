/*
 * Loads each BannerEntity's image into its banner holder with a fade, treating the holder's item
 * view as an ImageView and passing the possibly null image value straight to ImageLoader.
 */
package com.pririnix.cgs.ui.home.activity

import android.widget.ImageView

import app.util.ImageLoader

import com.pririnix.cgs.entity.BannerEntity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class IpBannerAdapter (mDatas: ArrayList<BannerEntity>) : BannerImageAdapter<BannerEntity>(mDatas) {

    override fun onBindView(holder: BannerImageHolder?, data: BannerEntity?, position: Int, size: Int) {
        ImageLoader.loadFadeImage(holder!!.itemView as ImageView, data?.image)
    }

}
