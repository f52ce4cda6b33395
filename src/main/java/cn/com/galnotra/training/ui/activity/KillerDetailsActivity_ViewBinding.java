/*
 * Attaches a KillerDetailsActivity to its views: the constructor finds ten views by id and stores
 * them in the activity's fields, then sends clicks on the killerdetails_sub view to the activity's
 * onClick. unbind undoes both, nulling the fields and removing that listener. It works once per
 * binding, since it clears target first and throws on a second call.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

public class KillerDetailsActivity_ViewBinding implements Unbinder {
    private KillerDetailsActivity target;

    /**
     * Remembered so unbind can remove the listener from the exact view it was set on.
     */
    private View view7f0800a4;

    @UiThread
    public KillerDetailsActivity_ViewBinding(KillerDetailsActivity target) {
        // The decor view is the lookup root, so ids anywhere in the window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KillerDetailsActivity_ViewBinding(final KillerDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException if the id is absent or the view
        // has another class; the quoted string names the field in that message.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.killerdetails_name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.killerdetails_time, "field 'time'", TextView.class);
        target.server = Utils.findRequiredViewAsType(source, R.id.killerdetails_server, "field 'server'", TextView.class);
        target.opne = Utils.findRequiredViewAsType(source, R.id.killerdetails_opne, "field 'opne'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.killerdetails_num, "field 'num'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.killerdetails_progressBar, "field 'progressBar'", ProgressBar.class);
        target.percentage = Utils.findRequiredViewAsType(source, R.id.killerdetails_percentage, "field 'percentage'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.killerdetails_money, "field 'money'", TextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.killerdetails_more, "field 'more'", TextView.class);
        view = Utils.findRequiredView(source, R.id.killerdetails_sub, "method 'onClick'");
        view7f0800a4 = view;
        // Clicks arriving right after an accepted one are ignored by the debouncing listener, so a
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
        KillerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.name = null;
        target.time = null;
        target.server = null;
        target.opne = null;
        target.num = null;
        target.progressBar = null;
        target.percentage = null;
        target.money = null;
        target.more = null;

        // Removing the listener also drops the anonymous listener's captured reference to the
        // activity.
        view7f0800a4.setOnClickListener(null);
        view7f0800a4 = null;
    }
}
