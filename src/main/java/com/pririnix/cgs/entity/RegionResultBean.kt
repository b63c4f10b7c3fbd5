/*
 * Holds parsed region data: full RegionBean objects plus name lists nested one level deeper per
 * tier.
 */
package com.pririnix.cgs.entity

import java.util.ArrayList

class RegionResultBean {
    //所解析到的省级列表
    var totalBeanItems: ArrayList<RegionBean> = ArrayList()
    var privienceBeanItems: ArrayList<String> = ArrayList()

    //所解析到的市级列表
    val cityBeanItems: ArrayList<List<String>> = ArrayList()
    //所解析到的区级列表
    val distinctBeanItems: ArrayList<List<List<String>>> = ArrayList()
}
