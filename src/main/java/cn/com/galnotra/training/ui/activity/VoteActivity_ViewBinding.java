/*
 * Connects VoteActivity's view fields to the views in its layout, and routes clicks on the add
 * view to VoteActivity.onClick. Construction looks up each view by id, checks it against the
 * field's type and assigns it to the activity. unbind reverses this by clearing the same fields
 * and detaching the click listener. One instance serves one bind and unbind cycle.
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

public class VoteActivity_ViewBinding implements Unbinder {
    private VoteActivity target;

    /**
     * Keeps the add view so that unbind can remove its click listener after the activity's add
     * field has been cleared.
     */
    private View view2131296300;

    @UiThread
    public VoteActivity_ViewBinding(VoteActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoteActivity_ViewBinding(final VoteActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view has a different type; the
        // field name is included in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.item_circle_grid, "field 'gridView'", ThisGridView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.item_circle_image, "field 'image'", ImageView.class);
        target.image_card = Utils.findRequiredViewAsType(source, R.id.item_circle_image_card, "field 'image_card'", CardView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'head'", ImageView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.gameName, "field 'gameName'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        // The add view is looked up once, stored in both the activity field and the local field,
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
        target.add = Utils.castView(view, R.id.add, "field 'add'", RelativeLayout.class);
        view2131296300 = view;
        // The debouncing listener drops rapid repeat clicks before it forwards to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.alllinear = Utils.findRequiredViewAsType(source, R.id.alllinear, "field 'alllinear'", LinearLayout.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.gridView = null;
        target.image = null;
        target.image_card = null;
        target.name = null;
        target.time = null;
        target.content = null;
        target.head = null;
        target.type = null;
        target.gameName = null;
        target.listView = null;
        target.add = null;
        target.refreshLayout = null;
        target.alllinear = null;
        target.comment = null;

        // Uses the kept reference to remove the listener, because target.add has already been set
        // to null above.
        view2131296300.setOnClickListener(null);
        view2131296300 = null;
    }
}
