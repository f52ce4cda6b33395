/*
 * Shows a paged list of topics. A null beans tells loadData to start over at page 1 with a new
 * list and adapter; otherwise it fetches pageNum and appends. Pull-to-refresh, the type tabs and
 * EventBus events all clear beans before calling loadData, while load-more calls it as it is.
 * doResult appends each page, moves pageNum on only after a full page, and ends paging otherwise.
 * The activity registers with EventBus in loadView and unregisters in onDestroy.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.TalkListBean;
import cn.com.galnotra.training.ui.adapter.TalkListAdapter;
import cn.com.galnotra.training.util.Constants;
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

/**
 * 全部话题: all topics paged 10 at a time, filtered by type ("" 全部, "1" 攻略, "2" 讨论, "3" 投票),
 * with the entries to publish a topic or a vote.
 */
public class TalkListActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.talklist_types)
    LinearLayout types;//类型选择
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;

    HttpModel httpModel = new HttpModel(this);
    /**
     * Null means start over. The adapter holds this same list, so rows added here appear after
     * notifyDataSetChanged.
     */
    List<TalkListBean> beans;
    TalkListAdapter adapter;
    /**
     * The 1-based page to fetch next. It increases only after a full page arrives.
     */
    int pageNum = 1;
    /**
     * Sent as the type filter. An empty string asks for every type.
     */
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talklist);
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        // The check stops a second registration if loadView runs again, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("全部话题");
        // The type tabs sit in talklist_types in order: 0 全部, 1 攻略, 2 讨论, 3 投票. 全部 starts
        // marked.
        for (int i = 0; i < types.getChildCount(); i++) {
            // Copied into a final local so each listener keeps its own tab index.
            final int index = i;
            types.getChildAt(i).setSelected(i == 0);
            types.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectType(index);
                }
            });
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 20000 ms delay is only a fallback. doResult and onErr close the header as
                // soon as a reply arrives.
                refreshlayout.finishRefresh(20000);
                // Clearing the list makes loadData restart at page 1.
                beans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The same 20-second fallback applies. beans is kept, so the next page is
                // appended.
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        if (beans == null) {
            pageNum = 1;
            beans = new ArrayList<>();
            // A new adapter over the new list is set right away, so old rows disappear before the
            // reply arrives.
            adapter = new TalkListAdapter(beans, this);
            listView.setAdapter(adapter);
        }
        // The page number is sent as a string. The reply arrives in doResult under 10001.
        httpModel.getTopicList(type, String.valueOf(pageNum), 10001);
    }

    /**
     * Marks the chosen tab and reloads from page 1 with its type.
     */
    private void selectType(int index) {
        // For example, tab 2 sends "2" and tab 0 sends an empty string.
        type = index == 0 ? "" : String.valueOf(index);
        for (int i = 0; i < types.getChildCount(); i++) {
            // Exactly one tab ends up selected.
            types.getChildAt(i).setSelected(i == index);
        }
        beans = null;
        loadData();
    }

    @OnClick({R.id.talklist_posttopic, R.id.talklist_postvote})
    public void onClick(View view) {
        // Both buttons need a signed-in user. Otherwise Constants.loading runs and no screen
        // opens.
        if (!Constants.isLoging()) {
            Constants.loading(this);
            return;
        }
        switch (view.getId()) {
            case R.id.talklist_posttopic:
                Constants.goIntent(this, PostTopicActivity.class);
                break;
            case R.id.talklist_postvote:
                Constants.goIntent(this, PostVoteActivity.class);
                break;
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            // Both finish calls run for every reply, because either the header or the footer may
            // be showing.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    // If "data" is missing, this throws into the catch and the list stays as it
                    // was. For example, with pageNum 1, a reply of 10 items moves it to 2, while a
                    // reply of 7 leaves it at 1 and turns off load-more.
                    JSONArray array = jsonObject.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        // Each element is taken as its own JSON string, parsed with fastjson into
                        // a TalkListBean, and appended after the existing rows.
                        beans.add(JSON.parseObject(array.getString(i), TalkListBean.class));
                    }
                    adapter.notifyDataSetChanged();
                    // A full page of 10 means more may follow; a shorter one ends the list.
                    if (array.length() >= 10)
                        pageNum++;
                    else
                        refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else
                showToast(jsonObject.getString("msg"));
        } catch (Exception e) {
            // Also reached when the body is not JSON or lacks "code" or "msg".
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String message) {
        try {
            // A failure keeps beans and pageNum, so pulling up again asks for the same page.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A new topic or vote, a like in the list or on a topic, a comment, a vote cast, or a sign-in
     * reloads the list from page 1.
     */
    @Subscribe
    public void handleEvent(String s) {
        // Strings are matched exactly, so "updataVote" and "updateVote" are separate events.
        // "loading" comes from PassloadingActivity on sign-in and "updaComment" from
        // PostCommentActivity.
        if (s.equals("updatePost") || s.equals("updateVote") || s.equals("updataTalkList") || s.equals("loading")
                || s.equals("updaTalkDetails") || s.equals("updaComment") || s.equals("updataVote")) {
            // Any match restarts at page 1 and drops rows already loaded.
            beans = null;
            loadData();
        }
    }
}
