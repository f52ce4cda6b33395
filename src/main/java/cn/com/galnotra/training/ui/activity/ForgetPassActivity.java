/*
 * Resets a password by phone number. The user first asks for an SMS code, then submits the phone,
 * code and new password. Both requests go through one HttpModel with this activity as the
 * listener, and doResult tells them apart by request code: 10002 for the SMS code and 10001 for
 * the reset. The countdown on the code button starts only after the server confirms the code was
 * sent, and a successful reset closes the screen.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.CountDownTextView;

import org.json.JSONObject;

/**
 * 忘记密码。请求码:10001 修改密码,10002 短信验证码。
 */
public class ForgetPassActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.loading_phone)
    EditText phone;
    @BindView(R.id.loading_code)
    EditText code;
    @BindView(R.id.loading_pass)
    EditText pass;
    @BindView(R.id.loading_eyes)
    CheckBox eyes;//显示密码
    @BindView(R.id.loading_btn)
    CountDownTextView codebtn;//获取验证码
    @BindView(R.id.loading_pass_delete)
    ImageView passdelet;
    @BindView(R.id.loading_phone_delete)
    ImageView phonedelet;
    @BindView(R.id.loading_code_delete)
    ImageView codedelet;
    HttpModel httpModel = new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpass);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("忘记密码");
        // When checked, the password shows as plain text; when unchecked, it is masked. The cursor
        // is then put back at the end of the text after the swap.
        eyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                pass.setTransformationMethod(b ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                pass.setSelection(pass.getText().length());
            }
        });
        // Each delete icon empties only its own field; every call to clear builds a separate
        // listener.
        phonedelet.setOnClickListener(clear(phone));
        codedelet.setOnClickListener(clear(code));
        passdelet.setOnClickListener(clear(pass));
        // Only the phone is checked before the code request. No progress dialog is shown here,
        // although doResult still calls dismissProgressDialog when the reply comes in.
        codebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phone.getText().toString().trim().equals("")) {
                    showToast("请输入手机号");
                    return;
                }
                httpModel.getSMS(phone.getText().toString().trim(), 10002);
            }
        });
    }

    /**
     * editText is final so the anonymous listener can capture it, and each returned listener is
     * tied to exactly one field.
     */
    private View.OnClickListener clear(final EditText editText) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        };
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.loading_load)
    public void onClick(View view) {
        // Checks run in the order phone, code, password, and the first empty field stops the
        // submit with its own message.
        if (phone.getText().toString().trim().equals("")) {
            showToast("请输入手机号");
            return;
        }
        if (code.getText().toString().trim().equals("")) {
            showToast("请输入验证码");
            return;
        }
        // The password is not trimmed, either for this check or when it is sent, so a value of
        // only spaces passes and leading or trailing spaces stay part of it. Phone and code are
        // trimmed.
        if (pass.getText().toString().equals("")) {
            showToast("请输入新密码");
            return;
        }
        showProgressDialog("请稍后");
        // forgetPass takes phone, password and code in that order, which differs from the order of
        // the fields on screen.
        httpModel.forgetPass(phone.getText().toString().trim(), pass.getText().toString(), code.getText().toString().trim(), 10001);
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            // Success means code equals "1" for both requests. Any other code shows msg, leaves
            // the screen open and does not start the countdown.
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    showToast("密码修改成功");
                    finish();
                } else if (requestCode == 10002) {
                    showToast("验证码已发送");
                    // The countdown starts here, on a confirmed send, rather than on the tap. If
                    // the SMS request fails, the countdown never begins.
                    codebtn.start();
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // Malformed JSON or a missing code or msg key ends up here with the generic network
            // message.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String message) {
        try {
            // This runs for either request code, and any exception from the dialog or toast call
            // is swallowed.
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
