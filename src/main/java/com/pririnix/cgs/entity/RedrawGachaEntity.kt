/*
 * Holds a nullable cabinet_id that defaults to 1 when no value is passed.
 */
package com.pririnix.cgs.entity

data class RedrawGachaEntity(
    var cabinet_id: Long? = 1
)
