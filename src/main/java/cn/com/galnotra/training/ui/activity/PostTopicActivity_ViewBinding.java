/*
 * Connects PostTopicActivity's bound fields to views in its layout and sends clicks on the submit,
 * category and kind views to its one onClick, which tells them apart by id. Each of those three
 * views is both a field and a click source, so it is looked up once, cast for the field, and kept
 * in its own field so unbind can detach its listener. unbind clears every field and all three
 * listeners, and it can run only once.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

public class PostTopicActivity_ViewBinding implements Unbinder {
  private PostTopicActivity target;

  private View view2131296683;

  private View view2131296667;

  private View view2131296665;

  @UiThread
  public PostTopicActivity_ViewBinding(PostTopicActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostTopicActivity_ViewBinding(final PostTopicActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.publish_gridview, "field 'gridView'", GridView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.publish_context, "field 'editText'", EditText.class);
    // findRequiredView fails if the id is missing, and castView fails if the view is not a Button.
    // The message names both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.publish_submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.publish_submit, "field 'submit'", Button.class);
    view2131296683 = view;
    // All three listeners call the same onClick and pass the tapped view, whose id selects the
    // branch.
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
    view = Utils.findRequiredView(source, R.id.post_lx, "field 'postlx' and method 'onClick'");
    target.postlx = Utils.castView(view, R.id.post_lx, "field 'postlx'", TextView.class);
    view2131296665 = view;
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
    PostTopicActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.gridView = null;
    target.editText = null;
    target.submit = null;
    target.posttype = null;
    target.postlx = null;

    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
  }
}
