/*
 * Connects the four views of a HomeNewAdapter row holder to their ids in the row, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor reaches this class by its name.
 * The constructor fills the holder's fields. unbind nulls those fields and may run only once.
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

public class HomeNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeNewAdapter.ViewHolder target;

  @UiThread
  public HomeNewAdapter$ViewHolder_ViewBinding(HomeNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class. The quoted field text is used in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.homenew_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.homenew_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.homenew_content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.homenew_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewAdapter.ViewHolder target = this.target;
    // On a second unbind target is already null, so the call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.content = null;
    target.time = null;
  }
}
