/*
 * Copies a routing parameter into a ZhiChiNotificationActivity. autowiredInject asks every
 * AutowiredParser registered with TheRouter, in list order, to produce a
 * MineOrderResponseBean.OrdersBean for the key orderBean, and it stores each non-null result in
 * the activity's order field. Any other target type is ignored, and a parser that fails does not
 * stop the others.
 */
package com.pririnix.cgs.receiver;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * Class auto generate by TheRouter.
 * Don't modify unless you know how to do it.
 */
@Keep
public class ZhiChiNotificationActivity__TheRouter__Autowired {

    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by kymjs, and APT Version is 1.2.2.";

    /**
     * For {@link ZhiChiNotificationActivity}
     *
     * @param target original object
     */
    public static void autowiredInject(Object target) {
        // instanceof is false for null and for any other class, so in those cases the call does
        // nothing.
        if (target instanceof ZhiChiNotificationActivity) {
            ZhiChiNotificationActivity type = (ZhiChiNotificationActivity) target;

            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            // Every parser runs even after an earlier one has succeeded. When several return
            // non-null values, the last one in list order wins: if parsers A and B both resolve
            // orderBean, the field ends up holding B's value.
            for (AutowiredParser injector : injectors) {
                // error handle for each injector
                try {

                    // The value is looked up under the name orderBean but assigned to the field
                    // order. If a parser returns some other type, the cast throws
                    // ClassCastException, and the catch below absorbs it.
                    com.pririnix.cgs.entity.MineOrderResponseBean.OrdersBean orderBean = (com.pririnix.cgs.entity.MineOrderResponseBean.OrdersBean) injector.parse(
                            "com.pririnix.cgs.entity.MineOrderResponseBean.OrdersBean",
                            target,
                            new AutowiredItem(
                                    "com.pririnix.cgs.entity.MineOrderResponseBean.OrdersBean",
                                    "orderBean",
                                    0,
                                    "",
                                    "com.pririnix.cgs.receiver.ZhiChiNotificationActivity",
                                    "orderBean",
                                    false,
                                    "No desc."
                            )
                    );
                    // A null result leaves the field as it was, either with a value from an
                    // earlier parser or with its prior value.
                    if (orderBean != null) {
                        type.order = orderBean;
                    }

                } catch (Exception e) {
                    // We are sorry to tell you that the injector is failed.
                    if (TheRouter.isDebug()) {
                        // Outside debug mode the failure is dropped silently, and the loop goes on
                        // to the next parser.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
