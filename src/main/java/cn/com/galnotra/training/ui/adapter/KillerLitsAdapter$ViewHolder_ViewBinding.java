/*
 * Connects the eight views of a KillerLitsAdapter row holder to their ids in the row layout, and
 * releases them on unbind. Each lookup casts to the field's widget class: six TextViews, one
 * ImageView and one ProgressBar. unbind clears all eight fields and refuses a second call.
 */
package cn.com.galnotra.training.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

public class KillerLitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KillerLitsAdapter.ViewHolder target;

  @UiThread
  public KillerLitsAdapter$ViewHolder_ViewBinding(KillerLitsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, naming
    // the field from the quoted text.
    target.title = Utils.findRequiredViewAsType(source, R.id.killerlist_title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.killerlist_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.killerlist_name, "field 'name'", TextView.class);
    target.server = Utils.findRequiredViewAsType(source, R.id.killerlist_server, "field 'server'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.killerlist_num, "field 'num'", TextView.class);
    // This id must point at a ProgressBar in the layout, since the adapter calls setProgress on
    // the field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.killerlist_progressBar, "field 'progressBar'", ProgressBar.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.killerlist_percentage, "field 'percentage'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.killerlist_money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KillerLitsAdapter.ViewHolder target = this.target;
    // target serves as the bound flag: null means unbind already ran, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.head = null;
    target.name = null;
    target.server = null;
    target.num = null;
    target.progressBar = null;
    target.percentage = null;
    target.money = null;
  }
}
