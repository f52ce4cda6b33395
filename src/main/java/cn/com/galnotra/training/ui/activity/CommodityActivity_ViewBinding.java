/*
 * Binds CommodityActivity's title, image, count, name, price, redeem button and content layout by
 * id into the activity's fields. Clicks on the redeem button go through a debounced listener to
 * the activity's onClick. unbind clears every bound field and the listener, and may be called only
 * once.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

public class CommodityActivity_ViewBinding implements Unbinder {
  private CommodityActivity target;

  private View view2131296357;

  @UiThread
  public CommodityActivity_ViewBinding(CommodityActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.commodity_image, "field 'image'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.commodity_num, "field 'num'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.commodity_money, "field 'money'", TextView.class);
    // commodity_sub is looked up once and serves both as the sub field, cast to Button, and as the
    // click source; the description names both uses for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.commodity_sub, "field 'sub' and method 'onClick'");
    target.sub = Utils.castView(view, R.id.commodity_sub, "field 'sub'", Button.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.allLinear, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.num = null;
    target.name = null;
    target.money = null;
    target.sub = null;
    target.layout = null;

    // Removing the listener ends the button's reference to the activity.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
