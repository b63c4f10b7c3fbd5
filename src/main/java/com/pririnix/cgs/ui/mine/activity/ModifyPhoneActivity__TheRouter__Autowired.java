/*
 * Reads the boolean routed under the key "isBindPhone" and stores it in a ModifyPhoneActivity's
 * isBind. autowiredInject offers the key to each parser from TheRouter.getParserList(), and every
 * non-null answer replaces the field, so the last answering parser decides.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ModifyPhoneActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    public static void autowiredInject(Object target) {
        if (target instanceof ModifyPhoneActivity) {
            ModifyPhoneActivity targetT = (ModifyPhoneActivity) target;
            Object areYouOK;
            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    areYouOK = injector.parse(
                        "boolean",
                        targetT,
                        new AutowiredItem("boolean","isBindPhone", 0, "","com.pririnix.cgs.ui.mine.activity.ModifyPhoneActivity","isBindPhone", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // The cast unboxes a Boolean. If a parser returns, say, the String "true",
                        // the cast throws, the catch absorbs it and isBind keeps its earlier
                        // value.
                        targetT.isBind = ((boolean) areYouOK);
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
