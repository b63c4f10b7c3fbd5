/*
 * Mutable id, favorite number and favorite flag, plus a source_type that toString leaves out.
 */
package com.pririnix.cgs.entity

class DescribeMachine(
    var id: Long = 0,
    var favorite: Int = 0,
    var is_favorite: Boolean = false
)
{
    var source_type: Int = 0

    override fun toString(): String {
        return "[ id = ${id} favorite = ${favorite} is_favorite = ${is_favorite} ]"
    }
}
