/*
 * Binds the six text views of a MatchDetailListAdapter row holder: the match name, the time, and
 * each team's name and score view. The constructor assigns them from source by id, each cast to
 * TextView. unbind nulls them all, and only once.
 */
package cn.com.galnotra.training.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

public class MatchDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchDetailListAdapter.ViewHolder target;

  @UiThread
  public MatchDetailListAdapter$ViewHolder_ViewBinding(MatchDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_time, "field 'time'", TextView.class);
    target.teamA = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamA, "field 'teamA'", TextView.class);
    // teamAs and teamBs are the score views the adapter fills from the split score. teamA and
    // teamB hold the team names.
    target.teamAs = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamAs, "field 'teamAs'", TextView.class);
    target.teamB = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamB, "field 'teamB'", TextView.class);
    target.teamBs = Utils.findRequiredViewAsType(source, R.id.item_matchdetaillist_teamBs, "field 'teamBs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so it throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.teamA = null;
    target.teamAs = null;
    target.teamB = null;
    target.teamBs = null;
  }
}
