/*
 * Attaches the game id, name and avatar views of a MatchDetailGridAdapter cell holder to their
 * ids, and nulls them again on unbind. Binding throws at once when any id is absent or belongs to
 * another widget class.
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

public class MatchDetailGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchDetailGridAdapter.ViewHolder target;

  @UiThread
  public MatchDetailGridAdapter$ViewHolder_ViewBinding(MatchDetailGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names appear only in the exception raised when a view is missing or of the
    // wrong type.
    target.gameId = Utils.findRequiredViewAsType(source, R.id.item_matchdetail_gameid, "field 'gameId'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_matchdetail_name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.item_matchdetail_head, "field 'head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailGridAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameId = null;
    target.name = null;
    target.head = null;
  }
}
