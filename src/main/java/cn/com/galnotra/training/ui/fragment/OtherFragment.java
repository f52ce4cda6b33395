/*
 * Runs the 我的 tab. It finds its views by id itself, shows the user from Constants.user or a login
 * prompt, opens the profile, feedback and about screens, and pages the user's orders into a
 * ListView. loadData always redraws the user block and, only when logged in, asks getOrderList for
 * pageNum; doResult appends the orders and then advances or ends paging. String messages on
 * EventBus restart the list by nulling beans. The fragment registers in loadView and unregisters
 * in onDestroyView, so events only reach a live view.
 */
package cn.com.galnotra.training.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.OrderListBean;
import cn.com.galnotra.training.ui.activity.AboutMeActivity;
import cn.com.galnotra.training.ui.activity.FeedBackActvity;
import cn.com.galnotra.training.ui.activity.MyDetailsActivity;
import cn.com.galnotra.training.ui.adapter.OrderListAdapter;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseFragment;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.RoundImageView;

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
 * 我的:用户信息(游客显示登录提示)、意见反馈、关于我们、我的订单(分页,请求码 10001)
 */
public class OtherFragment extends BaseFragment implements RequestCallbackListener, View.OnClickListener {

    View contentView;
    /**
     * These view fields are filled by findViewById in loadView and must be set before loadData or
     * showUser runs.
     */
    RoundImageView head;
    TextView name;
    TextView signature;
    SmartRefreshLayout refreshLayout;
    ListView listView;
    HttpModel httpModel = new HttpModel(this);
    /**
     * Shared with the adapter; null makes loadData start from page 1 with a new list.
     */
    List<OrderListBean> beans;
    OrderListAdapter adapter;
    /**
     * Page to ask for next; raised only after a full page.
     */
    int pageNum = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_other, null);
        // loadView must run first, because loadData uses listView, refreshLayout and the user
        // views that loadView finds.
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // The check avoids registering twice, since EventBus throws if the same subscriber
        // registers again, and a recreated view calls loadView again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getStatusBarHeight(contentView.findViewById(R.id.toplinear));
        contentView.findViewById(R.id.tv_title_back).setVisibility(View.GONE);
        ((TextView) contentView.findViewById(R.id.tv_title_name)).setText("我的");
        head = contentView.findViewById(R.id.other_head);
        name = contentView.findViewById(R.id.other_name);
        signature = contentView.findViewById(R.id.other_signature);
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        listView = contentView.findViewById(R.id.listview);
        contentView.findViewById(R.id.other_header).setOnClickListener(this);
        contentView.findViewById(R.id.other_feedback).setOnClickListener(this);
        contentView.findViewById(R.id.other_about).setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Asks the layout to close the header after 20000 ms if no reply closes it sooner.
                refreshlayout.finishRefresh(20000);
                // Nulling beans restarts at page 1; loadData also redraws the user block.
                beans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Keeps the list, so the next page is appended.
                refreshlayout.finishLoadMore(20000);
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // A restart sets page 1 and puts a new list and adapter on listView, so even a guest sees
        // the old orders cleared.
        if (beans == null) {
            pageNum = 1;
            beans = new ArrayList<>();
            adapter = new OrderListAdapter(beans, getContext());
            listView.setAdapter(adapter);
        }
        // The user block is redrawn on every load, before the login check, so logging out also
        // switches it to the prompt.
        showUser();
        // 游客没有订单
        if (!Constants.isLoging()) {
            // Guests send no request, so the refresh and load-more indicators are closed here
            // instead of in doResult.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        httpModel.getOrderList(String.valueOf(pageNum), 10001);
    }

    private void showUser() {
        // Constants.user is read only when Constants.isLoging() is true.
        if (Constants.isLoging()) {
            name.setText(Constants.user.getUserName());
            signature.setText(Constants.user.getSignature());
            ImageSelectUtil.showImg(head, Constants.user.getHeaderUrl());
        } else {
            name.setText("登录/注册");
            signature.setText("登录后查看我的订单");
            // A guest's head is the launcher icon, replacing any picture shown while logged in.
            head.setImageResource(R.mipmap.ic_launcher);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从个人资料返回时显示修改后的信息
        showUser();
    }

    @Override
    public void onClick(View view) {
        // One listener serves three views, told apart by id; other ids do nothing.
        switch (view.getId()) {
            case R.id.other_header:
                if (Constants.isLoging()) {
                    Constants.goIntent(getContext(), MyDetailsActivity.class);
                } else {
                    // Guests tapping the header get Constants.loading instead of the profile
                    // screen.
                    Constants.loading(getContext());
                }
                break;
            case R.id.other_feedback:
                Constants.goIntent(getContext(), FeedBackActvity.class);
                break;
            case R.id.other_about:
                Constants.goIntent(getContext(), AboutMeActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in loadView so a destroyed view gets no events; the next
        // onCreateView registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            JSONObject jsonObject = new JSONObject(result);
            // Any code other than "1" shows msg from the reply.
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    // Each order is parsed from its own JSON text and appended to the list the
                    // adapter shows.
                    for (int i = 0; i < array.length(); i++) {
                        beans.add(JSON.parseObject(array.getString(i), OrderListBean.class));
                    }
                    adapter.notifyDataSetChanged();
                    // A reply of 10 or more rows counts as a full page and moves pageNum on, for
                    // example from 2 to 3. Fewer rows mark the end, so load-more stops.
                    if (array.length() >= 10)
                        pageNum++;
                    else
                        refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else
                showToast(jsonObject.getString("msg"));
        } catch (Exception e) {
            // Malformed JSON or a failed parse shows the same toast as a network error.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String message) {
        // Any exception while closing the indicators or showing the toast is dropped.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }

    /**
     * Receives every String posted to the default EventBus while registered, and ignores other
     * strings. No thread mode is given, so it runs on the posting thread, and posts must come from
     * the main thread because loadData touches views.
     */
    @Subscribe
    public void handleEvent(String msg) {
        // 切到本页、登录、退出登录时从第一页重新加载
        if (msg.equals("otherOnResume") || msg.equals("loading") || msg.equals("signout")) {
            // Nulling beans makes loadData start over, so the orders of a user who signed out are
            // replaced by an empty list.
            beans = null;
            loadData();
        }
    }
}
