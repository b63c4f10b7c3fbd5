/*
 * Tests whether value occurs among the varargs; @JvmStatic exposes it as a static for Java.
 */
package com.pririnix.cgs.widget

object IntArrayUtils {
    @JvmStatic
    fun contains(value: Int, vararg array: Int): Boolean {
        return array.contains(value)
    }
}
