// Stand-in for XPopup's AttachPopupView (not served here): content placed just below popupInfo.atView
// (or above it when popupPosition is Top), moved by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) { super(context); }

    @Override protected FrameLayout.LayoutParams contentParams(View content) {
        FrameLayout.LayoutParams lp = super.contentParams(content);
        if (lp.width == LayoutParams.MATCH_PARENT && !(this instanceof com.lxj.xpopup.impl.PartShadowPopupView))
            lp.width = LayoutParams.WRAP_CONTENT;
        if (lp.height == LayoutParams.MATCH_PARENT) lp.height = LayoutParams.WRAP_CONTENT;
        return lp;
    }

    @Override protected void doShowAnimation() {
        View at = popupInfo.atView, content = getPopupImplView();
        if (at == null || content == null) return;
        int[] loc = new int[2];
        at.getLocationInWindow(loc);
        // Placement here follows only popupPosition: Top goes above the anchor and anything else
        // goes below it. XPopup's AttachPopupView also moves the content above the anchor when
        // there is not enough room below.
        content.setTranslationX(loc[0] + popupInfo.offsetX);
        if (popupInfo.popupPosition == PopupPosition.Top) {
            content.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            content.setTranslationY(loc[1] - content.getMeasuredHeight() + popupInfo.offsetY);
        } else {
            content.setTranslationY(loc[1] + at.getHeight() + popupInfo.offsetY);
        }
    }
}
