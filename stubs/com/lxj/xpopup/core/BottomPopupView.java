// Stand-in for XPopup's BottomPopupView (not served here): content at the bottom, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) { super(context); }

    @Override protected FrameLayout.LayoutParams contentParams(View content) {
        FrameLayout.LayoutParams lp = super.contentParams(content);
        if (getPopupWidth() <= 0) lp.width = LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        return lp;
    }
}
