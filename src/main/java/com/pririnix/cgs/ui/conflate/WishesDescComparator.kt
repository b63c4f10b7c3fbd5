/*
 * Orders material items by wishes, highest first, by swapping the arguments to compareValues;
 * equal wishes return zero.
 */
package com.pririnix.cgs.ui.conflate

import com.pririnix.cgs.entity.ConflateDetailRes

import java.util.Comparator

/** 合成 材料排序 */
class WishesDescComparator : Comparator<ConflateDetailRes.ConflateDetailItem> {
    override fun compare(
        o1: ConflateDetailRes.ConflateDetailItem,
        o2: ConflateDetailRes.ConflateDetailItem,
    ): Int {
        var rc = 0
        rc = compareValues(o2.wishes, o1.wishes)

        return rc
    }
}
