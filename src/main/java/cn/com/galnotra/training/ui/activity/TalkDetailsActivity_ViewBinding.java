/*
 * Connects TalkDetailsActivity's annotated fields to views in its layout, routes clicks on the add
 * view to the activity's onClick, and undoes all of this in unbind. The constructor looks up each
 * view by id and keeps the add view in a field so unbind can detach its listener. unbind may run
 * only once, and the cleared target reference records that it has already run.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;
import cn.com.imageselect.widget.ThisGridView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TalkDetailsActivity_ViewBinding implements Unbinder {
  private TalkDetailsActivity target;

  /**
   * Holds the view with id add, so unbind can remove the click listener set on it.
   */
  private View view2131296300;

  @UiThread
  public TalkDetailsActivity_ViewBinding(TalkDetailsActivity target) {
    // With only the activity given, the search for views starts from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkDetailsActivity_ViewBinding(final TalkDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an IllegalStateException if the id is missing or the view has a
    // different type. The quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.item_circle_grid, "field 'gridView'", ThisGridView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_circle_image, "field 'image'", ImageView.class);
    target.image_card = Utils.findRequiredViewAsType(source, R.id.item_circle_image_card, "field 'image_card'", CardView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.likeLinear = Utils.findRequiredViewAsType(source, R.id.like_linear, "field 'likeLinear'", RelativeLayout.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentNum'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'head'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.gameName, "field 'gameName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.alllinear = Utils.findRequiredViewAsType(source, R.id.alllinear, "field 'alllinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    view2131296300 = view;
    // The debouncing listener drops a click that follows another one too closely, so a double tap
    // does not open the comment screen twice.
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
    TalkDetailsActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding on to views after unbinding.
    target.title = null;
    target.gridView = null;
    target.image = null;
    target.image_card = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.likeLinear = null;
    target.likeNum = null;
    target.commentNum = null;
    target.head = null;
    target.type = null;
    target.gameName = null;
    target.listView = null;
    target.refreshLayout = null;
    target.alllinear = null;

    // The listener on the add view is removed as well, because it refers to the activity.
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
  }
}
