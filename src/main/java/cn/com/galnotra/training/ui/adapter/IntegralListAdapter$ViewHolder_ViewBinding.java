/*
 * Looks up the three TextViews of a points row inside the row's view and stores them in the
 * holder, then clears them again on unbind. ButterKnife.bind in IntegralListAdapter.ViewHolder
 * reaches this binding.
 */
package cn.com.galnotra.training.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

/**
 * Binds the name, time and points views of one points record row.
 */
public class IntegralListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralListAdapter.ViewHolder target;

  @UiThread
  public IntegralListAdapter$ViewHolder_ViewBinding(IntegralListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or holds
    // another view type, so the layout and these ids must change together.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_integrallist_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_integrallist_time, "field 'time'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.item_integrallist_num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListAdapter.ViewHolder target = this.target;
    // A second unbind is an error: target is cleared first, so any later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.num = null;
  }
}
