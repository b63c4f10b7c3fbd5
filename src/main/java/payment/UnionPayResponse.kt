/*
 * Immutable result of a UnionPay call; sign and data default to null when absent.
 */
package payment

import com.sellevan.third_pay.unionpay.UnionPayCode

data class UnionPayResponse(
        val success: Boolean,
        val code: UnionPayCode,
        val msg: String,
        val sign: String? = null,
        val data: String? = null
)
