/*
 * Shows the user's points balance and the store item list for the points store tab. onCreateView
 * binds the views, then loadView registers on EventBus and gives ShoppingAdapter an empty bean
 * list, and loadData sends the requests through HttpModel. HttpModel is built with this fragment
 * as its listener, so replies come back to doResult with code 10001 or 10002. The beans list is
 * shared with the adapter, so each reload refills it in place and then notifies the adapter.
 * EventBus string events rerun loadData, and onDestroyView unbinds the views and unregisters from
 * EventBus.
 */
package cn.com.galnotra.training.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.ShopingBean;
import cn.com.galnotra.training.ui.activity.ExchangeActivity;
import cn.com.galnotra.training.ui.activity.IntegralListActivity;
import cn.com.galnotra.training.ui.adapter.ShoppingAdapter;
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

/**
 * 积分商城 tab: the user's points (a guest sees a sign-in prompt), the store items, and the entries
 * 积分攻略 and 积分详情. Request codes: 10001 my points, 10002 the items.
 */
public class ShoppingFragment extends BaseFragment implements RequestCallbackListener {
    /**
     * The inflated root, kept so loadView can find the title bar inside it.
     */
    View contentView;
    Unbinder unbinder;
    @BindView(R.id.tv_title_back)
    RelativeLayout back;
    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.shopping_integral)
    TextView integral;//我的积分
    @BindView(R.id.shopping_list)
    ListView listView;

    /**
     * Created at field initialisation with this fragment as its callback, so every request code it
     * is given must be handled in doResult.
     */
    HttpModel httpModel = new HttpModel(this);
    /**
     * Given to the adapter when it is created and refilled in place by doResult;
     * notifyDataSetChanged follows each refill.
     */
    List<ShopingBean> beans;
    ShoppingAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shopping, null);
        unbinder = ButterKnife.bind(this, contentView);
        // loadView must run before loadData, because loadData's guest branch calls
        // adapter.setIntegral and the adapter is created in loadView.
        loadView();
        loadData();
        return contentView;
    }

    @Override
    protected void loadView() {
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Adds the status bar height to the title bar's top padding.
        getStatusBarHeight(contentView.findViewById(R.id.toplinear));
        back.setVisibility(View.GONE);
        title.setText("积分商城");
        beans = new ArrayList<>();
        adapter = new ShoppingAdapter(beans, getContext());
        listView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Only a signed-in user asks for points; a guest gets the prompt text. The item list is
        // requested in both cases.
        if (Constants.isLoging()) {
            httpModel.getMyIntegral(10001);
        } else {
            integral.setText("登录后查看");
            // Resets the adapter's points to 0, so a sign-out does not leave the earlier balance
            // there.
            adapter.setIntegral(0);
        }
        httpModel.getStoreList(10002);
    }

    /**
     * The balance and 积分详情 share one branch: a guest taps either and goes to Constants.loading;
     * when signed in, only 积分详情 opens IntegralListActivity and a tap on the balance does nothing.
     */
    @OnClick({R.id.shopping_integral, R.id.shopping_exchange, R.id.shopping_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopping_exchange://积分攻略
                Constants.goIntent(getContext(), ExchangeActivity.class);
                break;
            case R.id.shopping_integral:
            case R.id.shopping_details://积分详情
                if (!Constants.isLoging()) {
                    Constants.loading(getContext());
                } else if (view.getId() == R.id.shopping_details) {
                    Constants.goIntent(getContext(), IntegralListActivity.class);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound fields to null, and doResult checks for that null on integral.
        unbinder.unbind();
        // Unregistering here stops events from calling loadData while the fragment has no view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void doResult(String result, int requestCode) {
        // A reply that arrives after the view was destroyed has nothing left to fill.
        if (integral == null) return;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The code is compared as a string; any value other than "1" shows the server's msg. A
            // missing key throws and falls through to the generic toast.
            if (jsonObject.getString("code").equals("1")) {
                if (requestCode == 10001) {
                    // data is the balance itself, e.g. "500".
                    int num = Integer.parseInt(jsonObject.getString("data"));
                    integral.setText(String.valueOf(num));
                    // Passed to the adapter as well as shown, so the list follows the new balance.
                    adapter.setIntegral(num);
                } else if (requestCode == 10002) {
                    // The list is cleared before the loop, so a reload replaces the items instead
                    // of adding duplicates.
                    beans.clear();
                    JSONArray array = jsonObject.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element is parsed again from its JSON text into a ShopingBean
                        // by fastjson.
                        beans.add(JSON.parseObject(array.getString(i), ShopingBean.class));
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            // Any parse or number failure ends here, and the screen keeps what it showed before.
            showToast("网络不给力哦");
        }
    }

    @Override
    public void onErr(String message) {
        try {
            // showToast already skips the toast when the fragment is detached.
            showToast("网络不给力哦");
        } catch (Exception e) {
        }
    }

    /**
     * Selecting this tab, a finished exchange, a sign-in and a sign-out reload the points and the
     * items (isBuy follows the points).
     */
    @Subscribe
    public void handleEvent(String s) {
        // Only these four events reload the data; any other string posted on EventBus is ignored.
        if (s.equals("shoppingOnResume") || s.equals("subOrder") || s.equals("loading") || s.equals("signout")) {
            loadData();
        }
    }
}
