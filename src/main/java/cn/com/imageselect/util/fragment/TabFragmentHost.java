/*
 * Keeps one fragment per tab tag and switches between them with hide and show. setup must be
 * called first with the FragmentManager and container id. addTab then creates or recovers each
 * fragment, and onTabChanged runs on every selection to hide the current fragment and add or show
 * the chosen one. current is the only state carried from one change to the next.
 */
package cn.com.imageselect.util.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

/**
 * The main screen's tab host. A tab's fragment is added the first time its tab is chosen; from
 * then on the fragment left is hidden and the one chosen shown, so each keeps its view and its
 * EventBus registration.
 */
public class TabFragmentHost extends TabHost implements TabHost.OnTabChangeListener {
    /**
     * Keyed by tab tag, which is also the tag each fragment is added under.
     */
    private final Map<String, Fragment> fragments = new HashMap<>();
    private FragmentManager manager;
    private int containerId;
    private Fragment current;

    public TabFragmentHost(Context context) {
        super(context);
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        // manager must be set before addTab, which calls findFragmentByTag on it.
        this.manager = manager;
        this.containerId = containerId;
        setOnTabChangedListener(this);
    }

    /** The fragment is made here but added only when its tab is first chosen; a restored one is reused. */
    public void addTab(TabSpec spec, Class<?> clss, Bundle args) {
        spec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                // TabHost needs content for each tab; this empty view stands in, because the real
                // page is the fragment in containerId.
                return new View(getContext());
            }
        });
        // After the activity is recreated, the manager may still hold a fragment with this tag;
        // reusing it avoids adding a second copy.
        Fragment fragment = manager.findFragmentByTag(spec.getTag());
        fragments.put(spec.getTag(), fragment != null ? fragment : Fragment.instantiate(getContext(), clss.getName(), args));
        // The map entry must exist before this call: adding the first tab selects it, which runs
        // onTabChanged, and that method reads the map.
        addTab(spec);
    }

    @Override
    public void onTabChanged(String tabId) {
        Fragment chosen = fragments.get(tabId);
        FragmentTransaction ft = manager.beginTransaction();
        if (current != null) {
            ft.hide(current);
        }
        // A fragment gets its tag when it is first added.
        if (chosen.getTag() == null) {
            // Added under tabId, so findFragmentByTag in addTab finds it after recreation.
            ft.add(containerId, chosen, tabId);
        } else {
            ft.show(chosen);
        }
        current = chosen;
        // commit only schedules the transaction; the hide, show or add takes effect when the
        // manager runs it later.
        ft.commit();
    }
}
