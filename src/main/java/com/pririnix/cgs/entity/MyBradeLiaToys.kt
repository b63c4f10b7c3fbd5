/*
 * Holds the product and swap lists, shop detail and share data. It flattens the two lists into one
 * sequence of rows, with a title row before each section.
 */
package com.pririnix.cgs.entity

data class MyBradeLiaToys(
    val products : MutableList<BradeLiaProduct>? = null,
    val swaps : MutableList<BradeLiaProduct>? = null,
    val shop_detail : BradeLiaShopDetail? = null,
    val share_data: ShareData? = null
){
    /**
     * Each non-empty list is added after its own title row, and a null or empty list adds no title
     * row at all. For example, two products and no swaps give three rows.
     */
    fun getBradeLiaToysList(myBradeLiaTitle:String = "正在寄售" ,mSwapTitle:String = "正在交换") : MutableList<BradeLiaProduct> {
        val mDatas = mutableListOf<BradeLiaProduct>()
        if (!products.isNullOrEmpty()) {
            mDatas.add(BradeLiaProduct(viewType = BradeLiaProductType.typeTitle, title = myBradeLiaTitle))
            products?.let {
                mDatas.addAll(it)
            }
        }
        if (!swaps.isNullOrEmpty()) {
            mDatas.add(BradeLiaProduct(viewType = BradeLiaProductType.typeTitle, title = mSwapTitle))
            swaps?.let {
                mDatas.addAll(it)
            }

        }
        return mDatas
    }
}
