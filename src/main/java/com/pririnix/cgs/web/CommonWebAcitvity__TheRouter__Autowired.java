/*
 * Fills the url field of a CommonWebAcitvity from the parsers registered with TheRouter: each
 * parser is asked in list order to resolve a String parameter keyed "url", and every non-null
 * answer is written to the field, so the last parser that returns a value wins.
 */
package com.pririnix.cgs.web;

import androidx.annotation.Keep;

import java.util.LinkedList;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

/**
 * 为 CommonWebAcitvity 注入 url 参数
 */
@Keep
public class CommonWebAcitvity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(final Object target) {
        // Any other target type is ignored and nothing is injected.
        if (target instanceof CommonWebAcitvity) {
            CommonWebAcitvity obj = (CommonWebAcitvity) target;
            LinkedList<AutowiredParser> list = (LinkedList<AutowiredParser>) TheRouter.getParserList();
            for (AutowiredParser item : list) {
                try {
                    Object result = null;
                    String TYPE_STRING = "java.lang.String";
                    String key = "java.lang.String";
                    result = item.parse(key, obj, new AutowiredItem(TYPE_STRING, "url", 0 , "", "com.pririnix.cgs.web.CommonWebAcitvity", "mUrl", false, "No desc."));
                    // A null result leaves url at its current value, so the field keeps its
                    // default when no parser supplies the parameter.
                    if (result != null) {
                        obj.url = (java.lang.String) result;
                    }
		        } catch (java.lang.Exception e) {
                    // A failing item is skipped so the remaining items still run; the stack trace
                    // is printed only when TheRouter.isDebug() is true.
                    if (TheRouter.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
