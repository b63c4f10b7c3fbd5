/*
 * Detects whether the soft keyboard is shown by comparing the window's visible frame with the
 * screen height on each global layout pass, and notifies listeners only when that state flips. The
 * constructor registers the layout listener, and that step also creates the listener list, so
 * listeners are added after construction.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.ui.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class KeyboardHeightObserver {

    /**
     * Held weakly, so this observer does not keep a finished activity alive.
     */
    public WeakReference<Activity> activityRef;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ArrayList<KeyboardListener> listeners;
    /**
     * Last reported state; it starts false, so the first pass with a large inset reports the
     * keyboard as shown.
     */
    public boolean keyboardShown;


    public interface KeyboardListener {
        void onKeyboardChanged(boolean isShow, int keyboardHeight);
    }


    public KeyboardHeightObserver(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        registerLayoutListener();
    }

    public void addListener(KeyboardListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void registerLayoutListener() {

        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        int screenHeight = DensityUtils.getScreenHeight(activityRef.get());
        keyboardShown = false;
        listeners = new ArrayList<>();

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                activityRef.get().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Example: with a 2000 px screen and a visible frame of 1200 px, the height is
                // 800, which is above 2000/4 = 500, so the keyboard counts as shown.
                int keyboardHeight = screenHeight - (rect.bottom - rect.top);
                boolean isShowKeyboard = keyboardHeight > screenHeight / 4;

                // Layout passes that keep the same state notify nobody, so listeners see one event
                // per show and one per hide.
                if ((keyboardShown && !isShowKeyboard) || (!keyboardShown && isShowKeyboard)) {  //之前展示，但是现在没画  或者之前没展示但是现在展示了
                    keyboardShown = isShowKeyboard;
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onKeyboardChanged(keyboardShown, keyboardHeight);
                    }
                }
            }
        };
        activityRef.get().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
