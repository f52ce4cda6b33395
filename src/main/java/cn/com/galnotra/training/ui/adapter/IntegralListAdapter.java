/*
 * Feeds a ListView with one row per points record, reading name, time and points straight from the
 * list handed in. The list is held, not copied, so the caller must call notifyDataSetChanged after
 * changing it. getView recycles rows by keeping a ViewHolder in each row's tag.
 */
package cn.com.galnotra.training.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.IntegralListBean;

import java.util.List;

/**
 * Points records: what happened, when, and the points it gave or took (e.g. "-100").
 */
public class IntegralListAdapter extends BaseAdapter {
    private List<IntegralListBean> beans;
    private Context context;

    public IntegralListAdapter(List<IntegralListBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id; no field of the record is used.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so one is inflated, its holder is bound
        // once and the holder is kept in the tag so later calls skip the lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_integrallist, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Every field is set on each call, since a recycled row still shows the last record it
        // held.
        IntegralListBean bean = beans.get(i);
        viewHolder.name.setText(bean.getName());
        viewHolder.time.setText(bean.getTime());
        viewHolder.num.setText(bean.getNum());
        return view;
    }

    /**
     * Holds the row's three TextViews; ButterKnife.bind fills them through
     * IntegralListAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.item_integrallist_name)
        TextView name;
        @BindView(R.id.item_integrallist_time)
        TextView time;
        @BindView(R.id.item_integrallist_num)
        TextView num;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
