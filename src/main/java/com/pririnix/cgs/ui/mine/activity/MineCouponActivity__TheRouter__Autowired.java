/*
 * Reads the int routed under the key "currentIndex" and stores it in a MineCouponActivity's
 * startPosition. autowiredInject walks every parser from TheRouter.getParserList() in list order,
 * and each non-null result is written, so the last parser that answers wins. A target of any other
 * type, or null, fails the instanceof test and nothing is written.
 */
package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class MineCouponActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    public static void autowiredInject(Object target) {
        if (target instanceof MineCouponActivity) {
            MineCouponActivity targetT = (MineCouponActivity) target;
            Object areYouOK;
            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    areYouOK = injector.parse(
                        "int",
                        targetT,
                        new AutowiredItem("int","currentIndex", 0, "","com.pririnix.cgs.ui.mine.activity.MineCouponActivity","currentIndex", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // The Object-to-int cast unboxes an Integer. A value of another type
                        // throws ClassCastException, which is caught below and leaves
                        // startPosition unchanged.
                        targetT.startPosition = ((int) areYouOK);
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
