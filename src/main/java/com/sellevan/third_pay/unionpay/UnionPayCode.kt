/*
 * Outcome categories carried by UnionPayResponse, each with an integer code.
 */
package com.sellevan.third_pay.unionpay

enum class UnionPayCode(val code: Int) {
    SUCCESS(200),
    FAILED(201),
    CANCEL(202);
}
