/*
 * Callback for the count popup that redraws the grid and then recomputes the selection progress.
 */
package com.pririnix.cgs.ui.conflate

class RefreshAfterSelectAction(private val activity: FreeConflateDetailActivity) :
    () -> Unit {
    override fun invoke() {
        activity.itemAdapter.notifyDataSetChanged()
        activity.updateProgress()
    }

}
