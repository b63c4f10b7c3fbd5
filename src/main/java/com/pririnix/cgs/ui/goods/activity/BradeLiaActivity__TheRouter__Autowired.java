/*
 * Puts a BradeLiaBuyRequest object, read under the key "bradeLiaData", into the buyRequest field
 * of a BradeLiaActivity. Each parser in TheRouter's list gets the same request in list order. A
 * non-null answer overwrites the field, so the last parser that answers wins. An absent key leaves
 * buyRequest as it was.
 */
package com.pririnix.cgs.ui.goods.activity;

import androidx.annotation.Keep;

import com.pririnix.cgs.entity.BradeLiaBuyRequest;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/*============！！！ 此类由 APT 生成，请勿手动修改 ！！！============*/

@Keep
public class BradeLiaActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    /**
     * Fills bradeLiaData on a BradeLiaActivity, where the name read and the field written
     * match. Objects of other classes are ignored.
     */
    public static void autowiredInject(Object object) {
        if (object instanceof com.pririnix.cgs.ui.goods.activity.BradeLiaActivity) {
            com.pririnix.cgs.ui.goods.activity.BradeLiaActivity activity = (com.pririnix.cgs.ui.goods.activity.BradeLiaActivity) object;
            // The parser list is fetched on every call, and the loop body runs once per parser.
            LinkedList<AutowiredParser> injectList = TheRouter.getParserList();
            for (AutowiredParser injector : injectList) {
                try {
                    // An object not assignable to BradeLiaBuyRequest fails this cast and is
                    // caught below.
                    BradeLiaBuyRequest value = (BradeLiaBuyRequest) injector.parse("com.pririnix.cgs.entity.BradeLiaBuyRequest",
                        activity,
                        new AutowiredItem("com.pririnix.cgs.entity.BradeLiaBuyRequest", "bradeLiaData", 0, "",
                        "com.pririnix.cgs.ui.goods.activity.BradeLiaActivity", "bradeLiaData", false, "No desc."));
                    if (value != null) {
                        // The item lists "bradeLiaData" as its field, but the assignment writes
                        // buyRequest directly, so renaming that field means editing this line too.
                        activity.buyRequest = value;
                    } 
                } catch (Exception e) {
                    // Exceptions, including a cast failure, are printed only when
                    // TheRouter.isDebug() is true. Otherwise they pass silently and the next
                    // parser is tried.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
