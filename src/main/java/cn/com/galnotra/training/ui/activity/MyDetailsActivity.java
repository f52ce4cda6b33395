/*
 * Shows and edits the current user's profile held in Constants.user. Editing unlocks one field at
 * a time and shows the Save title button. Saving sends nickname, signature and avatar URL with
 * request code 10001, and only a reply with code "1" writes them into Constants.user and persists
 * them. A new avatar needs two requests: the picked image is uploaded with 10002, and the returned
 * path becomes the URL passed to save. Signing out and cancelling the account both end in signOut,
 * which installs a guest user, posts "signout" on EventBus and closes the screen.
 */
package cn.com.galnotra.training.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.User;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.base.BaseApplication;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.picture.PictureSelector;
import cn.com.imageselect.picture.entity.LocalMedia;
import cn.com.imageselect.util.dialog.LogOutdialog;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 个人资料。请求码:10001 修改资料,10002 头像上传,10003 注销账号。
 */
public class MyDetailsActivity extends BaseActivity implements RequestCallbackListener {

    @BindView(R.id.my_head)
    RoundImageView head;
    @BindView(R.id.my_name)
    EditText name;
    @BindView(R.id.my_signature)
    EditText signature;
    @BindView(R.id.my_signout)
    LinearLayout loging;//退出登录
    @BindView(R.id.tv_title_edit)
    TextView titleEdit;//保存
    @BindView(R.id.my_account)
    TextView account;
    @BindView(R.id.my_address_updatepass)
    LinearLayout updatepass;
    @BindView(R.id.my_abboutme)
    LinearLayout abboutme;
    @BindView(R.id.my_salesaccount)
    LinearLayout salesaccount;//注销账号
    HttpModel httpModel = new HttpModel(this);
    /**
     * Created in loadView. Its confirm button dismisses it and sends the cancellation request with
     * code 10003.
     */
    LogOutdialog logOutdialog;
    //提交中的头像地址
    String headerUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydetails);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        ((TextView) findViewById(R.id.tv_title_name)).setText("个人资料");
        titleEdit.setText("保存");
        // The listener refers to logOutdialog, which this same statement assigns. It only runs on
        // a click, which happens after the field has been set.
        logOutdialog = new LogOutdialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logOutdialog.dismiss();
                showProgressDialog("请稍后");
                httpModel.cancellation(10003);
            }
        }, this);
        logOutdialog.setTitle("确定注销账号");
    }

    @Override
    protected void loadData() {
        // Refills the fields from Constants.user and locks both inputs. It runs at start and after
        // a successful save, so both fields end up read-only and showing the stored values.
        name.setText(Constants.user.getUserName());
        signature.setText(Constants.user.getSignature());
        account.setText(Constants.user.getUserMobile());
        ImageSelectUtil.showImg(head, Constants.user.getHeaderUrl());
        name.setEnabled(false);
        signature.setEnabled(false);
    }

    @OnClick({R.id.my_head, R.id.my_edit, R.id.my_signature_edit, R.id.tv_title_edit, R.id.my_signout,
            R.id.my_salesaccount, R.id.my_address_updatepass, R.id.my_abboutme, R.id.my_address_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_head:
                // Asks for one image with no preselection. The result is handled in
                // onActivityResult, which checks ImageSelectUtil.REQUEST_CODE.
                new ImageSelectUtil(this).selectImage(1, new ArrayList<LocalMedia>());
                break;
            case R.id.my_edit:
                edit(name);
                break;
            case R.id.my_signature_edit:
                edit(signature);
                break;
            case R.id.tv_title_edit:
                // Only the nickname is required; an empty signature is sent as an empty string.
                if (name.getText().toString().trim().equals("")) {
                    showToast("请输入昵称");
                    return;
                }
                // Passes the current avatar URL, so a save that only changes text keeps the
                // existing avatar.
                save(Constants.user.getHeaderUrl());
                break;
            case R.id.my_signout:
                signOut();
                break;
            case R.id.my_salesaccount:
                logOutdialog.show();
                break;
            case R.id.my_address_updatepass:
                Constants.goIntent(this, ForgetPassActivity.class);
                break;
            case R.id.my_abboutme:
                Constants.goIntent(this, AboutMeActivity.class);
                break;
        }
    }

    /**
     * Unlocks one field and shows Save. The other field stays locked until its own edit button is
     * tapped.
     */
    private void edit(EditText editText) {
        editText.setEnabled(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        titleEdit.setVisibility(View.VISIBLE);
    }

    private void save(String url) {
        // headerUrl remembers the URL that was sent, because doResult for 10001 copies it into
        // Constants.user only after the server accepts it. Each new save overwrites it.
        headerUrl = url;
        showProgressDialog("保存中");
        httpModel.userInformation(name.getText().toString().trim(), signature.getText().toString().trim(), url, 10001);
    }

    //退出登录:清空保存的用户,变为游客
    private void signOut() {
        // The guest is both passed to setUser and assigned to Constants.user directly, so the
        // in-memory user is the guest straight away.
        User user = BaseApplication.guest();
        Constants.setUser(this, user);
        Constants.user = user;
        // Subscribers receive the plain string "signout" as the event, posted before the screen
        // finishes.
        EventBus.getDefault().post("signout");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for any other request code, is ignored.
        if (resultCode == RESULT_OK && requestCode == ImageSelectUtil.REQUEST_CODE) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias == null || localMedias.size() == 0) return;
            LocalMedia localMedia = localMedias.get(0);
            showProgressDialog("头像上传中");
            // The compressed file is used when the selector produced one; otherwise the original
            // path is sent with code 10002.
            httpModel.imgFile(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath(), 10002);
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            // The upload reply is handled before the general code test, because it carries status
            // and uploadPath rather than code.
            if (requestCode == 10002) {
                // 上传接口:status "0" 成功,uploadPath 为图片路径
                if (jsonObject.getString("status").equals("0")) {
                    // IMAGEURL is prefixed to the returned path; for example, uploadPath "a/b.jpg"
                    // becomes IMAGEURL followed by "a/b.jpg". save then opens a new progress
                    // dialog for request 10001.
                    save(Constants.IMAGEURL + jsonObject.getString("uploadPath"));
                } else {
                    showToast(jsonObject.getString("msg"));
                }
            } else if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    // Name and signature are read again from the inputs when the reply arrives,
                    // trimmed the same way as when they were sent.
                    Constants.user.setUserName(name.getText().toString().trim());
                    Constants.user.setSignature(signature.getText().toString().trim());
                    Constants.user.setHeaderUrl(headerUrl);
                    Constants.setUser(this, Constants.user);
                    showToast("保存成功");
                    titleEdit.setVisibility(View.GONE);
                    // loadData locks the inputs again and reloads the avatar from the newly stored
                    // headerUrl.
                    loadData();
                } else if (requestCode == 10003) {
                    showToast("账号已注销");
                    // After cancellation the same local sign-out runs, so the screen closes with a
                    // guest user in place.
                    signOut();
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // Any JSON parse error or missing key shows the network message; the dialog has
            // already been dismissed at the top.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String message) {
        try {
            // Dismisses the dialog from whichever request failed, whether upload, save or
            // cancellation. Any exception raised here is swallowed.
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
