/*
 * Mutable holder for one prize group: a type, title and content, plus a list of items.
 */
package com.pririnix.cgs.entity

class PrizesBean {
    /**
     * Each item pairs a type with a value holding image, description, duration and name; items and
     * value start as empty instances, not null.
     */
    var items: MutableList<ItemBean> = ArrayList()
    var type: Int? = 0
    var title: String? = null
    var content: String? = null

    class ItemBean {
        var type: Int? = 0
        var value: ItemValueBean = ItemValueBean()
    }

    class ItemValueBean {
        var image: String? = null
        var description: String? = null
        var duration: Int? = null
        var name: String? = null
    }
}
