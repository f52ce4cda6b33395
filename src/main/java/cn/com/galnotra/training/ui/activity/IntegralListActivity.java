/*
 * Shows a paged list of points records fetched from the server, with pull-to-refresh and
 * pull-to-load-more. Both gestures go through loadData, which requests the page in pageNum under
 * request code 10001. doResult parses the reply, appends its items to the beans list behind the
 * adapter and decides whether another page exists. Setting beans to null is the signal for
 * loadData to rebuild the list and adapter and start again at page 1.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.IntegralListBean;
import cn.com.galnotra.training.ui.adapter.IntegralListAdapter;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class IntegralListActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;//标题
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//上拉下拉控件
    @BindView(R.id.listview)
    ListView listView;

    /**
     * Passes this activity as the callback, so replies arrive in doResult or onErr.
     */
    HttpModel httpModel=new HttpModel(this);
    List<IntegralListBean>beans;
    /**
     * Next page to request; starts at 1 and grows by one after each full page.
     */
    int pageNum=1;
    IntegralListAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integrallist);
        hideStatueBar(1);
        ButterKnife.bind(this);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("积分详情");
        //下拉
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Sets a 20000 ms fallback for ending the animation; doResult and onErr end it
                // earlier when a reply arrives.
                refreshlayout.finishRefresh(20000);
                // Clearing beans makes loadData start over from page 1 with a new list and
                // adapter.
                beans=null;
                loadData();
            }
        });
        //上拉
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
        // Only the first load and a refresh reach this branch; load-more keeps the existing list
        // and appends to it.
        if(beans==null){
            pageNum=1;
            beans=new ArrayList<>();
            adapter=new IntegralListAdapter(beans,this);
            listView.setAdapter(adapter);
        }
        httpModel.getRecord(String.valueOf(pageNum),10001);
    }

    @Override
    public void doResult(String response, int requestCode) {
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            JSONObject jsonObject=new JSONObject(response);
            // A code of "1" means success; any other value shows the server's msg as a toast.
            if(jsonObject.getString("code").equals("1")){
                if(requestCode==10001){
                    JSONArray array=jsonObject.getJSONArray("data");
                    for (int i=0;i<array.length();i++){
                        IntegralListBean bean=JSON.parseObject(array.getString(i),IntegralListBean.class);
                        beans.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    // A page of 10 or more items suggests more data, so the next load asks for the
                    // following page; for example 10 items on page 1 moves pageNum to 2, while 7
                    // items marks that no more data remains.
                    if(array.length()>=10)
                        pageNum++;
                    else
                        refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else
                showToast(jsonObject.getString("msg"));
        }catch (Exception e){
            // Any parse failure, including a missing field, ends in the same network toast.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String message) {
        // Stops both loading animations and shows a fixed message; the message passed in is not
        // displayed.
        try {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            dismissProgressDialog();
            showToast("网络不给力哦");
        }catch (Exception e){}
    }
}
