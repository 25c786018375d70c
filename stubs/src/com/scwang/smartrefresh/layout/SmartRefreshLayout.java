// Small stand-in for the SmartRefreshLayout library.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/** Wraps one list: pulled 60dp down at its top it refreshes, pulled as far up at its end it loads more. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int headerHeight;
    private ClassicsHeader header;
    private BallPulseFooter footer;
    private SimpleMultiPurposeListener listener;
    private float downY;
    private int offset;
    private boolean dragging;
    private boolean pullingDown;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(ClassicsHeader header) {
        this.header = header;
        addEdge(header, Gravity.TOP);
    }

    public void setRefreshFooter(BallPulseFooter footer) {
        this.footer = footer;
        addEdge(footer, Gravity.BOTTOM);
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh(int delayed) {
        // The list jumps straight back to rest once the delay ends in this stub, whereas
        // SmartRefreshLayout animates it back; finishLoadMore does the same.
        new Handler(Looper.getMainLooper()).postDelayed(() -> moveTo(0, false), delayed);
    }

    @Override
    public void finishLoadMore(int delayed) {
        finishRefresh(delayed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        onInterceptTouchEvent(e);
        return true;
    }

    /** Takes the touches over once the list is pulled past its top or end. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        float dy = e.getY() - downY;
        if (action == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (action == MotionEvent.ACTION_MOVE) {
            int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // Only from rest, not while refreshing or loading.
            if (!dragging && offset == 0 && Math.abs(dy) > touchSlop) {
                pullingDown = dy > 0;
                dragging = !getChildAt(0).canScrollVertically(pullingDown ? -1 : 1);
            }
            if (dragging) {
                int max = 2 * headerHeight;
                moveTo((int) (pullingDown ? Math.min(max, Math.max(0, dy)) : Math.max(-max, Math.min(0, dy))), true);
            }
        } else if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            release();
        }
        return dragging;
    }

    private void release() {
        if (offset >= headerHeight) {
            moveTo(headerHeight, false);
            header.setText("正在刷新...");
            listener.onRefresh(this);
        } else if (offset <= -headerHeight) {
            moveTo(-headerHeight, false);
            listener.onLoadMore(this);
        } else {
            moveTo(0, false);
        }
    }

    /** Slides the child by value: positive shows the header, negative the footer. */
    private void moveTo(int value, boolean isDragging) {
        if (isDragging) {
            header.setText(value >= headerHeight ? "释放立即刷新" : "下拉可以刷新");
        }
        if (value > 0 || offset > 0) {
            listener.onHeaderMoving(header, isDragging, value / (float) headerHeight, value, headerHeight,
                    2 * headerHeight);
        }
        offset = value;
        getChildAt(0).setTranslationY(value);
        header.setVisibility(value > 0 ? VISIBLE : GONE);
        header.setTranslationY(value - headerHeight);
        footer.setVisibility(value < 0 ? VISIBLE : GONE);
        footer.setTranslationY(value + headerHeight);
    }

    private void addEdge(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, gravity));
    }
}
