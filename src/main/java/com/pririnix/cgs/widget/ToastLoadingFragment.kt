/*
 * Shows the toast_loading layout as a small dialog: onStart gives the window a transparent
 * background, wrap-content size and zero dim, and blocks dismissal by outside touches. The text
 * view is looked up in onViewCreated, so setLoadingText takes effect only once the view exists.
 */
package com.pririnix.cgs.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pririnix.cgs.R

class ToastLoadingFragment: DialogFragment() {

    private var loadingText: TextView? = null

    private var rootView: View? = null
    private var dialog: Dialog? = null

    /**
     * Does nothing while loadingText is still null, that is, before onViewCreated.
     */
    fun setLoadingText(txt: String) {
        loadingText?.text = txt
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.toast_loading, container, false)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the window settings are applied here.
        dialog = getDialog()
        if (dialog != null) {
            if (dialog?.window != null) {
                dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);
                dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                val params = dialog?.window?.attributes
                params?.dimAmount = 0.0f
                // Dimming is flagged on, but with dimAmount 0 the screen behind is not darkened.
                params!!.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                dialog?.window?.attributes = params
                dialog?.setCanceledOnTouchOutside(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingText = rootView?.findViewById(R.id.loadingTxt)
    }
}
