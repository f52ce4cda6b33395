/*
 * Fills KillerFragment's five view fields from the fragment layout and routes killer_sub taps
 * through a debounced listener. unbind nulls the fields, which is what KillerFragment.doResult
 * tests for, and removes that listener.
 */
package cn.com.galnotra.training.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds KillerFragment's title bar, search field and list, and sends killer_sub clicks to its
 * onClick.
 */
public class KillerFragment_ViewBinding implements Unbinder {
  private KillerFragment target;

  /**
   * Keeps the killer_sub view so unbind can take its listener off.
   */
  private View view2131296541;

  @UiThread
  public KillerFragment_ViewBinding(final KillerFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or another view type throws here, naming the field, before the fragment's
    // loadView runs.
    target.back = Utils.findRequiredViewAsType(source, R.id.tv_title_back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.killer_search, "field 'search'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.killer_sub, "method 'onClick'");
    view2131296541 = view;
    // Debouncing drops a repeat tap that arrives before the main thread runs again, so one tap
    // starts one search.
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
    KillerFragment target = this.target;
    // Only one unbind is allowed; target is nulled first, so a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.search = null;
    target.refreshLayout = null;
    target.listView = null;

    view2131296541.setOnClickListener(null);
    view2131296541 = null;
  }
}
