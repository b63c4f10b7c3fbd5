package app.util

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.pririnix.cgs.popup.LoadingFragment
import java.lang.ref.WeakReference

object LoadingManager {
    /**
     * There is one fragment for the whole process, so repeated show calls reuse it instead of
     * stacking dialogs.
     */
    private var dialog: LoadingFragment? = null

    @JvmName("showOn") fun show(context: Context, loadingStr: String? = null) = context.show(loadingStr)
    @JvmName("dismissOn") fun dismiss(context: Context) = context.dismiss()

    fun Context.dismiss() {
        // Cleared so the next show builds a fresh fragment.
        dialog?.let { if (it.isShowing()) { dialog?.dismiss(); dialog = null } }
    }

    fun Context.show(loadingStr: String? = null) {
        val contextRef: WeakReference<Context> = WeakReference(this)
        dialog = dialog ?: LoadingFragment()
        loadingStr?.let { if ((loadingStr?.length ?: 0) > 0) dialog?.setLoadingText(it) }
        // Only a FragmentActivity can host the fragment. For other contexts, only the text is
        // updated. Shown at once, so an answer that lands before the next frame finds it showing
        // and dismisses it.
        contextRef.get()?.takeIf { it is FragmentActivity }?.let { activity ->
            val isShow = dialog?.isShowing() ?: false
            if (!isShow) dialog?.showNow((activity as FragmentActivity).supportFragmentManager, "loading")
        }
    }
}
