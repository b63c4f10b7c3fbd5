// Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup, not served here): a full-window
// FrameLayout that show() adds to the activity's decor view (inflating getImplLayoutId() and calling
// onCreate() once, as XPopup does, on the main loop's next turn, not inside show()) and dismiss() removes
// again; back and outside touches dismiss as the Builder set.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    private View implView;
    private boolean created, showing;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) { dismiss(); destroy(); }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** The layout of the popup's own content. */
    protected int getImplLayoutId() { return 0; }
    /** The popup's whole layout (a direct BasePopupView subclass); 0 = use getImplLayoutId(). */
    protected int getInnerLayoutId() { return 0; }
    protected int getMaxWidth() { return popupInfo == null ? 0 : popupInfo.maxWidth; }
    protected int getMaxHeight() { return popupInfo == null ? 0 : popupInfo.maxHeight; }
    protected int getPopupWidth() { return popupInfo == null ? 0 : popupInfo.popupWidth; }
    protected int getPopupHeight() { return popupInfo == null ? 0 : popupInfo.popupHeight; }

    public View getPopupImplView() { return implView; }
    public View getPopupContentView() { return implView; }
    public boolean isShow() { return showing; }
    public boolean isDismiss() { return !showing; }
    @NonNull @Override public Lifecycle getLifecycle() { return lifecycle; }

    protected void onCreate() { }
    protected void beforeShow() { }
    protected void onShow() { }
    protected void beforeDismiss() { }
    protected void onDismiss() { }
    protected void onDestroy() { }

    /** Content built in code when there is no layout id. */
    protected View onCreateImplView() { return null; }

    /** Where the content goes and how it is laid out; subclasses place it (centre, bottom, side...). */
    protected FrameLayout.LayoutParams contentParams(View content) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int w = getPopupWidth() > 0 ? getPopupWidth() : lp != null ? lp.width : LayoutParams.MATCH_PARENT;
        int h = getPopupHeight() > 0 ? getPopupHeight() : lp != null ? lp.height : LayoutParams.MATCH_PARENT;
        if (getMaxWidth() > 0 && (w < 0 || w > getMaxWidth())) w = w == LayoutParams.WRAP_CONTENT ? w : getMaxWidth();
        return new FrameLayout.LayoutParams(Math.min(w, getResources().getDisplayMetrics().widthPixels), h); // never wider than the screen
    }

    /** Runs the show animation (none by default). */
    protected void doShowAnimation() { }

    private XPopupCallback callback() {
        return popupInfo != null && popupInfo.xPopupCallback != null ? popupInfo.xPopupCallback : new SimpleCallback();
    }

    public static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    private boolean pending; // a first show() waiting for its turn

    public BasePopupView show() {
        if (created) return attach();
        if (!pending) new Handler(Looper.getMainLooper()).post(() -> { if (pending) attach(); });
        pending = true;
        return this;
    }

    private BasePopupView attach() {
        pending = false;
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            int layout = getInnerLayoutId() != 0 ? getInnerLayoutId() : getImplLayoutId();
            implView = layout != 0 ? LayoutInflater.from(getContext()).inflate(layout, this, false) : onCreateImplView();
            if (implView != null) addView(implView, contentParams(implView));
            created = true;
            onCreate();
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
            callback().onCreated(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : 0);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView())
                .addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        Lifecycle host = popupInfo.hostLifecycle != null ? popupInfo.hostLifecycle
                : activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle() : null;
        if (host != null) host.addObserver(hostObserver);
        callback().beforeShow(this);
        beforeShow();
        // BasePopupView does nothing here, so with no override the popup appears at once; XPopup
        // plays the popupAnimation for animationDuration here.
        doShowAnimation();
        requestFocus();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        callback().onShow(this);
        return this;
    }

    public void dismiss() {
        pending = false;
        if (!showing) return;
        showing = false;
        callback().beforeDismiss(this);
        beforeDismiss();
        // The popup is taken off the window at once with no dismiss animation; XPopup plays the
        // dismiss animation first and removes the popup after animationDuration.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        onDismiss();
        callback().onDismiss(this);
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    /**
     * dismiss() here finishes before it returns, so `after` runs at once; in XPopup it runs only
     * when the dismiss animation has ended.
     */
    public void dismissWith(Runnable after) {
        dismiss();
        if (after != null) after.run();
    }

    public void delayDismiss(long delay) { postDelayed(this::dismiss, delay); }

    /**
     * This always dismisses at once; XPopup's smartDismiss first closes the soft keyboard if it is
     * open and dismisses only when it is not.
     */
    public void smartDismiss() { dismiss(); }

    public void toggle() { if (showing) dismiss(); else show(); }

    public void destroy() {
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED || !created) return;
        Activity activity = findActivity(getContext());
        if (popupInfo != null && popupInfo.hostLifecycle != null) popupInfo.hostLifecycle.removeObserver(hostObserver);
        else if (activity instanceof LifecycleOwner) ((LifecycleOwner) activity).getLifecycle().removeObserver(hostObserver);
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        onDestroy();
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP && implView != null) {
            boolean outside = e.getX() < implView.getLeft() || e.getX() > implView.getRight()
                    || e.getY() < implView.getTop() || e.getY() > implView.getBottom();
            if (outside) {
                callback().onClickOutside(this);
                if (popupInfo.dismissOnTouchOutside) dismiss();
            }
        }
        return popupInfo == null || !popupInfo.isViewMode || super.onTouchEvent(e);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (e.getAction() == KeyEvent.ACTION_UP && !callback().onBackPressed(this) && popupInfo.dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(e);
    }
}
