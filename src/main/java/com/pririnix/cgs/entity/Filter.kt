/*
 * Describes one filter group: its sort options, selection flags and editable price bounds kept as
 * strings.
 */
package com.pririnix.cgs.entity

data class Filter(val name: String? = null,
                  val list: List<Sort>? = null,
                  var multi_checked: Boolean = false,
                  var show_more: Boolean? = null,
                  var editMaxPrice: String? = null,
                  var editMinPrice: String? = null) {

    /**
     * A null name gives false; any name containing 价格区间 gives true.
     */
    val isPriceItem: Boolean
        get() = name != null && name.contains("价格区间")
}
