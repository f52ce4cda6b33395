/*
 * Shows one row per comment from the list handed in: the head image through ImageSelectUtil, and
 * the user name, time and text as plain text. Rows are recycled through the ViewHolder kept in
 * each view's tag. The list is shared with the caller, who must call notifyDataSetChanged after
 * changing it.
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
import cn.com.galnotra.training.bean.TalkDetailsBean;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

/**
 * The comments of a topic: the writer's head and name, the time and the text.
 */
public class TalkDetailsAdapter extends BaseAdapter {
    private List<TalkDetailsBean> beans;
    private Context context;

    public TalkDetailsAdapter(List<TalkDetailsBean> beans, Context context) {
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
        // The id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflate and bind only when there is no row to reuse; a reused row already carries its
        // holder in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_talkdetails, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        TalkDetailsBean bean = beans.get(i);
        // The head is loaded again on every call, so a recycled row never keeps the picture of the
        // comment it showed before.
        ImageSelectUtil.showImg(viewHolder.head, bean.getHearUrl());
        viewHolder.name.setText(bean.getUserName());
        viewHolder.time.setText(bean.getTime());
        viewHolder.content.setText(bean.getContent());
        return view;
    }

    /**
     * Holds the row's four views; ButterKnife.bind fills them through
     * TalkDetailsAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.item_talkdetails_head)
        ImageView head;
        @BindView(R.id.item_talkdetails_name)
        TextView name;
        @BindView(R.id.item_talkdetails_time)
        TextView time;
        @BindView(R.id.item_talkdetails_content)
        TextView content;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
