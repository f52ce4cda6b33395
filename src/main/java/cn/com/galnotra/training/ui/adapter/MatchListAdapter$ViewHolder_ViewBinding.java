/*
 * Connects each view field of a MatchListAdapter.ViewHolder to the matching child of a match row,
 * and later releases those references. The constructor looks up all ten ids in the given view at
 * once, so it must receive a view inflated from a layout that holds every one of them. unbind then
 * nulls the same ten fields. The held target is the only state, and it limits the pair to one
 * construction and at most one successful unbind.
 */
package cn.com.galnotra.training.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

public class MatchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that have already been
   * released.
   */
  private MatchListAdapter.ViewHolder target;

  @UiThread
  public MatchListAdapter$ViewHolder_ViewBinding(MatchListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the id is absent from
    // source or the view found is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_time, "field 'time'", TextView.class);
    target.teamA = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamA, "field 'teamA'", TextView.class);
    target.teamAs = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamAs, "field 'teamAs'", TextView.class);
    target.teamB = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamB, "field 'teamB'", TextView.class);
    target.teamBs = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamBs, "field 'teamBs'", TextView.class);
    target.headA = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamA_head, "field 'headA'", ImageView.class);
    target.headB = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamB_head, "field 'headB'", ImageView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_left, "field 'left'", LinearLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_right, "field 'right'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.teamA = null;
    target.teamAs = null;
    target.teamB = null;
    target.teamBs = null;
    target.headA = null;
    target.headB = null;
    target.left = null;
    target.right = null;
  }
}
