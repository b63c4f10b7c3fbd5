/*
 * Reads the String routed under the key "WxAuthCode" and stores it in a WxLoginBindPhoneActivity's
 * mWxAuthCode. All parsers from TheRouter.getParserList() are tried in order, and each non-null
 * result overwrites the field. A target of another type, or null, falls through the instanceof
 * test and nothing is written.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class WxLoginBindPhoneActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    public static void autowiredInject(Object target) {
        if (target instanceof WxLoginBindPhoneActivity) {
            WxLoginBindPhoneActivity targetT = (WxLoginBindPhoneActivity) target;
            Object areYouOK;
            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    areYouOK = injector.parse(
                        "java.lang.String",
                        targetT,
                        new AutowiredItem("java.lang.String","WxAuthCode", 0, "","com.pririnix.cgs.ui.mine.activity.WxLoginBindPhoneActivity","mWxAuthCode", false, "No desc.")
                    );
                    // Only non-null results are stored, so a parser cannot clear mWxAuthCode back
                    // to null.
                    if (areYouOK != null) {
                        targetT.mWxAuthCode = ((java.lang.String) areYouOK);
                    }
                } catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
