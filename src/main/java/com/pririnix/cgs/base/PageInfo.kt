/*
 * Tracks a zero-based page counter for paged loading. A non-empty result is handed on, together
 * with whether it is the first page, and advances the counter, while an empty or null result
 * leaves the counter unchanged.
 */
package com.pririnix.cgs.base

class PageInfo {
    var page = 0
    fun reset(){
        page = 0
    }

    fun <T> initData(
        data: List<T>?,
        addData: (Boolean) -> Unit,
        empty: (Boolean) -> Unit,
    ) {
        when {
            data.isNullOrEmpty() -> {
                empty(isFirstPage());
            }

            else -> {
                addData(isFirstPage());
                nextPage()
            }
        }
    }

    @JvmName("checkFirstPage") fun isFirstPage() = (page == 0)
    val isFirstPage: Boolean get() = page == 0

    fun <T> isLastNext(
        data: List<T>?,
        addData: () -> Unit,
        empty: () -> Unit,
    ) {
        if (data.isNullOrEmpty()) {
            empty()
        } else {
            addData(); nextPage()
        }
    }

    fun nextPage() {
        page++
    }
}
