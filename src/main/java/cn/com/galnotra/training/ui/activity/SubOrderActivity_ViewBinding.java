/*
 * Binds SubOrderActivity's annotated title and back-button click under a root view. unbind undoes
 * both and may run only once.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

/**
 * Binds SubOrderActivity's title and its back button click.
 */
public class SubOrderActivity_ViewBinding implements Unbinder {
  private SubOrderActivity target;

  /**
   * The back button is kept so unbind can remove its listener.
   */
  private View view2131296760;

  @UiThread
  public SubOrderActivity_ViewBinding(SubOrderActivity target) {
    // The search starts at the window's decor view, so the whole content is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubOrderActivity_ViewBinding(final SubOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.suborder_back, "method 'onClick'");
    view2131296760 = view;
    // The click goes through a debouncing listener, so a quick double tap does not call onClick
    // twice in a row.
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
    SubOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view2131296760.setOnClickListener(null);
    view2131296760 = null;
  }
}
