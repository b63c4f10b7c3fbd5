/*
 * Wraps a nullable list of SwapUser values, held in the field named products.
 */
package com.pririnix.cgs.entity

data class SwapUserResponse(val products: List<SwapUser>?)
