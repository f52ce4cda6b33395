/*
 * Connects MyDetailsActivity to its layout: it finds twelve views by id, stores nine of them in
 * the activity's fields, and attaches a click listener to nine views, each forwarding the clicked
 * view to the activity's single onClick. The binder keeps its own references to the clicked views
 * so unbind can detach their listeners. Each instance binds once; unbind clears the activity
 * fields and listeners and cannot be repeated.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;
import cn.com.imageselect.widget.RoundImageView;

public class MyDetailsActivity_ViewBinding implements Unbinder {
  private MyDetailsActivity target;

  /**
   * Kept only so unbind can remove their listeners; the activity itself has no fields for the last
   * three.
   */
  private View headView;
  private View logingView;
  private View titleEditView;
  private View updatepassView;
  private View abboutmeView;
  private View salesaccountView;
  private View editView;
  private View addressEditView;
  private View signatureEditView;

  @UiThread
  public MyDetailsActivity_ViewBinding(MyDetailsActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailsActivity_ViewBinding(final MyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type before
    // assigning the field, so my_head must be a RoundImageView.
    view = Utils.findRequiredView(source, R.id.my_head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.my_head, "field 'head'", RoundImageView.class);
    headView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which hands
    // the clicked view to onClick so the sources can be told apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // name and signature are bound for reading only, with no listener attached.
    target.name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'name'", EditText.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.my_signature, "field 'signature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_signout, "field 'loging' and method 'onClick'");
    target.loging = Utils.castView(view, R.id.my_signout, "field 'loging'", LinearLayout.class);
    logingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_edit, "field 'titleEdit' and method 'onClick'");
    target.titleEdit = Utils.castView(view, R.id.tv_title_edit, "field 'titleEdit'", TextView.class);
    titleEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.my_account, "field 'account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_address_updatepass, "field 'updatepass' and method 'onClick'");
    target.updatepass = Utils.castView(view, R.id.my_address_updatepass, "field 'updatepass'", LinearLayout.class);
    updatepassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_abboutme, "field 'abboutme' and method 'onClick'");
    target.abboutme = Utils.castView(view, R.id.my_abboutme, "field 'abboutme'", LinearLayout.class);
    abboutmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_salesaccount, "field 'salesaccount' and method 'onClick'");
    target.salesaccount = Utils.castView(view, R.id.my_salesaccount, "field 'salesaccount'", LinearLayout.class);
    salesaccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are found only to attach listeners; the activity gets no field for them,
    // so the binder's references are the only ones used to clear them.
    view = Utils.findRequiredView(source, R.id.my_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_edit, "method 'onClick'");
    addressEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_signature_edit, "method 'onClick'");
    signatureEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDetailsActivity target = this.target;
    // A second unbind fails here, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first so the activity no longer holds these views after
    // unbinding.
    target.head = null;
    target.name = null;
    target.signature = null;
    target.loging = null;
    target.titleEdit = null;
    target.account = null;
    target.updatepass = null;
    target.abboutme = null;
    target.salesaccount = null;

    // Listeners are detached before each reference is dropped, so the views no longer call into
    // the unbound activity.
    headView.setOnClickListener(null);
    headView = null;
    logingView.setOnClickListener(null);
    logingView = null;
    titleEditView.setOnClickListener(null);
    titleEditView = null;
    updatepassView.setOnClickListener(null);
    updatepassView = null;
    abboutmeView.setOnClickListener(null);
    abboutmeView = null;
    salesaccountView.setOnClickListener(null);
    salesaccountView = null;
    editView.setOnClickListener(null);
    editView = null;
    addressEditView.setOnClickListener(null);
    addressEditView = null;
    signatureEditView.setOnClickListener(null);
    signatureEditView = null;
  }
}
