package com.pririnix.cgs.ui.chiguji.activity;

import androidx.annotation.Keep;

import java.util.LinkedList;

import router.RouteBuilder;

import autowired.AutowiredFieldInfo;

import injector.AutowiredInjector;

/**
 * Class auto generate by TheRouter.
 * Don't modify unless you know how to do it.
 */
@Keep
public class CgjActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

    /**
     * For {@link CgjActivity}
     *
     * @param target original object
     */
    public static void autowiredInject(Object target) {
        // Targets of any other type are ignored.
        if (target instanceof CgjActivity) {
            CgjActivity type = (CgjActivity) target;

            LinkedList<AutowiredInjector> injectors = RouteBuilder.getInjectors();
            for (AutowiredInjector injector : injectors) {
                // error handle for each injector
                try {

                    // The local is named machineId, but it is resolved under the key "IPid" and
                    // fills the IPid field.
                    java.lang.String machineId = (java.lang.String) injector.resolve(
                            "java.lang.String",
                            target,
                            new AutowiredFieldInfo(
                                    "java.lang.String",
                                    "IPid",
                                    0,
                                    "",
                                    "com.pririnix.cgs.ui.chiguji.activity.CgjActivity",
                                    "IPid",
                                    false,
                                    "No desc."
                            )
                    );
                    // Null leaves IPid unchanged; because every injector runs, the last non-null
                    // value wins.
                    if (machineId != null) {
                        type.IPid = machineId;
                    }

                } catch (Exception e) {
                    // We are sorry to tell you that the injector is failed.
                    if (RouteBuilder.isDebug()) {
                        // Failures, including a failed cast, are printed only in debug mode; the
                        // loop goes on with the next injector.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
