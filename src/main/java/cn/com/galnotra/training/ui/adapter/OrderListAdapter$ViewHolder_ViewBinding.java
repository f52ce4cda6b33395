/*
 * Attaches the nine views of an order row, eight TextViews and a ProgressBar, to the fields of an
 * OrderListAdapter.ViewHolder, and detaches them on unbind. The lookups happen eagerly in the
 * constructor, so the source view has to contain every id listed. A missing id, or a view of
 * another class, makes the binding fail at once instead of leaving a null field. unbind can
 * succeed only once, because it clears the stored target first.
 */
package cn.com.galnotra.training.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'time'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.order_account, "field 'account'", TextView.class);
    target.server = Utils.findRequiredViewAsType(source, R.id.order_server, "field 'server'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.order_username, "field 'username'", TextView.class);
    // This is the only lookup typed as ProgressBar. The row's layout must declare
    // order_progressBar as one, or the lookup throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.order_progressBar, "field 'progressBar'", ProgressBar.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.order_percentage, "field 'percentage'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'money'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.order_more, "field 'more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A second call finds the target already nulled by the first and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.time = null;
    target.account = null;
    target.server = null;
    target.username = null;
    target.progressBar = null;
    target.percentage = null;
    target.money = null;
    target.more = null;
  }
}
