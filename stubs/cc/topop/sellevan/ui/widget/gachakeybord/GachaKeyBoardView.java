// Stand-in for GachaKeyBoardView (the makers' private keyboard module, not to be had): a plain
// android.inputmethodservice.KeyboardView for the numeric keyboard of item_key_board.
package cc.topop.sellevan.ui.widget.gachakeybord;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class GachaKeyBoardView extends KeyboardView {
    public GachaKeyBoardView(Context context, AttributeSet attrs) { super(context, attrs); }
}
