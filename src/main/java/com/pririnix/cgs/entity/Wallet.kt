/*
 * Mutable record of one wallet entry, holding amount, creation time, user, type and action.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.WalletActionType

class Wallet {
    var amount: Int? = null
    var create_at: Long? = null
    var id: Long? = null
    var image: String? = null
        /**
         * Other classes can read this field but cannot set it.
         */
        private set
    var title: String? = null
    var type: Int? = null
    var action: WalletActionType? = null
    var user_id: String? = null
    var description: String? = null
        /**
         * Likewise read-only outside this class.
         */
        private set
}
