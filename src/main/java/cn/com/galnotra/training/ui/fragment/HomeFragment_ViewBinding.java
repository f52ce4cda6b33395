/*
 * Fills HomeFragment's view fields from its layout: the title bar, the outer layout, five hot
 * slots each with a container, name and title, a RecyclerView and a ListView. All lookups happen
 * in the constructor, so the fragment's fields can be used only after this binding is made. The
 * three clickable views all call the same HomeFragment.onClick, which must tell them apart by the
 * id of the view passed in. unbind reverses everything once; after it, the fragment's view fields
 * are null.
 */
package cn.com.galnotra.training.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

/**
 * Binds HomeFragment's views inside its inflated layout and sends clicks on home_gokill,
 * home_allMatch and home_allTalk to its onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Keeps the home_gokill view so unbind can remove its listener; the next two fields do the same
   * for home_allMatch and home_allTalk.
   */
  private View view2131296456;

  private View view2131296452;

  private View view2131296453;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing from the layout
    // or the view has another type, so the fragment's layout must keep all these ids.
    target.back = Utils.findRequiredViewAsType(source, R.id.tv_title_back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.alllinear = Utils.findRequiredViewAsType(source, R.id.alllinear, "field 'alllinear'", LinearLayout.class);
    target.hot1 = Utils.findRequiredViewAsType(source, R.id.home_hot1, "field 'hot1'", RelativeLayout.class);
    target.hot2 = Utils.findRequiredViewAsType(source, R.id.home_hot2, "field 'hot2'", RelativeLayout.class);
    target.hot3 = Utils.findRequiredViewAsType(source, R.id.home_hot3, "field 'hot3'", RelativeLayout.class);
    target.hot4 = Utils.findRequiredViewAsType(source, R.id.home_hot4, "field 'hot4'", RelativeLayout.class);
    target.hot5 = Utils.findRequiredViewAsType(source, R.id.home_hot5, "field 'hot5'", RelativeLayout.class);
    target.hot1Name = Utils.findRequiredViewAsType(source, R.id.home_hot1_name, "field 'hot1Name'", TextView.class);
    target.hot2Name = Utils.findRequiredViewAsType(source, R.id.home_hot2_name, "field 'hot2Name'", TextView.class);
    target.hot3Name = Utils.findRequiredViewAsType(source, R.id.home_hot3_name, "field 'hot3Name'", TextView.class);
    target.hot4Name = Utils.findRequiredViewAsType(source, R.id.home_hot4_name, "field 'hot4Name'", TextView.class);
    target.hot5Name = Utils.findRequiredViewAsType(source, R.id.home_hot5_name, "field 'hot5Name'", TextView.class);
    target.hot1Title = Utils.findRequiredViewAsType(source, R.id.home_hot1_title, "field 'hot1Title'", TextView.class);
    target.hot2Title = Utils.findRequiredViewAsType(source, R.id.home_hot2_title, "field 'hot2Title'", TextView.class);
    target.hot3Title = Utils.findRequiredViewAsType(source, R.id.home_hot3_title, "field 'hot3Title'", TextView.class);
    target.hot4Title = Utils.findRequiredViewAsType(source, R.id.home_hot4_title, "field 'hot4Title'", TextView.class);
    target.hot5Title = Utils.findRequiredViewAsType(source, R.id.home_hot5_title, "field 'hot5Title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.home_listview, "field 'listView'", ListView.class);
    // findRequiredView only checks that the view exists. The description names the method, so an
    // error points at onClick rather than at a field.
    view = Utils.findRequiredView(source, R.id.home_gokill, "method 'onClick'");
    view2131296456 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener still reaches the fragment
        // after this.target is nulled; unbind removes the listener to end that.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_allMatch, "method 'onClick'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_allTalk, "method 'onClick'");
    view2131296453 = view;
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
    HomeFragment target = this.target;
    // A second unbind throws; this.target is nulled first so the check catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.alllinear = null;
    target.hot1 = null;
    target.hot2 = null;
    target.hot3 = null;
    target.hot4 = null;
    target.hot5 = null;
    target.hot1Name = null;
    target.hot2Name = null;
    target.hot3Name = null;
    target.hot4Name = null;
    target.hot5Name = null;
    target.hot1Title = null;
    target.hot2Title = null;
    target.hot3Title = null;
    target.hot4Title = null;
    target.hot5Title = null;
    target.recyclerView = null;
    target.listView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, and nulling the
    // fields drops the views, so neither keeps the other alive through this binding.
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
