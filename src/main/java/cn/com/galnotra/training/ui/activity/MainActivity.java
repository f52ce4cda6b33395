/*
 * Hosts the main screen: a tab host holding four fragments, switched from a separate bottom bar
 * and from EventBus string events. onCreate sets the layout first so that loadView can find the
 * views. loadView registers on EventBus, adds one tab per Tab entry and maps the bottom bar ids to
 * tab host positions 0 to 3. handleEvent reaches those positions through the same bottom bar, and
 * onDestroy undoes the EventBus registration.
 */
package cn.com.galnotra.training.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.ui.fragment.HomeFragment;
import cn.com.galnotra.training.ui.fragment.KillerFragment;
import cn.com.galnotra.training.ui.fragment.OtherFragment;
import cn.com.galnotra.training.ui.fragment.ShoppingFragment;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.imageselect.util.fragment.Tab;
import cn.com.imageselect.util.fragment.TabFragmentHost;

import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.sj.mymodule.BaseModuleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面
 */

public class MainActivity extends BaseActivity {
    private TabFragmentHost mTabHost;
    private LayoutInflater mInflater;
    private List<Tab> mTabs = new ArrayList<Tab>();
    /**
     * Titles used as keys for map, read by index in the tab loop, so this must have at least as
     * many entries as mTabs, in the same order.
     */
    String tab[] = {"首页", "大神", "积分商城", "我的"};


    /**
     * Icon view of each tab, keyed by its title from tab and filled once per tab in loadView.
     */
    Map<String, ImageView> map = new HashMap<>();

    BottomBar bottomBar;

    RelativeLayout framentrela;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Launches LunchActivity on top right away, while this activity still builds its tabs
        // underneath.
        startActivity(new Intent(MainActivity.this,LunchActivity.class));
        hideStatueBar(0);
        Constants.getPermission(Constants.internet,this);
        loadView();
        BaseModuleUtil.startActivity(this, new BaseModuleUtil.ImpStartLister() {
            @Override
            public void start() {

            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected void loadView() {
        // EventBus throws if the same subscriber registers twice, so the check lets loadView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);     //注册eventbus
        }

        framentrela = findViewById(R.id.framerela);
        mInflater = LayoutInflater.from(this);
        bottomBar = findViewById(R.id.bottomBar);


        mTabHost = findViewById(R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        Tab tab_home = new Tab("首页", R.mipmap.ic_launcher, HomeFragment.class);
        Tab tab_killer = new Tab("大神", R.mipmap.ic_launcher, KillerFragment.class);
        Tab tab_shopping = new Tab("积分商城", R.mipmap.ic_launcher, ShoppingFragment.class);
        Tab tab_other = new Tab("我的", R.mipmap.ic_launcher, OtherFragment.class);

        mTabs.add(tab_home);
        mTabs.add(tab_killer);
        mTabs.add(tab_shopping);
        mTabs.add(tab_other);

        // Each pass inflates its own indicator view, shows the Tab's icon and title, and adds a
        // tab tagged with that title whose content is the Tab's fragment class. Index i here is
        // the position the bottom bar listener passes to setCurrentTab.
        for (int i = 0; i < mTabs.size(); i++) {
            View view = mInflater.inflate(R.layout.view_tab, null);
            ImageView img_icon = view.findViewById(R.id.icon_tab);
            map.put(tab[i], img_icon);
            TextView txt_indicator = view.findViewById(R.id.txt_indicator);
            img_icon.setImageResource(mTabs.get(i).getIcon());
            txt_indicator.setText(mTabs.get(i).getTitle());
            mTabHost.addTab(mTabHost.newTabSpec(mTabs.get(i).getTitle())
                            .setIndicator(view),
                    mTabs.get(i).getFragment(), null);
        }

        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);

        // An id other than these four leaves the current tab unchanged.
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                if (tabId == R.id.tab_home) {
                    mTabHost.setCurrentTab(0);
                } else if (tabId == R.id.tab_killer) {
                    mTabHost.setCurrentTab(1);
                } else if (tabId == R.id.tab_shopping) {
                    // Posted before the switch for any subscriber of these strings; handleEvent in
                    // this class also gets them but acts only on "gokill".
                    EventBus.getDefault().post("shoppingOnResume");
                    mTabHost.setCurrentTab(2);
                } else if (tabId == R.id.tab_other) {
                    EventBus.getDefault().post("otherOnResume");
                    mTabHost.setCurrentTab(3);
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 123 is checked; if Constants.getExternal returns false at that point,
        // a toast is shown and the activity closes.
        if (requestCode == 123) {
            if (!Constants.getExternal(MainActivity.this)) {
                Toast.makeText(MainActivity.this, "缺少必要权限", Toast.LENGTH_SHORT).show();
                finish();
            }

        }

    }

    @Override
    protected void loadData() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register done in loadView; the check skips the call when no registration
        // exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void handleEvent(String s){
        if (s.equals("gokill")){
            bottomBar.selectTabWithId(R.id.tab_killer);
        }
    }

}
