/*
 * Shows one match and its discussion topics in two lists inside a pull-to-refresh layout. loadView
 * reads the "id" and "mid" extras and wires the refresh and load-more gestures; loadData then
 * sends two requests whose replies come back through doResult, told apart by request codes 10001
 * (match) and 10002 (topics). Each successful reply rebuilds its own list and adapter from
 * scratch. Recognised strings posted on EventBus reload both requests, with registration lasting
 * from loadView to onDestroy.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.MatchListBean;
import cn.com.galnotra.training.bean.TalkListBean;
import cn.com.galnotra.training.ui.adapter.MatchListAdapter;
import cn.com.galnotra.training.ui.adapter.TalkListAdapter;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class MatchListActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.talklist)
    ListView talklist;
    MatchListAdapter adapter;
    TalkListAdapter talkListAdapter;
    /**
     * Holds at most one entry, because each match reply replaces it with a fresh single-item list.
     */
    List<MatchListBean> beans;
    List<TalkListBean> talkBeans;
    HttpModel httpModel = new HttpModel(this);
    @BindView(R.id.tv_title_name)
    TextView title;
    /**
     * Sent with request 10002, while mid goes with 10001; either is null if its extra is absent.
     */
    private String id;
    private String mid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchlist);
        // Binding must follow setContentView so the views exist, and precede loadView, which uses
        // title and refreshLayout.
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // loadView running again.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("赛事详情");
        id = getIntent().getStringExtra("id");
        mid = getIntent().getStringExtra("mid");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the refresh indicator after 20000 ms as a fallback; doResult and onErr
                // close it sooner once a reply arrives.
                refreshlayout.finishRefresh(20000);
                beans=null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // Both requests go out together and may answer in either order; each reply rebuilds only
        // its own list.
        httpModel.getMatchOne(mid, 10001);
        httpModel.getGameTopic(id, 10002);
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            // Indicators and the progress dialog are closed first, so they stop even when parsing
            // below fails.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            JSONObject object = new JSONObject(result);
            // Only a "code" of "1" counts as success; any other value shows the server's "msg",
            // and a missing field throws into the catch.
            if (object.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    // The match reply is a single object, so the list always holds exactly one
                    // MatchListBean.
                    beans = new ArrayList<>();
                    MatchListBean bean = JSON.parseObject(object.getString("data"), MatchListBean.class);
                    beans.add(bean);
                    adapter = new MatchListAdapter(beans, this);
                    listView.setAdapter(adapter);
                    // Load-more is switched off after the match loads, since this request returns
                    // just one object.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else if (requestCode == 10002) {
                    // Each array element is parsed separately with fastjson; an empty array yields
                    // an empty topic list.
                    JSONArray jsonArray = object.getJSONArray("data");
                    talkBeans = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TalkListBean bean = JSON.parseObject(jsonArray.getString(i), TalkListBean.class);
                        talkBeans.add(bean);
                    }
                    talkListAdapter = new TalkListAdapter(talkBeans, this);
                    talklist.setAdapter(talkListAdapter);
                }
            } else {
                showToast(object.getString("msg"));
            }
        } catch (Exception e) {
            // Any parse or view error ends here with the generic network toast, leaving the
            // previous lists shown.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String result) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            showToast("网络不给力哦");
        }catch (Exception e){}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handleEvent(String result) {
        // Every recognised string triggers the same full reload of both requests; any other string
        // is ignored.
        if (result.equals("loading")){
            loadData();
        }else if (result.equals("updaTalkDetails")||result.equals("updaComment")){
            loadData();
        }else if (result.equals("updataVote")) {
            loadData();
        }else if (result.equals("updatePost")) {
            loadData();
        }else if (result.equals("updateVote")) {
            loadData();
        }
    }
}
