/*
 * Collects feedback text and an optional qq value and sends them through HttpModel.record. The
 * activity is its own RequestCallbackListener: onClick shows a progress dialog and starts the
 * request, and doResult or onErr dismisses the dialog and reports the outcome. A reply with code
 * "1" closes the screen; any other reply shows the server's msg and keeps the input.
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
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONObject;

/**
 * 意见反馈。请求码 10001 提交反馈。
 */
public class FeedBackActvity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.question_content)
    TextView content;
    @BindView(R.id.question_qq)
    TextView qq;
    /**
     * Constructed with this activity as the listener, so replies arrive in doResult or onErr with
     * the request code that was sent.
     */
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("意见反馈");
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.question_submit)
    public void onClick(View view) {
        // Content made only of whitespace counts as empty, so no request is sent and no dialog is
        // shown.
        if (content.getText().toString().trim().equals("")) {
            showToast("请输入反馈内容");
            return;
        }
        showProgressDialog("提交中");
        // qq is trimmed but not checked, so an empty string is sent when it is left blank.
        httpModel.record(content.getText().toString().trim(), qq.getText().toString().trim(), 10001);
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            // code is read as a string and compared with "1". A missing code key throws a
            // JSONException, which the catch turns into the network message.
            if (jsonObject.getString("code").equals("1")) {
                showToast("提交成功,感谢您的反馈");
                finish();
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String message) {
        // The dialog is dismissed before the toast, and any exception from either call is
        // swallowed.
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
