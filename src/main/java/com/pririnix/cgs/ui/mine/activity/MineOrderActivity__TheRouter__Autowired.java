/*
 * Reads the int routed under the key "orderType" and stores it in a MineOrderActivity's
 * startPosition. Every parser in TheRouter.getParserList() is asked in turn, and each non-null
 * answer overwrites the field, so with two answering parsers the second value is kept.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class MineOrderActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    public static void autowiredInject(Object target) {
        if (target instanceof MineOrderActivity) {
            MineOrderActivity targetT = (MineOrderActivity) target;
            Object areYouOK;
            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    areYouOK = injector.parse(
                        "int",
                        targetT,
                        new AutowiredItem("int","orderType", 0, "","com.pririnix.cgs.ui.mine.activity.MineOrderActivity","orderType", false, "No desc.")
                    );
                    // Null means this parser gave no value, so startPosition keeps what it held.
                    if (areYouOK != null) {
                        targetT.startPosition = ((int) areYouOK);
                    }
                } catch (Exception e){
                    // Exceptions from parse or from the cast are swallowed, so one failing parser
                    // does not stop the loop. The trace prints only when TheRouter.isDebug() is
                    // true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
