/*
 * Fragment version of BaseActivity: the same loadView and loadData contract, status-bar padding,
 * toasts and a single progress dialog. Each helper works against the fragment's current context or
 * host activity.
 */
package cn.com.galnotra.training.util.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

/**
 * 所有 Fragment 的基类
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    protected abstract void loadView();

    protected abstract void loadData();

    /**
     * 标题栏加上状态栏高度的上边距
     */
    public void getStatusBarHeight(View view) {
        // Padding only; unlike BaseActivity, no back button is wired here.
        BaseActivity.addStatusBarPadding(view);
    }

    public void showToast(String msg) {
        // getContext is null once the fragment is detached, so a late network reply shows nothing
        // instead of failing.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressDialog(String msg) {
        dismissProgressDialog();
        // getActivity must be non-null here, so call this only while the fragment is attached.
        progressDialog = ProgressDialog.show(getActivity(), null, msg);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
