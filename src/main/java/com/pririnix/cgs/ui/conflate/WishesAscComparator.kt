/*
 * Orders material items by wishes, lowest first; the activity wraps it so that ties fall back to
 * descending owner_quantity.
 */
package com.pririnix.cgs.ui.conflate

import com.pririnix.cgs.entity.ConflateDetailRes

import java.util.Comparator

/** 合成 材料排序 */
class WishesAscComparator : Comparator<ConflateDetailRes.ConflateDetailItem> {
    override fun compare(
        o1: ConflateDetailRes.ConflateDetailItem,
        o2: ConflateDetailRes.ConflateDetailItem,
    ): Int {
        var rc = 0
        rc = compareValues(o1.wishes, o2.wishes)

        return rc
    }
}
