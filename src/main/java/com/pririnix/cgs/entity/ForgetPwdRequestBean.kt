package com.pririnix.cgs.entity

import com.google.gson.annotations.SerializedName

/** Body of resetPasswordByMobile: phone, SMS code and the new password. */
data class ForgetPwdRequestBean(
    val mobile: String?,
    @SerializedName("password") val pwd: String? = null,
    val code: String? = null
)
