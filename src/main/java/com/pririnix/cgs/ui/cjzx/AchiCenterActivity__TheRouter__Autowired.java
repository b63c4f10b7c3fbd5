/*
 * Copies a String found under the key "mTitle" into the mTitle field of an AchiCenterActivity that
 * arrives as a plain Object. Every parser from TheRouter.getParserList() is asked in list order,
 * and each non-null answer overwrites the field, so the last parser that answers decides the
 * value.
 */
package com.pririnix.cgs.ui.cjzx;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/*============！！！ 此类由 APT 生成，请勿手动修改 ！！！============*/

@Keep
public class AchiCenterActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    /**
     * Nothing in this class reads TAG or the version constant.
     */
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static void autowiredInject(Object object) {
        if (object instanceof com.pririnix.cgs.ui.cjzx.AchiCenterActivity) {
            com.pririnix.cgs.ui.cjzx.AchiCenterActivity activity = (com.pririnix.cgs.ui.cjzx.AchiCenterActivity) object;
            LinkedList<AutowiredParser> injectList = TheRouter.getParserList();
            for (AutowiredParser injector : injectList) {
                try {
                    String value = (String) injector.parse("java.lang.String",
                        activity,
                        new AutowiredItem("java.lang.String", "mTitle", 0, "",
                        "com.pririnix.cgs.ui.cjzx.AchiCenterActivity", "mTitle", false, "No desc."));
                    // A null answer leaves mTitle as it was, so a missing key keeps whatever the
                    // activity already held.
                    if (value != null) {
                        activity.mTitle = value;
                    } 
                } catch (Exception e) {
                    // A failure in a parser or in the cast is swallowed and the loop goes on to
                    // the next parser. The trace is printed only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
