/*
 * Supplies a RecyclerView with discussion cards from a list of HomeTalkBean. onCreateViewHolder
 * inflates a card and binds its views through the holder. onBindViewHolder fills the image,
 * participant count and title, and shows the left view only on the first card and the right view
 * only on the last. It also makes the image open a talk screen or a vote screen. The list is read
 * live, both when binding and when the image is tapped.
 */
package cn.com.galnotra.training.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.HomeTalkBean;
import cn.com.galnotra.training.ui.activity.TalkDetailsActivity;
import cn.com.galnotra.training.ui.activity.VoteActivity;
import cn.com.galnotra.training.util.Constants;
import cn.com.imageselect.ImageSelectUtil;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive typed as RecyclerView.ViewHolder and are
 * cast back in onBindViewHolder.
 */
public class HomeTalkAdapter extends RecyclerView.Adapter {
    List<HomeTalkBean> beans;
    Context context;

    public HomeTalkAdapter(List<HomeTalkBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hometalk, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        HomeTalkBean bean = beans.get(position);
        ImageSelectUtil.showImg(viewHolder.img, bean.getImg());
        // getPl is joined with a fixed suffix; for example "12" shows as "12人已参与讨论".
        viewHolder.people.setText(bean.getPl() + "人已参与讨论");
        viewHolder.title.setText(bean.getTitle());
        // The branches are checked in order, so with a single card position 0 wins: left shows and
        // right stays gone. Every branch sets both views, because reused holders keep their old
        // visibility.
        if (position == 0) {
            viewHolder.left.setVisibility(View.VISIBLE);
            viewHolder.right.setVisibility(View.GONE);
        } else if (position == beans.size() - 1) {
            viewHolder.left.setVisibility(View.GONE);
            viewHolder.right.setVisibility(View.VISIBLE);
        } else {
            viewHolder.left.setVisibility(View.GONE);
            viewHolder.right.setVisibility(View.GONE);
        }
        // Only the image is clickable. The handler calls beans.get(position) at tap time, not at
        // bind time, so it sees the list as it is then.
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "3" opens VoteActivity and any other type opens TalkDetailsActivity; both
                // get the bean's tid under "id".
                if (!beans.get(position).getType().equals("3")) {
                    Constants.goIntent(context, TalkDetailsActivity.class, "id", beans.get(position).getTid());
                } else {
                    Constants.goIntent(context, VoteActivity.class, "id", beans.get(position).getTid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Wraps the card view for RecyclerView; ButterKnife fills the five fields from itemView after
     * super stores it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_view)
        View left;
        @BindView(R.id.right_view)
        View right;
        @BindView(R.id.hometalk_img)
        ImageView img;
        @BindView(R.id.hometalk_people)
        TextView people;
        @BindView(R.id.hometalk_title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
