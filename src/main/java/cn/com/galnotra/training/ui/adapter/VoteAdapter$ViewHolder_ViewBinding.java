/*
 * Finds the name, count and mark views of a vote row and stores them in VoteAdapter.ViewHolder;
 * unbind nulls them again.
 */
package cn.com.galnotra.training.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

/**
 * Binds the option name, count and chosen mark of one vote row.
 */
public class VoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoteAdapter.ViewHolder target;

  @UiThread
  public VoteAdapter$ViewHolder_ViewBinding(VoteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws here with the field name in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_vote_name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.item_vote_num, "field 'num'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.item_vote_select, "field 'select'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.num = null;
    target.select = null;
  }
}
