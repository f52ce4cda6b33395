/*
 * Lets the user fill in vote options and publish a vote topic. The topic text, time, group id and
 * optional image paths come from the launching intent, and the option list starts with four blank
 * entries. On submit, the non-blank options become a JSON array. With image paths, the files are
 * uploaded first (request 10003), and the upload reply then publishes the topic (request 10002)
 * with the returned URLs. Without them, the topic is published directly. A successful publish
 * posts "updateVote" on the EventBus and closes the screen.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.ui.adapter.AddVoteListAdapter;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class AddVoteListActivity extends BaseActivity implements RequestCallbackListener{


    @BindView(R.id.publish_listview)
    ListView listview;
    @BindView(R.id.tv_title_name)
    TextView title;
    List<String>list;
    AddVoteListAdapter adapter;
    private String context;
    private String time;
    /**
     * Built in onClick and read again in doResult after an upload, so it must still hold the
     * options from the same submit.
     */
    JSONArray array;
    private String gid;
    private List<String>imgpaths;
    /**
     * Given this activity as its listener; doResult tells the two calls apart by request code
     * 10002 or 10003.
     */
    HttpModel httpModel = new HttpModel(this);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addvotelist);
        hideStatueBar(0);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("添加选项");
        time = getIntent().getStringExtra("time");
        context  = getIntent().getStringExtra("context");
        gid   = getIntent().getStringExtra("gid");
        // Any exception here, such as an intent with no extras, is swallowed and imgpaths stays
        // null, which later selects the publish-without-images path.
        try{
            imgpaths  = getIntent().getExtras().getStringArrayList("imgpaths");
        }catch (Exception e){}
    }

    @Override
    protected void loadData() {
        // Four blank entries match the minimum of four options checked on submit; the add button
        // appends more.
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        adapter = new AddVoteListAdapter(list, this);
        listview.setAdapter(adapter);
    }

    @OnClick({R.id.publish_submit, R.id.publish_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish_submit:
                if (!Constants.isLoging()) {
                    Constants.loading(this);
                }else {
                    array = new JSONArray();
                    // Blank entries are skipped, so entries "A", "", "B", "C", "D" give four
                    // {"name": ...} objects and pass the check below.
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        if (!list.get(i).equals("")) {
                            try {
                                jsonObject.put("name", list.get(i));
                                array.put(jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    // Counts only non-blank options: four rows with one left blank yield 3 and
                    // show a toast saying at least four options are needed.
                    if(array.length()<4){
                        showToast("投票选项至少需要4个");
                    }else {
                        if(imgpaths!=null) {
                            List<File> files = new ArrayList<>();
                            for (int i = 0; i < imgpaths.size(); i++) {
                                        files.add(new File(imgpaths.get(i)));
                            }
                            showProgressDialog("图片上传中");
                            // The topic is not sent yet; doResult sends it once the upload
                            // replies.
                            httpModel.imgFile(files,10003);
                        }else {
                            showProgressDialog("话题发布中");
                            httpModel.addTopic(gid,"3",context,"",time,array.toString(),10002);
                        }
                    }
                }
                break;
            case R.id.publish_add:
                list.add("");
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void doResult(String result, int request) {
        // A reply that is not JSON, or lacks an expected key, throws and ends in the generic
        // network toast.
        try{
            dismissProgressDialog();
            JSONObject jsonObject  = new JSONObject(result);
            if(request==10002){
                if (jsonObject.getString("code").equals("1")){
                    showToast("发布成功");
                    EventBus.getDefault().post("updateVote");
                    finish();
                }else {
                    showToast(jsonObject.getString("msg"));
                }
            }else if(request ==10003){
                // The upload reply signals success with status "0", while the publish reply uses
                // code "1".
                if(jsonObject.getString("status").equals("0")){
                        String urls = "";
                        String[]img = jsonObject.getString("uploadPath").split(",");
                        // Each returned path gets the IMAGEURL prefix and a trailing comma, so
                        // uploadPath "a.jpg,b.jpg" becomes IMAGEURL+"a.jpg," followed by
                        // IMAGEURL+"b.jpg,".
                        for(int i = 0;i<img.length;i++){
                            urls+= Constants.IMAGEURL+img[i]+",";
                        }
                    showProgressDialog("话题发布中");
                    httpModel.addTopic(gid,"3",context,urls,time,array.toString(),10002);
                }else {
                    // A failed upload shows msg, or result when msg is absent or null.
                    if (jsonObject.isNull("msg")){
                        showToast(jsonObject.getString("result"));
                    }else {
                        showToast(jsonObject.getString("msg"));
                    }
                }
            }
        }catch (Exception e){
            showToast("网络不给力哦");
        }

    }

    @Override
    public void onErr(String s) {
        try{
            dismissProgressDialog();
            showToast("网络不给力哦");
        }catch (Exception e){

        }

    }
}
