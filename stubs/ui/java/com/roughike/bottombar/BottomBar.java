// Stand-in for com.roughike:bottom-bar's BottomBar, which no registry reached here serves.
// A horizontal LinearLayout whose direct children (declared in the layout) are the tabs.
package com.roughike.bottombar;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Unlike the library's BottomBar, which builds its tabs from an XML tab resource, this stub uses
 * its own child views as tabs, and tapping the tab already selected calls onTabSelected again
 * instead of a reselect listener.
 */
public class BottomBar extends LinearLayout {
    private OnTabSelectListener listener;
    private int selectedId = View.NO_ID;

    private final OnClickListener tabClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            selectTabWithId(v.getId());
        }
    };

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(tabClick);
        }
        if (getChildCount() > 0) {
            mark(getChildAt(0).getId());
        }
    }

    /** Sets the listener and reports the tab selected now (the first one at start). */
    public void setOnTabSelectListener(OnTabSelectListener l) {
        listener = l;
        if (l != null && selectedId != View.NO_ID) {
            l.onTabSelected(selectedId);
        }
    }

    /** Selects the tab with that id and reports it. */
    public void selectTabWithId(@IdRes int tabId) {
        mark(tabId);
        if (listener != null) {
            listener.onTabSelected(tabId);
        }
    }

    private void mark(int tabId) {
        selectedId = tabId;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i).getId() == tabId);
        }
    }
}
