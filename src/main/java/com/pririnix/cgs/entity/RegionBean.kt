/*
 * Describes a region that holds cities, each with its own list of area names, and gives its name
 * as picker text.
 */
package com.pririnix.cgs.entity

import java.util.ArrayList

class RegionBean : com.contrarywind.interfaces.IPickerViewData {
    var name: String? = null
    var city: ArrayList<CityBean>? = null //城市列表

    override fun getPickerViewText(): String {
        // `!!` throws NullPointerException if name was never set.
        return name!!
    }

    class CityBean {
        var name: String? = null
        var area: ArrayList<String>? = null //地区列表
    }
}
