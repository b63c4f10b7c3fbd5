/*
 * Carries the number of units asked for in one exchange.
 */
package com.pririnix.cgs.entity

data class ExchangeRequest(val quantity: Int)
