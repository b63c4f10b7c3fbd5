/*
 * Centered popup that shows one product's image, name, stock status, resale status and
 * free-shipping quantity, filled once in onCreate from the Product passed in. Tapping anywhere on
 * the popup's root view dismisses it.
 */
package com.pririnix.cgs.ui.goods.activity

import android.content.Context

import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.PopBradeliaBinding
import com.pririnix.cgs.entity.Product
import com.lxj.xpopup.core.CenterPopupView

import app.util.ImageLoader

import app.util.clickNoRepeat

class BradeLiaImgPop(val contex: Context,
                       val data: Product): CenterPopupView(contex) {
    lateinit var mBinding: PopBradeliaBinding

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout named by getImplLayoutId, so the binding must be made
        // from it before any field is set.
        mBinding = PopBradeliaBinding.bind(popupImplView)
        ImageLoader.loadImage(mBinding.image, data.image)
        mBinding.tvNameDesc.setText(data.name)
        // Reserve products show their predicted info; any other product shows a fixed in-stock
        // label.
        mBinding.tvStatusDesc.setText((if (data.reserve) data.predict_info else "现货"))
        mBinding.tvBianmaiDesc.setText((if (data.sellable) "可变卖" else "不可变卖"))
        mBinding.tvFreeDesc.setText(data.free_shipping_quantity.toString())
        mBinding.root.clickNoRepeat { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bradelia
    }
}
