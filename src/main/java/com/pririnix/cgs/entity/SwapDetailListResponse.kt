/*
 * Pairs a SwapMachineProduct with its ShareData; neither field may be null.
 */
package com.pririnix.cgs.entity

data class SwapDetailListResponse(
    val product: SwapMachineProduct,
    val share_data: ShareData
)
