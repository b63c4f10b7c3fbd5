/*
 * Styles the activity's "new" button when given the screen's binding: green common button type, a
 * fixed label, white text and a text size of 16 converted from dp to pixels. The styling is
 * applied again each time invoke is called.
 */
package com.pririnix.cgs.ui.oqs.activity

import android.graphics.Color
import com.pririnix.cgs.databinding.ActivityAlroFenBinding
import com.pririnix.cgs.widget.OqsCommonBtnType
import app.ui.SizeUtils

object NewButtonStyler : (ActivityAlroFenBinding) -> Unit {
    private fun styleNewButton(binding: ActivityAlroFenBinding) = binding.btnToNew.run {
        setCommonBtnType(OqsCommonBtnType.TYPE_GREEN)
        setText("\u53bb\u770b\u770b")
        setTextColor(Color.WHITE)
        // SizeUtils.dp2px turns 16dp into a pixel value for the current screen density, and that
        // value is what setTextSize receives.
        setTextSize(SizeUtils.dp2px(16f))
    }

    override fun invoke(binding: ActivityAlroFenBinding) {
        styleNewButton(binding)
    }
}
