/*
 * Describes one named menu section and its entries, where each entry has a label, logo, route,
 * optional kind and toast, and a dot flag.
 */
package com.pririnix.cgs.entity

data class MineFunMenuData(
    var name: String = "",
    var content: ArrayList<MineFunMenuListData> = ArrayList()
) {
    data class MineFunMenuListData(
        var name: String = "",
        var logo: String = "",
        var route: String = "",
        var kind: Int? = null,
        var toast: ToastEntity? = null,
    ) {
        /**
         * Because it is declared in the body, this flag is left out of equals, hashCode, toString
         * and copy.
         */
        var isShowPoint: Boolean = false
    }
}
