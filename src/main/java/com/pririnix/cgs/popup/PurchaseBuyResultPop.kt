/*
 * Shows a result popup for a trial or a purchase: the first result item's image and name, the
 * number of results, and two tip texts, over a background view that keeps spinning. Callers open
 * it through showWithCallback, which keeps the callback and shows the popup through XPopup. Every
 * dismissal then reaches that callback through onDismiss, including the one from the button that
 * only closes. The trial group is first shown by type and then set again by the global switch.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import app.util.clickNoRepeat
import app.ui.setVisibleOrGone
import app.util.FormValidator
import app.util.ImageLoader
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.LayoutPurchaseBuyResultBinding
import com.pririnix.cgs.entity.PlayEggResponseBean
import com.pririnix.cgs.entity.setText
import com.lxj.xpopup.XPopup
import win.regin.base.BaseBottomPopupView
import com.therouter.TheRouter

/**
 * 伊繁的购买结果
 * 如果type==0, 则是试玩
 * 如果type==1，则是购买
 */
class PurchaseBuyResultPop(
    val contex: Context, val reslutBean: PlayEggResponseBean, val type: Int? = TYPE_BUY
) : BaseBottomPopupView(contex) {
  companion object {
    const val TYPE_TEST = 0 //试玩
    const val TYPE_BUY = 1 //购买
  }

  private var dismissCallback: DismissCallback? = null
  private lateinit var mResultBinding: LayoutPurchaseBuyResultBinding

  override fun getImplLayoutId(): Int = R.layout.layout_purchase_buy_result

  override fun onCreate() {
    super.onCreate()
    mResultBinding = LayoutPurchaseBuyResultBinding.bind(findViewById<View>(R.id.purchaseResultRoot))
    mResultBinding.gpTestView.isVisible = (type == TYPE_TEST)
    // 再由全局开关决定是否显示
    mResultBinding.gpTestView.setVisibleOrGone(FormValidator.isSellEnabled())
    ImageLoader.setDrawableWithCallback(
      mResultBinding.buyResultStarBg, R.drawable.oqs_yifan_buy_result_bg_star, null
    )
    startRotateAnimation()
    // Only the first result item is displayed, and first() throws if result is empty. The count
    // shows the list size, so three items give "X3" with the first item's picture and name.
    val product = reslutBean.result.first()
    ImageLoader.loadImage(mResultBinding.buyResultContent, product.image)
    mResultBinding.buyReslutNum.setText("X" + reslutBean.result.size)
    mResultBinding.buyResultName.setText(product.name)
    mResultBinding.toToyTips.setText(reslutBean.simple_tips)
    mResultBinding.resultTips.setText(reslutBean.tips)
    // Both entry buttons open the same route and leave this popup open.
    mResultBinding.ivTogoToy.clickNoRepeat {
      TheRouter.build("oqcgs://activity/ixrino").navigation()
    }
    mResultBinding.ivTogoTest.clickNoRepeat {
      TheRouter.build("oqcgs://activity/ixrino").navigation()
    }
    mResultBinding.toGoBuy.clickNoRepeat {
      dismiss()
    }
  }

  override fun onDismiss() {
    super.onDismiss()
    dismissCallback?.onDismiss()
  }


  /**
   * The callback is stored before showing, so any later dismissal finds it. The popup closes on
   * back press but not on an outside touch, and it is destroyed once dismissed.
   */
  fun showWithCallback(miss: DismissCallback): PurchaseBuyResultPop {
    dismissCallback = miss
    XPopup.Builder(contex).isDestroyOnDismiss(true).dismissOnBackPressed(true).isRequestFocus(false).dismissOnTouchOutside(false).isViewMode(true).hasStatusBarShadow(
      false
    ).asCustom(this).show()
    return this
  }

  /**
   * A linear full turn about the view's centre every 4000 ms, repeated forever. It needs
   * mResultBinding to be bound first, so it runs only after the bind in onCreate.
   */
  fun startRotateAnimation() {
    val rotateAnimation = RotateAnimation(
      0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )
    rotateAnimation.interpolator = LinearInterpolator()
    rotateAnimation.duration = 4000
    rotateAnimation.repeatCount = Animation.INFINITE
    rotateAnimation.fillAfter = true
    rotateAnimation.startOffset = 10
    mResultBinding.buyResultBg.animation = rotateAnimation

  }

  interface DismissCallback {
    fun onDismiss()
  }
}
