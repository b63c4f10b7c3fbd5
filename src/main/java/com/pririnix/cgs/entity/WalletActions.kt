/*
 * Wraps a nullable list of WalletAction entries.
 */
package com.pririnix.cgs.entity

data class WalletActions(
    val actions: List<WalletAction>?
)
