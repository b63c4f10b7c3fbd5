/*
 * Enum of four deposit states, each tied to an integer code from 0 to 3.
 */
package com.pririnix.cgs.entity

enum class FirstDepositStatus(val status: Int) {
    STATUS_UNFINISH(0),
    STATUS_FINISH(1),
    STATUS_RECEIVE(2),
    STATUS_RECEIVE_ENABLE(3);

    companion object{
        /**
         * Linear search over values(); an unmatched code such as 4 yields null.
         */
        fun buildStatus(s: Int): FirstDepositStatus? {
            for (status in values()) {
                if (s == status.status) {
                    return status
                }
            }
            return null
        }
    }
}
