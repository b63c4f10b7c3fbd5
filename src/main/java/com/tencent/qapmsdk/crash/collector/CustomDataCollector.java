/*
 * Fills the crash report with data from app listeners registered in ListenerRegistry: the extra
 * files to upload, chosen by which plugin produced the report, and two custom fields computed from
 * the call stack of the first recorded exception. With no extra-data listener, userExtraFiles is
 * set to null; with no custom-field listener, or no recorded exceptions, the custom fields are
 * left as they were.
 */
package com.tencent.qapmsdk.crash.collector;

import android.content.Context;

import com.tencent.qapmsdk.base.blame.CustomMeta;
import com.tencent.qapmsdk.base.blame.IssueDetails;
import com.tencent.qapmsdk.base.config.ConfigConstants;
import com.tencent.qapmsdk.base.listener.IExtraDataListener;
import com.tencent.qapmsdk.base.listener.ListenerRegistry;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.crash.collect.CollectType2;
import com.tencent.qapmsdk.crash.collect.CrashCollector;
import com.tencent.qapmsdk.crash.context.CrashContext;
import com.tencent.qapmsdk.crash.report.CrashReport;
import com.tencent.qapmsdk.crash.util.FileUtils;

import java.util.List;

/**
 *
 * 自定义数据收集类
 *
 */
public final class CustomDataCollector extends BaseCollector {

    /**
     * Registers only CUSTOM_DATA, so BaseCollector.collect calls collectData at most once, and
     * only when that type is enabled.
     */
    public CustomDataCollector() {
        super(CollectType2.CUSTOM_DATA);
    }

    @Override
    public Collector.Priority2 getPriority() {
        return Priority2.LAST;
    }

    @Override
    public void collectData(CollectType2 collect, Context context, CrashCollector crashCollector,
                               CrashContext crashContext) {
        CrashReport crashReport = crashContext.getCrashReport();
        // 获取用户需要上传的文件
        crashReport.userExtraFiles = getExtraFiles(crashReport.pluginId);

        // Reads crashReport.exceptions, so it depends on stack traces having been collected into
        // the report beforehand.
        attachCustomFields(crashReport);
    }

    /**
     * 获取用户需要上传的文件
     * @param type 类型
     * @return list
     */
    private static List<String> getExtraFiles(int type) {
        // Stays null when no listener is registered, which overwrites any userExtraFiles already
        // on the report.
        List<String> userExtraFiles = null;
        IExtraDataListener extraDataListener = ListenerRegistry.extraDataListener;
        if (extraDataListener == null) {
            Logger.INSTANCE.i("QAPM_crash_CustomDataCollector", "don't need extra file");
            return userExtraFiles;
        }
        // Crash and native-crash plugin ids ask for the crash files, the ANR plugin id for the ANR
        // files; any other id leaves the list null.
        if ((type == ConfigConstants.crashPlugin.plugin)
                || (type == ConfigConstants.nativeCrashPlugin.plugin)
        ) {
            userExtraFiles = ListenerRegistry.extraDataListener.onCrashExtraFileHandler();
        } else if (type == ConfigConstants.anrPlugin.plugin) {
            userExtraFiles = ListenerRegistry.extraDataListener.onAnrExtraFileHandler();
        }
        // A non-null list goes through FileUtils.limitExtraFiles before it is stored on the
        // report.
        return userExtraFiles == null ? null :
                FileUtils.limitExtraFiles(userExtraFiles);
    }

    /**
     * 获取二级标签
     * @param crashReport crashReport
     */
    private void attachCustomFields(CrashReport crashReport) {
        // Only the first entry of exceptions supplies the calls passed to the listener, together
        // with the plugin and page ids.
        if ((ListenerRegistry.customFieldListener != null) &&
                (crashReport.exceptions != null) &&
                (crashReport.exceptions.size() != 0)) {
            final CrashReport.StackInfo stackInfo = crashReport.exceptions.get(0);
            final List<String> calls = stackInfo.thread.calls;
            final IssueDetails issueDetails = new IssueDetails(crashReport.pluginId, crashReport.pageId, calls);
            final CustomMeta customMeta = ListenerRegistry.customFieldListener.onCustomFieldSet(issueDetails);
            // The listener's first custom field is stored in apiVer and its second in extraInfo.
            crashReport.apiVer = customMeta.getFirstCustomField();
            crashReport.extraInfo = customMeta.getSecondCustomField();
        }

    }

}
