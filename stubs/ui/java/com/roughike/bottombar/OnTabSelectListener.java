// Stand-in for com.roughike:bottom-bar's OnTabSelectListener, which no registry reached here serves.
package com.roughike.bottombar;

import android.support.annotation.IdRes;

public interface OnTabSelectListener {
    void onTabSelected(@IdRes int tabId);
}
