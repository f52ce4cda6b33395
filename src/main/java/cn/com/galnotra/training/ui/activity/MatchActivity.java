/*
 * Shows match categories as swipeable tabs. loadData requests the type list under request code
 * 10001, and doResult turns each returned entry into a tab title and a MatchListFragment that
 * receives the entry's id. Tabs appear only after a successful reply; until then the pager stays
 * empty.
 */
package cn.com.galnotra.training.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.GameBena;
import cn.com.galnotra.training.ui.fragment.MatchListFragment;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchActivity extends BaseActivity implements RequestCallbackListener {
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    /**
     * Tab titles, index-aligned with benas and rebuilt on each successful 10001 reply.
     */
    private String[] types;
    private ArrayList<Fragment> mFragmentsList;


     List<GameBena>benas;
    HttpModel httpModel=new HttpModel(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        ButterKnife.bind(this);
        hideStatueBar(0);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("赛事");
    }



    @Override
    protected void loadData() {
        httpModel.getGameType(10001);
    }

    @Override
    public void doResult(String s, int requestCode) {
        try {
            dismissProgressDialog();
            JSONObject jsonObject = new JSONObject(s);
            // A code other than "1" shows the server's msg. Any parse error, such as a missing
            // key, lands in the catch and shows the same network message as onErr.
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    benas=new ArrayList<>();
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    // Sized from the data array, so an empty array gives zero tabs.
                    types=new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        GameBena bena=JSON.parseObject(jsonArray.getString(i),GameBena.class);
                        types[i]=bena.getName();
                        benas.add(bena);
                    }

                    mFragmentsList = new ArrayList<>();
                    // Fragment i gets the id of benas[i] under "id", so tab title i and fragment i
                    // describe the same entry; for example, three entries give three tabs in reply
                    // order.
                    for (int i = 0; i <types.length; i++) {
                        MatchListFragment fragment = new MatchListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id",benas.get(i).getId());
                        fragment.setArguments(bundle);
                        mFragmentsList.add(fragment);
                    }

                    // Titles and fragments are handed over together, and both have the same length
                    // by construction.
                    slidingTabLayout.setViewPager(viewPager, types, this, mFragmentsList);
                }

            } else {
                showToast(jsonObject.getString("msg"));
            }

        } catch (Exception e) {
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String s) {
        try {
            dismissProgressDialog();
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }

}
