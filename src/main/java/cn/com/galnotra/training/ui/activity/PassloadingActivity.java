/*
 * Sign-in and sign-up share one screen. setMode swaps the labels and tab colours, shows or hides
 * the SMS code row, and stores the register flag that decides what the submit button sends.
 * onClick checks the trimmed phone and the other fields, then passes the request to HttpModel with
 * a request code. HttpModel answers through doResult or onErr on this activity. A successful
 * sign-up goes straight into a sign-in with the same fields, so either path ends with the user
 * stored in Constants and the "loading" event posted.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.User;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.CountDownTextView;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 登录 / 注册。请求码:10001 登录,10002 短信验证码,10003 注册(成功后用同一账号登录)。
 */
public class PassloadingActivity extends BaseActivity implements RequestCallbackListener, View.OnClickListener {

    TextView title;
    TextView signin;
    TextView signup;
    EditText phone;
    EditText code;
    EditText pass;
    CountDownTextView codebtn;
    View codeLinear;
    Button load;
    /**
     * HttpModel is given this activity as its listener, so the replies for all three request codes
     * arrive in doResult.
     */
    HttpModel httpModel = new HttpModel(this);
    //是否注册模式
    boolean register;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passloading);
        hideStatueBar(1);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title = findViewById(R.id.tv_title_name);
        signin = findViewById(R.id.loading_signin);
        signup = findViewById(R.id.loading_signup);
        phone = findViewById(R.id.loading_phone);
        code = findViewById(R.id.loading_code);
        pass = findViewById(R.id.loading_pass);
        codebtn = findViewById(R.id.loading_btn);
        codeLinear = findViewById(R.id.loading_code_linear);
        load = findViewById(R.id.loading_load);
        signin.setOnClickListener(this);
        signup.setOnClickListener(this);
        codebtn.setOnClickListener(this);
        load.setOnClickListener(this);
        findViewById(R.id.loading_forget).setOnClickListener(this);
        // The screen starts in sign-in mode, so the code row stays hidden and the flag stays false
        // until the sign-up tab is tapped.
        setMode(false);
    }

    @Override
    protected void loadData() {

    }

    /**
     * The parameter shadows the field. Storing it first makes validation and submit follow
     * whichever tab was tapped last.
     */
    private void setMode(boolean register) {
        this.register = register;
        title.setText(register ? "注册" : "登录");
        load.setText(register ? "注册" : "登录");
        codeLinear.setVisibility(register ? View.VISIBLE : View.GONE);
        signin.setTextColor(getResources().getColor(register ? R.color.text_gray : R.color.colorAccent));
        signup.setTextColor(getResources().getColor(register ? R.color.colorAccent : R.color.text_gray));
    }

    @Override
    public void onClick(View view) {
        // The phone is read once for every button, but only the SMS and submit branches use it. It
        // is trimmed, so a phone made only of spaces counts as empty.
        String p = phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.loading_signin:
                setMode(false);
                break;
            case R.id.loading_signup:
                setMode(true);
                break;
            case R.id.loading_forget:
                Constants.goIntent(this, ForgetPassActivity.class);
                break;
            case R.id.loading_btn:
                if (p.equals("")) {
                    showToast("请输入手机号");
                    return;
                }
                httpModel.getSMS(p, 10002);
                break;
            case R.id.loading_load:
                if (p.equals("")) {
                    showToast("请输入手机号");
                    return;
                }
                // The code is required only in sign-up mode, because the code row is hidden in
                // sign-in mode.
                if (register && code.getText().toString().trim().equals("")) {
                    showToast("请输入验证码");
                    return;
                }
                // The password is not trimmed. Only an empty field is rejected, and spaces are
                // sent as typed.
                if (pass.getText().toString().equals("")) {
                    showToast("请输入密码");
                    return;
                }
                if (register) {
                    showProgressDialog("注册中");
                    httpModel.passRegister(p, pass.getText().toString(), code.getText().toString().trim(), 10003);
                } else {
                    showProgressDialog("登录中");
                    httpModel.passLoading(p, pass.getText().toString(), 10001);
                }
                break;
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            dismissProgressDialog();
            // A body that is not JSON, or that lacks "code" or "msg", throws into the catch below
            // and shows the generic network toast.
            JSONObject jsonObject = new JSONObject(result);
            // Success is "code" equal to "1". Any other value shows the server's "msg" as it is.
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    // The user is saved through Constants.setUser and also in the static
                    // Constants.user. Then "loading" is posted, which makes subscribers such as
                    // TalkListActivity reload.
                    User user = JSON.parseObject(jsonObject.getString("data"), User.class);
                    Constants.setUser(this, user);
                    Constants.user = user;
                    showToast("登录成功");
                    EventBus.getDefault().post("loading");
                    finish();
                } else if (requestCode == 10002) {
                    showToast("验证码已发送");
                    // The countdown starts only after the server confirms the send, not when the
                    // button is tapped.
                    codebtn.start();
                } else if (requestCode == 10003) {
                    // After a successful registration, a login is sent with the phone and password
                    // still on screen. Its reply comes back as 10001 and takes the first branch
                    // above.
                    showProgressDialog("登录中");
                    httpModel.passLoading(phone.getText().toString().trim(), pass.getText().toString(), 10001);
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String message) {
        // Exceptions here are swallowed. The message argument is ignored and only the fixed toast
        // is shown.
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
