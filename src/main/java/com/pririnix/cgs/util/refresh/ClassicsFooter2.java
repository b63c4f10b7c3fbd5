/*
 * Footer for the smart refresh layout whose finish step, unless the no-more-data state is set,
 * halts an animated progress drawable or snaps the progress view's rotation back to zero, then
 * hides that view.
 */
package com.pririnix.cgs.util.refresh;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ClassicsFooter2 extends ClassicsFooter {

    public ClassicsFooter2(Context context) {
        super(context);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (!mNoMoreData) {
            Drawable drawable = mProgressView.getDrawable();
            if (drawable instanceof Animatable) {
                Animatable animatable = (Animatable)drawable;
                if (animatable.isRunning())  animatable.stop();
                mProgressView.setVisibility(View.GONE);//隐藏加载进度动画
            } else {//重置view的旋转角度
                // Duration 0 makes the reset apply without a visible turn.
                mProgressView.animate().rotation(0f).setDuration(0);
                mProgressView.setVisibility(View.GONE);
            }
        }
        return 0;
    }

}
