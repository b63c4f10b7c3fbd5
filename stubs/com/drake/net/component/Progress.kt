// Stand-in for Drake Net's Progress (com.github.liangjingkanji:Net, not served here): bytes done of a body.
package com.drake.net.component

class Progress(var currentByteCount: Long = 0, var totalByteCount: Long = -1) {
    fun finish() = totalByteCount in 0..currentByteCount
}
