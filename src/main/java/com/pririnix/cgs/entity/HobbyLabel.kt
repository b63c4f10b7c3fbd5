/*
 * Pairs an optional list of selectable hobby tags with a list of interest ids.
 */
package com.pririnix.cgs.entity

data class HobbyLabel(val tags:List<HobbyLabelList>? = ArrayList<HobbyLabelList>(), var interest: List<Int> = emptyList())
