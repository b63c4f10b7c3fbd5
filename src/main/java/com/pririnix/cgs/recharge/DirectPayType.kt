/*
 * Pay types, each carrying its string code in value.
 */
package com.pririnix.cgs.recharge

enum class DirectPayType(val value: String) {
  TypePostage("postage"),
  TypeGacha("gacha"),
  TypeShop("shop"),
  TypeYiFan("yifan"),
  TypeBradelia("feamarket"),
  TypeMangHe("manghe")
}
