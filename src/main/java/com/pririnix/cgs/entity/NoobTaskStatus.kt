/*
 * Maps integer codes to task status constants.
 */
package com.pririnix.cgs.entity

enum class NoobTaskStatus(val status: Int) {
    STATUS_UNFINISH(0),
    STATUS_FINISH_RECEIVED(1),
    STATUS_FINISH(-1),
    STATUS_ALREADY_RECEIVED(2);
    companion object {
        /**
         * Scans values for a matching status, so 2 gives STATUS_ALREADY_RECEIVED and unknown codes
         * give null.
         */
        fun buildStatus(s: Int): NoobTaskStatus ? {
            for (s1 in NoobTaskStatus.values()) {
                if (s == s1.status) {
                    return s1
                }
            }
            return null
        }
    }

}
