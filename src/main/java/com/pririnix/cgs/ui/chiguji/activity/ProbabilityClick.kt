/*
 * Click handler that opens a GlPopup with the current machine's probability string, which is empty
 * when the machine or field is null.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import com.pririnix.cgs.R
import com.pririnix.cgs.popup.GlPopup
import com.lxj.xpopup.XPopup

class ProbabilityClick(
    @JvmField val activity: CgjActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Back press closes the popup, and the navigation bar takes color333333 while it is open.
        XPopup.Builder(activity)
            .dismissOnBackPressed(true)
            .navigationBarColor(activity.resources.getColor(R.color.color333333)).asCustom(
                GlPopup(activity, activity.getMachine()?.machine?.probability ?: "")
            )
            .show()
    }
}
