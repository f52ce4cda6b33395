/*
 * Turns a list of MatchDetailListBean into match rows showing a name, a time, both team names and
 * their scores. getView reuses a recycled row and its tagged holder when one is given; otherwise
 * it inflates and binds a new row. It then fills the row from the bean at that position. The
 * single score string is split so each team gets its own part.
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
import cn.com.galnotra.training.bean.MatchDetailListBean;

import java.util.List;

public class MatchDetailListAdapter extends BaseAdapter {
    private List<MatchDetailListBean> matchDetailListBeans;
    private Context context;

    public MatchDetailListAdapter(List<MatchDetailListBean> matchDetailListBeans, Context context) {
        this.matchDetailListBeans = matchDetailListBeans;
        this.context = context;
    }


    @Override
    public int getCount() {
        return matchDetailListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return matchDetailListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; nothing here provides stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The row is inflated and bound only when nothing is recycled. The tag carries the holder
        // for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_matchdetaillist, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MatchDetailListBean bean = matchDetailListBeans.get(position);
        viewHolder.name.setText(bean.getName());
        viewHolder.teamA.setText(bean.getT1name());
        // For example, "3:1" puts 3 under team A and 1 under team B. With no ':', or nothing
        // after it as in "3:", team B's score stays empty.
        viewHolder.teamAs.setText(bean.getScore().split(":")[0]);
        viewHolder.teamB.setText(bean.getT2name());
        // Appending ":" guarantees at least two parts, so index 1 always exists, and the -1 limit
        // keeps trailing empty parts. For example "3:1" becomes "3:1:" and yields "1", while "3"
        // becomes "3:" and yields an empty string.
        viewHolder.teamBs.setText((bean.getScore() + ":").split(":", -1)[1]);
        viewHolder.time.setText(bean.getTime());
        return convertView;
    }

    /**
     * The holder is kept in each row's tag. Its constructor has ButterKnife fill the six TextViews
     * from item_matchdetaillist.
     */
    class ViewHolder {


        @BindView(R.id.item_matchdetaillist_name)
        TextView name;
        @BindView(R.id.item_matchdetaillist_time)
        TextView time;
        @BindView(R.id.item_matchdetaillist_teamA)
        TextView teamA;
        @BindView(R.id.item_matchdetaillist_teamAs)
        TextView teamAs;
        @BindView(R.id.item_matchdetaillist_teamB)
        TextView teamB;
        @BindView(R.id.item_matchdetaillist_teamBs)
        TextView teamBs;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
