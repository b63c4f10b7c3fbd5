package com.pririnix.cgs.entity

/** Body of previewOrderNoAddress: OrderInfoRequestBean without an address id. */
data class OrderInfoNoAddressRequestBean(val ids: List<Long>)
