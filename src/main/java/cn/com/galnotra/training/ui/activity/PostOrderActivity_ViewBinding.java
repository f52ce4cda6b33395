/*
 * Binds a PostOrderActivity's five TextView fields to views in its layout and sends taps on the
 * submit view to the activity's onClick. Unbind clears those fields and detaches the listener.
 * Every lookup is required, so a layout missing any of these ids fails when binding, not later.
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

public class PostOrderActivity_ViewBinding implements Unbinder {
  private PostOrderActivity target;

  private View view2131296672;

  @UiThread
  public PostOrderActivity_ViewBinding(PostOrderActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostOrderActivity_ViewBinding(final PostOrderActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.postorder_account, "field 'account'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.postorder_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.postorder_phone, "field 'phone'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.postorder_more, "field 'more'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postorder_sub, "method 'onClick'");
    // The clickable view is kept only so unbind can remove its listener.
    view2131296672 = view;
    // DebouncingOnClickListener passes the tap to doClick, which hands the clicked view to the
    // activity's single click handler.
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
    PostOrderActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.account = null;
    target.name = null;
    target.phone = null;
    target.more = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
