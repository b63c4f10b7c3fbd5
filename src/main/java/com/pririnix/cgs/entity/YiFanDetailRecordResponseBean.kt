/*
 * Holds yifan_records, and getSortList returns that same list unchanged.
 */
package com.pririnix.cgs.entity

class YiFanDetailRecordResponseBean {

    var yifan_records :MutableList<YiFanRecord> = arrayListOf()

    fun getSortList():List<YiFanRecord>{
        return yifan_records
    }

}
