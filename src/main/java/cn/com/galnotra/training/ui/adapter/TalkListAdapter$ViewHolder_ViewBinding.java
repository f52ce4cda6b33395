/*
 * Connects each field of a TalkListAdapter.ViewHolder to its view inside one inflated list item,
 * and later releases those links. The constructor looks up fifteen views in the given source by id
 * and casts each to its field's type. unbind clears the held holder and sets the same fields to
 * null, and it can run only once per binding.
 */
package cn.com.galnotra.training.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;
import cn.com.imageselect.widget.ThisGridView;

public class TalkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private TalkListAdapter.ViewHolder target;

  @UiThread
  public TalkListAdapter$ViewHolder_ViewBinding(TalkListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // text names the culprit in the message. A layout lacking any of these ids therefore cannot
    // produce a holder.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.item_circle_grid, "field 'gridView'", ThisGridView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_circle_image, "field 'image'", ImageView.class);
    target.image_card = Utils.findRequiredViewAsType(source, R.id.item_circle_image_card, "field 'image_card'", CardView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.tpNum = Utils.findRequiredViewAsType(source, R.id.tp, "field 'tpNum'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.likeLinear = Utils.findRequiredViewAsType(source, R.id.like_linear, "field 'likeLinear'", LinearLayout.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentNum'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'head'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'like'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.gameName, "field 'gameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkListAdapter.ViewHolder target = this.target;
    // The holder reference is cleared before the fields, so a repeated call reaches this exception
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item's views.
    target.gridView = null;
    target.image = null;
    target.image_card = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.tpNum = null;
    target.linear = null;
    target.likeLinear = null;
    target.likeNum = null;
    target.commentNum = null;
    target.head = null;
    target.type = null;
    target.like = null;
    target.gameName = null;
  }
}
