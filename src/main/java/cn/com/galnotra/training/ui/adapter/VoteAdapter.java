/*
 * Lists the vote options handed in, each with its count followed by 票, and shows a mark only on
 * the chosen option. The list is shared with the caller, so a changed isSelect or count shows
 * after notifyDataSetChanged. Rows are recycled through the ViewHolder in each view's tag.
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
import cn.com.galnotra.training.bean.VoteBean;

import java.util.List;

/**
 * The options of a vote with their counts; the chosen one (VoteBean.isSelect) carries the mark.
 * VoteActivity handles the row taps.
 */
public class VoteAdapter extends BaseAdapter {
    private List<VoteBean> beans;
    private Context context;

    public VoteAdapter(List<VoteBean> beans, Context context) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // With no row to reuse, one is inflated and its holder attached, so reused rows skip
            // the lookups.
            view = LayoutInflater.from(context).inflate(R.layout.item_vote, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        VoteBean bean = beans.get(i);
        viewHolder.name.setText(bean.getName());
        // Count and unit are joined in code; for example, a count of 12 shows as 12票.
        viewHolder.num.setText(bean.getNum() + "票");
        // INVISIBLE, not GONE, keeps the mark's space in the layout whether the option is chosen
        // or not. Both states are set each time because rows are reused.
        viewHolder.select.setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    /**
     * Holds the three TextViews; ButterKnife.bind fills them through
     * VoteAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.item_vote_name)
        TextView name;
        @BindView(R.id.item_vote_num)
        TextView num;
        @BindView(R.id.item_vote_select)
        TextView select;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
