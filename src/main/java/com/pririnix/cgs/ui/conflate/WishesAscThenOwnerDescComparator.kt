/*
 * Runs the supplied base first and breaks its ties by owner_quantity, largest first. With
 * WishesAscComparator, a 50-wish item precedes an 80-wish one, and two 50-wish items put the
 * larger owned stock first.
 */
package com.pririnix.cgs.ui.conflate

import com.pririnix.cgs.entity.ConflateDetailRes

import java.util.Comparator

/** 合成 材料排序 */
class WishesAscThenOwnerDescComparator(private val base: Comparator<ConflateDetailRes.ConflateDetailItem>) :
    Comparator<ConflateDetailRes.ConflateDetailItem> {
    override fun compare(
        o1: ConflateDetailRes.ConflateDetailItem,
        o2: ConflateDetailRes.ConflateDetailItem,
    ): Int {
        val primaryComparison = base.compare(o1, o2)
        return when (primaryComparison) {
            0 ->  compareValues(o2.owner_quantity, o1.owner_quantity)
            else ->  primaryComparison
        }
    }
}
