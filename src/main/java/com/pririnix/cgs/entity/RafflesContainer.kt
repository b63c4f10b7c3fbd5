/*
 * Holds an optional list of raffles, which stays null until it is assigned.
 */
package com.pririnix.cgs.entity

data class RafflesContainer(
        var raffles: List<Raffle>? = null
)
