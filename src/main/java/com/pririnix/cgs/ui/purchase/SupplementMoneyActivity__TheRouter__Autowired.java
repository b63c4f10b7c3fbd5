/*
 * Resolves two routed objects for a SupplementMoneyActivity: the CabinetDetail under "cabinet"
 * goes into cabinetDetail and the CouponValidList under "couponList" into couponValidList. Each
 * parser from TheRouter.getParserList() is asked for both keys, cabinet first. Any non-null result
 * overwrites its field, so the last parser that answers a key decides it.
 */
package com.pririnix.cgs.ui.purchase;

import androidx.annotation.Keep;

import com.pririnix.cgs.entity.CabinetDetail;
import com.pririnix.cgs.entity.CouponValidList;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SupplementMoneyActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    public static void autowiredInject(Object target) {
        if (target instanceof SupplementMoneyActivity) {
            SupplementMoneyActivity targetT = (SupplementMoneyActivity) target;
            Object areYouOK;
            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    areYouOK = injector.parse(
                        "com.pririnix.cgs.entity.CabinetDetail",
                        targetT,
                        new AutowiredItem("com.pririnix.cgs.entity.CabinetDetail","cabinet", 0, "","com.pririnix.cgs.ui.purchase.SupplementMoneyActivity","cabinet", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // A result of another class fails this cast. The exception is caught, and
                        // cabinetDetail keeps its value.
                        targetT.cabinetDetail = ((CabinetDetail) areYouOK);
                    }
                } catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                // This try is separate from the one above, so a failure on "cabinet" still lets
                // "couponList" be read from the same parser.
                try {
                    areYouOK = injector.parse(
                        "com.pririnix.cgs.entity.CouponValidList",
                        targetT,
                        new AutowiredItem("com.pririnix.cgs.entity.CouponValidList","couponList", 0, "","com.pririnix.cgs.ui.purchase.SupplementMoneyActivity","couponList", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // If no parser returns a value, couponValidList is never assigned here and
                        // keeps whatever the activity held.
                        targetT.couponValidList = ((CouponValidList) areYouOK);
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
