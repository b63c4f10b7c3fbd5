package com.pririnix.cgs.web;

import androidx.annotation.Keep;

import java.util.LinkedList;

import nf.i_2;

import rf.b_2;

import uf.a_2;

/**
 * 为 CommonWebAcitvity 注入 url 参数
 */
@Keep
public class CommonWebAcitvity__TheRouter__Autowired {
    public static final String TAG = "Created by jdoe, and APT Version is 1.2.2.";
    public static final String THEROUTER_APT_VERSION = "1.2.2";

    public static void autowiredInject(final Object target) {
        if (target instanceof CommonWebAcitvity) {
            CommonWebAcitvity obj = (CommonWebAcitvity) target;
            LinkedList<a_2> list = (LinkedList<a_2>) i_2.h();
            for (a_2 item : list) {
                try {
                    Object result = null;
                    String TYPE_STRING = "java.lang.String";
                    String key = "java.lang.String";
                    result = item.a(key, obj, new b_2(TYPE_STRING, "url", 0 , "", "com.pririnix.cgs.web.CommonWebAcitvity", "mUrl", false, "No desc."));
                    // A null result leaves obj.url as it was; every item in the list is tried, so
                    // a later non-null result overwrites an earlier one.
                    if (result != null) {
                        obj.url = (java.lang.String) result;
                    }
		        } catch (java.lang.Exception e) {
                    // A failing item is skipped so the remaining items still run; the stack trace
                    // is printed only when i_2.n() is true.
                    if (i_2.n()) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
