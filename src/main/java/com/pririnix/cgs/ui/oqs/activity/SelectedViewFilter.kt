/*
 * Shared predicate with a single instance that tells whether a View is selected; OqiListActivity
 * uses it to find selected tab views to deselect.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.view.View

class SelectedViewFilter : (View) -> Boolean {

    private object Holder {
        val instance = SelectedViewFilter()
    }

    private constructor()

    companion object {
        val instance: SelectedViewFilter = Holder.instance
    }

    fun isViewSelected(view: View): Boolean =
        view.isSelected

    override fun invoke(view: View): Boolean = isViewSelected(view)
}
