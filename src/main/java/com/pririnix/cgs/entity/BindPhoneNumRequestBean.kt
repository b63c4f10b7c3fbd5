package com.pririnix.cgs.entity

/** Body of the SMS-code and link-mobile calls: the phone number, the SMS code, an optional captcha ticket. */
data class BindPhoneNumRequestBean(val mobile: String?, val code: String?, val ticket: String?)
