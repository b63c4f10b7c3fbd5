/*
 * Wraps a list of machine entries, empty by default but nullable.
 */
package com.pririnix.cgs.entity

data class IPFilter(val machines: List<IPFilterBean>? = arrayListOf())
