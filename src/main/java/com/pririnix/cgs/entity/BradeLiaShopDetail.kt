/*
 * Holds a shop's name, avatar and cover strings, each null by default.
 */
package com.pririnix.cgs.entity

data class BradeLiaShopDetail(val name: String? = null, val avatar: String? = null, val cover: String? = null)
