/*
 * Gives each collection category its own integer type code.
 */
package com.pririnix.cgs.ui.mine.fragment

enum class CollectType(val type:Int) {
    COLLECT_YIFAN(0),
    COLLECT_JISHI(1),
    COLLECT_MACHINE(2),
    COLLECT_SHOP(3)
}
