/*
 * Fills two fields of a DontWantBuyActivity using the same keys that PlaceOrderActivity's injector
 * uses. A CabinetType from "TYPE_GO_BUY" goes into cabinetType, and a String from
 * "EGG_CABINET_BEAN" goes into keyword. For each parser in TheRouter's list, both lookups run in
 * that order, each in its own try, so one failing lookup does not block the other. The last
 * non-null answer for each field stays in place.
 */
package com.pririnix.cgs.ui.ixrino.activity;

import androidx.annotation.Keep;

import com.pririnix.cgs.entity.enumtype.CabinetType;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/*============！！！ 此类由 APT 生成，请勿手动修改 ！！！============*/

@Keep
public class DontWantBuyActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static void autowiredInject(Object object) {
        if (object instanceof com.pririnix.cgs.ui.ixrino.activity.DontWantBuyActivity) {
            com.pririnix.cgs.ui.ixrino.activity.DontWantBuyActivity activity = (com.pririnix.cgs.ui.ixrino.activity.DontWantBuyActivity) object;
            LinkedList<AutowiredParser> injectList = TheRouter.getParserList();
            // With two parsers, the first sets both fields, then the second overwrites whichever
            // of them it answers non-null.
            for (AutowiredParser injector : injectList) {
                try {
                    CabinetType value = (CabinetType) injector.parse("com.pririnix.cgs.entity.enumtype.CabinetType",
                        activity,
                        new AutowiredItem("com.pririnix.cgs.entity.enumtype.CabinetType", "TYPE_GO_BUY", 0, "",
                        "com.pririnix.cgs.ui.ixrino.activity.DontWantBuyActivity", "mCabinetType", false, "No desc."));
                    if (value != null) {
                        // The item names "mCabinetType", but the value is stored in cabinetType.
                        activity.cabinetType = value;
                    } 
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    // A result that is not a String fails this cast. Only the keyword is skipped,
                    // because cabinetType was already handled in the try above.
                    String value = (String) injector.parse("java.lang.String",
                        activity,
                        new AutowiredItem("java.lang.String", "EGG_CABINET_BEAN", 0, "",
                        "com.pririnix.cgs.ui.ixrino.activity.DontWantBuyActivity", "searchKeyWord", false, "No desc."));
                    if (value != null) {
                        // The item lists "searchKeyWord" as the field, yet the value goes into
                        // keyword.
                        activity.keyword = value;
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
