/*
 * Wallet action entry. isSelect sits outside the constructor, so data-class equality and copy
 * ignore it.
 */
package com.pririnix.cgs.entity

data class WalletAction(
    val title: String?,
    val action: String?,
    val image: String?
){
    var isSelect: Boolean = false
}
