/*
 * Shows one team's details and a paged list, with SmartRefreshLayout pull to refresh and load
 * more. loadView reads the team id from the intent and sets the listeners, then loadData requests
 * the current page under request code 10001. doResult fills the header and player grid on page 1
 * and appends list rows on every page. pageNum and matchDetailListBeans hold the paging state:
 * setting the list to null is how a refresh restarts from page 1.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.MatchDetailGridBean;
import cn.com.galnotra.training.bean.MatchDetailListBean;
import cn.com.galnotra.training.ui.adapter.MatchDetailGridAdapter;
import cn.com.galnotra.training.ui.adapter.MatchDetailListAdapter;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchDetailsActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.matchdetail_name)
    TextView name;
    @BindView(R.id.matchdetail_head)
    ImageView head;
    @BindView(R.id.matchdetail_chinaName)
    TextView chinaName;
    @BindView(R.id.matchdetail_englishName)
    TextView englishName;
    @BindView(R.id.matchdetail_country)
    TextView country;
    @BindView(R.id.matchdetail_time)
    TextView time;
    @BindView(R.id.matchdetail_detail)
    TextView detail;
    @BindView(R.id.matchdetail_grid)
    GridView gridView;
    @BindView(R.id.matchdetail_list)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.alllinear)
    LinearLayout alllinear;
    
    /**
     * Page to request next; it is advanced only after a reply with at least 10 rows.
     */
    private int pageNum=1;
    
    private List<MatchDetailGridBean> matchDetailGridBeans;
    private List<MatchDetailListBean> matchDetailListBeans;
    private MatchDetailGridAdapter gridAdapter;
    private MatchDetailListAdapter listAdapter;
    private String id;
    HttpModel httpModel=new HttpModel(this);



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchdetaols);
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
        // Must follow loadView, which sets the id that loadData sends.
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("战队详情");
        id=getIntent().getStringExtra("id");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With a delay argument this finishes the spinner only after 20 seconds, as a
                // fallback; doResult and onErr finish it at once when a reply arrives.
                refreshLayout.finishRefresh(20000);
                // Nulling the list makes loadData restart at page 1 with a new list and adapter.
                matchDetailListBeans=null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(20000);
                loadData();
            }
        });
    }
    @Override
    protected void loadData() {
        // The first call and each refresh take this branch; load more keeps the list and the
        // current pageNum.
        if(matchDetailListBeans==null){
            pageNum=1;
            matchDetailListBeans=new ArrayList<>();
            listAdapter=new MatchDetailListAdapter(matchDetailListBeans,this);
            listView.setAdapter(listAdapter);
        }
        httpModel.getMatchDetails(id,String.valueOf(pageNum),10001);
    }

    @Override
    public void doResult(String s, int requestCode) {
        try {
            // Both loaders are finished before parsing, whichever one started the request, so a
            // bad reply still stops the spinners.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    JSONObject data=jsonObject.getJSONObject("data");
                    // pageNum still holds the page just requested because it is advanced only
                    // below, so the header and grid are filled once per restart.
                    if(pageNum==1){
                        alllinear.setVisibility(View.VISIBLE);
                        ImageSelectUtil.showImg(head,data.getString("img"));
                        chinaName.setText("中文名:"+data.getString("cname"));
                        englishName.setText("外文名："+data.getString("ename"));
                        name.setText(data.getString("ename"));
                        country.setText("国家："+data.getString("country"));
                        detail.setText(data.getString("title"));
                        matchDetailGridBeans= JSON.parseArray(data.getString("player"),MatchDetailGridBean.class);
                        gridAdapter=new MatchDetailGridAdapter(matchDetailGridBeans,this);
                        gridView.setAdapter(gridAdapter);
                    }
                    // The list is read on every page, so a reply without it throws into the catch.
                    JSONArray jsonArray=data.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MatchDetailListBean bean=JSON.parseObject(jsonArray.getString(i),MatchDetailListBean.class);
                        matchDetailListBeans.add(bean);
                    }
                    listAdapter.notifyDataSetChanged();
                    // A full page means more may follow. For example, page 1 with 10 rows makes
                    // pageNum 2; page 2 with 4 rows appends them, leaves pageNum at 2 and ends
                    // load more.
                    if(jsonArray.length()>=10){
                        pageNum ++;
                    }else{
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }

        } catch (Exception e) {
            // Parse errors, such as a missing field, show the same message as a network failure,
            // and rows already appended stay in the list.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String s) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }

}
