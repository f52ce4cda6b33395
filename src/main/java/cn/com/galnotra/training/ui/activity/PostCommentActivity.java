/*
 * Posts one comment on a topic. loadView reads the topic id and text from the intent. onClick
 * checks sign-in and non-empty text before calling HttpModel.addPl. doResult broadcasts the update
 * and closes the screen on success.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 发表评论: a comment on the topic passed as "id" (its text as "title"). Success posts
 * "updaComment", which reloads TalkDetailsActivity and HomeFragment.
 */
public class PostCommentActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.postcomment_title)
    TextView talkTitle;//话题内容
    @BindView(R.id.postcomment_content)
    EditText content;//评论内容

    /**
     * This activity is the listener, so the addPl reply reaches doResult with request code 10001.
     */
    HttpModel httpModel = new HttpModel(this);
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postcomment);
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("发表评论");
        // The id is kept for the submit. If the intent has no "id" extra it stays null and is
        // passed to addPl unchanged.
        id = getIntent().getStringExtra("id");
        talkTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.postcomment_sub)
    public void onClick(View view) {
        // If no user is signed in, Constants.loading is called instead and nothing is sent. The
        // typed text stays in the field.
        if (!Constants.isLoging()) {
            Constants.loading(this);
            return;
        }
        String text = content.getText().toString().trim();
        if (text.equals("")) {
            showToast("请输入评论内容");
            return;
        }
        // doResult or onErr closes this dialog before doing anything else.
        showProgressDialog("评论中");
        httpModel.addPl(id, text, 10001);
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            dismissProgressDialog();
            // A reply that is not JSON or has no "code" falls into the catch and shows the network
            // toast.
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                showToast("评论成功");
                // The event is posted before finish, so listeners reload while this screen closes.
                EventBus.getDefault().post("updaComment");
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
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
