/*
 * Serializable login result holding user id, a mutable access_token, expiry and come_back.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class LoginResponseBean(
    val mobile_exist:Boolean,
    val user_id: Long,
    val union_id: String = "",
    var access_token: String = "",
    val expires: Long,
    val come_back: BackResponseBean
):Serializable{

    /**
     * Also Serializable, so a LoginResponseBean holding it can be serialized as a whole.
     */
    data class BackResponseBean(val image:String = "",val uri:String = ""):Serializable

}
