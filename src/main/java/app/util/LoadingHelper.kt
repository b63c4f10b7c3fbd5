package app.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ui.ActivityUtils
import app.user.UserSession
import com.pririnix.cgs.popup.LoadingFragment
import com.therouter.TheRouter

/**
 * Runs work behind the shared loading dialog (LoadingFragment, tag "loading") and guards actions
 * that need a logged-in user.
 */
object LoadingHelper {
    val instance get() = this

    fun showLoading(activity: Activity, text: String? = null, cancelable: Boolean = true) =
        LoadingFragment.showLoading(activity as? FragmentActivity, text, cancelable)

    fun dismissLoading(activity: Activity? = null) = LoadingFragment.dismissLoading()

    /** Shows the loading dialog over the top activity while block runs, then dismisses it. */
    fun withLoading(cancellable: Boolean = true, cancel: Boolean = true, block: () -> Unit) {
        ActivityUtils.getTopActivity()?.let { showLoading(it, null, cancellable && cancel) }
        try { block() } finally { dismissLoading() }
    }

    fun runWithLoading(block: () -> Unit) = withLoading(block = block)

    /**
     * The purchase agreement gate (popup_agree_contract): result(true) only when the user taps
     * 同意; 取消 or back gives result(false). With no activity on top the answer is false.
     */
    fun showAgreementDialog(result: (Boolean) -> Unit) {
        val activity = ActivityUtils.getTopActivity() ?: return result(false)
        val binding = com.pririnix.cgs.databinding.PopupAgreeContractBinding.inflate(activity.layoutInflater)
        binding.tvContract.text = "请阅读并同意《用户购买协议》后继续支付"
        var answered = false
        android.app.AlertDialog.Builder(activity).setTitle("用户购买协议").setView(binding.root)
            .setPositiveButton("同意") { _, _ -> answered = true; result(true) }
            .setNegativeButton("取消", null)
            .setOnDismissListener { if (!answered) result(false) }
            .show()
    }

    /** After the gate: an order goes to its pay SDK only with order info and a known pay type. */
    fun isAgreed(orderInfo: String?, payType: com.pririnix.cgs.entity.enumtype.PayType?): Boolean =
        orderInfo != null && payType != null

    /** Loading is shown while a gated action starts; the action's own callback dismisses it. */
    fun defaultOption(): Boolean = true

    /** The goods type code of a reservation (goods mark reserve == 1); BindMobilePopup picks its wording by it. */
    fun reserveType(): Int = 1

    /** Runs block (behind the loading dialog when showLoading), unless needBind and no bound mobile. */
    fun runWithBindCheck(bound: Boolean, needBind: Boolean, block: () -> Unit, showLoading: Boolean = defaultOption()) {
        if (needBind && !bound) return ToastManager.showToastText("请先绑定手机号")
        if (showLoading) ActivityUtils.getTopActivity()?.let { showLoading(it) }
        block()
    }

    /** Runs block when logged in, else opens the login gate. */
    fun requireLogin(block: () -> Unit) {
        if (UserSession.isLoggedIn()) block() else TheRouter.build("oqcgs://activity/login_guide").navigation()
    }
}
