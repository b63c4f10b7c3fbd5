/*
 * Binds the product strip. Every position except 4 loads its URL into chooseImg, while position 4
 * hides the image and shows the item as text in chooseTv, matching the count label that
 * PurchaseActivity appends as the fifth entry.
 */
package com.pririnix.cgs.ui.purchase

import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.ImageLoader

class PurchaseChooseAdapter (data:MutableList<String>,layout:Int) :CgsQuickAdapter<String>(data,layout) {
    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: String) {
        holder.apply {
            if(position!=4) ImageLoader.loadImage(getView(R.id.chooseImg),item)
            if(position==4){
                setVisible(R.id.chooseImg,false)
                    .setVisible(R.id.chooseTv,true)
                    .setText(R.id.chooseTv,item)
            }
        }
    }
}
