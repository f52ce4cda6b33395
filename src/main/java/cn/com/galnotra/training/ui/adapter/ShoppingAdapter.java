/*
 * Lists shop items as rows, each showing an image, a name, how many people have redeemed the item
 * and its price in points. Tapping a row starts CommodityActivity with that row's ShopingBean and
 * the points value last given to setIntegral. Rows are recycled through the tagged ViewHolder. The
 * click listener is replaced on every getView call, so it carries the current bean.
 */
package cn.com.galnotra.training.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.ShopingBean;
import cn.com.galnotra.training.ui.activity.CommodityActivity;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class ShoppingAdapter extends BaseAdapter {
    Context context;
    List<ShopingBean> integralBeans;
    /**
     * Stays 0 until setIntegral is called. It is read when a row is tapped, not when it is drawn,
     * so a later setIntegral also affects rows already on screen.
     */
    private int integral;

    public ShoppingAdapter(List<ShopingBean> integralBeans, Context context) {
        this.integralBeans = integralBeans;
        this.context = context;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    @Override
    public int getCount() {
        return integralBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return integralBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shopping, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ShopingBean shopingBean = integralBeans.get(i);
        ImageSelectUtil.showImg(viewHolder.image, shopingBean.getImg());
        viewHolder.name.setText(shopingBean.getName());
        // A count of 12 reads "12人已兑换", meaning 12 people have redeemed it. The price below gets
        // the points suffix "积分" in the same way.
        viewHolder.people.setText(shopingBean.getNum() + "人已兑换");
        viewHolder.money.setText(shopingBean.getPrice() + "积分");
        // The listener sits on the whole row, not on a child view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommodityActivity.class);
                intent.putExtra("shopingBean", shopingBean);
                intent.putExtra("integral", integral);
                context.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.people)
        TextView people;
        @BindView(R.id.money)
        TextView money;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
