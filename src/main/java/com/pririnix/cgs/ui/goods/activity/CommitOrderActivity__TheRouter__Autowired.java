/*
 * Injects a LocalMachine, read under the key "tempEggBean", into the localMachine field of a
 * CommitOrderActivity. Every parser in TheRouter.getParserList() gets the request in list order.
 * Non-null answers replace the field in turn, while null answers and thrown exceptions leave it
 * unchanged.
 */
package com.pririnix.cgs.ui.goods.activity;

import androidx.annotation.Keep;

import com.pririnix.cgs.entity.LocalMachine;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/*============！！！ 此类由 APT 生成，请勿手动修改 ！！！============*/

@Keep
public class CommitOrderActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    /**
     * Fills mIxriNoResponseBean on a CommitOrderActivity with a LocalMachine read under the
     * name "tempEggBean".
     */
    public static void autowiredInject(Object object) {
        // Null or any other type fails instanceof, so nothing is read or written.
        if (object instanceof com.pririnix.cgs.ui.goods.activity.CommitOrderActivity) {
            com.pririnix.cgs.ui.goods.activity.CommitOrderActivity activity = (com.pririnix.cgs.ui.goods.activity.CommitOrderActivity) object;
            LinkedList<AutowiredParser> injectList = TheRouter.getParserList();
            for (AutowiredParser injector : injectList) {
                try {
                    LocalMachine value = (LocalMachine) injector.parse("com.pririnix.cgs.entity.LocalMachine",
                        activity,
                        new AutowiredItem("com.pririnix.cgs.entity.LocalMachine", "tempEggBean", 0, "",
                        "com.pririnix.cgs.ui.goods.activity.CommitOrderActivity", "mIxriNoResponseBean", false, "No desc."));
                    if (value != null) {
                        // The item carries "mIxriNoResponseBean" as its field name, but this
                        // assignment targets localMachine and does not use that name.
                        activity.localMachine = value;
                    } 
                } catch (Exception e) {
                    // Errors are swallowed so that one failing parser does not stop the rest.
                    // Stack traces appear only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
