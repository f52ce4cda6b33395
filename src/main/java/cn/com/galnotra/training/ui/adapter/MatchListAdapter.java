/*
 * Feeds a list of matches into an AdapterView, one row per MatchListBean, showing the match name
 * and time, both team names, their logos and the two halves of the score string. getView reuses a
 * recycled row by taking its ViewHolder from the tag set when the row was first inflated, then
 * overwrites every field and both click listeners for the current position. Tapping the left block
 * passes the first team's id to Constants.goIntent, and tapping the right block passes the second
 * team's, each with MatchDetailsActivity and the key "id".
 */
package cn.com.galnotra.training.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.MatchListBean;
import cn.com.galnotra.training.ui.activity.MatchDetailsActivity;
import cn.com.galnotra.training.util.Constants;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

public class MatchListAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so getCount and getView read the caller's current list.
     */
    List<MatchListBean> beans;
    Context context;

    public MatchListAdapter(List<MatchListBean> matchListBeans, Context context) {
        this.context = context;
        this.beans = matchListBeans;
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
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_matchlist, null);
            viewHolder = new ViewHolder(view);
            // The tag is what lets the else branch recover the holder without looking up the views
            // again.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Final so that each listener below captures this position's bean. Registering the
        // listeners again on every call stops a recycled row from opening the team of the match it
        // showed before.
        final MatchListBean bean = beans.get(i);
        viewHolder.name.setText(bean.getName());
        viewHolder.teamA.setText(bean.getT1name());
        // "3:1" gives 3 here and 1 below. A score without a colon, or with nothing after it (a
        // match not yet played), leaves team B's score empty.
        viewHolder.teamAs.setText(bean.getScore().split(":")[0]);
        viewHolder.teamB.setText(bean.getT2name());
        // Appending a colon and passing limit -1 guarantee that element 1 exists. For example, "3"
        // becomes "3:" and splits to ["3", ""], whereas a plain split of "3" would give one
        // element and indexing [1] would throw.
        viewHolder.teamBs.setText((bean.getScore() + ":").split(":", -1)[1]);
        viewHolder.time.setText(bean.getTime());
        ImageSelectUtil.showImg(viewHolder.headA, bean.getT1img());
        ImageSelectUtil.showImg(viewHolder.headB, bean.getT2img());
        viewHolder.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.goIntent(context, MatchDetailsActivity.class, "id", bean.getT1());
            }
        });
        viewHolder.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.goIntent(context, MatchDetailsActivity.class, "id", bean.getT2());
            }
        });
        return view;
    }

    /**
     * ButterKnife.bind fills each annotated field from the row by its id, so every id here must be
     * present in item_matchlist.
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
        @BindView(R.id.item_matchdetaillist_teamA_head)
        ImageView headA;
        @BindView(R.id.item_matchdetaillist_teamB_head)
        ImageView headB;
        @BindView(R.id.item_matchdetaillist_left)
        LinearLayout left;
        @BindView(R.id.item_matchdetaillist_right)
        LinearLayout right;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
