/*
 * Screen for posting a topic: the user writes text, picks a kind from a fixed two-item list and a
 * category fetched from the server, and may attach images. onCreate binds the views, then loadView
 * sets up the image grid, and loadData builds the kind picker and requests the categories.
 * HttpModel replies come back through doResult, routed by the tag sent with each request: 10001
 * fills the category picker, 10003 carries uploaded image paths and triggers the post, and 10002
 * confirms the post. A post with images is therefore two requests in a row: upload first, then
 * addTopic.
 */
package cn.com.galnotra.training.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import cn.com.imageselect.widget.CustomNamePicker;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class PostTopicActivity extends BaseActivity implements RequestCallbackListener{

    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.publish_gridview)
    GridView gridView;
    @BindView(R.id.publish_context)
    EditText editText;
    @BindView(R.id.publish_submit)
    Button submit;//发布话题
    @BindView(R.id.post_type)
    TextView posttype;//分类
    @BindView(R.id.post_lx)
    TextView postlx;//类型
    private GridViewAddImgesAdpter adpter;
    /**
     * Stays null until images are picked, and submit treats null or empty as no images.
     */
    private List<String> imgpaths;
    ImageSelectUtil imageSelectUtil = new ImageSelectUtil(this);
    private List<LocalMedia> localMedias = new ArrayList<>();
    /**
     * HttpModel gets this activity, which implements RequestCallbackListener, as the receiver of
     * doResult and onErr.
     */
    HttpModel httpModel=new HttpModel(this);
    /**
     * A kind's position in this list plus one is the value sent to addTopic, so 攻略 sends "1" and
     * 讨论 sends "2".
     */
    List<String> postlxs;//类型内容 攻略或讨论
    List<String> posttypes;//分类内容
    /**
     * Filled in step with posttypes, so an index chosen in the category picker points at the same
     * category here.
     */
    List<GameBena> benas;
    CustomNamePicker lxPicker;//类型选择
    CustomNamePicker typePicker;//分类选择
    /**
     * The chosen category. It stays null until the user picks one, and submit refuses to post
     * while it is null.
     */
    GameBena bena;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posttopic);
        hideStatueBar(0);
        // Binding has to happen before loadView, which uses the bound title and gridView.
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("发布话题");

        // imgpaths is still null here. The adapter is replaced in onActivityResult once images are
        // picked.
        adpter = new GridViewAddImgesAdpter(imgpaths, localMedias, this);
        gridView.setAdapter(adpter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on any cell, whatever its position, reopens the selector with the current
                // selection list.
                imageSelectUtil.selectImage(6, localMedias);
            }
        });

    }

    @Override
    protected void loadData() {
        addLxPicker();
        // The kind picker is built from local data right away. The category picker exists only
        // after the 10001 reply, which is why onClick checks typePicker for null.
        httpModel.getGameType(10001);
    }

    private void addLxPicker() {
        postlxs=new ArrayList<>();
        postlxs.add("攻略");
        postlxs.add("讨论");
        lxPicker = new CustomNamePicker(this, postlxs, new CustomNamePicker.ResultHandler() {
            @Override
            public void handle(String s) {
                postlx.setText(s);

            }

            @Override
            public void handleindex(int position) {

            }

        });
        lxPicker.setTitle("选择类型");
       
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ImageSelectUtil.REQUEST_CODE:
                    // 图片选择
                    localMedias = PictureSelector.obtainMultipleResult(data);
                    // A null result returns before imgpaths and the adapter are touched.
                    if (localMedias == null) return;
                    imgpaths = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        // The compressed file is used when there is one, otherwise the original
                        // path.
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

    @OnClick({R.id.post_type, R.id.post_lx, R.id.publish_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_type:
                // A tap before the categories arrive does nothing.
                if(typePicker==null){
                    return;
                }
                typePicker.show();
                break;
            case R.id.post_lx:
                lxPicker.show();
                break;
            case R.id.publish_submit:
                // The checks run in order: login, non-blank text, kind chosen, category chosen.
                // The first failure shows a toast or calls Constants.loading and stops.
                if(!Constants.isLoging()){
                    Constants.loading(this);
                    return;
                }
                if(editText.getText().toString().trim().equals("")){
                    showToast("请输入话题内容");
                    return;
                }
                if(postlx.getText().toString().equals("")){
                    showToast("请选择话题类型");
                    return;
                }
                if(bena==null){
                    showToast("请选择话题分类");
                    return;
                }
                // With images, only the upload is sent here. addTopic waits for the 10003 reply,
                // which builds the image string.
                if(imgpaths!=null&&imgpaths.size()>0){
                    List<File> files=new ArrayList<>();
                    for(int i=0;i<imgpaths.size();i++){
                        files.add(new File(imgpaths.get(i)));
                    }
                    showProgressDialog("图片上传中");
                    httpModel.imgFile(files,10003);
                }else{
                    showToast("话题发布中");
                    // Without images, the image argument is an empty string. Picking 讨论 sends kind
                    // "2".
                    httpModel.addTopic(bena.getId(), String.valueOf(postlxs.indexOf(postlx.getText().toString()) + 1),editText.getText().toString(),"",10002);
                }
                break;
        }
    }

    @Override
    public void doResult(String result, int tag) {
        try {
            // The dialog is dismissed for every reply, including those sent without one shown.
            dismissProgressDialog();
            // A parse failure, a missing key or any other exception while handling falls through
            // to the catch and its generic toast.
            JSONObject jsonObject = new JSONObject(result);
            if(tag==10001){
                // Replies to the category and post requests count success as code "1", while the
                // upload reply uses status "0".
                if(jsonObject.getString("code").equals("1")){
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
                            bena=benas.get(position);
                        }
                    });
                    typePicker.setTitle("选择分类");
                }else{
                    showToast(jsonObject.getString("msg"));
                }
            }else if(tag==10002){
                if(jsonObject.getString("code").equals("1")){
                    showToast("发布成功");
                    // Sends the String "updatePost" on the default EventBus before closing.
                    EventBus.getDefault().post("updatePost");
                    finish();
                }else{
                    showToast(jsonObject.getString("msg"));
                }
            }else if(tag==10003){
                if(jsonObject.getString("status").equals("0")){
                    // uploadPath is comma-separated. For example, "a.jpg,b.jpg" becomes
                    // IMAGEURL+"a.jpg," followed by IMAGEURL+"b.jpg,", keeping the trailing comma.
                    String[]paths=jsonObject.getString("uploadPath").split(",");
                    String img="";
                    for(int i=0;i<paths.length;i++){
                        img+= Constants.IMAGEURL +paths[i]+",";
                    }
                    showProgressDialog("话题发布中");
                    httpModel.addTopic(bena.getId(),String.valueOf(postlxs.indexOf(postlx.getText().toString())+1),editText.getText().toString(),img,10002);
                }else{
                    // The toast uses msg, and falls back to result when msg is absent or JSON
                    // null.
                    if(jsonObject.isNull("msg")){
                        showToast(jsonObject.getString("result"));
                    }else{
                        showToast(jsonObject.getString("msg"));
                    }
                }
            }
        }catch (Exception e){
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String errMsg) {
        // Any exception from dismissing the dialog or showing the toast is ignored.
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        }catch (Exception e){

        }
    }
}
