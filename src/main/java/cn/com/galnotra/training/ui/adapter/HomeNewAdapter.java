/*
 * Feeds a list widget with news rows built from a list of HomeNewBean. getView reuses a recycled
 * row when one is given, taking its holder from the view tag. It then fills the image, title,
 * abstract and time from the bean at that position, and makes the row open WebDetailsActivity for
 * that item. The list is stored as passed, so getCount reads its current size.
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
import cn.com.galnotra.training.bean.HomeNewBean;
import cn.com.galnotra.training.ui.activity.WebDetailsActivity;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class HomeNewAdapter extends BaseAdapter {
    List<HomeNewBean> beans;
    Context context;

    public HomeNewAdapter(List<HomeNewBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when nothing is recycled. The holder rides in the tag, so
        // later reuse skips the view lookups.
        if (convertView == null) {
            // With a null root the row is inflated without a parent, so the layout's root layout
            // params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_homenew, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HomeNewBean bean = beans.get(position);
        ImageSelectUtil.showImg(viewHolder.img, bean.getImg());
        viewHolder.title.setText(bean.getTitle());
        viewHolder.content.setText(bean.getAbstracts());
        viewHolder.time.setText(bean.getTime());
        // The listener is replaced on every call, so a recycled row opens the item it shows now,
        // not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebDetailsActivity.class);
                // The detail screen gets a fixed address with the bean's id appended as the id
                // query value, plus the bean's title under "title".
                intent.putExtra("url", "http://203.0.113.1/detailss?id=" + bean.getId());
                intent.putExtra("title", bean.getTitle());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds a row's views. The constructor has ButterKnife fill the annotated fields from the
     * inflated row.
     */
    class ViewHolder {
        @BindView(R.id.homenew_img)
        ImageView img;
        @BindView(R.id.homenew_title)
        TextView title;
        @BindView(R.id.homenew_content)
        TextView content;
        @BindView(R.id.homenew_time)
        TextView time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
