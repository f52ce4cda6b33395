/*
 * Shows a list of orders, one row per OrderListBean, with the number, time, account, area, name,
 * hourly price, completion bar and percentage, and note. Rows are recycled through the ViewHolder
 * stored as the view's tag. Every bound field is reset on each getView call, so no value carries
 * over from a row's earlier position. The adapter only displays data and sets no listeners.
 */
package cn.com.galnotra.training.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.OrderListBean;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    private List<OrderListBean> orderListBeans;
    private Context context;

    public OrderListAdapter(List<OrderListBean> orderListBeans, Context context) {
        this.orderListBeans = orderListBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orderListBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return orderListBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_orderlist, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        OrderListBean orderListBean = orderListBeans.get(i);
        holder.number.setText(orderListBean.getNumber());
        holder.time.setText(orderListBean.getTime());
        holder.account.setText(orderListBean.getAccount());
        holder.server.setText(orderListBean.getArea());
        holder.username.setText(orderListBean.getName());
        // A price of 50 is shown as "¥50/小时", that is, per hour.
        holder.money.setText("¥" + orderListBean.getPrice() + "/小时");
        // The completion string must hold an integer. "75" sets the bar to 75 and the label below
        // to "75%", while a value like "75.5" or an empty string makes parseInt throw
        // NumberFormatException.
        holder.progressBar.setProgress(Integer.parseInt(orderListBean.getComplete()));
        holder.percentage.setText(orderListBean.getComplete() + "%");
        holder.more.setText(orderListBean.getNote());
        return view;
    }

    /**
     * ButterKnife.bind fills its nine fields from ids that must all exist in item_orderlist.
     */
    class ViewHolder {
        @BindView(R.id.order_number)
        TextView number;
        @BindView(R.id.order_time)
        TextView time;
        @BindView(R.id.order_account)
        TextView account;
        @BindView(R.id.order_server)
        TextView server;
        @BindView(R.id.order_username)
        TextView username;
        @BindView(R.id.order_progressBar)
        ProgressBar progressBar;
        @BindView(R.id.order_percentage)
        TextView percentage;
        @BindView(R.id.order_money)
        TextView money;
        @BindView(R.id.order_more)
        TextView more;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
