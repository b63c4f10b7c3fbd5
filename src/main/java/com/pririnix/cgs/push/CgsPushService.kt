/*
 * Empty subclass of JPush's JCommonService; all behaviour comes from the parent.
 */
package com.pririnix.cgs.push

import cn.jpush.android.service.JCommonService

class CgsPushService : JCommonService(){
}
