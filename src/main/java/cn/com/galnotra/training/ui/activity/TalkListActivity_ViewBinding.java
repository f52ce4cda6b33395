/*
 * Finds TalkListActivity's four annotated views under a root view. It attaches debounced click
 * listeners to the two publish buttons, which both call the same onClick. unbind clears all of it
 * and may run only once.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds TalkListActivity's views and sends talklist_posttopic and talklist_postvote clicks to its
 * onClick.
 */
public class TalkListActivity_ViewBinding implements Unbinder {
  private TalkListActivity target;

  /**
   * The two view fields keep the publish buttons so unbind can remove exactly the listeners set
   * here.
   */
  private View view2131296801;

  private View view2131296802;

  @UiThread
  public TalkListActivity_ViewBinding(TalkListActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkListActivity_ViewBinding(final TalkListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.types = Utils.findRequiredViewAsType(source, R.id.talklist_types, "field 'types'", LinearLayout.class);
    // A layout without one of these ids fails here at bind time instead of leaving a null field
    // for later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.talklist_posttopic, "method 'onClick'");
    view2131296801 = view;
    // Each listener passes the clicked view on, and onClick tells the two buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same view local is reused, and each button is stored in its own field first.
    view = Utils.findRequiredView(source, R.id.talklist_postvote, "method 'onClick'");
    view2131296802 = view;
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
    TalkListActivity target = this.target;
    // A second call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.types = null;
    target.refreshLayout = null;
    target.listView = null;

    // Only the listeners set in the constructor are removed. Views bound as fields just have their
    // references cleared.
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
  }
}
