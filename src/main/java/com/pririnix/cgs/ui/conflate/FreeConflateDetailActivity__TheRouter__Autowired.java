/*
 * Fills the conflateId field of a FreeConflateDetailActivity with an int read under the key
 * "detailid". The method tries each parser from TheRouter's list in order. Null answers and
 * failures leave the field unchanged, and later non-null answers replace earlier ones.
 */
package com.pririnix.cgs.ui.conflate;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/*============！！！ 此类由 APT 生成，请勿手动修改 ！！！============*/

@Keep
public class FreeConflateDetailActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static void autowiredInject(Object object) {
        // Any other object, or null, fails instanceof and the call does nothing.
        if (object instanceof com.pririnix.cgs.ui.conflate.FreeConflateDetailActivity) {
            com.pririnix.cgs.ui.conflate.FreeConflateDetailActivity activity = (com.pririnix.cgs.ui.conflate.FreeConflateDetailActivity) object;
            LinkedList<AutowiredParser> injectList = TheRouter.getParserList();
            for (AutowiredParser injector : injectList) {
                try {
                    // The item type is "int" but the result is cast to Integer, so a parser must
                    // return a boxed value. For example, an Integer 42 sets conflateId to 42,
                    // while a String "42" throws a ClassCastException.
                    Integer value = (Integer) injector.parse("int",
                        activity,
                        new AutowiredItem("int", "detailid", 0, "",
                        "com.pririnix.cgs.ui.conflate.FreeConflateDetailActivity", "detailid", false, "No desc."));
                    if (value != null) {
                        // The item names "detailid" as its field, but the value is written to
                        // conflateId here.
                        activity.conflateId = value;
                    } 
                } catch (Exception e) {
                    // Errors are printed only when TheRouter reports debug mode. This includes
                    // a ClassCastException when an injector returns a non-Integer.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
