/*
 * Looks up MatchListFragment's two view fields in its layout. unbind nulls both fields, which
 * MatchListFragment.doResult reads as a destroyed view.
 */
package cn.com.galnotra.training.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills refreshLayout and listView from the fragment's view. No click handlers are bound here.
 */
public class MatchListFragment_ViewBinding implements Unbinder {
  private MatchListFragment target;

  @UiThread
  public MatchListFragment_ViewBinding(MatchListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or holds another view type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListFragment target = this.target;
    // A second unbind throws, since target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
  }
}
