/*
 * Center popup base extending XPopup's CenterPopupView. onCreate only defers to the parent.
 */
package win.regin.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

open class BaseCenterPopupView(val mContext: Context) : CenterPopupView(mContext) {
    override fun onCreate() {
        super.onCreate()
    }
}
