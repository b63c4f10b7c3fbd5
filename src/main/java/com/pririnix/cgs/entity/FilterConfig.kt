/*
 * Holds mutable sort and filter lists plus two keys, and can splice a fixed price-range Filter
 * into the filter list. getIncloudPriceFilter mutates and returns that same list, so each call
 * adds another range Filter.
 */
package com.pririnix.cgs.entity

data class FilterConfig(
    var sort: ArrayList<Sort>? = null,
    var filter: ArrayList<Filter>? = null,
    var titleKey: String? = null, var configKey: String? = null
) {
    /**
     * Bounds are strings one hundred times the labelled value, e.g. 500-1500 becomes 50000-150000.
     */
    private fun getEnergyPriceFilter() = Filter(
        name = "能量值价格区间", list = arrayListOf(
            Sort(name = "500以下", params = hashMapOf("to" to "49900"), false),
            Sort(name = "500-1500", params = hashMapOf("from" to "50000", "to" to "150000"), false),
            Sort(name = "1501-2500", params = hashMapOf("from" to "150100", "to" to "250000"), false),
            Sort(name = "2501-5000", params = hashMapOf("from" to "250100", "to" to "500000"), false)
        ), false, false
    )

    /**
     * Same hundredfold scaling, e.g. 30-99元 becomes 3000-9900; the open-ended ranges carry only
     * one bound.
     */
    private fun getPriceFilter() = Filter(
        name = "价格区间", list = arrayListOf(
            Sort("30元以下", hashMapOf("to" to "2900"), false),
            Sort("30-99元", hashMapOf("from" to "3000", "to" to "9900"), false),
            Sort("100-599元", hashMapOf("from" to "10000", "to" to "59900"), false),
            Sort("599元以上", hashMapOf("from" to "60000"), false)
        ), false, false
    )

    fun getIncloudPriceFilter(index: Int = 0, isenergy: Boolean = false): ArrayList<Filter>? {
        val f = if (isenergy) {
            getEnergyPriceFilter()
        }else{
            getPriceFilter()
        }

        // A null or empty list is replaced by a new list holding only f, and index is ignored.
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
