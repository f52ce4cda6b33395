/*
 * Finds the head image and the three text views of a comment row and stores them in
 * TalkDetailsAdapter.ViewHolder. unbind clears them so the holder no longer points at the row's
 * views.
 */
package cn.com.galnotra.training.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

/**
 * Binds the head, name, time and text views of one comment row.
 */
public class TalkDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalkDetailsAdapter.ViewHolder target;

  @UiThread
  public TalkDetailsAdapter$ViewHolder_ViewBinding(TalkDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once with the quoted field name in the
    // message, so a layout change shows up when the first row is bound.
    target.head = Utils.findRequiredViewAsType(source, R.id.item_talkdetails_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_talkdetails_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_talkdetails_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_talkdetails_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkDetailsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled just below, before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.time = null;
    target.content = null;
  }
}
