package com.pririnix.cgs.ui.purchase;

import androidx.annotation.Keep;

import com.pririnix.cgs.entity.PurchaseDetailResponse;

import java.util.LinkedList;

import router.RouteBuilder;

import autowired.AutowiredFieldInfo;

import injector.AutowiredInjector;

@Keep
public class PurchaseCommitActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    /**
     * Fills reserve, shopData and welfarePath, each in its own try so one failure does not stop
     * the rest.
     */
    public static void autowiredInject(Object target) {
        if (target instanceof PurchaseCommitActivity) {
            PurchaseCommitActivity targetT = (PurchaseCommitActivity) target;
            Object areYouOK;
            LinkedList<AutowiredInjector> injectors = RouteBuilder.getInjectors();
            for (AutowiredInjector injector : injectors) {
                try {
                    // reserve keeps its existing value when every injector returns null.
                    areYouOK = injector.obtain(
                        "boolean",
                        targetT,
                        new AutowiredFieldInfo("boolean","reserve", 0, "","com.pririnix.cgs.ui.purchase.PurchaseCommitActivity","reserve", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // Unboxing needs a Boolean. Any other type throws ClassCastException and
                        // is caught below.
                        targetT.reserve = ((boolean) areYouOK);
                    }
                } catch (Exception e){
                    if (RouteBuilder.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    areYouOK = injector.obtain(
                        "com.pririnix.cgs.entity.PurchaseDetailResponse",
                        targetT,
                        new AutowiredFieldInfo("com.pririnix.cgs.entity.PurchaseDetailResponse","shopData", 0, "","com.pririnix.cgs.ui.purchase.PurchaseCommitActivity","shopData", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // Any PurchaseDetailResponse object passes this cast. A result of another
                        // class throws ClassCastException and leaves shopData unchanged.
                        targetT.shopData = ((PurchaseDetailResponse) areYouOK);
                    }
                } catch (Exception e){
                    if (RouteBuilder.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    // Like the other fields, welfarePath is overwritten by each later injector
                    // that returns non-null.
                    areYouOK = injector.obtain(
                        "java.lang.String",
                        targetT,
                        new AutowiredFieldInfo("java.lang.String","welfarePath", 0, "","com.pririnix.cgs.ui.purchase.PurchaseCommitActivity","welfarePath", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        targetT.welfarePath = ((java.lang.String) areYouOK);
                    }
                } catch (Exception e){
                    if (RouteBuilder.isDebug()) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
