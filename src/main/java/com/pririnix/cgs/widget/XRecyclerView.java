/*
 * A RecyclerView that pauses Glide image requests while the list is being dragged or is settling
 * after a fling, and resumes them once scrolling stops. Both constructors register the scroll
 * listener that does this.
 */
package com.pririnix.cgs.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new GlideScrollListener());
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor adds the listener, as does the two-argument constructor that XML
        // inflation uses.
        addOnScrollListener(new GlideScrollListener());
    }

    /**
     * Non-static inner class, so getContext() below is the enclosing XRecyclerView's context.
     */
    public class GlideScrollListener extends RecyclerView.OnScrollListener{
        /**
         * 当RecyclerView的滑动状态改变时回调***/
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any Exception from the Glide calls is printed instead of escaping the scroll
            // callback.
            try {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE://停止滚动
                    // Glide.with returns the RequestManager for this context, so resuming or
                    // pausing affects every request made through it, not only this list's.
                    if(getContext()!=null){
                        //恢复加载
                        Glide.with(getContext()).resumeRequests();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING://拖动中
                // DRAGGING falls through, so dragging and settling both pause requests.
                case RecyclerView.SCROLL_STATE_SETTLING://飞速滑动
                    if(getContext()!=null){
                        //暂停加载
                        Glide.with(getContext()).pauseRequests();
                    }
                    break;
            }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        /**
         * 当RecyclerView发生滑动时回调***/
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
}
