/*
 * Bottom popup that shows an exchange or consignment hint, chosen by type, and highlights part of
 * content with a ColorSpan. It also stores a per-type flag in SettingsStore when it is created.
 * The confirm button is debounced, and it dismisses the popup before calling onSubmit.
 */
package com.pririnix.cgs.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.ColorSpan
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.enumtype.CabinetTabButtonData
import app.util.ClickUtils
import app.ui.SettingsStore
import win.regin.base.BaseBottomPopupView
import kotlin.text.MatchResult

/**
 * 商品置换、寄售提示框
 */
class CabinetSwapHintPopup(mContext: Context, val type:Int, val content: String, val onSubmit: () -> Unit): BaseBottomPopupView(mContext) {
    override fun getImplLayoutId() = R.layout.popup_cgj_swap_hint
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvContent).text = when(type){
            CabinetTabButtonData.ID_EXCHANGE -> {
                // The flag is saved as soon as the popup is created, before the user confirms
                // anything.
                SettingsStore.putValue("id_exchange",true)
                content.replaceSpan("商品的暂存期将继承原商品的暂存期。", replacement = HighlightSpanFactory)
            }
            CabinetTabButtonData.ID_CONSIGNMENT -> {
                SettingsStore.putValue("id_consignment",true)
                // From the first "7." to the end is highlighted. For example, "…6.a 7.b"
                // highlights "7.b". Content without "7." is shown unstyled.
                if (content.indexOf("7.")==-1){
                    content
                } else {
                    content.replaceSpan(content.substring(content.indexOf("7."),content.length), replacement = SuffixHighlightSpanFactory)
                }
            }
            else -> ""
        }

        ClickUtils.debounceClick(findViewById<View>(R.id.ocbCommit)){
            dismiss()
            onSubmit()
        }
    }

    /**
     * Both factories ignore the match and return a fresh ColorSpan for each call, so no span
     * instance is shared between matches.
     */
    private object HighlightSpanFactory : (MatchResult) -> Any {
        override fun invoke(it: MatchResult): Any {
            return ColorSpan(Color.parseColor("#FF264F"))
        }
    }

    private object SuffixHighlightSpanFactory : (MatchResult) -> Any {
        override fun invoke(p1: MatchResult): Any {
            return ColorSpan(Color.parseColor("#FF264F"))
        }
    }
}
