package com.pririnix.cgs.ui.oqs.activity

class PageLoadFailCallback(private val activity: OqiListActivity): (hasData: Boolean) -> Unit {

    /**
     * hasData is ignored. A failure always makes the same call as an empty page.
     */
    override fun invoke(hasData: Boolean) {
       activity.helper.g(n6.a_2.c_2(true))
    }

}
