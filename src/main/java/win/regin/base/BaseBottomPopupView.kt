/*
 * Bottom popup base extending XPopup's BottomPopupView. onCreate only defers to the parent.
 */
package win.regin.base

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView

open class BaseBottomPopupView(val mContext: Context) : BottomPopupView(mContext) {
    override fun onCreate() {
        super.onCreate()
    }
}
