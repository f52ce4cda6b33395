/*
 * Fills PostCommentActivity's annotated fields and its submit click by finding each id under a
 * root view. unbind reverses this and may be called only once.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

/**
 * Binds PostCommentActivity's title, topic text and comment field, and its submit click.
 */
public class PostCommentActivity_ViewBinding implements Unbinder {
  private PostCommentActivity target;

  /**
   * The submit button is kept so unbind can remove its listener.
   */
  private View view2131296667;

  @UiThread
  public PostCommentActivity_ViewBinding(PostCommentActivity target) {
    // The one-argument form searches from the window's decor view, which covers the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCommentActivity_ViewBinding(final PostCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if an id is missing or has the wrong type, so the
    // field is never left silently null.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.talkTitle = Utils.findRequiredViewAsType(source, R.id.postcomment_title, "field 'talkTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.postcomment_content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.postcomment_sub, "method 'onClick'");
    view2131296667 = view;
    // The debouncing listener passes on one click and ignores others that arrive before it resets.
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
    PostCommentActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.talkTitle = null;
    target.content = null;

    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
