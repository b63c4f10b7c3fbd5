// Stand-in for Drake Net's ProgressListener (not served here): told as a body is written or read.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener {
    abstract fun onProgress(p: Progress)
}
