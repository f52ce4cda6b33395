/*
 * Shows one web page. loadView sets the bar title from the intent's "title". loadData, which
 * onCreate runs after it, loads the intent's "url" into the WebView.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.base.BaseActivity;

/**
 * 网页:打开 intent 的 "url",标题为 "title"
 */
public class WebDetailsActivity extends BaseActivity {

    @BindView(R.id.newsweb)
    WebView webView;
    @BindView(R.id.tv_title_name)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webdetails);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void loadData() {
        // No WebView settings or client are changed here, so the page loads with the WebView's
        // defaults.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
