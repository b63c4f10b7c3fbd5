/*
 * Shows one Product in a centered popup: its image fades in, its name, predict_info and
 * free_shipping_quantity fill three text views, and a tap anywhere on the root closes it.
 */
package com.pririnix.cgs.popup

import android.content.Context
import app.util.ImageLoader
import app.util.clickNoRepeat
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.PopBradeliaBinding
import com.pririnix.cgs.entity.Product
import com.lxj.xpopup.core.CenterPopupView

class BradeLiaImgPop(contex: Context, data: Product) : CenterPopupView(contex) {
    val contex = contex
    val data = data
    override fun getImplLayoutId(): Int {
        return R.layout.pop_bradelia
    }

    private lateinit var mBinding: PopBradeliaBinding

    override fun onCreate() {
        super.onCreate()
        // Binds to the view inflated from getImplLayoutId, so this must come after super.onCreate;
        // mBinding stays unset until then.
        mBinding = PopBradeliaBinding.bind(getPopupImplView())
        mBinding.apply {
            ImageLoader.loadFadeImage(image, data.image)
            tvNameDesc.text = data.name
            tvStatusDesc.text = data.predict_info
            tvFreeDesc.text = data.free_shipping_quantity.toString()
            root.clickNoRepeat {
                dismiss()
            }
        }
    }


}
