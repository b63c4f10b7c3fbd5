/*
 * Converts a box status code of 0, 1 or 2 to its constant.
 */
package com.pririnix.cgs.entity.enumtype

enum class AssistBoxStatus(val status: Int) {
    STATUS_WAITING_LOCK(0),
    STATUS_BE_READY(1),
    STATUS_ALREADY_OPEN(2)
    ;

    companion object {
        /**
         * Comparing an Int with an Int? sends a null argument to the null result, as with any
         * unknown code.
         */
        fun buildStatus(status: Int?): AssistBoxStatus? {
            for (entity in AssistBoxStatus.values()) {
                if (entity.status == status) return entity
            }
            return null
        }
    }

}
