/*
 * Shows one discussion topic with a paged list of its replies. onCreate binds the views, and
 * loadView wires up the refresh, load-more and like handlers. loadData then asks HttpModel for a
 * page of topic details under request code 10001. doResult fills the header from the first page's
 * data object, appends each page's rows to beans and advances pageNum. A like click updates the
 * count and background locally, then sends request 10002, whose success is broadcast over
 * EventBus. A pull-to-refresh, or an incoming "loading" or "updaComment" event, sets beans to null
 * so that loadData starts over at page one.
 */
package cn.com.galnotra.training.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.TalkDetailsBean;
import cn.com.galnotra.training.bean.TalkListBean;
import cn.com.galnotra.training.ui.adapter.ImgAdapter;
import cn.com.galnotra.training.ui.adapter.TalkDetailsAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class TalkDetailsActivity extends BaseActivity implements RequestCallbackListener {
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
    @BindView(R.id.like_linear)
    RelativeLayout likeLinear;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.comment)
    TextView commentNum;
    @BindView(R.id.userHead)
    ImageView head;
    @BindView(R.id.type)
    ImageView type;
    @BindView(R.id.gameName)
    TextView gameName;//游戏名称
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.alllinear)
    LinearLayout alllinear;
    /**
     * The codes passed to its calls (10001 for details, 10002 for a like) are the values doResult
     * branches on.
     */
    HttpModel httpModel = new HttpModel(this);



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talkdetails);
        hideStatueBar(Color.TRANSPARENT);
        // Binding must happen before loadView, which touches the bound views. loadData comes last
        // because it needs the id that loadView reads from the intent.
        ButterKnife.bind(this);
        loadView();
        loadData();

    }

    @Override
    protected void loadView() {
        // The guard stops a second register call if loadView ever runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("话题详情");

        // Every details and like request carries this id, so it must be read before the first
        // loadData.
        id = getIntent().getStringExtra("id");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The delay only caps how long the spinner can stay up. doResult and onErr close
                // it as soon as a response or error arrives.
                refreshLayout.finishRefresh(20000);
                // Nulling beans makes loadData reset pageNum to 1 and build a fresh list and
                // adapter.
                beans =null;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(20000);
                // beans is kept here, so the next page's rows are appended after the current ones.
                loadData();
            }
        });
        likeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in gets Constants.loading instead, and nothing is
                // changed or sent.
                if (!Constants.isLoging()) {
                    Constants.loading(TalkDetailsActivity.this);
                    return;
                }
                // bean stays null until the first page of details has arrived, so early clicks are
                // ignored.
                if (bean == null) {
                    return;
                }
                // isDzOrTp "0" means not yet liked. For example, with dz "5" and flag "0", the
                // count becomes "6" and the flag below becomes "1". A second click takes it back
                // to "5" and "0".
                bean.setDz(bean.getIsDzOrTp().equals("0") ? (Integer.parseInt(bean.getDz()) + 1) + "" : (Integer.parseInt(bean.getDz()) - 1) + "");
                bean.setIsDzOrTp(bean.getIsDzOrTp().equals("0") ? "1" : "0");
                likeNum.setText(bean.getDz());
                if (bean.getIsDzOrTp().equals("0")) {
                    likeLinear.setBackgroundResource(R.drawable.o_bagg);
                } else {
                    likeLinear.setBackgroundResource(R.drawable.o_bagr);
                }
                // The server is told after the local change is made. On success, doResult posts
                // "updaTalkDetails".
                httpModel.dz(id, 10002);
            }
        });
    }

    @Override
    protected void loadData() {
        // The list and adapter are only rebuilt after a reset. Otherwise the same list keeps
        // growing page by page.
        if (beans == null) {
            pageNum = 1;
            beans = new ArrayList<>();
            adapter = new TalkDetailsAdapter(beans, this);
            listView.setAdapter(adapter);
        }
        httpModel.getTopicDetails(id, String.valueOf(pageNum), 10001);
    }

    @OnClick({R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                // The comment screen needs the topic title, which is known only once the first
                // page has loaded.
                if (bean == null) {
                    break;
                }
                Intent intent = new Intent(this, PostCommentActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("title", bean.getTitle());

                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Topic id from the launching intent, sent with every request.
     */
    private String id;
    /**
     * Topic header parsed from the first page. It is null before that, and the like and add
     * handlers check for this.
     */
    TalkListBean bean;
    ImageSelectUtil imageSelectUtil = new ImageSelectUtil(this);
    /**
     * Shared with the adapter, so rows must be added to this same list for notifyDataSetChanged to
     * show them.
     */
    List<TalkDetailsBean> beans;

    /**
     * Next page to request. It only advances after a full page arrives.
     */
    private int pageNum = 1;


    TalkDetailsAdapter adapter;

    @Override
    public void doResult(String result, int requestCode) {
        try {
            // Both indicators are closed whichever action started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            JSONObject objectNet = new JSONObject(result);
            // Only code "1" counts as success. Any other code shows the server's msg text.
            if (objectNet.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    JSONObject object = objectNet.getJSONObject("data");
                    // The header views are filled only from the first page's response. Later pages
                    // add only reply rows.
                    if (pageNum == 1) {
                        alllinear.setVisibility(View.VISIBLE);
                        bean = JSON.parseObject(object.toString(), TalkListBean.class);
                        ImageSelectUtil.showImg(head, bean.getHearUrl());
                        name.setText(bean.getUserName());
                        time.setText(bean.getTime());
                        content.setText(bean.getTitle());
                        gameName.setText(bean.getName());
                        // Types other than "1" and "2" leave the icon unchanged.
                        switch (bean.getType()) {
                            case "1":
                                type.setImageResource(R.drawable.typelist_gl);
                                break;
                            case "2":
                                type.setImageResource(R.drawable.typelist_tl);
                                break;
                        }
                        likeNum.setText(bean.getDz());
                        commentNum.setText(bean.getPl());
                        if (bean.getIsDzOrTp().equals("0")) {
                            likeLinear.setBackgroundResource(R.drawable.o_bagg);
                        } else {
                            likeLinear.setBackgroundResource(R.drawable.o_bagr);
                        }
                        if (bean.getImgs() != null) {
                            // A single image goes in the card, and tapping it opens the viewer at
                            // index 0. Two or more images, or an empty list, go to the grid.
                            if (bean.getImgs().size() == 1) {
                                image_card.setVisibility(View.VISIBLE);
                                image.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        imageSelectUtil.lookImage(0, (ArrayList<String>) bean.getImgs());
                                    }
                                });
                                gridView.setVisibility(View.GONE);
                                ImageSelectUtil.showImg(image, bean.getImgs().get(0));

                            } else {
                                image_card.setVisibility(View.GONE);
                                gridView.setVisibility(View.VISIBLE);
                                ImgAdapter adapter = new ImgAdapter(bean.getImgs(), this);
                                gridView.setAdapter(adapter);
                            }
                        } else {
                            gridView.setVisibility(View.GONE);
                            image_card.setVisibility(View.GONE);
                        }
                    }

                    // Reply rows come from data.page.rows on every page, including page one.
                    object = object.getJSONObject("page");
                    JSONArray array = object.getJSONArray("rows");
                    for (int i = 0; i < array.length(); i++) {
                        TalkDetailsBean bean = JSON.parseObject(array.getString(i), TalkDetailsBean.class);
                        beans.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    // A page of 10 or more rows moves pageNum on, for example from 1 to 2. A
                    // shorter page is taken as the last one, and load-more is disabled.
                    if (array.length() >= 10) {
                        pageNum++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else if (requestCode == 10002) {
                    EventBus.getDefault().post("updaTalkDetails");
                }
            } else {
                showToast(objectNet.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }


    /**
     * Closes the same indicators and dialog as doResult, then shows the generic network message.
     */
    @Override
    public void onErr(String result) {
        try {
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
        // Unregistering here matches the guarded register in loadView, so no events reach the
        // activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void handleEvent(String string) {
        // Other strings are ignored, including the "updaTalkDetails" this class posts itself. A
        // matching event restarts loading from page one.
        if (string.equals("loading") || string.equals("updaComment")) {
            beans = null;
            loadData();
        }
    }
}
