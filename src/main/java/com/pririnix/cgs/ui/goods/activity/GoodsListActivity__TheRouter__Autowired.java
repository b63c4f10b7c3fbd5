/*
 * Sets the IPid String field of a GoodsListActivity from the value stored under the key "IPid".
 * Each parser in TheRouter's list is asked in order. The last non-null String it returns stays in
 * the field, and null answers or exceptions leave the field as it was.
 */
package com.pririnix.cgs.ui.goods.activity;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/*============！！！ 此类由 APT 生成，请勿手动修改 ！！！============*/

@Keep
public class GoodsListActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    /**
     * Takes Object so one call shape serves any target. Anything that is not a GoodsListActivity
     * is ignored.
     */
    public static void autowiredInject(Object object) {
        if (object instanceof com.pririnix.cgs.ui.goods.activity.GoodsListActivity) {
            com.pririnix.cgs.ui.goods.activity.GoodsListActivity activity = (com.pririnix.cgs.ui.goods.activity.GoodsListActivity) object;
            LinkedList<AutowiredParser> injectList = TheRouter.getParserList();
            for (AutowiredParser injector : injectList) {
                try {
                    String value = (String) injector.parse("java.lang.String",
                        activity,
                        new AutowiredItem("java.lang.String", "IPid", 0, "",
                        "com.pririnix.cgs.ui.goods.activity.GoodsListActivity", "IPid", false, "No desc."));
                    // The null check keeps a value set earlier by the activity, or by an earlier
                    // parser, when this parser has nothing for the key.
                    if (value != null) {
                        activity.IPid = value;
                    } 
                } catch (Exception e) {
                    // A non-String answer fails the cast and ends up here. It is printed only
                    // under TheRouter.isDebug().
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
