// Stand-in for handmark PullToRefresh's PullToRefreshBase: a layout around one scrolling view; a vertical drag
// past a threshold at its top calls onPullDownToRefresh, at its bottom onPullUpToRefresh (as the mode allows,
// set by the layout attribute ptrMode), until onRefreshComplete.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean fromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean fromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final Mode mode;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private final int touchSlop;
    private final float threshold;
    private float downY;
    private int pulling; // 1 down from the top, -1 up from the bottom, 0 none

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * context.getResources().getDisplayMetrics().density;
        int attr = context.getResources().getIdentifier("ptrMode", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        // ptrMode values: disabled 0, pullFromStart 1, pullFromEnd 2, both 3
        mode = Mode.values()[a.getInt(0, 1)];
        a.recycle();
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        refreshableView.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pulling == 0) return track(e) || e.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null;
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                refreshableView.setTranslationY(Math.max(0, pulling * dy) * pulling / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulled = pulling;
                pulling = 0;
                refreshableView.setTranslationY(0);
                if (e.getActionMasked() == MotionEvent.ACTION_UP && pulled * dy > threshold) {
                    refreshing = true;
                    if (pulled > 0) {
                        listener.onPullDownToRefresh(this);
                    } else {
                        listener.onPullUpToRefresh(this);
                    }
                }
                break;
        }
        return true;
    }

    /** Notes where a drag starts and whether it has become a pull at the top or bottom of the view. */
    private boolean track(MotionEvent e) {
        if (refreshing || listener == null || mode == Mode.DISABLED) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                if (dy > touchSlop && mode.fromStart() && !refreshableView.canScrollVertically(-1)) {
                    pulling = 1;
                } else if (dy < -touchSlop && mode.fromEnd() && !refreshableView.canScrollVertically(1)) {
                    pulling = -1;
                }
                return pulling != 0;
        }
        return false;
    }
}
