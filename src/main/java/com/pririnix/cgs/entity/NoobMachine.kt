/*
 * Wraps an optional FreeMachine, which is null when not supplied.
 */
package com.pririnix.cgs.entity

data class NoobMachine(

    val free_machine: FreeMachine ?= null
) {
}
