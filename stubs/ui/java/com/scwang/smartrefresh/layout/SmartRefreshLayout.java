// Stand-in for com.scwang.smartrefresh:SmartRefreshLayout's SmartRefreshLayout, which no registry reached here serves.
// Wraps one scrolling child (the first child). It watches every gesture in dispatchTouchEvent (the child
// still gets it) and on ACTION_UP: a drag down of at least min(48dp, 90px) that began with the child at
// its top calls onRefresh; a drag up as far that began with the child at its end calls onLoadMore,
// unless finishLoadMoreWithNoMoreData() came after the last refresh or finishRefresh. A text bar shows while each runs.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, the child never moves with the finger and nothing shows while dragging; the
 * header or footer text bar appears only after release, and no refresh or load runs on its own.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean noMoreData;
    private boolean atTop, atEnd;
    private float downY, pulledDown, pulledUp;
    private final int trigger;
    private final TextView header, footer;
    private final Runnable hideHeader, hideFooter;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trigger = Math.min((int) (48 * density), 90);
        header = tip(context, "刷新中…");
        footer = tip(context, "加载中…");
        hideHeader = hider(header);
        hideFooter = hider(footer);
    }

    private static TextView tip(Context context, String text) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(Color.WHITE);
        v.setTextColor(Color.GRAY);
        v.setVisibility(GONE);
        return v;
    }

    private static Runnable hider(final View v) {
        return new Runnable() {
            @Override
            public void run() {
                v.setVisibility(GONE);
            }
        };
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    /**
     * In the library these setters return the RefreshLayout for chaining, and setting a load-more
     * listener also turns loading on; here they only store the listener.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        int action = ev.getActionMasked();
        super.dispatchTouchEvent(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                View content = getChildAt(0);
                atTop = content == null || !content.canScrollVertically(-1);
                atEnd = content == null || !content.canScrollVertically(1);
                downY = y;
                pulledDown = pulledUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                pulledDown = Math.max(pulledDown, y - downY);
                pulledUp = Math.max(pulledUp, downY - y);
                if (action == MotionEvent.ACTION_UP) {
                    release();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                atTop = atEnd = false;
                break;
        }
        // Keeps the rest of the gesture coming even when the child took no ACTION_DOWN.
        return true;
    }

    private void release() {
        if (atTop && pulledDown >= trigger && refreshListener != null) {
            noMoreData = false;
            header.setVisibility(VISIBLE);
            refreshListener.onRefresh(this);
        } else if (atEnd && pulledUp >= trigger && !noMoreData && loadMoreListener != null) {
            footer.setVisibility(VISIBLE);
            loadMoreListener.onLoadMore(this);
        }
        atTop = atEnd = false;
    }

    private void end(Runnable hide, int delay) {
        removeCallbacks(hide);
        if (delay > 0) {
            postDelayed(hide, delay);
        } else {
            hide.run();
        }
    }

    @Override
    public void finishRefresh() {
        noMoreData = false;
        end(hideHeader, 0);
    }

    @Override
    public void finishRefresh(int delay) {
        noMoreData = false;
        end(hideHeader, delay);
    }

    @Override
    public void finishLoadMore() {
        end(hideFooter, 0);
    }

    @Override
    public void finishLoadMore(int delay) {
        end(hideFooter, delay);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        end(hideFooter, 0);
    }
}
