// Stand-in for XPopup (not served here): the settings an XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;
import androidx.lifecycle.Lifecycle;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true, dismissOnTouchOutside = true, isDestroyOnDismiss = false;
    public boolean hasShadowBg = true, hasStatusBar = true, hasStatusBarShadow = false, hasNavigationBar = true;
    public boolean isLightNavigationBar = false, enableDrag = true, isViewMode = false, autoOpenSoftInput = false;
    public boolean moveUpToKeyboard = true, isRequestFocus = true;
    public int navigationBarColor = 0, shadowBgColor = 0x7F000000, animationDuration = 300;
    public int offsetX = 0, offsetY = 0, popupWidth = 0, popupHeight = 0, maxWidth = 0, maxHeight = 0;
    public View atView;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
    public Lifecycle hostLifecycle;
}
