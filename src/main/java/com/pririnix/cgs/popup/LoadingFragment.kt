/*
 * Shows one modal loading dialog, tagged "loading", with a Lottie animation and a text line, and
 * lets any caller open or close it through the companion functions. showLoading either updates the
 * text and cancelability of a dialog already in the fragment manager or creates a new one and
 * shows it synchronously. It keeps the activity in a weak static reference so that dismissLoading
 * can later reach that activity's fragment manager. The text is held in a field and copied into
 * the TextView in onViewCreated. onStart makes the window transparent and wrap-content.
 */
package com.pririnix.cgs.popup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieAnimationView
import com.pririnix.cgs.R

import java.lang.ref.WeakReference

class LoadingFragment : DialogFragment() {

    companion object {
        // 静态管理
        private var activityRef: WeakReference<FragmentActivity>? = null
        fun showLoading(activity: FragmentActivity?, text: String?, cancelable: Boolean) {
            // Returns without doing anything when there is no live activity, so no fragment
            // transaction runs on a finishing or destroyed one.
            if (activity == null || activity.isFinishing || activity.isDestroyed) return

            val fragmentManager = activity.supportFragmentManager
            val existingFragment = fragmentManager.findFragmentByTag("loading") as? LoadingFragment

            // The tag lookup makes repeated calls reuse one dialog instead of stacking several.
            if (existingFragment?.isAdded == true || existingFragment?.isVisible == true) {
                text?.takeIf { it.isNotEmpty() }?.let { existingFragment.updateLoadingText(it) }
                existingFragment.isCancelable  = cancelable
            } else {
                val loadingDialogFragment = LoadingFragment()
                loadingDialogFragment.isCancelable  = cancelable
                text?.takeIf { it.isNotEmpty() }?.let { loadingDialogFragment.updateLoadingText(it) }
                try {
                    // showNow commits at once, so an immediate second showLoading already finds
                    // this fragment by tag. If state was already saved it throws
                    // IllegalStateException, which is only printed.
                    loadingDialogFragment.showNow(fragmentManager, "loading")
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                // A weak reference, so this static field does not keep a finished activity alive.
                activityRef = WeakReference(activity)
            }
        }

        fun dismissLoading() {
            // If no activity was stored, or it has been collected, nothing is dismissed.
            // dismissAllowingStateLoss still works after the activity has saved its state.
            activityRef?.get()?.let { activity ->
                activity.supportFragmentManager.fragments.filterIsInstance<LoadingFragment>().forEach { it.dismissAllowingStateLoss() }
                // Cleared so that a second dismissLoading does nothing until the next showLoading.
                activityRef = null
            }
        }
    }

    private var dialog: Dialog? = null
    private var loadingText: String = "加载中..."

    var rootView: View? = null

    var animView: LottieAnimationView? = null
    var loadingTextvIew: TextView? = null

    fun updateLoadingText(txt: String) {
        loadingText = txt
    }

    fun setLoadingText(txt: String) = updateLoadingText(txt)

    /**
     * The field is only set in onStart, so this is false before the dialog first starts.
     */
    fun isShowing() = dialog?.isShowing == true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.loading, container, false)

        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the looping animation once the dialog goes away.
        animView?.cancelAnimation()
    }

    override fun onStart() {
        super.onStart()
        dialog = getDialog()
        val localDialog = dialog
        if (localDialog != null) {
            // Makes the window background transparent and sizes it to the content. It then takes
            // the window attributes with the dim level set to 0.
            val param = localDialog.window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
                localDialog.window?.setLayout(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                localDialog.window?.attributes?.apply {
                    dimAmount = 0f
                }!!
            }

            param?.run {
                // FLAG_DIM_BEHIND is added, but with dimAmount 0 the content behind is not
                // darkened.
                flags = param.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                localDialog.window?.attributes = this
            }
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Restored in a recreated activity (e.g. after rotation): dismissLoading must look there.
        if (savedInstanceState != null) activityRef = WeakReference(requireActivity())
        animView = rootView?.findViewById(R.id.loadingAnimView)
        loadingTextvIew = rootView?.findViewById(R.id.loadingTxt)
        // A text set before the view exists ends up on screen here.
        loadingTextvIew?.text = loadingText
        this.animView?.run {
            setAnimation("loading.json")
            playAnimation()
        }
    }
}
