/*
 * Tie-breaking wrapper: the supplied base decides first, and only items it finds equal fall back
 * to ascending wishes. The activity passes OwnerQuantityAscComparator, so smaller owner_quantity
 * comes first.
 */
package com.pririnix.cgs.ui.conflate

import com.pririnix.cgs.entity.ConflateDetailRes

import java.util.Comparator

/** 合成 材料排序 */
class OwnerAscThenWishesAscComparator(private val base: Comparator<ConflateDetailRes.ConflateDetailItem>) :
    Comparator<ConflateDetailRes.ConflateDetailItem> {
    override fun compare(
        o1: ConflateDetailRes.ConflateDetailItem,
        o2: ConflateDetailRes.ConflateDetailItem,
    ): Int {
        val primaryComparison = base.compare(o1, o2)
        return when (primaryComparison) {
            0 -> compareValues(o1.wishes, o2.wishes)
            else -> primaryComparison
        }
    }
}
