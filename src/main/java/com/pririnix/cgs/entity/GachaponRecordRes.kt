/*
 * Wraps a list of gacha record items. records starts as an empty list, so it is never null even
 * when nothing fills it.
 */
package com.pririnix.cgs.entity

class GachaponRecordRes {
    val records = ArrayList<GachaponRecordItem>()

    class GachaponRecordItem {
        var id: Long = 0
            private set
        // Only user has a public setter. The other fields can be read from outside but are
        // assigned only inside the class.
        var user: User? = null
        var level: Int = 0
            private set
        var product: Product? = null
            private set
        var source_type: Int = 0
            private set
        var source_id: Long = 0
            private set

        var type: Int = 0
            private set
        var create_at: Long = 0
            private set
    }
}
