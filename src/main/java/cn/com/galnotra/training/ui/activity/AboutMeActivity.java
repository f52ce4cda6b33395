/*
 * Shows the About screen: it sets the title, shows the installed versionName, and opens one of two
 * bundled HTML pages in WebDetailsActivity when its rows are tapped. onCreate binds the views
 * before it calls loadView, so the bound fields are non-null by the time loadView uses them.
 * loadData is empty and is never called here.
 */
package cn.com.galnotra.training.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.base.BaseActivity;

/**
 * 关于我们:版本号、隐私政策、用户协议
 */
public class AboutMeActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutme);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("关于我们");
        try {
            // getPackageInfo is looked up for this app's own package name. If it throws, the
            // exception is swallowed and the version label keeps whatever text the layout gave it.
            version.setText("当前版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.about_ys, R.id.about_yh})
    public void onClick(View view) {
        Intent intent = new Intent(this, WebDetailsActivity.class);
        switch (view.getId()) {
            case R.id.about_ys:
                intent.putExtra("url", "file:///android_asset/privacy.html");
                intent.putExtra("title", "隐私政策");
                break;
            case R.id.about_yh:
                intent.putExtra("url", "file:///android_asset/agreement.html");
                intent.putExtra("title", "用户协议");
                break;
        }
        startActivity(intent);
    }
}
