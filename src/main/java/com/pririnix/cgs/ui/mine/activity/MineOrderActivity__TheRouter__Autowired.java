package com.pririnix.cgs.ui.mine.activity;

import androidx.annotation.Keep;

import java.util.LinkedList;

import router.RouteBuilder;

import autowired.AutowiredFieldInfo;

import injector.AutowiredInjector;

@Keep
public class MineOrderActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    /**
     * Only a MineOrderActivity is filled in. Anything else, null included, is skipped.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof MineOrderActivity) {
            MineOrderActivity targetT = (MineOrderActivity) target;
            Object areYouOK;
            LinkedList<AutowiredInjector> injectors = RouteBuilder.getInjectors();
            for (AutowiredInjector injector : injectors) {
                try {
                    areYouOK = injector.obtain(
                        "int",
                        targetT,
                        new AutowiredFieldInfo("int","orderType", 0, "","com.pririnix.cgs.ui.mine.activity.MineOrderActivity","orderType", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // Unboxing a value that is not an Integer, such as a Long, throws
                        // ClassCastException. The catch below takes it and orderType keeps its
                        // value.
                        targetT.orderType = ((int) areYouOK);
                    }
                } catch (Exception e){
                    // Failures are swallowed, and the stack trace prints only in debug mode.
                    if (RouteBuilder.isDebug()) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
