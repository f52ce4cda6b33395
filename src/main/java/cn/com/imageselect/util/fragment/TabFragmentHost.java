package cn.com.imageselect.util.fragment;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/** The main screen's tab host; FragmentTabHost does the fragment switching. */
public class TabFragmentHost extends FragmentTabHost {
    public TabFragmentHost(Context context) {
        super(context);
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
