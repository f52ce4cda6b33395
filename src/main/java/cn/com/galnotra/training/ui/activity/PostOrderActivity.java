/*
 * Collects four order fields and posts them, with the entry id from the intent, through
 * HttpModel.postOrder. doResult closes the screen on success or shows the server message. A
 * signed-in user is checked for before any field is read.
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
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.json.JSONObject;

/**
 * Places an order for the 大神 entry passed as "id": game account, role name, phone and note,
 * all required.
 */
public class PostOrderActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.postorder_account)
    TextView account;//游戏账号
    @BindView(R.id.postorder_name)
    TextView name;//角色名
    @BindView(R.id.postorder_phone)
    TextView phone;//联系电话
    @BindView(R.id.postorder_more)
    TextView more;//备注

    /**
     * This activity is the listener, so the postOrder reply reaches doResult with request code
     * 10001.
     */
    HttpModel httpModel = new HttpModel(this);
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postorder);
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("提交订单");
        // The id is kept for the submit. A missing "id" extra leaves it null, and it is sent as it
        // is.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.postorder_sub)
    public void onClick(View view) {
        // If no user is signed in, Constants.loading is called and nothing is validated or sent.
        if (!Constants.isLoging()) {
            Constants.loading(this);
            return;
        }
        String a = account.getText().toString().trim();
        String n = name.getText().toString().trim();
        String p = phone.getText().toString().trim();
        String m = more.getText().toString().trim();
        // All four trimmed fields must be non-empty, and one toast covers any gap. For example, a
        // blank note stops the order just as a blank phone does. The phone's format is not
        // checked.
        if (a.equals("") || n.equals("") || p.equals("") || m.equals("")) {
            showToast("请填写完整信息");
            return;
        }
        showProgressDialog("提交中");
        httpModel.postOrder(id, a, n, p, m, 10001);
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            // Success posts no event here, so no other screen reloads.
            if (jsonObject.getString("code").equals("1")) {
                showToast("下单成功");
                finish();
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // This is also reached when the body is not JSON or lacks "code" or "msg".
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String message) {
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
