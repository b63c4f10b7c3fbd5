/*
 * Orders exchange items so is_owner true comes first, because the negated flag puts false before
 * true.
 */
package com.pririnix.cgs.ui.swap

import com.pririnix.cgs.entity.SwapListItemUser


class OwnerFirstComparator : Comparator<SwapListItemUser> {
    override fun compare(first: SwapListItemUser, second: SwapListItemUser): Int =
        compareValues(!first.is_owner, !second.is_owner)
}
