/*
 * Base for activities. Subclasses supply loadView and loadData. They get helpers for a see-through
 * status bar, title-bar padding with a back button that finishes the activity, short toasts, and
 * one progress dialog at a time. addStatusBarPadding is package-visible so BaseFragment can reuse
 * the same padding.
 */
package cn.com.galnotra.training.util.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.com.galnotra.training.R;

/**
 * 所有界面的基类
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * At most one dialog is held; showProgressDialog dismisses the earlier one first.
     */
    private ProgressDialog progressDialog;

    protected abstract void loadView();

    protected abstract void loadData();

    /**
     * 状态栏设为给定颜色(0 为透明),内容铺到状态栏下面
     */
    public void hideStatueBar(int color) {
        // From Lollipop on, the bar takes the colour and content is laid out beneath it. Older
        // versions only get a translucent status bar, and color is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 标题栏加上状态栏高度的上边距,返回键关闭界面
     */
    public void getStatusBarHeight(View view) {
        addStatusBarPadding(view);
        // Looked up in the whole activity rather than inside view; if there is no such id, no back
        // handler is set.
        View back = findViewById(R.id.tv_title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    static void addStatusBarPadding(View view) {
        // Reads the platform's status_bar_height dimension; if it is not found, id is 0 and the
        // padding is left as it is.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        // The height is added to the existing top padding, so calling this twice on one view
        // doubles the offset.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(String msg) {
        // Dismissing first keeps an earlier dialog from staying on screen after this field no
        // longer refers to it.
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(this, null, msg);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show starts fresh.
        progressDialog = null;
    }
}
