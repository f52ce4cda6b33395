/*
 * Binds PostVoteActivity's text, time, category and grid fields to its layout and sends clicks on
 * the time, category and submit views to its single onClick. The time and category views serve as
 * both fields and click sources, while submit is only a click source with no field. The three
 * clickable views are kept so unbind can detach their listeners after clearing the fields, and
 * unbind works only once.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

public class PostVoteActivity_ViewBinding implements Unbinder {
  private PostVoteActivity target;

  private View view2131296684;

  private View view2131296667;

  private View view2131296683;

  @UiThread
  public PostVoteActivity_ViewBinding(PostVoteActivity target) {
    // Uses the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostVoteActivity_ViewBinding(final PostVoteActivity target, View source) {
    this.target = target;

    View view;
    target.context = Utils.findRequiredViewAsType(source, R.id.publish_context, "field 'context'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    // Looked up once, cast to TextView for the field, and kept for unbind. A missing id or a wrong
    // view type fails here.
    view = Utils.findRequiredView(source, R.id.publish_time, "field 'time' and method 'onClick'");
    target.time = Utils.castView(view, R.id.publish_time, "field 'time'", TextView.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_type, "field 'posttype' and method 'onClick'");
    target.posttype = Utils.castView(view, R.id.post_type, "field 'posttype'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.publish_gridview, "field 'gridView'", GridView.class);
    // Submit has no field in the activity, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.publish_submit, "method 'onClick'");
    view2131296683 = view;
    // Each listener forwards the tapped view to onClick, which switches on its id.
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
    PostVoteActivity target = this.target;
    // A repeated unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.context = null;
    target.title = null;
    target.time = null;
    target.posttype = null;
    target.gridView = null;

    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
  }
}
