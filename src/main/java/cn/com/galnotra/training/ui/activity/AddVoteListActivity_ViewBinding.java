/*
 * Connects AddVoteListActivity to its layout: the title and option list view are found by id and
 * written into the activity's fields. The publish_add and publish_submit buttons get debounced
 * listeners that both call the activity's onClick, which tells them apart by view id. Both button
 * references are kept so unbind can detach their listeners.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

public class AddVoteListActivity_ViewBinding implements Unbinder {
  private AddVoteListActivity target;

  private View view2131296679;

  private View view2131296683;

  @UiThread
  public AddVoteListActivity_ViewBinding(AddVoteListActivity target) {
    // The search root is the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVoteListActivity_ViewBinding(final AddVoteListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.publish_listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.publish_add, "method 'onClick'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_submit, "method 'onClick'");
    view2131296683 = view;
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
    AddVoteListActivity target = this.target;
    // Unbinding twice fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.listview = null;

    // Clearing the listeners stops the views from calling onClick on a finished activity.
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
  }
}
