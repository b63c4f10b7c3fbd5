/*
 * Wraps an optional mutable list of cabinet levels, which is null when not supplied.
 */
package com.pririnix.cgs.entity

data class CabinetLevels(val cabinet_level: MutableList<CabinetLevel>? = null)
