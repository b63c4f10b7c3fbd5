/*
 * Holds a cabinet id paired with the name of its level.
 */
package com.pririnix.cgs.entity

data class CabinetLevel(val cabinet_id: Long, val level_name: String)
