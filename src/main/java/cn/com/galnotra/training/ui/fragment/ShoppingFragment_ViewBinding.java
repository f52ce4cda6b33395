/*
 * Connects ShoppingFragment's annotated fields and its onClick to views in the inflated layout.
 * The constructor finds each required view by id and casts it to the field's type. For the three
 * clickable views it installs a debouncing listener that forwards to target.onClick. Each
 * clickable view is kept in a field of its own so unbind can remove its listener. unbind works
 * once: it sets the target's fields to null, which ShoppingFragment.doResult checks, and it throws
 * if called a second time.
 */
package cn.com.galnotra.training.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

/**
 * Binds ShoppingFragment's title bar, points text and item list, and sends clicks on the points,
 * 积分攻略 and 积分详情 to its single onClick, which switches on the view id.
 */
public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * Each clickable view is kept here only so unbind can clear its listener.
   */
  private View view2131296731;

  private View view2131296729;

  private View view2131296728;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the id is missing or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.tv_title_back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    // shopping_integral is both a field and a click target, so it is found once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.shopping_integral, "field 'integral' and method 'onClick'");
    target.integral = Utils.castView(view, R.id.shopping_integral, "field 'integral'", TextView.class);
    view2131296731 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.shopping_list, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.shopping_exchange, "method 'onClick'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_details, "method 'onClick'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // The target is cleared first, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    // This null is what ShoppingFragment.doResult uses to detect a reply that arrives after the
    // view is gone.
    target.integral = null;
    target.listView = null;

    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
