/*
 * Immutable set of three required counts, made Serializable for Java object serialization.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class BoxTipsRule(val shake_times:Int, val tips_times:Int, val display_times:Int) : Serializable
