/*
 * Shows a vote topic and its options, lets a signed-in user pick one option and submit it, then
 * updates the counts in place. onCreate binds the views, loadView wires pull-to-refresh, load-more
 * and option taps, and loadData requests the topic detail with request code 10001. Replies and
 * failures come back through doResult or onErr, which first stop the refresh spinners and the
 * progress dialog. The option list beans, its adapter and the selected position index are shared
 * by the tap handler, the vote button and the reply handler. While bean.getAid() holds "-1",
 * tapping and voting stay enabled.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.TalkListBean;
import cn.com.galnotra.training.bean.VoteBean;
import cn.com.galnotra.training.ui.adapter.ImgAdapter;
import cn.com.galnotra.training.ui.adapter.VoteAdapter;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.ThisGridView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类描述：投票详情
 */
public class VoteActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;

    @BindView(R.id.item_circle_grid)
    ThisGridView gridView;
    @BindView(R.id.item_circle_image)
    ImageView image;
    @BindView(R.id.item_circle_image_card)
    CardView image_card;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.userHead)
    ImageView head;
    @BindView(R.id.type)
    ImageView type;
    @BindView(R.id.gameName)
    TextView gameName;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.add)
    RelativeLayout add;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.alllinear)
    LinearLayout alllinear;
    @BindView(R.id.comment)
    TextView comment;


    /**
     * Used only to open the full-size image viewer when the single image is tapped; the static
     * showImg calls do not go through this instance.
     */
    ImageSelectUtil imageSelectUtil = new ImageSelectUtil(this);
    private String id;
    /**
     * Position in beans of the currently selected option, or -1 when none is selected; reset to -1
     * whenever the list is rebuilt.
     */
    private int index = -1;
    HttpModel httpModel = new HttpModel(this);
    /**
     * Topic detail parsed from the detail reply; stays null until that reply arrives, and after a
     * successful vote its aid is replaced with the chosen option's aid.
     */
    TalkListBean bean;//投票信息
    /**
     * Options shown in listView; setting it to null makes the next loadData rebuild the list, the
     * adapter and the selection.
     */
    List<VoteBean> beans;
    VoteAdapter adapter;
    /**
     * Set only to 1 in this class, so each detail reply takes the pageNum == 1 branch and redraws
     * the header.
     */
    private int pageNum = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
        hideStatueBar(0);
        // Binding has to follow setContentView so that the layout's views exist; loadView and
        // loadData then rely on the bound fields.
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("投票详情");
        // Topic id from the launching Intent; it is sent with both the detail request and the vote
        // request.
        id = getIntent().getStringExtra("id");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The 20000 ms delay only caps how long the spinner runs, because doResult and
                // onErr end it as soon as a reply comes in. Clearing beans makes loadData start
                // over with a fresh list, adapter and index.
                refreshLayout.finishRefresh(20000);
                beans = null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // beans is kept here, so the options from the new reply are appended after the
                // ones already shown.
                refreshLayout.finishLoadMore(20000);
                loadData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored once a vote is recorded, that is, whenever aid is anything
                // other than "-1".
                if (!bean.getAid().equals("-1")) return;
                // Selection is single. For example, tapping option 2 and then option 0 marks
                // option 0, clears option 2 and leaves index at 0. Tapping the option that is
                // already selected changes nothing.
                if (position != index) {
                    beans.get(position).setSelect(true);
                    if (index != -1)
                        beans.get(index).setSelect(false);
                    index = position;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void loadData() {
        // A null list means a first load or a pull-to-refresh, so the paging state and the adapter
        // are recreated before the request is sent.
        if (beans == null) {
            pageNum = 1;
            index = -1;
            beans = new ArrayList<>();
            adapter = new VoteAdapter(beans, this);
            listView.setAdapter(adapter);
        }
        // The reply arrives in doResult with request code 10001.
        httpModel.getTopicDetails(id, String.valueOf(id), 10001);
    }

    /**
     * requestCode 10001 is the detail reply and 10002 the vote reply. A code of "1" means success.
     * Any exception, including a JSON parse error, ends in the generic toast.
     */
    @Override
    public void doResult(String result, int requestCode) {
        try {
            // The spinners and the dialog are stopped before parsing, so they end even when
            // parsing throws into the catch block.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The header fields and the bean are filled from the detail object before the
                    // options, because the option loop below compares against bean's aid.
                    if (pageNum == 1) {
                        alllinear.setVisibility(View.VISIBLE);
                        bean = JSON.parseObject(data.toString(), TalkListBean.class);
                        ImageSelectUtil.showImg(head, bean.getHearUrl());
                        name.setText(bean.getUserName());
                        time.setText(bean.getTime());
                        content.setText(bean.getTitle());
                        gameName.setText(bean.getName());
                        type.setImageResource(R.drawable.typelist_tp);
                        // A non-null list of exactly one image uses the card, with a viewer that
                        // opens at image 0 when tapped. Any other non-null size, including zero,
                        // goes to the grid. A null list hides both.
                        if (bean.getImgs() != null)
                            if (bean.getImgs().size() == 1) {
                                image_card.setVisibility(View.VISIBLE);
                                image.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        imageSelectUtil.lookImage(0, (ArrayList<String>) bean.getImgs());
                                    }
                                });
                                gridView.setVisibility(View.GONE);
                                ImageSelectUtil.showImg(image, bean.getImgs().get(0));
                            } else {
                                image_card.setVisibility(View.GONE);
                                gridView.setVisibility(View.VISIBLE);
                                gridView.setAdapter(new ImgAdapter(bean.getImgs(), this));
                            }
                        else {
                            gridView.setVisibility(View.GONE);
                            image_card.setVisibility(View.GONE);
                        }
                        // The background shows whether voting is still open: edit_bagr while aid
                        // is "-1", and edit_bag once a vote exists.
                        if (bean.getAid().equals("-1"))
                            add.setBackgroundResource(R.drawable.edit_bagr);
                        else add.setBackgroundResource(R.drawable.edit_bag);
                        comment.setText(bean.getTp());
                    }
                    JSONArray jsonArray = data.getJSONArray("tpList");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // An option whose aid equals the topic's aid is pre-selected, which marks
                        // the option already voted for.
                        VoteBean voteBean = JSON.parseObject(jsonArray.getString(i), VoteBean.class);
                        if (voteBean.getAid().equals(bean.getAid()))
                            voteBean.setSelect(true);
                        beans.add(voteBean);
                    }
                    adapter.notifyDataSetChanged();
                    // Load-more is closed as having no more data after every successful detail
                    // reply.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else if (requestCode == 10002) {
                    // Records the chosen aid so later taps and clicks are ignored. It then posts
                    // the string event "updataVote" to EventBus subscribers. Counts are raised only
                    // now, so a failed vote leaves them as they were: a total of "12" shows "13".
                    // Integer.parseInt throws if a count is empty or not a decimal number.
                    comment.setText(String.valueOf(Integer.parseInt(bean.getTp()) + 1));//数据自增1
                    // index is not -1 here, because onClick sends the vote only when an option is
                    // selected. The option count is parsed, raised by one and stored back as a
                    // string, so "4" becomes "5".
                    beans.get(index).setNum(String.valueOf(Integer.parseInt(beans.get(index).getNum()) + 1));//选中的数据自增
                    adapter.notifyDataSetChanged();
                    bean.setAid(beans.get(index).getAid());
                    EventBus.getDefault().post("updataVote");
                }
            } else {
                // Any code other than "1" shows the server's msg text, and no views or lists are
                // changed.
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String s) {
        // Repeats the cleanup from doResult so that the spinners and the dialog end on a failed
        // request. Any exception thrown while doing so is dropped.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.add})
    public void onClick(View view) {
        if (view.getId() == R.id.add) {
            // A user who is not signed in is handed to Constants.loading, and nothing is sent.
            if (!Constants.isLoging()) {
                Constants.loading(this);
                return;
            }
            // Voting goes ahead only when no vote is recorded and an option is selected.
            if (!bean.getAid().equals("-1")) return;
            if (index == -1) return;
            // The background switches to edit_bag as soon as the request is sent, not when the
            // reply arrives.
            add.setBackgroundResource(R.drawable.edit_bag);
            showProgressDialog("投票中");
            // Sends the topic id and the selected option's aid; the reply comes back to doResult
            // with request code 10002.
            httpModel.addTp(id, beans.get(index).getAid(), 10002);
        }
    }
}
