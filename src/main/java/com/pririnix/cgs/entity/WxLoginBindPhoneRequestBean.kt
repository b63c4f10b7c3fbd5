/*
 * Request body carrying mobile, code and sms_code, with channel and muid defaulting to empty.
 */
package com.pririnix.cgs.entity

class WxLoginBindPhoneRequestBean(
    var mobile:String?,
    var code:String?,
    var sms_code:String?
) {
    var channel:String = ""

    var muid:String = ""

}
