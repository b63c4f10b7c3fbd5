// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): the built-in animations.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateAlphaFromBottom, TranslateFromTop, TranslateFromBottom,
    TranslateFromLeft, TranslateFromRight, NoAnimation
}
