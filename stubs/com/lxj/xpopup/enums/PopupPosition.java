// Stand-in for XPopup (not served here): where an attached or drawer popup sits.
package com.lxj.xpopup.enums;

public enum PopupPosition { Left, Right, Top, Bottom }
