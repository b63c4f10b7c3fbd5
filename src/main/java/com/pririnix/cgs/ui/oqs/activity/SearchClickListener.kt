/*
 * Shared click handler with a single instance that opens the search screen through TheRouter, with
 * searchTab set to 0.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.view.View
import com.therouter.TheRouter


class SearchClickListener : (View) -> Unit {

    private object Holder {
        val instance = SearchClickListener()
    }

    private constructor()

    companion object {
        val instance = Holder.instance
    }

    override fun invoke(view: View) {
        TheRouter.build("oqcgs://activity/search").withInt("searchTab", 0).navigation()
    }
}
