/*
 * Holds a process-wide singleton whose first start call does all the setup. It reads the
 * breadcrumb monitor config into BreadCrumbConfig static fields and initializes the shared
 * EventManager with fixed settings. It then pushes the upload strategy, the periods and any stored
 * channels, and starts the manager. The encryption choice combines the private-mode switch with
 * the config flag. Later start calls return at once, so config changes made after the first start
 * are not applied here.
 */
package com.tencent.qapmsdk.athena;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.tencent.qapmsdk.athena.eventcon.core.EventConfigSource;
import com.tencent.qapmsdk.athena.eventcon.core.EventInitParams;
import com.tencent.qapmsdk.athena.eventcon.core.EventManager;
import com.tencent.qapmsdk.athena.eventcon.enums.EventKey;
import com.tencent.qapmsdk.base.config.ConfigConstants;
import com.tencent.qapmsdk.base.config.MonitorConfig;
import com.tencent.qapmsdk.base.config.SDKConfig;
import com.tencent.qapmsdk.base.config.UploadType;
import com.tencent.qapmsdk.common.logger.Logger;

/**
 * 数据上报接口
 */
@Keep
public class AthenaReporterMachine {

    private static final String TAG = "QAPM_athena_AthenaReporterMachine";

    private static volatile AthenaReporterMachine reporterMachine;

    /**
     * Starts false in private mode, and applyConfig can only lower it. Encryption is therefore
     * requested only when private mode is off and the config allows it.
     */
    private boolean canEncrypt = !SDKConfig.IS_PRIVATE_MODE;

    /**
     * Set before the work in start, so a start that throws is not retried.
     */
    private boolean isStart = false;

    private AthenaReporterMachine() {
    }

    /**
     * Maps the upload type to a mode number: 2 for JSON and 1 for anything else. It also converts
     * uploadInterval from milliseconds to whole minutes by integer division. For example, 90000
     * gives 1 and 150000 gives 2, while anything under 60000 gives 0, which is raised to 1.
     */
    private void applyConfig() {
        MonitorConfig.BreadCrumbConfig breadCrumbConfig = (MonitorConfig.BreadCrumbConfig) ConfigConstants.breadCrumb;
        if (breadCrumbConfig.uploadType == UploadType.JSON) {
            BreadCrumbConfig.UPLOAD_MODE = 2;   // json mode
        } else {
            BreadCrumbConfig.UPLOAD_MODE = 1;
        }
        BreadCrumbConfig.UPLOAD_MIN_INTERVAL = breadCrumbConfig.uploadInterval / 60000;
        if (BreadCrumbConfig.UPLOAD_MIN_INTERVAL < 1)   //  tolerate '0'
        {
            BreadCrumbConfig.UPLOAD_MIN_INTERVAL = 1;
        }
        //  且逻辑
        canEncrypt &= (breadCrumbConfig.canEncrypt);
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance.
     */
    public static AthenaReporterMachine getInstance() {
        if (reporterMachine == null) {
            synchronized (AthenaReporterMachine.class) {
                if (reporterMachine == null) {
                    reporterMachine = new AthenaReporterMachine();
                }
            }
        }
        return reporterMachine;
    }

    /**
     * 启动数据统计
     */
    public void start() {
        if (isStart)
            return;
        isStart = true;
        try {
            applyConfig();
            // Event storage gets a null directory. The config source reports upload on, sampling
            // and realtime off, a count of 0, and the encryption flag worked out by applyConfig.
            EventManager.getInstance().initialize(new EventInitParams() {
                @Override
                public String getDir() {
                    return null;
                }
            }, new EventConfigSource() {
                @Override
                public boolean isUpload() {
                    return true;
                }

                @Override
                public boolean isSampled() {
                    return false;
                }

                @Override
                public boolean isRealtime() {
                    return false;
                }

                @Override
                public boolean isEncryptRequested() {
                    return canEncrypt;
                }

                @Override
                public int getCount() {
                    return 0;
                }

                @Override
                public String getDir() {
                    return null;
                }
            });
            // These values depend on applyConfig having run first. The realtime period is the
            // minute interval times 60, so an interval of 2 gives 120, while the cron period keeps
            // the minute count.
            EventManager.getInstance().putValue(EventKey.UPLOAD_STRATEGY, BreadCrumbConfig.UPLOAD_MODE);
            EventManager.getInstance().putValue(EventKey.UPLOAD_REALTIME_PERIOD, BreadCrumbConfig.UPLOAD_MIN_INTERVAL * 60);
            EventManager.getInstance().putValue(EventKey.UPLOAD_CRON_PERIOD, BreadCrumbConfig.UPLOAD_MIN_INTERVAL);

            // Channels that BreadCrumb stored while it was not enabled are applied here; null or
            // empty ones are skipped.
            if (!TextUtils.isEmpty(BreadCrumbConfig.INSTALL_CHANNEL)) {
                EventManager.getInstance().putValue(EventKey.APP_CHANNEL_INSTALL, BreadCrumbConfig.INSTALL_CHANNEL);
            }
            if (!TextUtils.isEmpty(BreadCrumbConfig.OPEN_CHANNEL)) {
                EventManager.getInstance().putValue(EventKey.APP_CHANNEL_OPEN, BreadCrumbConfig.OPEN_CHANNEL);
            }

            if (!TextUtils.isEmpty(BreadCrumbConfig.INSTALL_CHANNEL)) {
                EventManager.getInstance().putValue(EventKey.APP_CHANNEL_INSTALL, BreadCrumbConfig.INSTALL_CHANNEL);
            }
            if (!TextUtils.isEmpty(BreadCrumbConfig.OPEN_CHANNEL)) {
                EventManager.getInstance().putValue(EventKey.APP_CHANNEL_OPEN, BreadCrumbConfig.OPEN_CHANNEL);
            }
            // EventManager is started only after every value above is in place. Any Throwable from
            // the whole sequence is caught and only its message is logged.
            EventManager.getInstance().start();
        } catch (Throwable t) {
            Logger.INSTANCE.w(TAG, "start athena reporter failed, ", t.getMessage());
        }
    }
}
