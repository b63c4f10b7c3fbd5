/*
 * Copies a User object, read under the key "user", into the user field of a UserToysStoreActivity.
 * TheRouter's parsers are tried in list order. Each non-null User replaces the previous one, while
 * null answers and failures leave the field as it was.
 */
package com.pririnix.cgs.ui.goods.activity;

import androidx.annotation.Keep;

import com.pririnix.cgs.entity.User;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/*============！！！ 此类由 APT 生成，请勿手动修改 ！！！============*/

@Keep
public class UserToysStoreActivity__TheRouter__Autowired {
    public static final String THEROUTER_APT_VERSION = "1.2.2";
    public static final String TAG = "Created by routerdev, and APT Version is 1.2.2.";

    public static void autowiredInject(Object object) {
        if (object instanceof com.pririnix.cgs.ui.goods.activity.UserToysStoreActivity) {
            // The cast is guarded by the instanceof check above, so it cannot fail.
            com.pririnix.cgs.ui.goods.activity.UserToysStoreActivity activity = (com.pririnix.cgs.ui.goods.activity.UserToysStoreActivity) object;
            LinkedList<AutowiredParser> injectList = TheRouter.getParserList();
            for (AutowiredParser injector : injectList) {
                try {
                    User value = (User) injector.parse("com.pririnix.cgs.entity.User",
                        activity,
                        new AutowiredItem("com.pririnix.cgs.entity.User", "user", 0, "",
                        "com.pririnix.cgs.ui.goods.activity.UserToysStoreActivity", "mUser", false, "No desc."));
                    if (value != null) {
                        // The item names "mUser" as its field, but the value is assigned to user.
                        activity.user = value;
                    } 
                } catch (Exception e) {
                    // Exceptions are printed only in debug mode. Either way the loop continues
                    // with the next parser.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
