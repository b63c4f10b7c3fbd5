/*
 * Builds the tab list for a screen: a fixed "全部" tab with id -1 always comes first, then one tab
 * per OuQiTag, in input order.
 */
package com.pririnix.cgs.entity

data class OuQiTab(
    val tabId: Int? = null,
    val tabName: String,
    val sendTab: List<OuQiTag>? = null//数据添加
) {
    companion object {
        fun newAddToDefaultTab(tabs: List<OuQiTag>?): List<OuQiTab> {
            val newListTab = ArrayList<OuQiTab>()
            newListTab.addAll(newDefaultTab())
            // A null or empty list yields only the default tab.
            if (tabs != null && tabs.isNotEmpty()) {
                tabs.forEach {
                    // A null title becomes an empty tab name, and the tag's child list is kept as
                    // the tab's data.
                    newListTab.add(OuQiTab(it.id, it.title ?: "", it.data))
                }
            }
            return newListTab
        }

        fun newDefaultTab(): ArrayList<OuQiTab> {
            val defaultOuQiTab = ArrayList<OuQiTab>()
            defaultOuQiTab.add(OuQiTab(tabId = -1, tabName = "全部"))
            return defaultOuQiTab
        }
    }
}
