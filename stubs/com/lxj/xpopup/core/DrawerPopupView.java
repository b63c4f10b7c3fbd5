// Stand-in for XPopup's DrawerPopupView (not served here): content along the left or right edge
// (popupPosition), sliding in from that edge when shown.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) { super(context); }

    private boolean fromRight() { return popupInfo != null && popupInfo.popupPosition == PopupPosition.Right; }

    @Override protected FrameLayout.LayoutParams contentParams(View content) {
        FrameLayout.LayoutParams lp = super.contentParams(content);
        lp.height = LayoutParams.MATCH_PARENT;
        lp.gravity = fromRight() ? Gravity.END : Gravity.START;
        return lp;
    }

    /**
     * Only the slide-in is done here; XPopup's drawer can also be dragged shut.
     */
    @Override protected void doShowAnimation() {
        View content = getPopupImplView();
        if (content == null) return;
        int width = getResources().getDisplayMetrics().widthPixels;
        content.setTranslationX(fromRight() ? width : -width);
        content.animate().translationX(0f).setDuration(popupInfo.animationDuration).start();
    }
}
