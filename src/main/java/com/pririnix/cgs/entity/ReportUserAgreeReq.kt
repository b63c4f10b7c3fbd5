/*
 * Reports the user agreement and privacy policy version numbers as integers.
 */
package com.pririnix.cgs.entity

data class ReportUserAgreeReq(
    val user_agreement_version: Int,
    val privacy_policy_version: Int
)
