/*
 * Binds the twelve annotated MatchDetailsActivity view fields from a root view and sets them back
 * to null in unbind. The one-argument constructor uses the activity's decor view as that root, so
 * setContentView must already have run for the lookups to find anything.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterward marks the bindings as cleared.
   */
  private MatchDetailsActivity target;

  @UiThread
  public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from source or the view is not of the field's type, so
   * every one of these ids must exist in the bound layout.
   */
  @UiThread
  public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.matchdetail_name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.matchdetail_head, "field 'head'", ImageView.class);
    target.chinaName = Utils.findRequiredViewAsType(source, R.id.matchdetail_chinaName, "field 'chinaName'", TextView.class);
    target.englishName = Utils.findRequiredViewAsType(source, R.id.matchdetail_englishName, "field 'englishName'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.matchdetail_country, "field 'country'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.matchdetail_time, "field 'time'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.matchdetail_detail, "field 'detail'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.matchdetail_grid, "field 'gridView'", GridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.matchdetail_list, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.alllinear = Utils.findRequiredViewAsType(source, R.id.alllinear, "field 'alllinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailsActivity target = this.target;
    // A second unbind throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, and any use of them after
    // unbind fails with a null pointer.
    target.title = null;
    target.name = null;
    target.head = null;
    target.chinaName = null;
    target.englishName = null;
    target.country = null;
    target.time = null;
    target.detail = null;
    target.gridView = null;
    target.listView = null;
    target.refreshLayout = null;
    target.alllinear = null;
  }
}
