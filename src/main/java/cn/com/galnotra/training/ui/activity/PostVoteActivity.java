/*
 * Collects a vote's text, end time, category and optional images, then hands them to
 * AddVoteListActivity instead of sending them itself. Categories come from the server through the
 * 10001 reply in doResult, which builds the category picker. The end time comes from a
 * CustomDatePicker set up in loadView. The activity registers on the default EventBus in loadView,
 * unregisters in onDestroy, and closes itself when the String event "updateVote" arrives.
 */
package cn.com.galnotra.training.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.GameBena;
import cn.com.galnotra.training.ui.adapter.GridViewAddImgesAdpter;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.picture.PictureSelector;
import cn.com.imageselect.picture.entity.LocalMedia;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.CustomDatePicker;
import cn.com.imageselect.widget.CustomNamePicker;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class PostVoteActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.publish_context)
    EditText context;
    @BindView(R.id.publish_time)
    TextView time;
    @BindView(R.id.post_type)
    TextView posttype;
    @BindView(R.id.publish_gridview)
    GridView gridView;
    CustomDatePicker datePicker;
    CustomNamePicker typePicker;//分类选择
    /**
     * Only onActivityResult assigns this, and always with an ArrayList, which the cast at submit
     * relies on.
     */
    private List<String> imgpaths;
    private GridViewAddImgesAdpter adpter;
    ImageSelectUtil imageSelectUtil = new ImageSelectUtil(this);
    private List<LocalMedia> localMedias = new ArrayList<>();
    HttpModel httpModel = new HttpModel(this);
    List<String> posttypes;//分类内容
    List<GameBena> benas;
    GameBena bena;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postvote);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        // EventBus throws if the same subscriber registers twice, so the check makes a repeated
        // call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("发起投票");

        // imgpaths is still null here. The adapter is rebuilt in onActivityResult after a pick.
        adpter = new GridViewAddImgesAdpter(imgpaths, localMedias, this);
        gridView.setAdapter(adpter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imageSelectUtil.selectImage(6, localMedias);
            }
        });
        // The chosen time string is written into the time field. That text is later sent as the
        // "time" extra and used to reopen the picker.
        datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String s) {
                time.setText(s);
            }
        }, Constants.getVoiceFileName("yyyy-MM-dd HH:mm"), "2030-01-01 23:59");
        datePicker.setIsLoop(true);
    }

    @Override
    protected void loadData() {
        httpModel.getGameType(10001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ImageSelectUtil.REQUEST_CODE:
                    // 图片选择
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    // A null result returns before imgpaths and the adapter change.
                    if (localMedias == null) return;
                    imgpaths = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        // The compressed file is used when present, otherwise the original path.
                        if (localMedia.isCompressed()) {
                            imgpaths.add(localMedia.getCompressPath());
                        } else {
                            imgpaths.add(localMedia.getPath());
                        }
                    }
                    adpter = new GridViewAddImgesAdpter(imgpaths, localMedias, this);
                    gridView.setAdapter(adpter);
                    break;
            }
        }
    }

    @OnClick({R.id.post_type, R.id.publish_time, R.id.publish_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_type:
                // Until the 10001 reply has built the picker, a tap does nothing.
                if (typePicker == null) {
                    return;
                }
                typePicker.show();
                break;
            case R.id.publish_time:
                // When no time is set, the picker opens at the string built from the pattern.
                // Otherwise it reopens at the time already chosen.
                if (time.getText().toString().equals("")) {
                    datePicker.show(Constants.getVoiceFileName("yyyy-MM-dd HH:mm"));
                } else {
                    datePicker.show(time.getText().toString());
                }
                break;
            case R.id.publish_submit:
                // The checks run in order: text, end time, category. The first one missing shows a
                // toast and stops.
                if(context.getText().toString().trim().equals("")){
                    showToast("请填写投票内容");
                    return;
                }
                if(time.getText().toString().trim().equals("")){
                    showToast("请设置结束时间");
                    return;
                }
                if(bena==null){
                    showToast("请设置投票分类");
                    return;
                }
                // Passes time, text and category id as extras. Images are added only when at least
                // one was picked.
                Intent intent=new Intent(this,AddVoteListActivity.class);
                intent.putExtra("time",time.getText().toString());
                intent.putExtra("context",context.getText().toString());
                intent.putExtra("gid",bena.getId());
                if(imgpaths!=null&&imgpaths.size()>0){
                    Bundle bundle=new Bundle();
                    bundle.putStringArrayList("imgpaths",(ArrayList<String>) imgpaths);
                    intent.putExtras(bundle);
                }
                // This screen stays open after the start. It closes only when "updateVote" is
                // posted.
                startActivity(intent);
                break;


        }
    }

    @Override
    public void doResult(String result, int tag) {
        try {
            // The dialog is dismissed on every reply before parsing, and any exception ends in the
            // generic toast.
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            if (tag == 10001) {
                if (jsonObject.getString("code").equals("1")) {
                    benas=new ArrayList<>();
                    JSONArray menuarray = jsonObject.getJSONArray("data");
                    posttypes = new ArrayList<>();
                    for (int i = 0; i < menuarray.length(); i++) {
                        GameBena bena= JSON.parseObject(menuarray.getString(i),GameBena.class);
                        posttypes.add(bena.getName());
                        benas.add(bena);
                    }
                    typePicker = new CustomNamePicker(this, posttypes, new CustomNamePicker.ResultHandler() {
                        @Override
                        public void handle(String s) {
                            posttype.setText(s);

                        }

                        @Override
                        public void handleindex(int position) {
                            // benas and posttypes are filled in the same order, so the picker
                            // index picks the matching category.
                            bena=benas.get(position);
                        }

                    });
                    typePicker.setTitle("选择分类");
                } else {
                    showToast(jsonObject.getString("msg"));
                }
            }else if (tag == 10002) {
                if (jsonObject.getString("code").equals("1")) {
                    showToast("发布成功");
                    // Posts "updatePost" on the default bus, then closes the screen.
                    EventBus.getDefault().post("updatePost");
                    finish();
                } else {
                    showToast(jsonObject.getString("msg"));
                }
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String errMsg) {
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering when loadView never registered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe
    public void handleEvent(String s){
        // Any other String posted on the default bus, such as "updatePost", is ignored.
        if(s.equals("updateVote")){
            finish();
        }
    }
}
