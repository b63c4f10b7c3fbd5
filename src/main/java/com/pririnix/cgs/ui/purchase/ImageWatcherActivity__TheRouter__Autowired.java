/*
 * Resolves the list routed under the key "imageList" and stores it in an ImageWatcherActivity's
 * imageList. The type string passed to each parser from TheRouter.getParserList() is the generic
 * form "java.util.ArrayList<java.lang.String>", and each non-null result overwrites the field.
 */
package com.pririnix.cgs.ui.purchase;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ImageWatcherActivity__TheRouter__Autowired {
    public static final String TAG = "Created by example_dev, and APT Version is 1.2.2.";

    public static final String THEROUTER_APT_VERSION = "1.2.2";


    public static void autowiredInject(Object target) {
        if (target instanceof ImageWatcherActivity) {
            ImageWatcherActivity targetT = (ImageWatcherActivity) target;
            Object areYouOK;
            LinkedList<AutowiredParser> injectors = TheRouter.getParserList();
            for (AutowiredParser injector : injectors) {
                try {
                    areYouOK = injector.parse(
                        "java.util.ArrayList<java.lang.String>",
                        targetT,
                        new AutowiredItem("java.util.ArrayList<java.lang.String>","imageList", 0, "","com.pririnix.cgs.ui.purchase.ImageWatcherActivity","imageList", false, "No desc.")
                    );
                    if (areYouOK != null) {
                        // Generic type arguments are erased at run time, so this cast checks only
                        // that the result is an ArrayList. A list holding non-String elements is
                        // stored without error and fails only where an element is read as a
                        // String.
                        targetT.imageList = ((ArrayList<java.lang.String>) areYouOK);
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
