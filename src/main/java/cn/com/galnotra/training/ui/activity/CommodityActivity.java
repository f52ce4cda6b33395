/*
 * Shows one redeemable item passed in the intent as a ShopingBean, with its redemption count,
 * price in points and name. The item image loads asynchronously, and the content layout is made
 * visible once it arrives. When the item's isBuy flag is "0", tapping the button shows a refusal
 * toast; otherwise it opens a confirmation dialog. Confirming sends the order as request 10001. A
 * successful reply opens SubOrderActivity, posts "subOrder" on the EventBus and closes this
 * screen.
 */
package cn.com.galnotra.training.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.ShopingBean;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.base.BaseActivity;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.dialog.LogOutdialog;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CommodityActivity extends BaseActivity implements RequestCallbackListener{


    @BindView(R.id.tv_title_name)
    TextView title;
    @BindView(R.id.commodity_image)
    ImageView image;
    @BindView(R.id.commodity_num)
    TextView num;
    @BindView(R.id.commodity_name)
    TextView name;
    @BindView(R.id.commodity_money)
    TextView money;
    @BindView(R.id.commodity_sub)
    Button sub;
    ShopingBean shopingBean;
    @BindView(R.id.allLinear)
    LinearLayout layout;
    HttpModel httpModel  = new HttpModel(this);
    LogOutdialog logOutdialog;
    private int integral;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
        ButterKnife.bind(this);
        hideStatueBar(1);
        loadView();
        loadData();
    }

    @Override
    protected void loadView() {
        getStatusBarHeight(findViewById(R.id.toplinear));
        title.setText("商品详情");
        // The intent must carry shopingBean, because the lines below use it directly.
        shopingBean = (ShopingBean) getIntent().getSerializableExtra("shopingBean");
        integral = getIntent().getIntExtra("integral",0);
        num.setText("已有"+shopingBean.getNum()+"人兑换");
        money.setText(shopingBean.getPrice()+"积分");
        name.setText(shopingBean.getName());
        // isBuy "0" marks the item as not redeemable and selects the edit_bag background; any
        // other value uses edit_bagr.
        if(shopingBean.getIsBuy().equals("0")){
            sub.setBackgroundResource(R.drawable.edit_bag);
        }else {
            sub.setBackgroundResource(R.drawable.edit_bagr);
        }
        ImageLoader.getInstance().loadImage(shopingBean.getImg(), new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Both sides are scaled by the same density, so their ratio below stays the
                // bitmap's own aspect ratio, up to rounding.
                double widthpx = dip2px(CommodityActivity.this,loadedImage.getWidth());
                double heightpx = dip2px(CommodityActivity.this,loadedImage.getHeight());
                ViewGroup.LayoutParams params = image.getLayoutParams();
                // Keeps the view's width and matches its height to the image: a bitmap 400 wide
                // and 800 tall in a 1080-pixel-wide view gives height 1080 × 2 = 2160.
                params.height=(int) (image.getWidth()*(heightpx/widthpx));
                image.setLayoutParams(params);
                image.setImageBitmap(loadedImage);
                // This is the only place the screen sets allLinear visible.
                layout.setVisibility(View.VISIBLE);
            }
        });
        logOutdialog = new LogOutdialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order request goes out before the dialog closes; doResult handles the reply
                // under code 10001.
                httpModel.subOrder(shopingBean.getId(),10001);
                showProgressDialog("请稍后");
                logOutdialog.dismiss();
            }
        },this);
        logOutdialog.setTitle("确定兑换");
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.commodity_sub)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commodity_sub:
                if(shopingBean.getIsBuy().equals("0")){
                    showToast("积分不足,无法兑换");
                }else {
                    logOutdialog.show();
                }
                break;
        }
    }

    /**
     * Converts dp to pixels, rounding half up: 100 dp at density 2.0 gives (int)(200 + 0.5) = 200,
     * and 10.3 dp at 1.5 gives (int)(15.45 + 0.5) = 15.
     */
    public static int dip2px(Context context, float dipValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doResult(String result, int request) {
        try{
            dismissProgressDialog();
            JSONObject jsonObject  = new JSONObject(result);
            // Any code other than "1" shows the server's msg; code "1" with a request code other
            // than 10001 does nothing.
            if(jsonObject.getString("code").equals("1")) {
                if(request==10001){
                    Constants.goIntent(this, SubOrderActivity.class);
                    EventBus.getDefault().post("subOrder");
                    finish();
                }
            }else {
                showToast(jsonObject.getString("msg"));
            }
        }catch (Exception e){
            showToast("网络不给力哦");
        }

    }

    @Override
    public void onErr(String s) {
        try{
            dismissProgressDialog();
            showToast("网络不给力哦");
        }catch (Exception e){

        }

    }
}
