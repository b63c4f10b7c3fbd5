// Stand-in for XPopup's CenterPopupView (not served here): content centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) { super(context); }

    @Override protected FrameLayout.LayoutParams contentParams(View content) {
        FrameLayout.LayoutParams lp = super.contentParams(content);
        if (lp.width == LayoutParams.MATCH_PARENT && getMaxWidth() <= 0 && getPopupWidth() <= 0)
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        lp.gravity = Gravity.CENTER;
        return lp;
    }
}
