/*
 * Holds wallet_logs, a list of Wallet records that starts empty.
 */
package com.pririnix.cgs.entity

/**
 * 钱包使用记录
 */
class WalletResponse {

    var wallet_logs:ArrayList<Wallet> = arrayListOf()

}
