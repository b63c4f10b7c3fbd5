/*
 * Resolves two routed values for an AlroFenActivity: the boolean under the key "redirect" goes to
 * loadingNextBox and the long under the key "alroFenId" goes to yiFanId. For each parser from
 * TheRouter.getParserList(), the boolean is parsed first and the long second. Any non-null result
 * overwrites its field, so the last parser that answers a key sets it.
 */
package com.pririnix.cgs.ui.oqs.activity;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class AlroFenActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    /**
     * Fills isNeedJumpNewBox and mAlroFenId. Any target that is not an AlroFenActivity is
     * ignored.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof AlroFenActivity) {
            AlroFenActivity targetT = (AlroFenActivity) target;
            Object areYouOK;
            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    areYouOK = injector.parse(
                        "boolean",
                        targetT,
                        new AutowiredItem("boolean","redirect", 0, "","com.pririnix.cgs.ui.oqs.activity.AlroFenActivity","isNeedJumpNewBox", false, "No desc.")
                    );
                    // A null answer leaves loadingNextBox as it was.
                    if (areYouOK != null) {
                        targetT.loadingNextBox = ((boolean) areYouOK);
                    }
                } catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                // Each field has a separate try, so a failure on the boolean still lets
                // mAlroFenId be filled.
                try {
                    areYouOK = injector.parse(
                        "long",
                        targetT,
                        new AutowiredItem("long","alroFenId", 0, "","com.pririnix.cgs.ui.oqs.activity.AlroFenActivity","mAlroFenId", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // The cast unboxes a Long. An Integer such as 5 is not a Long, so the cast
                        // throws, the catch absorbs it and yiFanId keeps its value.
                        targetT.yiFanId = ((long) areYouOK);
                    }
                } catch (Exception e){
                    // Failures print a trace only when TheRouter.isDebug() is true; otherwise they
                    // pass silently.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
