/*
 * Holds a mutable card record whose fields default to null, false, zero or an empty string;
 * toString prints only id, type, target, image, target_uri and title.
 */
package com.pririnix.cgs.entity

class CardEntity {


    var id: Any? = null

    var type: Int = 0

    var snap_up_time: Long? = null

    var snap_up: Boolean = false


    var target: String? = null

    var image: String? = null

    var target_uri: String? = null

    var title: String? = null

    var description: String? = null


    var desc: String = ""

    override fun toString(): String {


        return "id -> $id , type -> $type , target -> $target , image -> $image , target_uri -> $target_uri , title -> $title "
    }
}
