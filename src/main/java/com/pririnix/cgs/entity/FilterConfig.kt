package com.pririnix.cgs.entity

data class FilterConfig(
    var sort: ArrayList<Sort>? = null,
    var filter: ArrayList<Filter>? = null,
    var titleKey: String? = null
) {
    /**
     * Selector bounds are the labelled amount times 100, e.g. 500-1500 becomes 50000 to 150000.
     */
    private fun getEnergyPriceFilter() = Filter(
        title = "能量值价格区间", data = arrayListOf(
            Sort(title = "500以下", selector = hashMapOf("to" to "49900"), false),
            Sort(title = "500-1500", selector = hashMapOf("from" to "50000", "to" to "150000"), false),
            Sort(title = "1501-2500", selector = hashMapOf("from" to "150100", "to" to "250000"), false),
            Sort(title = "2501-5000", selector = hashMapOf("from" to "250100", "to" to "500000"), false)
        ), false, false
    )

    /**
     * Same scale here: 30-99元 maps to 3000 to 9900.
     */
    private fun getPriceFilter() = Filter(
        title = "价格区间", data = arrayListOf(
            Sort("30元以下", hashMapOf("to" to "2900"), false),
            Sort("30-99元", hashMapOf("from" to "3000", "to" to "9900"), false),
            Sort("100-599元", hashMapOf("from" to "10000", "to" to "59900"), false),
            Sort("599元以上", hashMapOf("from" to "60000"), false)
        ), false, false
    )

    /**
     * Mutates and returns filter; each call inserts another price entry, so repeated calls
     * duplicate it.
     */
    fun getIncloudPriceFilter(index: Int = 0, isenergy: Boolean = false): ArrayList<Filter>? {
        val f = if (isenergy) {
            getEnergyPriceFilter()
        }else{
            getPriceFilter()
        }

        if (filter.isNullOrEmpty()) {
            filter = arrayListOf(f)
        } else if (index > filter?.run { size - 1 } ?: 0) {
            filter?.add(f)
        } else {
            filter?.add(index, f)
        }

        return filter
    }
}
