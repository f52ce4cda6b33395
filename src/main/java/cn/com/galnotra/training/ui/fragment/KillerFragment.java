/*
 * Shows a paged list of 大神 entries, from getKillerList or, after a search, from searchActivity
 * with the typed keyword. loadData starts over whenever beans is null, with page 1 and a new list
 * and adapter; otherwise it asks for the current pageNum. doResult appends each reply, advances
 * pageNum on a full page and ends loading on a short one. Pull to refresh, the search button and a
 * rebuilt view restart by nulling beans, while load-more just calls loadData again. Both requests
 * use request code 10001, the only code doResult handles.
 */
package cn.com.galnotra.training.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.KillerListBean;
import cn.com.galnotra.training.ui.adapter.KillerLitsAdapter;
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
 * 大神 tab: the 大神 list paged, or the matches of the last search when a keyword was entered. A row
 * opens KillerDetailsActivity (KillerLitsAdapter does that).
 */
public class KillerFragment extends BaseFragment implements RequestCallbackListener {
    View contentView;
    /**
     * Returned by ButterKnife.bind; onDestroyView must unbind it so the bound fields become null,
     * which doResult checks.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.killer_search)
    EditText search;//搜索内容
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;

    /**
     * Replies come back to this fragment through doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(this);
    /**
     * Shared with the adapter; null means the next loadData starts again from page 1.
     */
    List<KillerListBean> beans;
    KillerLitsAdapter adapter;
    /**
     * The page loadData asks for next; it only grows after a full page arrives.
     */
    int pageNum = 1;
    /**
     * "" lists everything with getKillerList; otherwise the pages come from searchActivity.
     */
    private String keyWord = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding runs right after inflating and before loadView, which uses back, title and
        // refreshLayout.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_killer, null);
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(contentView.findViewById(R.id.toplinear));
        back.setVisibility(View.GONE);
        title.setText("大神");
        // The tab host may destroy and recreate this view, so a new (empty) search field starts
        // the whole list again from page 1.
        keyWord = "";
        beans = null;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Asks the layout to close the header after 20000 ms even if no reply arrives;
                // doResult and onErr close it sooner.
                refreshlayout.finishRefresh(20000);
                beans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // beans is kept, so loadData asks for pageNum and the reply is appended.
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // On a first load, refresh or new search, loading starts at page 1 with a fresh list and
        // adapter, so rows from an earlier keyword never mix with the new ones.
        if (beans == null) {
            pageNum = 1;
            beans = new ArrayList<>();
            adapter = new KillerLitsAdapter(beans, getContext());
            listView.setAdapter(adapter);
        }
        // keyWord is never null here: it is set to "" in loadView and to a trimmed string in
        // onClick.
        if (keyWord.equals("")) {
            httpModel.getKillerList("", String.valueOf(pageNum), 10001);
        } else {
            httpModel.searchActivity(keyWord, String.valueOf(pageNum), 10001);
        }
    }

    @OnClick(R.id.killer_sub)
    public void onClick(View view) {
        // Trimming means a field of only spaces counts as empty and brings back the full list.
        keyWord = search.getText().toString().trim();
        // Nulling beans restarts at page 1 in a new list for the new keyword.
        beans = null;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls refreshLayout and the other bound fields, which doResult checks for late
        // replies.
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
            // code is compared as a string; any value other than "1" shows the server's msg.
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    // Each element is parsed by fastjson from its own JSON text into a
                    // KillerListBean and appended after the rows already shown.
                    for (int i = 0; i < array.length(); i++) {
                        beans.add(JSON.parseObject(array.getString(i), KillerListBean.class));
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
            // Bad JSON, a missing field or a failed parse all end here with the same toast; the
            // indicators were already closed at the top of the try.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String message) {
        // If the view is already destroyed, refreshLayout is null and the resulting exception is
        // swallowed here.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }
}
