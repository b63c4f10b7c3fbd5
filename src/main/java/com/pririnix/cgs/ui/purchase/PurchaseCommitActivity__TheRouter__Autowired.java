/*
 * Resolves three routed values for a PurchaseCommitActivity: the boolean under "reserve" goes into
 * highlighted, the PurchaseDetailResponse under "shopData" into detailResponse, and the String
 * under "welfarePath" into tradeNo. For each parser from TheRouter.getParserList() the three keys
 * are tried in that order, each in its own try block. Any non-null result overwrites its field.
 */
package com.pririnix.cgs.ui.purchase;

import androidx.annotation.Keep;

import com.pririnix.cgs.entity.PurchaseDetailResponse;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class PurchaseCommitActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    public static void autowiredInject(Object target) {
        if (target instanceof PurchaseCommitActivity) {
            PurchaseCommitActivity targetT = (PurchaseCommitActivity) target;
            Object areYouOK;
            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    areYouOK = injector.parse(
                        "boolean",
                        targetT,
                        new AutowiredItem("boolean","reserve", 0, "","com.pririnix.cgs.ui.purchase.PurchaseCommitActivity","reserve", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // The cast unboxes a Boolean. Another type throws, is caught, and leaves
                        // highlighted as it was while the next two keys are still tried.
                        targetT.highlighted = ((boolean) areYouOK);
                    }
                } catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    areYouOK = injector.parse(
                        "com.pririnix.cgs.entity.PurchaseDetailResponse",
                        targetT,
                        new AutowiredItem("com.pririnix.cgs.entity.PurchaseDetailResponse","shopData", 0, "","com.pririnix.cgs.ui.purchase.PurchaseCommitActivity","shopData", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // This reference cast passes only a PurchaseDetailResponse or a subclass
                        // of it. Anything else is caught, and detailResponse keeps its previous
                        // object.
                        targetT.detailResponse = ((PurchaseDetailResponse) areYouOK);
                    }
                } catch (Exception e){
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    areYouOK = injector.parse(
                        "java.lang.String",
                        targetT,
                        new AutowiredItem("java.lang.String","welfarePath", 0, "","com.pririnix.cgs.ui.purchase.PurchaseCommitActivity","welfarePath", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // The value under "welfarePath" lands in tradeNo. As with the other keys,
                        // a parser cannot set it back to null.
                        targetT.tradeNo = ((java.lang.String) areYouOK);
                    }
                } catch (Exception e){
                    // Outside debug mode the failure leaves no trace, only an unchanged tradeNo.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
