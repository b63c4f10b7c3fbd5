/*
 * Groups one machine, a machine list, descMachine and mangHeMachine, two product lists and cabinet
 * levels. Every field is nullable, the lists default to empty and the rest default to null.
 */
package com.pririnix.cgs.entity

data class LocalMachine(
    val machine: Machine? = null,
    var products: MutableList<Product>? = arrayListOf(),
    val machines: List<Machine>? = arrayListOf(),
    val descMachine: DescribeMachine? = null,
    val mangHeMachine: MangHeMachine? = null,
    var product: MutableList<Product>? = arrayListOf(),
    var mCabinetLevels:CabinetLevels ?= null
)
