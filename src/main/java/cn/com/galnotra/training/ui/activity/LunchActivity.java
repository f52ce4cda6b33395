/*
 * Shows the launch layout and closes itself two seconds later. loadView posts a delayed finish to
 * a Handler created on the main thread when the activity is built, and onDestroy removes it.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.base.BaseActivity;

/**
 * 启动页,盖在主界面上,2 秒后自行关闭
 */
public class LunchActivity extends BaseActivity {

    private Handler handler = new Handler();

    private Runnable close = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunch);
        hideStatueBar(0);
        loadView();
    }

    @Override
    protected void loadView() {
        // The delay is 2000 milliseconds; loadData stays empty and is never called.
        handler.postDelayed(close, 2000);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback keeps finish from running after the activity is already destroyed,
        // for example when it is closed before the 2000 ms have passed.
        handler.removeCallbacks(close);
    }
}
