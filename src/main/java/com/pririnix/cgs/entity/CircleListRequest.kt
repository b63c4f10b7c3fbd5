/*
 * Holds optional filters for a circle list query and turns them into a string map.
 */
package com.pririnix.cgs.entity

data class CircleListRequest(val audit: Boolean? = null,
                             val topic: String? = null,
                             val machineId: Long? = null,
                             val sourceType: Int? = null,
                             val group:Int? = null,
                             val userId: Long? = null)
{

    /**
     * Builds a new map with only the non-null fields, each stored as its toString text. For
     * example, audit=true and userId=7 give {audit=true, userId=7}, and all-null input gives an
     * empty map.
     */
    fun convertMap(): HashMap<String,String> {
        val map = HashMap<String, String>()
        if (audit != null) map["audit"] = audit.toString()
        if (topic != null) map["topic"] = topic
        if (machineId != null) map["machineId"] = machineId.toString()
        if (sourceType != null) map["sourceType"] = sourceType.toString()
        if (group != null) map["group"] = group.toString()
        if (userId != null) map["userId"] = userId.toString()
        return map
    }


}
