/*
 * Orders material items by owner_quantity, smallest first, and returns zero on equal counts so a
 * wrapping comparator can break the tie.
 */
package com.pririnix.cgs.ui.conflate

import com.pririnix.cgs.entity.ConflateDetailRes

import java.util.Comparator

/** 合成 材料排序 */
class OwnerQuantityAscComparator : Comparator<ConflateDetailRes.ConflateDetailItem> {
    override fun compare(
        o1: ConflateDetailRes.ConflateDetailItem,
        o2: ConflateDetailRes.ConflateDetailItem,
    ): Int {
        var rc = 0
        rc = compareValues(o1.owner_quantity, o2.owner_quantity)

        return rc
    }
}
