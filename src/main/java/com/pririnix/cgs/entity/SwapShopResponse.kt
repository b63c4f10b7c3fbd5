/*
 * Wraps a nullable list of SwapShopProduct values, held in the field named machines.
 */
package com.pririnix.cgs.entity

data class SwapShopResponse(val machines: List<SwapShopProduct>?)
