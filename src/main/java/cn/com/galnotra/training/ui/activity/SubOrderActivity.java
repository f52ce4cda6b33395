/*
 * A fixed confirmation screen that sets its title and closes when the back button is tapped.
 */
package cn.com.galnotra.training.ui.activity;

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
 * 兑换成功: shown by CommodityActivity after an exchange went through.
 */
public class SubOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suborder);
        ButterKnife.bind(this);
        hideStatueBar(1);
        // loadData is not called here. loadView alone fills the screen.
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("兑换成功");
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.suborder_back)
    public void onClick(View view) {
        // finish returns to the activity that started this one.
        finish();
    }
}
