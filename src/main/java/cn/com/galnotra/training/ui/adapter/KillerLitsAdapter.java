/*
 * Builds list rows from a list of KillerListBean. Each row shows a title, an avatar, a user name,
 * an area, a count, a completion bar with its percentage, and a price. getView reuses a recycled
 * row and its tagged holder when one is given, and fills every view from the bean at that
 * position. It also sets a click that opens KillerDetailsActivity with the bean itself as an
 * extra.
 */
package cn.com.galnotra.training.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.KillerListBean;
import cn.com.galnotra.training.ui.activity.KillerDetailsActivity;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class KillerLitsAdapter extends BaseAdapter {
    private List<KillerListBean> beans;
    private Context context;

    /**
     * 构造函数
     * @param beans 数据Bean
     * @param context 上下文
     */
    public KillerLitsAdapter(List<KillerListBean> beans, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated only when none is recycled. The holder is kept in the tag, so reuse
        // skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_killerlist, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        KillerListBean bean = beans.get(position);
        ImageSelectUtil.showImg(viewHolder.head, bean.getHeadUrl());
        viewHolder.title.setText(bean.getTitle());
        viewHolder.name.setText(bean.getUserName());
        viewHolder.num.setText(bean.getNum());
        // getComplete must be plain integer text, or parseInt throws NumberFormatException; for
        // example "45" sets the bar's progress to 45.
        viewHolder.progressBar.setProgress(Integer.parseInt(bean.getComplete()));
        viewHolder.server.setText(bean.getArea());
        // The same text is shown with a percent sign, so "45" reads "45%".
        viewHolder.percentage.setText(bean.getComplete() + "%");
        // The price gets a ¥ sign in front; for example "30" shows as "¥30".
        viewHolder.money.setText("¥" + bean.getPrice());
        // A new listener on each call keeps a recycled row pointing at the bean it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转详情页
                Intent intent = new Intent(context, KillerDetailsActivity.class);
                // The whole bean is sent under the key "killerListBean", not an id. KillerListBean
                // must be a type putExtra accepts, and the receiving screen has to use that key.
                intent.putExtra("killerListBean", bean);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 内部类
     */
    class ViewHolder {

        /**
         * Each id must exist in item_killerlist, or binding throws. The field types match the
         * casts the binding class makes.
         */
        @BindView(R.id.killerlist_title)
        TextView title;
        @BindView(R.id.killerlist_head)
        ImageView head;
        @BindView(R.id.killerlist_name)
        TextView name;
        @BindView(R.id.killerlist_server)
        TextView server;
        @BindView(R.id.killerlist_num)
        TextView num;
        @BindView(R.id.killerlist_progressBar)
        ProgressBar progressBar;
        @BindView(R.id.killerlist_percentage)
        TextView percentage;
        @BindView(R.id.killerlist_money)
        TextView money;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
