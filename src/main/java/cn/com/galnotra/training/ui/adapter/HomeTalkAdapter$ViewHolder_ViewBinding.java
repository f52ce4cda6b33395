/*
 * Looks up the five views of a HomeTalkAdapter card holder by id and stores them in its fields,
 * then nulls them on unbind. Two are plain Views, the left and right views whose visibility the
 * adapter toggles. The other three are cast to ImageView and TextView.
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

public class HomeTalkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTalkAdapter.ViewHolder target;

  @UiThread
  public HomeTalkAdapter$ViewHolder_ViewBinding(HomeTalkAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView only checks that the id is present, with no cast, because these two fields
    // are typed View.
    target.left = Utils.findRequiredView(source, R.id.left_view, "field 'left'");
    target.right = Utils.findRequiredView(source, R.id.right_view, "field 'right'");
    target.img = Utils.findRequiredViewAsType(source, R.id.hometalk_img, "field 'img'", ImageView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.hometalk_people, "field 'people'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.hometalk_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTalkAdapter.ViewHolder target = this.target;
    // unbind works once: target is cleared before the fields, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
    target.img = null;
    target.people = null;
    target.title = null;
  }
}
