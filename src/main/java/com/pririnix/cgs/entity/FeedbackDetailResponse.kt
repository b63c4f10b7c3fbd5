/*
 * Holds one feedback record's details, with every field defaulting to zero, an empty string or an
 * empty list, so unset values read as empty.
 */
package com.pririnix.cgs.entity

class FeedbackDetailResponse {

    val detail: Detail = Detail()

    class Detail {

        // Each timestamp stays 0 until it is set.
        var accepted_at: Long = 0
        var created_at: Long = 0
        var id: Long = 0
        var replied_at: Long = 0
        var status: Int = 0
        var content: String = ""
        var images: ArrayList<String> = ArrayList()
        var reply_content: String = ""
        var type_name: String = ""

    }
}
