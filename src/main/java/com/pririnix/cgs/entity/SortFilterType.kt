/*
 * Maps each sort filter kind to a fixed integer code, zero through five.
 */
package com.pririnix.cgs.entity

enum class SortFilterType(val type : Int) {
    TYPE_MACHINE(0),
    TYPE_OUQI(1),
    TYPE_CABINET(2),
    TYPE_BRADELIA(3),
    TYPE_ENERGY_OUQI(4),
    TYPE_ENERGY_CGS_HOME(5)
}
