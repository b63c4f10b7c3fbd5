/*
 * Fills two fields of a PlaceOrderActivity. A CabinetType read under "TYPE_GO_BUY" goes into
 * cabinetType, and a String read under "EGG_CABINET_BEAN" goes into searchKeyword. The two lookups
 * run one after another for each parser in TheRouter's list, each guarded by its own try. A
 * non-null answer from a later parser overwrites an earlier one, and null answers leave the field
 * untouched.
 */
package com.pririnix.cgs.ui.goods.activity;

import androidx.annotation.Keep;

import com.pririnix.cgs.entity.enumtype.CabinetType;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/*============！！！ 此类由 APT 生成，请勿手动修改 ！！！============*/

@Keep
public class PlaceOrderActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static void autowiredInject(Object object) {
        if (object instanceof com.pririnix.cgs.ui.goods.activity.PlaceOrderActivity) {
            com.pririnix.cgs.ui.goods.activity.PlaceOrderActivity activity = (com.pririnix.cgs.ui.goods.activity.PlaceOrderActivity) object;
            LinkedList<AutowiredParser> injectList = TheRouter.getParserList();
            for (AutowiredParser injector : injectList) {
                try {
                    // The parser must return a CabinetType. Any other object throws
                    // ClassCastException into the catch below, and cabinetType stays as it was.
                    CabinetType value = (CabinetType) injector.parse("com.pririnix.cgs.entity.enumtype.CabinetType",
                        activity,
                        new AutowiredItem("com.pririnix.cgs.entity.enumtype.CabinetType", "TYPE_GO_BUY", 0, "",
                        "com.pririnix.cgs.ui.goods.activity.PlaceOrderActivity", "mCabinetType", false, "No desc."));
                    if (value != null) {
                        // The item names "mCabinetType" as its field, but the result is written to
                        // cabinetType.
                        activity.cabinetType = value;
                    } 
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                // A separate try means a failed cabinet-type lookup still lets the keyword lookup
                // run for the same parser.
                try {
                    String value = (String) injector.parse("java.lang.String",
                        activity,
                        new AutowiredItem("java.lang.String", "EGG_CABINET_BEAN", 0, "",
                        "com.pririnix.cgs.ui.goods.activity.PlaceOrderActivity", "searchKeyWord", false, "No desc."));
                    if (value != null) {
                        // The item spells the field "searchKeyWord" with a capital W, while the
                        // code assigns searchKeyword.
                        activity.searchKeyword = value;
                    } 
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
