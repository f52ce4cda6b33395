/*
 * Builds the home screen from three server replies: a row of five hot slots, a horizontal list of
 * hot topics and a list of talk posts. onCreateView binds the views, then loadView registers with
 * EventBus and wires the slots, and then loadData sends requests tagged 10001, 10002 and 10004.
 * doResult uses the tag to decide which section a reply fills. handleEvent reruns loadData when
 * one of a fixed set of event strings arrives. onDestroyView unbinds and unregisters, so each
 * newly created view goes through loadView's registration again.
 */
package cn.com.galnotra.training.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.HomeHotBean;
import cn.com.galnotra.training.bean.HomeNewBean;
import cn.com.galnotra.training.bean.HomeTalkBean;
import cn.com.galnotra.training.bean.TalkListBean;
import cn.com.galnotra.training.ui.activity.MatchActivity;
import cn.com.galnotra.training.ui.activity.MatchListActivity;
import cn.com.galnotra.training.ui.activity.TalkListActivity;
import cn.com.galnotra.training.ui.adapter.HomeNewAdapter;
import cn.com.galnotra.training.ui.adapter.HomeTalkAdapter;
import cn.com.galnotra.training.ui.adapter.TalkListAdapter;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseFragment;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements RequestCallbackListener {

    /**
     * Root of the inflated layout, kept so loadView can look up toplinear inside it.
     */
    View contentView;
    /**
     * Returned by ButterKnife.bind; onDestroyView uses it to null the bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_name)
    TextView title;

    /**
     * Becomes visible only after a successful hot reply.
     */
    @BindView(R.id.alllinear)
    LinearLayout alllinear;


    //热门
    @BindView(R.id.home_hot1)
    RelativeLayout hot1;
    @BindView(R.id.home_hot2)
    RelativeLayout hot2;
    @BindView(R.id.home_hot3)
    RelativeLayout hot3;
    @BindView(R.id.home_hot4)
    RelativeLayout hot4;
    @BindView(R.id.home_hot5)
    RelativeLayout hot5;

    /**
     * hots, names and titles are indexed 0 to 4 in slot order. Index i here lines up with hotBeans
     * index i in doResult and in the click handlers.
     */
    List<RelativeLayout> hots = new ArrayList<>();

    @BindView(R.id.home_hot1_name)
    TextView hot1Name;
    @BindView(R.id.home_hot2_name)
    TextView hot2Name;
    @BindView(R.id.home_hot3_name)
    TextView hot3Name;
    @BindView(R.id.home_hot4_name)
    TextView hot4Name;
    @BindView(R.id.home_hot5_name)
    TextView hot5Name;
    List<TextView> names = new ArrayList<>();

    @BindView(R.id.home_hot1_title)
    TextView hot1Title;
    @BindView(R.id.home_hot2_title)
    TextView hot2Title;
    @BindView(R.id.home_hot3_title)
    TextView hot3Title;
    @BindView(R.id.home_hot4_title)
    TextView hot4Title;
    @BindView(R.id.home_hot5_title)
    TextView hot5Title;
    List<TextView> titles = new ArrayList<>();

    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    /**
     * This fragment is the listener, so every reply to these requests reaches doResult or onErr.
     */
    HttpModel httpModel = new HttpModel(HomeFragment.this);

    @BindView(R.id.home_listview)
    ListView listView;

    HomeTalkAdapter talkAdapter;
    /**
     * Each matching reply replaces these lists and their adapters instead of appending to them.
     */
    List<HomeTalkBean> talkBeans;
    List<HomeHotBean> hotBeans;
    List<HomeNewBean> newBeans;
    TalkListAdapter adapter;
    List<TalkListBean> beans;

    HomeNewAdapter newAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is not used here; the view returned from this method is what the fragment
        // shows.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        // loadView must run after bind, because it reads the bound fields and wires click handlers
        // onto them.
        unbinder = ButterKnife.bind(this, contentView);
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // The check stops a repeated loadView on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getStatusBarHeight(contentView.findViewById(R.id.toplinear));

        addData();
        back.setVisibility(View.GONE);
        title.setText("首页");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal, so the hot topics scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(manager);

    }

    @Override
    protected void loadData() {
        // doResult branches on these tags to tell the replies apart.
        httpModel.getHomeHot(10001);
        httpModel.getHotTopic(10002);
        httpModel.getNewTalk(10004);
    }

    //进行数据绑定
    public void addData() {
        // A new view brings new slots, so the old ones go first.
        hots.clear();
        // The name and title lists are cleared with hots so that all three keep exactly five
        // entries in step.
        names.clear();
        titles.clear();
        hots.add(hot1);
        hots.add(hot2);
        hots.add(hot3);
        hots.add(hot4);
        hots.add(hot5);

        names.add(hot1Name);
        names.add(hot2Name);
        names.add(hot3Name);
        names.add(hot4Name);
        names.add(hot5Name);

        titles.add(hot1Title);
        titles.add(hot2Title);
        titles.add(hot3Title);
        titles.add(hot4Title);
        titles.add(hot5Title);

        // Each slot's handler captures its own index. For example, slot index 2 opens the hotBeans
        // entry at index 2.
        for (int i = 0; i < hots.size(); i++) {
            setOnClick(hots.get(i), i);
        }
    }

    private void setOnClick(View view, final int i) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the first hot reply, hotBeans is null, and after a short reply some slots
                // have no entry. For example, with three entries a tap on index 3 throws. The
                // catch swallows that, so the tap does nothing.
                try {
                    Intent intent = new Intent(getContext(), MatchListActivity.class);
                    intent.putExtra("id", hotBeans.get(i).getId());
                    intent.putExtra("mid", hotBeans.get(i).getMid());
                    startActivity(intent);
                } catch (Exception e) {
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in loadView, so the next created view can
        // register again.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.home_gokill, R.id.home_allMatch, R.id.home_allTalk})
    public void onClick(View view) {
        // gokill only posts an event string for other subscribers; the other two buttons open
        // activities.
        switch (view.getId()) {
            case R.id.home_gokill:
                EventBus.getDefault().post("gokill");
                break;
            case R.id.home_allMatch://所有赛程
                Constants.goIntent(getContext(), MatchActivity.class);
                break;
            case R.id.home_allTalk://所有讨论
                Constants.goIntent(getContext(), TalkListActivity.class);
                break;
        }

    }

    @Override
    public void doResult(String result, int type) {
        try {
            // The progress dialog is dismissed for every reply, whether it succeeds or not.
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);

            // As in the adapter, success means the "code" field is the string "1"; other replies
            // show their msg.
            if (jsonObject.getString("code").equals("1")) {
                if (type == 10001) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    hotBeans = new ArrayList<>();
                    // The loop stops at the shorter of the reply and the five slots. With three
                    // entries, hotBeans holds three beans and the slots at index 3 and 4 keep
                    // their earlier text.
                    for (int i = 0; i < jsonArray.length() && i < titles.size(); i++) {
                        // Entry i fills slot i. There are only five slots, so entries after the
                        // fifth are not shown.
                        HomeHotBean bean = JSON.parseObject(jsonArray.getString(i), HomeHotBean.class);
                        names.get(i).setText(bean.getName());
                        titles.get(i).setText(bean.getMname());
                        hotBeans.add(bean);
                    }
                    alllinear.setVisibility(View.VISIBLE);
                } else if (type == 10002) {
                    // Topic rows are one level deeper, under data.rows.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("rows");
                    talkBeans = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        HomeTalkBean bean = JSON.parseObject(jsonArray.getString(i), HomeTalkBean.class);
                        if (bean.getImg() != null) {
                            // Only the first comma-separated image is kept; for example,
                            // "a.jpg,b.jpg" becomes "a.jpg".
                            bean.setImg(bean.getImg().split(",")[0]);
                        }

                        talkBeans.add(bean);
                    }
                    talkAdapter = new HomeTalkAdapter(talkBeans, getContext());
                    recyclerView.setAdapter(talkAdapter);
                } else if (type == 10003) {
                    newBeans = new ArrayList<>();
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        HomeNewBean bean = JSON.parseObject(jsonArray.getString(i), HomeNewBean.class);
                        newBeans.add(bean);
                    }

                    newAdapter = new HomeNewAdapter(newBeans,getContext());
                    listView.setAdapter(newAdapter);
                } else if (type == 10004) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    beans = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TalkListBean bean = JSON.parseObject(jsonArray.getString(i), TalkListBean.class);
                        beans.add(bean);
                    }
                    // setIsEnd(false) stops this adapter's like replies from posting
                    // "updataTalkList". That string is in handleEvent's list, so without this
                    // every like here would reload all three sections.
                    adapter = new TalkListAdapter(beans, getContext());
                    adapter.setIsEnd(false);
                    listView.setAdapter(adapter);
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }

        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String result) {
        try {
            dismissProgressDialog();
            // Transport errors also close the dialog before showing the generic message.
            showToast("网络不给力哦");
        } catch (Exception e) {
        }

    }

    @Subscribe
    public void handleEvent(String msg) {
        // Each listed string reruns loadData, which replaces all three sections and their
        // adapters. Any other string is ignored.
        if (msg.equals("loading") || msg.equals("updaTalkDetails") || msg.equals("updaComment") || msg.equals("updataVote") || msg.equals("updatePost") || msg.equals("updateVote") || msg.equals("signout") || msg.equals("updataTalkList")) {
            loadData();
        }
    }
}
