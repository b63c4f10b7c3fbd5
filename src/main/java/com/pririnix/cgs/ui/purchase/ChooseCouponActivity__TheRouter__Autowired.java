/*
 * Resolves the CouponCondition routed under the key "chooseCondition" and stores it in a
 * ChooseCouponActivity's couponCondition. autowiredInject asks each parser from
 * TheRouter.getParserList(), passing the full class name as the type. Every non-null result
 * replaces the field, so the last answering parser's object is kept.
 */
package com.pririnix.cgs.ui.purchase;

import androidx.annotation.Keep;

import com.pririnix.cgs.entity.CouponCondition;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ChooseCouponActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    public static void autowiredInject(Object target) {
        if (target instanceof ChooseCouponActivity) {
            ChooseCouponActivity targetT = (ChooseCouponActivity) target;
            Object areYouOK;
            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    areYouOK = injector.parse(
                        "com.pririnix.cgs.entity.CouponCondition",
                        targetT,
                        new AutowiredItem("com.pririnix.cgs.entity.CouponCondition","chooseCondition", 0, "","com.pririnix.cgs.ui.purchase.ChooseCouponActivity","chooseCondition", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // This is a reference cast. A result of any other class throws
                        // ClassCastException, which the catch absorbs, leaving couponCondition
                        // untouched.
                        targetT.couponCondition = ((CouponCondition) areYouOK);
                    }
                } catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
