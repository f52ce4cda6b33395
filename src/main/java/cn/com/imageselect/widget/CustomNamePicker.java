/*
 * Shows a dialog with no title, holding a title text and a single NumberPicker whose displayed
 * values are the given names; the wheel's value is the index into the list. On confirm, the
 * selected name and then its index go to the ResultHandler. setTitle and show can be called in any
 * order after construction.
 */
package cn.com.imageselect.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import cn.com.imageselect.util.dialog.LogOutdialog;

/** A dialog to pick one name from a list. */
public class CustomNamePicker {
    public interface ResultHandler {
        void handle(String name);

        void handleindex(int position);
    }

    private final Dialog dialog;
    private final TextView title;

    public CustomNamePicker(Context context, final List<String> names, final ResultHandler handler) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in pixels, not in density-independent units.
        root.setPadding(30, 30, 30, 10);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        final NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (!names.isEmpty()) {
            // For names [a, b, c] the range becomes 0..2, and a value of 2 shows c.
            picker.setDisplayedValues(names.toArray(new String[0]));
            picker.setMinValue(0);
            picker.setMaxValue(names.size() - 1);
        }
        root.addView(picker);
        root.addView(LogOutdialog.buttons(context, dialog, v -> {
            // An empty list leaves the wheel with no names, so confirm does nothing and the
            // handler is never called.
            if (names.isEmpty()) return;
            int i = picker.getValue();
            handler.handle(names.get(i));
            // Both callbacks get the same pick, the name first: value 2 in [a, b, c] gives
            // handle("c") and then handleindex(2).
            handler.handleindex(i);
        }));
        dialog.setContentView(root);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void show() {
        dialog.show();
    }
}
