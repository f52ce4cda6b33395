/*
 * Builds a confirm dialog in code: a centred title above a 取消/确定 row. The caller passes the
 * confirm listener to the constructor, sets the text with setTitle, then calls show. buttons is
 * public and static, so other dialogs can reuse the same row bound to their own Dialog.
 */
package cn.com.imageselect.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Confirm dialog: 取消 closes it, 确定 closes it and calls the listener. */
public class LogOutdialog {
    private final Dialog dialog;
    private final TextView title;

    public LogOutdialog(final View.OnClickListener onConfirm, Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding values are in raw pixels, not dp.
        root.setPadding(40, 40, 40, 20);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        // setTextSize with one argument uses sp units.
        title.setTextSize(17);
        title.setPadding(0, 20, 0, 40);
        root.addView(title);
        root.addView(buttons(context, dialog, onConfirm));
        dialog.setContentView(root);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** 取消 / 确定 row shared with the pickers: 确定 runs onOk, both close the dialog. */
    public static LinearLayout buttons(Context context, final Dialog dialog, final View.OnClickListener onOk) {
        LinearLayout row = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        // 取消 only closes the dialog; the confirm listener is not called.
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            // The dialog is dismissed before onOk runs, so it is closed even if the listener
            // throws.
            dialog.dismiss();
            onOk.onClick(v);
        });
        // Zero width with weight 1 each splits the row equally between the two buttons; -2 is
        // WRAP_CONTENT for the height.
        row.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(ok, new LinearLayout.LayoutParams(0, -2, 1));
        return row;
    }
}
