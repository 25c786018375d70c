// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only what this app calls.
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

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Wraps one scrolling child. Dragging down at the child's top by the header height (60dp) or more
 * refreshes; dragging up at its end by as much loads more. The child slides by the drag distance
 * (at most twice the header height) and the header or footer slides in behind it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int headerHeight;
    private RefreshHeader header;
    private RefreshFooter footer;
    private SimpleMultiPurposeListener listener = new SimpleMultiPurposeListener();
    private float downY;
    private int offset;
    private boolean dragging;
    private boolean pullingDown;
    private boolean refreshing;
    private boolean loading;

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            if (refreshing) {
                header.onStateChanged(RefreshState.RefreshFinish);
            }
            if (refreshing || loading) {
                refreshing = false;
                loading = false;
                moveTo(0, false);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new BallPulseFooter(context));
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addBehind(header.getView(), Gravity.TOP);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        addBehind(footer.getView(), Gravity.BOTTOM);
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(finish, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(finish, delayed);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return true;
    }

    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && !refreshing && !loading && Math.abs(dy) > touchSlop) {
                    View content = content();
                    pullingDown = dy > 0;
                    dragging = content == null || !content.canScrollVertically(pullingDown ? -1 : 1);
                }
                if (dragging) {
                    int max = 2 * headerHeight;
                    int value = (int) Math.max(-max, Math.min(max, dy));
                    moveTo(pullingDown ? Math.max(0, value) : Math.min(0, value), true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    release();
                }
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    private void release() {
        if (offset >= headerHeight) {
            refreshing = true;
            moveTo(headerHeight, false);
            header.onStateChanged(RefreshState.Refreshing);
            listener.onRefresh(this);
        } else if (offset <= -headerHeight) {
            loading = true;
            moveTo(-headerHeight, false);
            listener.onLoadMore(this);
        } else {
            moveTo(0, false);
        }
    }

    /** Slides the content by value (positive shows the header, negative the footer). */
    private void moveTo(int value, boolean isDragging) {
        int old = offset;
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        View head = header.getView();
        head.setVisibility(value > 0 ? VISIBLE : GONE);
        head.setTranslationY(value - headerHeight);
        View foot = footer.getView();
        foot.setVisibility(value < 0 ? VISIBLE : GONE);
        foot.setTranslationY(value + headerHeight);
        if (isDragging && value > 0) {
            header.onStateChanged(value >= headerHeight ? RefreshState.ReleaseToRefresh
                    : RefreshState.PullDownToRefresh);
        }
        if (value > 0 || old > 0) {
            listener.onHeaderMoving(header, isDragging, value / (float) headerHeight, value, headerHeight,
                    2 * headerHeight);
        }
    }

    private void addBehind(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, gravity));
    }

    /** The scrolling child: the top-most child that is not the header or footer. */
    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != header.getView() && child != footer.getView()) {
                return child;
            }
        }
        return null;
    }
}
