/*
 * Wraps a nullable list of SwapMachineProduct values in its products field, so check for null
 * before iterating.
 */
package com.pririnix.cgs.entity

data class SwapMachineListResponse(val products: List<SwapMachineProduct>?)
