// Stand-in for XPopup's PartShadowPopupView (not served here): a full-width attached popup under atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import androidx.annotation.NonNull;
import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(@NonNull Context context) { super(context); }

    @Override protected void doShowAnimation() {
        super.doShowAnimation();
        View content = getPopupImplView();
        if (content != null) content.setTranslationX(0f);
    }
}
