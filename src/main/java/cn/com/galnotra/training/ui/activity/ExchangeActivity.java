/*
 * Static screen for the points guide: onCreate sets the layout, binds and labels the title and
 * styles the status bar; loadData is empty and is not called.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.base.BaseActivity;

/**
 * 积分攻略
 */

public class ExchangeActivity extends BaseActivity{

    @BindView(R.id.tv_title_name)
    TextView title;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
    }

    @Override
    protected void loadView() {
        // The top bar view goes to the base class's status bar helper before the title is set.
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("积分攻略");
    }

    @Override
    protected void loadData() {

    }
}
