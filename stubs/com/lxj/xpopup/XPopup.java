// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): XPopup.Builder collects the
// popup settings and asCustom() hands them to the popup; show() then attaches it to the activity.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    private XPopup() { }

    public static class Builder {
        private final PopupInfo info = new PopupInfo();
        private final Context context;

        public Builder(Context context) { this.context = context; }

        public Builder dismissOnBackPressed(boolean b) { info.dismissOnBackPressed = b; return this; }
        public Builder dismissOnTouchOutside(boolean b) { info.dismissOnTouchOutside = b; return this; }
        public Builder isDestroyOnDismiss(boolean b) { info.isDestroyOnDismiss = b; return this; }
        public Builder hasShadowBg(boolean b) { info.hasShadowBg = b; return this; }
        public Builder shadowBgColor(int color) { info.shadowBgColor = color; return this; }
        public Builder hasStatusBar(boolean b) { info.hasStatusBar = b; return this; }
        public Builder hasStatusBarShadow(boolean b) { info.hasStatusBarShadow = b; return this; }
        public Builder hasNavigationBar(boolean b) { info.hasNavigationBar = b; return this; }
        public Builder navigationBarColor(int color) { info.navigationBarColor = color; return this; }
        public Builder isLightNavigationBar(boolean b) { info.isLightNavigationBar = b; return this; }
        /**
         * XPopup lets the user drag some popups, such as bottom ones, closed when this is on;
         * BasePopupView here has no drag handling, so the flag does nothing.
         */
        public Builder enableDrag(boolean b) { info.enableDrag = b; return this; }
        public Builder isViewMode(boolean b) { info.isViewMode = b; return this; }
        public Builder isRequestFocus(boolean b) { info.isRequestFocus = b; return this; }
        /**
         * BasePopupView here neither opens the soft keyboard on show nor moves the popup above it,
         * so this setting and moveUpToKeyboard do nothing; XPopup acts on both.
         */
        public Builder autoOpenSoftInput(boolean b) { info.autoOpenSoftInput = b; return this; }
        public Builder moveUpToKeyboard(boolean b) { info.moveUpToKeyboard = b; return this; }
        /**
         * No show or dismiss animation runs in BasePopupView here, so popupAnimation and
         * animationDuration change nothing; in XPopup they choose the animation and how long it
         * lasts.
         */
        public Builder popupAnimation(PopupAnimation a) { info.popupAnimation = a; return this; }
        public Builder popupPosition(PopupPosition p) { info.popupPosition = p; return this; }
        public Builder animationDuration(int ms) { info.animationDuration = ms; return this; }
        public Builder atView(View v) { info.atView = v; return this; }
        public Builder offsetX(int x) { info.offsetX = x; return this; }
        public Builder offsetY(int y) { info.offsetY = y; return this; }
        public Builder popupWidth(int w) { info.popupWidth = w; return this; }
        public Builder popupHeight(int h) { info.popupHeight = h; return this; }
        public Builder maxWidth(int w) { info.maxWidth = w; return this; }
        public Builder maxHeight(int h) { info.maxHeight = h; return this; }
        public Builder setPopupCallback(XPopupCallback cb) { info.xPopupCallback = cb; return this; }
        public Builder customHostLifecycle(Lifecycle l) { info.hostLifecycle = l; return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        /** A centred list: a title (if any) and one row per item; a tap reports it and closes the list. */
        public BasePopupView asCenterList(CharSequence title, String[] items, OnSelectListener listener) {
            return asCustom(new CenterPopupView(context) {
                @Override protected View onCreateImplView() {
                    LinearLayout list = new LinearLayout(getContext());
                    list.setOrientation(LinearLayout.VERTICAL);
                    list.setBackgroundColor(Color.WHITE);
                    int pad = (int) (14 * getResources().getDisplayMetrics().density);
                    if (title != null) list.addView(row(title, pad));
                    for (int i = 0; i < items.length; i++) {
                        final int position = i;
                        TextView row = row(items[i], pad);
                        row.setOnClickListener(v -> {
                            if (listener != null) listener.onSelect(position, items[position]);
                            dismiss();
                        });
                        list.addView(row);
                    }
                    list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    return list;
                }

                private TextView row(CharSequence text, int pad) {
                    TextView tv = new TextView(getContext());
                    tv.setText(text);
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(pad, pad, pad, pad);
                    return tv;
                }
            });
        }
    }
}
