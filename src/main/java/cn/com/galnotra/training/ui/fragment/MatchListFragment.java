/*
 * Loads the matches of one game type, whose id comes from the fragment arguments, into a ListView
 * with pull to refresh and load-more. loadData restarts from page 1 with a new list and adapter
 * whenever beans is null; otherwise it asks getGameList for pageNum. doResult appends the rows,
 * treats a reply of 10 or more as a full page and moves to the next page, and stops load-more on a
 * shorter reply. Refresh and a recreated view restart by nulling beans, while load-more keeps the
 * rows already loaded.
 */
package cn.com.galnotra.training.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.MatchListBean;
import cn.com.galnotra.training.ui.adapter.MatchListAdapter;
import cn.com.galnotra.training.util.base.BaseFragment;
import cn.com.galnotra.training.util.http.HttpModel;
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

/**
 * One tab of MatchActivity: the matches of the game type in the argument "id", paged.
 */
public class MatchListFragment extends BaseFragment implements RequestCallbackListener {
    View contentView;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls refreshLayout and listView.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;

    HttpModel httpModel = new HttpModel(this);
    /**
     * Also the adapter's list; null makes the next loadData start again.
     */
    List<MatchListBean> beans;
    MatchListAdapter adapter;
    /**
     * Next page to ask for; reset to 1 on restart and raised by doResult only after a full page.
     */
    int pageNum = 1;
    /**
     * Game type sent with each getGameList call.
     */
    private String id;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_matchlist, null);
        // Binding comes before loadView, which sets listeners on refreshLayout.
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // The creator must set arguments holding an "id" string. With no arguments this line
        // throws, and a missing key leaves id null, which getGameList then receives.
        id = getArguments().getString("id");
        // The pager may destroy and recreate this view, so a new view starts again from page 1.
        beans = null;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Asks the layout to close the header after 20000 ms if nothing else does;
                // doResult and onErr close it as soon as a reply or error comes.
                refreshlayout.finishRefresh(20000);
                // Nulling beans makes loadData start at page 1 with an empty list.
                beans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // beans stays, so loadData asks for the current pageNum and the reply is appended.
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // After three full pages pageNum is 4. A refresh resets it to 1 and replaces the list and
        // adapter, so the old rows vanish before the reply arrives.
        if (beans == null) {
            pageNum = 1;
            beans = new ArrayList<>();
            adapter = new MatchListAdapter(beans, getContext());
            listView.setAdapter(adapter);
        }
        httpModel.getGameList(id, String.valueOf(pageNum), 10001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls refreshLayout, which tells doResult the view is gone.
        unbinder.unbind();
    }

    @Override
    public void doResult(String result, int requestCode) {
        // A reply that arrives after the view was destroyed has nothing left to fill.
        if (refreshLayout == null) return;
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(result);
            // Any code other than "1" shows the server's msg and adds nothing.
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    // Each element is parsed into a MatchListBean and appended. The adapter shares
                    // this list, so notifyDataSetChanged below is what shows the new rows.
                    for (int i = 0; i < array.length(); i++) {
                        beans.add(JSON.parseObject(array.getString(i), MatchListBean.class));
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
            // Malformed JSON or a failed parse lands here; the loading indicators were already
            // closed at the top of the try.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String message) {
        // Exceptions are dropped, such as a NullPointerException when refreshLayout is already
        // null after unbind.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
