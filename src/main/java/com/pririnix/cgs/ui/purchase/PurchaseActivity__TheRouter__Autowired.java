/*
 * Resolves the String routed under the key "IPid" and stores it in a PurchaseActivity's
 * purchaseIdText. Each parser from TheRouter.getParserList() is tried in order. A null answer
 * changes nothing and a non-null one overwrites the field, so if parsers return "A" then "B",
 * purchaseIdText ends as "B".
 */
package com.pririnix.cgs.ui.purchase;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class PurchaseActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    public static void autowiredInject(Object target) {
        if (target instanceof PurchaseActivity) {
            PurchaseActivity targetT = (PurchaseActivity) target;
            Object areYouOK;
            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    areYouOK = injector.parse(
                        "java.lang.String",
                        targetT,
                        new AutowiredItem("java.lang.String","IPid", 0, "","com.pririnix.cgs.ui.purchase.PurchaseActivity","IPid", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        targetT.purchaseIdText = ((java.lang.String) areYouOK);
                    }
                } catch (Exception e){
                    // Exceptions are caught per parser, so the loop continues to the next parser.
                    // The trace prints only when TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
