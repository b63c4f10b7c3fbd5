/*
 * Records a report result as a ReportEvent row in the local database. Nothing is stored when
 * dbHelper or its handler is null.
 */
package com.tencent.qapmsdk.base.reporter.upload

import com.tencent.qapmsdk.base.db.table.ReportEvent
import com.tencent.qapmsdk.base.meta.BaseInfo
import com.tencent.qapmsdk.base.reporter.upload.result.ReportResult
import com.tencent.qapmsdk.common.util.AppUtil

class StatusReportRunnable(private val resultObject: ReportResult) : Runnable {

    override fun run() {
        val currentTime = System.currentTimeMillis()
        // Params are stored as their JSON string. The timestamp is the time this run executes.
        BaseInfo.dbHelper?.getDbHandler()?.insert(ReportEvent(BaseInfo.userMeta.appId, AppUtil.getProcessName(BaseInfo.app),
                BaseInfo.userMeta.version, resultObject.eventName, resultObject.params.toString(), resultObject.isRealTime, currentTime), { 0 })
    }

}
