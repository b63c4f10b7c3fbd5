/*
 * Fills the IPid String field of a CgjActivity from routing parameters. autowiredInject walks
 * TheRouter's parser list in order and asks each parser for a String under the key IPid. It
 * assigns each non-null answer, so when several parsers answer, the last one takes effect.
 * Exceptions from a parser are caught one parser at a time.
 */
package com.pririnix.cgs.ui.chiguji.activity;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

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
        // Any target that is not a CgjActivity, including null, returns without doing anything.
        if (target instanceof CgjActivity) {
            CgjActivity type = (CgjActivity) target;

            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                // error handle for each injector
                try {

                    // The local variable is named machineId, but it is used only to hold the IPid
                    // value. If a parser returns a non-String, the cast fails and the catch below
                    // handles it.
                    java.lang.String machineId = (java.lang.String) injector.parse(
                            "java.lang.String",
                            target,
                            new AutowiredItem(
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
                    // Only a non-null result replaces IPid. For example, if the first parser
                    // yields a value and the second yields null, the first parser's value is kept.
                    if (machineId != null) {
                        type.IPid = machineId;
                    }

                } catch (Exception e) {
                    // We are sorry to tell you that the injector is failed.
                    if (TheRouter.isDebug()) {
                        // The stack trace is printed only in debug mode. In all other cases the
                        // error is swallowed, and the field keeps whatever value it had.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
