/*
 * Starts ANR detection when the ANR plugin bit is set in the launch switch and an application
 * exists, and routes each detected ANR into the inherited crash handler as a crash on the main
 * thread. It also registers itself with the crash dispatcher for the ANR type. Both stop and
 * onCrash2 shut down the shared detector through stopMonitor.
 */
package com.tencent.qapmsdk.crash;

import android.os.Looper;

import com.tencent.qapmsdk.base.config.ConfigConstants;
import com.tencent.qapmsdk.base.config.SDKConfig;
import com.tencent.qapmsdk.base.listener.IBaseListener;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.crash.anr.AnrListenerImpl;
import com.tencent.qapmsdk.crash.listener.CrashDispatcher;
import com.tencent.qapmsdk.crash.listener.CrashListener;
import com.tencent.qapmsdk.crash.listener.CrashType;
import com.tencent.qapmsdk.crash.listener.IAnrHandleListener;

public class AnrMonitor extends AbstractCrashMonitor implements CrashListener {

    @Override
    public void setListener(final IBaseListener l) {

    }


    @Override
    public void start() {
        // A zero result from the mask means the plugin is off, so nothing is installed or
        // registered.
        if ((SDKConfig.LAUNCH_SWITCH & ConfigConstants.anrPlugin.mode) <= 0) {
            return;
        }

        if (BaseInfo.app == null) {
            return;
        }

        prepare();

        AnrListenerImpl.getInstance().install(BaseInfo.app.getApplicationContext(), new IAnrHandleListener() {
            @Override
            public void onCrash(final String thread, final Throwable ex, final String crashType) {
                Logger.INSTANCE.exception("QAPM_crash_AnrMonitor", "caught a anr crash.", ex);
                // The crash is always attributed to the main looper's thread, whatever thread name
                // was passed in. The crashType argument receives the message text built in
                // reportAnr: the error's long message, or an empty string.
                crashHandler.handleCrash(Looper.getMainLooper().getThread(), ex, crashType);
            }
        });
        //监听
        CrashDispatcher.getInstance().register(CrashType.ANR, this);
    }


    @Override
    public void stop() {
        AnrListenerImpl.getInstance().stopMonitor();
    }

    @Override
    public void clearUp() {

    }

    @Override
    public void onCrash2() {
        AnrListenerImpl.getInstance().stopMonitor();
    }

}
