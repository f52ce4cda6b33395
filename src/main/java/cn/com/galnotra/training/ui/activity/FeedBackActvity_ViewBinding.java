/*
 * Holds FeedBackActvity's bound views for one activity instance. The constructor finds each view
 * by id and fails if a view is missing or of the wrong type. unbind reverses the work by clearing
 * the three fields and the submit button's listener.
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
 * Binds title, content and qq on FeedBackActvity. question_submit clicks go to its onClick method.
 */
public class FeedBackActvity_ViewBinding implements Unbinder {
  private FeedBackActvity target;

  private View view2131296687;

  @UiThread
  public FeedBackActvity_ViewBinding(FeedBackActvity target) {
    // The decor view serves as the search root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActvity_ViewBinding(final FeedBackActvity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'content'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.question_qq, "field 'qq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_submit, "method 'onClick'");
    view2131296687 = view;
    // The debounced listener drops rapid repeated clicks before forwarding the clicked view to
    // onClick.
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
    FeedBackActvity target = this.target;
    // Fails on a second call, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.qq = null;

    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
