/*
 * Fills grid cells from a list of MatchDetailGridBean, each cell showing the bean's image, ename
 * and cname. getView reuses a recycled cell and its tagged holder when given one; otherwise it
 * inflates and binds a new cell. Cells get no click handling.
 */
package cn.com.galnotra.training.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.MatchDetailGridBean;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class MatchDetailGridAdapter extends BaseAdapter {
    private List<MatchDetailGridBean> matchDetailGridBeans;
    private Context context;

    public MatchDetailGridAdapter(List<MatchDetailGridBean> matchDetailGridBeans, Context context) {
        this.matchDetailGridBeans = matchDetailGridBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return matchDetailGridBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return matchDetailGridBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a null convertView costs an inflate and the view lookups. Recycled cells keep their
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_matchdetailgrid, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MatchDetailGridBean bean = matchDetailGridBeans.get(position);
        // The image is loaded through ImageSelectUtil from the bean's getImg value into the head
        // view.
        ImageSelectUtil.showImg(viewHolder.head, bean.getImg());
        // The view called gameId shows ename, while the view called name shows cname.
        viewHolder.gameId.setText(bean.getEname());
        viewHolder.name.setText(bean.getCname());
        return convertView;
    }

    /*类似于ViewHold的内部类*/
    class ViewHolder {

        /**
         * These ids must be in item_matchdetailgrid. ButterKnife.bind in the constructor fills the
         * fields.
         */
        @BindView(R.id.item_matchdetail_gameid)
        TextView gameId;
        @BindView(R.id.item_matchdetail_name)
        TextView name;
        @BindView(R.id.item_matchdetail_head)
        ImageView head;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
