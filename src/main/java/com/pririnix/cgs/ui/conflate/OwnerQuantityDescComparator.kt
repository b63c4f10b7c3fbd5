/*
 * Orders material items by owner_quantity, largest first, by swapping the arguments to
 * compareValues; equal counts return zero for the wrapper to break.
 */
package com.pririnix.cgs.ui.conflate

import com.pririnix.cgs.entity.ConflateDetailRes

import java.util.Comparator

/** 合成 材料排序 */
class OwnerQuantityDescComparator : Comparator<ConflateDetailRes.ConflateDetailItem> {
    override fun compare(
        o1: ConflateDetailRes.ConflateDetailItem,
        o2: ConflateDetailRes.ConflateDetailItem,
    ): Int {
        var rc = 0
        //数量多的优先级高
        rc = compareValues(o2.owner_quantity, o1.owner_quantity)

        return rc
    }
}
