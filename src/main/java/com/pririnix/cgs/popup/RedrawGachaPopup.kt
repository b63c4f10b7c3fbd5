/*
 * Asks whether to use a redraw card and shows how many cards one use takes and how many remain.
 * onCreate requests the card data from its own view model, wires the buttons and the rule link,
 * and fills in the counts when the observed request succeeds. Confirm is enabled only while the
 * remaining count is above zero. Cancel and confirm run their callback and then dismiss, so
 * onDismiss fires after either one. refreshFloat asks again, and the same observer updates the
 * view.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.graphics.Typeface
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.clickNoRepeat
import app.helper.NoticeUrls
import app.ui.hide
import app.ui.show
import app.user.UserSession
import com.drake.spannable.addSpan
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.ColorSpan
import com.drake.spannable.span.HighlightSpan
import com.pririnix.cgs.R
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.ui.ixrino.viewmodel.IxrinoViewModel
import com.pririnix.cgs.widget.OqsCommonBtnType
import com.pririnix.cgs.widget.OqsCommonButtonRoundView
import com.lxj.xpopup.core.CenterPopupView
import com.therouter.TheRouter

/**
 * 重抽卡弹窗
 */
class RedrawGachaPopup : CenterPopupView {
  val cancelCallback: (() -> Unit)?
  val submitCallback: (() -> Unit)?
  val onDismiss: (() -> Unit)?
  constructor(
    mContext: Context,
    cancelCallback: (() -> Unit)?,
    submitCallback: (() -> Unit)?,
    onDismiss: (() -> Unit)?
  ) : super(mContext) {
    this.cancelCallback = cancelCallback
    this.submitCallback = submitCallback
    this.onDismiss = onDismiss
  }

  /**
   * 设置重抽卡是否可用
   */
  private fun setRedrawEnabled(isEnable: Boolean) {
    // When enabled, the link to get more cards is hidden and confirm is green and clickable. When
    // disabled, the link is shown and confirm is gray and not clickable.
    if (isEnable) {
      findViewById<View>(R.id.tvGetProp).hide()
      findViewById<OqsCommonButtonRoundView>(R.id.confirm_btn_view).isClickable = true
      findViewById<OqsCommonButtonRoundView>(R.id.confirm_btn_view).commonBtnType =
        OqsCommonBtnType.TYPE_GREEN
    } else {
      findViewById<View>(R.id.tvGetProp).show()
      findViewById<OqsCommonButtonRoundView>(R.id.confirm_btn_view).commonBtnType =
        OqsCommonBtnType.TYPE_GRAY
      findViewById<OqsCommonButtonRoundView>(R.id.confirm_btn_view).isClickable = false
    }
  }


  /**
   * Built directly, so each popup owns its own instance and its own request.
   */
  private val viewModel = IxrinoViewModel()

  override fun onCreate() {
    super.onCreate()
    viewModel.redrawGachaFloat()
    findViewById<View>(R.id.tvGetProp).clickNoRepeat {
      // Logged-in users go to the redraw card page and everyone else to the login guide. The popup
      // stays open.
      val url = if (UserSession.isLoggedIn()) "oqcgs://activity/mine/redraw_card" else "oqcgs://activity/login_guide"
      TheRouter.build(url).navigation()
    }
    findViewById<TextView>(R.id.tvDetailRule).apply {
      movementMethod = ClickableMovementMethod.getInstance()
      // The rule title is underlined, then replaced by a tappable highlight that opens the web
      // page route with the rule notice URL. The movement method set above is what lets the span
      // receive taps.
      text = "".addSpan("详情点击查看")
        .addSpan("《重抽卡使用规则》", UnderlineSpan())
        .replaceSpan("《重抽卡使用规则》") {
          HighlightSpan("#73B1FF", Typeface.defaultFromStyle(Typeface.NORMAL)) {
            TheRouter.build("oqcgs://activity/web_activity").withString("url", NoticeUrls.getNotice603Url()).navigation()
          }
        }
    }
    findViewById<View>(R.id.cancel_btn_view).clickNoRepeat {
      cancelCallback?.invoke()
      dismiss()
    }
    findViewById<View>(R.id.confirm_btn_view).clickNoRepeat {
      submitCallback?.invoke()
      dismiss()
    }
    viewModel.redrawGachaFloatMode.vmObserver(this) {
      // Missing config falls back to a cost of 1 and 0 cards left, which disables confirm. A
      // quantity of 2 shows 2 and enables it. The null checks skip texts the layout does not
      // contain.
      onSuccess { icon ->
        if (findViewById<View>(R.id.tvExpend) != null) {
          findViewById<TextView>(R.id.tvExpend).text = "".addSpan("消耗重抽卡：").addSpan(
            "${icon?.config?.consume ?: 1}",
            ColorSpan(ContextCompat.getColor(context, R.color.colorFF264F))
          )
        }
        if (findViewById<View>(R.id.tvSurplus) != null) {
          findViewById<TextView>(R.id.tvSurplus).text = "".addSpan("剩余重抽卡：").addSpan(
            "${icon?.config?.quantity ?: 0}",
            ColorSpan(ContextCompat.getColor(context, R.color.colorFF264F))
          )
          setRedrawEnabled((icon?.config?.quantity ?: 0) > 0)
        }
        setRedrawEnabled((icon?.config?.quantity ?: 0) > 0)
      }
    }
  }

  /**
   * 弹窗消失时，进行回调
   */
  override fun onDismiss() {
    super.onDismiss()
    onDismiss?.invoke()
  }

  /**
   * 刷新浮窗
   */
  fun refreshFloat() {
    viewModel.redrawGachaFloat()
  }

  override fun getImplLayoutId(): Int = R.layout.popup_redraw_gacha
}
