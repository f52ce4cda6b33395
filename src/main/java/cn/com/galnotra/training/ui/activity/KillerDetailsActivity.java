/*
 * Shows one record's details, passed in as a serialized KillerListBean under the intent extra
 * "killerListBean", and lets the user move on to PostOrderActivity with that record's id. All the
 * work happens in loadView; loadData does nothing.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.KillerListBean;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseActivity;

public class KillerDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.killerdetails_name)
    TextView name;
    @BindView(R.id.killerdetails_time)
    TextView time;
    @BindView(R.id.killerdetails_server)
    TextView server;
    @BindView(R.id.killerdetails_opne)
    TextView opne;
    @BindView(R.id.killerdetails_num)
    TextView num;
    @BindView(R.id.killerdetails_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.killerdetails_percentage)
    TextView percentage;
    @BindView(R.id.killerdetails_money)
    TextView money;
    @BindView(R.id.killerdetails_more)
    TextView more;

    /**
     * Set from the intent in loadView and read again by onClick, so onClick depends on loadView
     * having run.
     */
    KillerListBean killerListBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_killerdetails);
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("大神详情");
        killerListBean= (KillerListBean) getIntent().getSerializableExtra("killerListBean");
        name.setText(killerListBean.getUserName());
        time.setText(killerListBean.getCreateTime());
        server.setText(killerListBean.getArea());
        num.setText(killerListBean.getNum());
        // getComplete is a percentage string: it is parsed as an int for the bar, so "75" fills
        // three quarters of a bar with the default maximum of 100, and it is shown with a % sign;
        // a non-number throws NumberFormatException.
        progressBar.setProgress(Integer.parseInt(killerListBean.getComplete()));
        percentage.setText(killerListBean.getComplete()+"%");
        // The price is shown with a ¥ prefix exactly as received; no number formatting is applied.
        money.setText("¥"+killerListBean.getPrice());
        more.setText(killerListBean.getOther());
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.killerdetails_sub})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.killerdetails_sub:
                // Hands the record's id to Constants.goIntent together with PostOrderActivity and
                // the key "id".
                Constants.goIntent(KillerDetailsActivity.this,PostOrderActivity.class,"id",killerListBean.getId());
                break;
        }
    }
}
