/*
 * Injects a CabinetSellProduct, read under the key "sellProduct", into the sellProduct field of a
 * SellPublishActivity. Each parser from TheRouter.getParserList() is asked in list order. A
 * non-null answer overwrites the field, so the last parser that answers decides it. Null answers
 * and exceptions leave the field unchanged.
 */
package com.pririnix.cgs.ui.ixrino.activity;

import androidx.annotation.Keep;

import com.pririnix.cgs.entity.CabinetSellProduct;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/*============！！！ 此类由 APT 生成，请勿手动修改 ！！！============*/

@Keep
public class SellPublishActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static void autowiredInject(Object object) {
        // Null or any other class fails this check and nothing happens.
        if (object instanceof com.pririnix.cgs.ui.ixrino.activity.SellPublishActivity) {
            com.pririnix.cgs.ui.ixrino.activity.SellPublishActivity activity = (com.pririnix.cgs.ui.ixrino.activity.SellPublishActivity) object;
            LinkedList<AutowiredParser> injectList = TheRouter.getParserList();
            for (AutowiredParser injector : injectList) {
                try {
                    CabinetSellProduct value = (CabinetSellProduct) injector.parse("com.pririnix.cgs.entity.CabinetSellProduct",
                        activity,
                        new AutowiredItem("com.pririnix.cgs.entity.CabinetSellProduct", "sellProduct", 0, "",
                        "com.pririnix.cgs.ui.ixrino.activity.SellPublishActivity", "mCabinetSellProduct", false, "No desc."));
                    if (value != null) {
                        // The item gives "mCabinetSellProduct" as its field name, but the
                        // assignment writes sellProduct.
                        activity.sellProduct = value;
                    } 
                } catch (Exception e) {
                    // A failing parser or cast is swallowed so the remaining parsers still run.
                    // The trace is printed only in debug mode.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
