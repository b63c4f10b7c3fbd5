/*
 * Sets three fields of a MeCouponSelectActivity: two booleans read under "fromGacha" and
 * "fromYifan" go into isSpecialType and isShopType, and a CouponCondition read under "condition"
 * goes into condition. For each parser in TheRouter's list, the three lookups run in that fixed
 * order, each inside its own try. A failure on one field therefore does not skip the others or the
 * later parsers.
 */
package com.pririnix.cgs.ui.goods.activity;

import androidx.annotation.Keep;

import com.pririnix.cgs.entity.CouponCondition;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/*============！！！ 此类由 APT 生成，请勿手动修改 ！！！============*/

@Keep
public class MeCouponSelectActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static void autowiredInject(Object object) {
        if (object instanceof com.pririnix.cgs.ui.goods.activity.MeCouponSelectActivity) {
            com.pririnix.cgs.ui.goods.activity.MeCouponSelectActivity activity = (com.pririnix.cgs.ui.goods.activity.MeCouponSelectActivity) object;
            LinkedList<AutowiredParser> injectList = TheRouter.getParserList();
            // Parsers form the outer loop and fields the inner steps, so the first parser fills
            // all three fields before the second parser is asked. With two parsers that both
            // answer, the second parser's values remain.
            for (AutowiredParser injector : injectList) {
                try {
                    // The type "boolean" is paired with a cast to Boolean. A Boolean.TRUE answer
                    // sets isSpecialType to true, and a null answer keeps its previous value.
                    Boolean value = (Boolean) injector.parse("boolean",
                        activity,
                        new AutowiredItem("boolean", "fromGacha", 0, "",
                        "com.pririnix.cgs.ui.goods.activity.MeCouponSelectActivity", "isFromGacha", false, "No desc."));
                    if (value != null) {
                        // The item gives "isFromGacha" as its field name, but the value lands in
                        // isSpecialType.
                        activity.isSpecialType = value;
                    } 
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    Boolean value = (Boolean) injector.parse("boolean",
                        activity,
                        new AutowiredItem("boolean", "fromYifan", 0, "",
                        "com.pririnix.cgs.ui.goods.activity.MeCouponSelectActivity", "mfromYifan", false, "No desc."));
                    if (value != null) {
                        // The item names "mfromYifan", yet the result is stored in isShopType.
                        activity.isShopType = value;
                    } 
                } catch (Exception e) {
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
                try {
                    CouponCondition value = (CouponCondition) injector.parse("com.pririnix.cgs.entity.CouponCondition",
                        activity,
                        new AutowiredItem("com.pririnix.cgs.entity.CouponCondition", "condition", 0, "",
                        "com.pririnix.cgs.ui.goods.activity.MeCouponSelectActivity", "mCouponCondition", false, "No desc."));
                    if (value != null) {
                        // The item lists "mCouponCondition", but the assignment goes to condition.
                        activity.condition = value;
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
