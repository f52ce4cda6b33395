/*
 * Connects a ForgetPassActivity to its layout: the constructor looks up eight views by id and
 * stores them in the activity's fields, and routes clicks on the loading_load view to the
 * activity's onClick. unbind reverses both steps and works once per binding, because it nulls its
 * own target before clearing anything.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;
import cn.com.imageselect.widget.CountDownTextView;

public class ForgetPassActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; null marks the binding as already
     * cleared.
     */
    private ForgetPassActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view it was attached to.
     */
    private View view7f08006d;

    @UiThread
    public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another class; the quoted text
        // names the field in that error.
        target.phone = Utils.findRequiredViewAsType(source, R.id.loading_phone, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.loading_code, "field 'code'", EditText.class);
        target.pass = Utils.findRequiredViewAsType(source, R.id.loading_pass, "field 'pass'", EditText.class);
        target.eyes = Utils.findRequiredViewAsType(source, R.id.loading_eyes, "field 'eyes'", CheckBox.class);
        target.codebtn = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'codebtn'", CountDownTextView.class);
        target.passdelet = Utils.findRequiredViewAsType(source, R.id.loading_pass_delete, "field 'passdelet'", ImageView.class);
        target.phonedelet = Utils.findRequiredViewAsType(source, R.id.loading_phone_delete, "field 'phonedelet'", ImageView.class);
        target.codedelet = Utils.findRequiredViewAsType(source, R.id.loading_code_delete, "field 'codedelet'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.loading_load, "method 'onClick'");
        view7f08006d = view;
        // The debouncing listener ignores clicks that follow too closely on an accepted one, so a
        // quick double tap calls onClick once.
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
        ForgetPassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.code = null;
        target.pass = null;
        target.eyes = null;
        target.codebtn = null;
        target.passdelet = null;
        target.phonedelet = null;
        target.codedelet = null;

        // Removing the listener also drops the anonymous listener's captured reference to the
        // activity.
        view7f08006d.setOnClickListener(null);
        view7f08006d = null;
    }
}
