package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.CommonRecyItemType

object BradeLiaProductType {
    /**
     * BradeLiaProduct.viewType defaults to typeBradeLiaProduct, the common row type.
     */
    val typeBradeLiaProduct = CommonRecyItemType.TYPE_COMMON
    val typeTitle = 102
    val typeEmpty = 1
}
