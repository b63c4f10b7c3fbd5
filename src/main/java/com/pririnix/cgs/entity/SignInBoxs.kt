/*
 * Holds an optional list of SignBox entries, null by default.
 */
package com.pririnix.cgs.entity

data class SignInBoxs(
    val boxs : List<SignBox>? = null
)
