/*
 * Holds a nullable list of Raffle values, so callers must treat null separately from an empty
 * list.
 */
package com.pririnix.cgs.entity

data class Raffles(val raffles: List<Raffle>?)
