/*
 * Gives hook subclasses a Reporter, which must be assigned before it is read.
 */
package com.tencent.qapmsdk.iocommon.hook

import com.tencent.qapmsdk.common.report.Reporter

abstract class ReportingHook {

    lateinit var reporter: Reporter

}
