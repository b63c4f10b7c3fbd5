/*
 * Callback that builds a draw result locally. It clears the tips flag, picks one product of the
 * current machine at random, copies it into a new Product, wraps it in a PlayEggResponseBean and
 * shows it in a CgjResultPopup. The result depends only on Random.
 */
package com.pririnix.cgs.ui.chiguji.activity

import com.pririnix.cgs.R
import com.pririnix.cgs.entity.PlayEggResponseBean
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.popup.CgjResultPopup
import com.lxj.xpopup.XPopup
import kotlin.random.Random

class RandomRewardAction(
    @JvmField val activity: CgjActivity
) : () -> Unit {
    override fun invoke() {
        // Passes false, the counterpart of the true sent by AnimationFinishedAction.
        CgjActivity.setTipsShown(activity, false)
        // Shows one randomly picked product of this machine as the result
        val productCount = activity.getMachine()?.products?.size ?: 0
        // Random.nextInt(n) returns 0 to n-1; for example, 5 products give an index from 0 to 4.
        // With 0 it throws, and DrawAnimClick's empty check avoids this at click time.
        val randomIndex = Random.nextInt(productCount)
        val productList = arrayListOf<Product>()
        // Only id, name, image and rarity are copied. Each falls back to 0L or an empty string if
        // the machine or product is null.
        val selectedProduct = Product().apply {
            id = activity.getMachine()?.products?.get(randomIndex)?.id ?: 0L
            name = activity.getMachine()?.products?.get(randomIndex)?.name ?: ""
            image = activity.getMachine()?.products?.get(randomIndex)?.image ?: ""
            rarity = activity.getMachine()?.products?.get(randomIndex)?.rarity ?: ""
        }
        productList.add(selectedProduct)
        // The popup takes a response bean, so the single product becomes its one-item result list.
        val rewardResponse = PlayEggResponseBean().apply {
            result = productList
        }
        XPopup.Builder(activity)
            .shadowBgColor(activity.resources.getColor(R.color.colorE6020202))
            .navigationBarColor(activity.resources.getColor(R.color.color333333))
            .dismissOnBackPressed(true)
            .asCustom(CgjResultPopup(rewardResponse, false, true, true))
            .show()
    }
}
