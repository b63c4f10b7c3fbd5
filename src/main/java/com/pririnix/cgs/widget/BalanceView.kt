/*
 * Shows up to three balance chips: a money balance formatted as yuan, a cookie count and an energy
 * count. Each chip is wired to its own click handler. Callers pick which chips appear through
 * updateTypeByPlays or through the type argument of updateView. updateView then sizes, styles,
 * shows or hides the chips and, when a token exists, starts observing balance updates. The stored
 * type is shared state, because observeBalance reads it at every emission to decide whether the
 * energy and cookie texts are refreshed.
 */
package com.pririnix.cgs.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.helper.ViewHelper
import app.util.clickNoRepeat
import app.ui.dp
import app.ui.hide
import app.ui.setLeftMargin
import app.ui.setLinearLeftMargin
import app.ui.setLinearWidth
import app.ui.setRightMargin
import app.ui.setSquareSize
import app.ui.show
import app.user.BalanceObserverHelper
import app.user.UserSession
import app.util.MoneyFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.LayoutBalanceBinding
import com.pririnix.cgs.entity.BalanceBean
import com.pririnix.cgs.entity.enumtype.BalanceType

class BalanceView(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {
    /**
     * The binding is created lazily by finding R.id.content inside this view, so it must not be
     * used before the inflate in init.
     */
    private val binding by viewBinding(LayoutBalanceBinding::bind, R.id.content)
    /**
     * Holds the last amount received from the balance observer; it is the value formatted into
     * tvBalance and passed to the listener.
     */
    private var cent: Long = 0L
    /**
     * Decides which chips are shown; it stays Coin until updateTypeByPlays or the type argument of
     * updateView changes it.
     */
    private var type = BalanceType.Coin

    init {
        // Inflates into this FrameLayout itself, which creates the views that the binding later
        // looks up.
        LayoutInflater.from(context).inflate(R.layout.layout_balance, this)
        binding.clBalance.clickNoRepeat(block = BalanceRechargeClick)
        binding.clCookie.clickNoRepeat(block = BalanceTaskCenterClick)
        binding.clEnergy.clickNoRepeat(block = BalanceEnergyTipClick)
    }

    // Picks which balances are shown from the play modes that are available.
    fun updateTypeByPlays(
        isLuckPlay: Boolean,
        isPointPlay: Boolean,
        isCoinPlay: Boolean
    ) {
        // Earlier branches win, so coin play only matters when neither luck nor point play is on.
        // For example, luck and coin without point gives Energy, and all three false falls back to
        // All.
        type = if (isLuckPlay && isPointPlay && isCoinPlay) {
            BalanceType.All
        } else if (isLuckPlay && isPointPlay) {
            BalanceType.EnergyCookie
        } else if (isLuckPlay) {
            BalanceType.Energy
        } else if (isPointPlay) {
            BalanceType.Cookie
        } else if (isCoinPlay) {
            BalanceType.Coin
        } else {
            BalanceType.All
        }
    }

    fun updateView(
        lifecycle: LifecycleOwner,
        listener: ((balance: Long) -> Unit)? = null,
        isUseGrayBg: Boolean = false,
        type: BalanceType? = null,
    ) {
        // A null type keeps the stored value, so an earlier updateTypeByPlays choice survives this
        // call.
        type?.let { this@BalanceView.type = it }
        // With no token, no observer is registered and all three texts show a placeholder. With a
        // token, every call registers again through observeBalance.
        if ("" == UserSession.token) {
            binding.tvBalance.text = "未登录"
            binding.tvCookie.text = "未登录"
            binding.tvEnergy.text = "未登录"
        } else {
            observeBalance(lifecycle, listener)
        }
        // The plus icons are 28 in the coin-only layout and 24 for every other type.
        val tmpSize = if (this@BalanceView.type == BalanceType.Coin) {
            28.dp
        } else {
            24.dp
        }
        binding.ivEnergyPlus.setSquareSize(tmpSize)
        binding.ivCookiePlus.setSquareSize(tmpSize)
        binding.ivBalancePlus.setSquareSize(tmpSize)
        // In the coin-only layout, the balance chip is a fixed 125 wide when there is no token and
        // spans the parent width when there is one.
        if (this@BalanceView.type == BalanceType.Coin) {
            if ("" == UserSession.token) {
                binding.clBalance.setLinearWidth(width = 125.dp)
            } else {
                binding.clBalance.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            binding.clBalance.setLinearLeftMargin(0.dp)
            binding.clBalance.setBackgroundResource(R.drawable.shape_stroke_16dp_colorffffff)
        } else {
            // These backgrounds and margins suit one or two chips. The All block below overrides
            // several of them, so it has to stay after them.
            if (isUseGrayBg) {
                binding.clEnergy.setBackgroundResource(R.drawable.shape_bg_16_colorf2f3f4)
                binding.clCookie.setBackgroundResource(R.drawable.shape_bg_16_colorf2f3f4)
            } else {
                binding.clEnergy.setBackgroundResource(R.drawable.shape_stroke_16dp_colorffffff)
                binding.clCookie.setBackgroundResource(R.drawable.shape_stroke_16dp_colorffffff)
            }
            binding.ivBalanceBg.setSquareSize(22.dp)
            binding.ivCookieBg.setSquareSize(22.dp)
            binding.ivEnergyBg.setSquareSize(22.dp)
            binding.tvEnergy.setLeftMargin(4.dp)
            binding.tvEnergy.setRightMargin(4.dp)
            binding.tvCookie.setLeftMargin(4.dp)
            binding.tvCookie.setRightMargin(4.dp)
            binding.clCookie.setLinearLeftMargin(10.dp)
            // With three chips, the gaps between chips shrink from 10 to 5, the text side margins
            // drop from 4 to 0, and the balance chip gets the same background as the other two.
            if (this@BalanceView.type == BalanceType.All) {
                if (isUseGrayBg) {
                    binding.clEnergy.setBackgroundResource(R.drawable.shape_bg_16_colorf2f3f4)
                    binding.clCookie.setBackgroundResource(R.drawable.shape_bg_16_colorf2f3f4)
                    binding.clBalance.setBackgroundResource(R.drawable.shape_bg_16_colorf2f3f4)
                } else {
                    binding.clEnergy.setBackgroundResource(R.drawable.shape_stroke_16dp_colorffffff)
                    binding.clCookie.setBackgroundResource(R.drawable.shape_stroke_16dp_colorffffff)
                    binding.clBalance.setBackgroundResource(R.drawable.shape_stroke_16dp_colorffffff)
                }
                binding.clCookie.setLinearLeftMargin(5.dp)
                binding.clBalance.setLinearLeftMargin(5.dp)
                binding.tvEnergy.setLeftMargin(0.dp)
                binding.tvEnergy.setRightMargin(0.dp)
                binding.tvCookie.setLeftMargin(0.dp)
                binding.tvCookie.setRightMargin(0.dp)
                binding.tvBalance.setLeftMargin(0.dp)
                binding.tvBalance.setRightMargin(0.dp)
            }
        }
        // Visibility is decided last, from the final type, and does not depend on the login state.
        when (this@BalanceView.type) {
            BalanceType.Coin -> {
                binding.clBalance.show()
                binding.clCookie.hide()
                binding.clEnergy.hide()
            }

            BalanceType.Cookie -> {
                binding.clEnergy.hide()
                binding.clBalance.hide()
                binding.clCookie.show()
            }

            BalanceType.Energy -> {
                binding.clCookie.hide()
                binding.clBalance.hide()
                binding.clEnergy.show()
            }

            BalanceType.EnergyCookie -> {
                binding.clBalance.hide()
                binding.clEnergy.show()
                binding.clCookie.show()
            }

            BalanceType.All -> {
                binding.clEnergy.show()
                binding.clCookie.show()
                binding.clBalance.show()
            }
        }
    }

    fun observeBalance(
        lifecycle: LifecycleOwner,
        listener: ((balance: Long) -> Unit)?,
    ) {
        // The callback reads type at each emission, not at registration, so a later type change
        // affects the next update.
        BalanceObserverHelper.observeBalance(lifecycle, object : (BalanceBean) -> Unit {
            override fun invoke(balanceBean: BalanceBean) {
                cent = balanceBean.cent
                val yuanString = MoneyFormatter.formatYuan(cent)
                ViewHelper.setAdaptiveTextSize(binding.tvBalance, yuanString)
                // In the coin-only layout the energy and cookie texts are skipped, so they keep
                // their old or placeholder text until an update arrives under another type.
                if (this@BalanceView.type != BalanceType.Coin) {
                    ViewHelper.setAdaptiveTextSize(binding.tvEnergy, "${balanceBean.luck}")
                    ViewHelper.setAdaptiveTextSize(binding.tvCookie, "${balanceBean.points}")
                }
                // The listener receives the raw value, not the formatted yuan string.
                listener?.invoke(cent)
            }
        })
    }
}
