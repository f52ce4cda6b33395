/*
 * Shows talk posts in a ListView by binding each TalkListBean into a recycled item view, and
 * handles like taps and item taps. getView fills a ViewHolder and chooses which widgets show from
 * the post's type string and its image list. It then attaches the click handlers. A like tap
 * changes the bean in the shared list at once, redraws, and sends a request through httpModel
 * tagged 10001. The reply comes back to doResult, which posts the EventBus string "updataTalkList"
 * only when isEnd is true. The beans list is held by reference, so the caller and the adapter work
 * on the same objects.
 */
package cn.com.galnotra.training.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.galnotra.training.R;
import cn.com.galnotra.training.bean.TalkListBean;
import cn.com.galnotra.training.ui.activity.TalkDetailsActivity;
import cn.com.galnotra.training.ui.activity.VoteActivity;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.ImageSelectUtil;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.widget.ThisGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TalkListAdapter extends BaseAdapter implements RequestCallbackListener {

    /**
     * Used to inflate items, show toasts and start activities.
     */
    Context context;
    List<TalkListBean> beans;
    /**
     * This adapter is passed in as the listener, so replies to requests made here arrive in
     * doResult or onErr below.
     */
    HttpModel httpModel = new HttpModel(TalkListAdapter.this);
    ImageSelectUtil imageSelectUtil;

    /**
     * Defaults to true and is read only in doResult.
     */
    private boolean isEnd = true;//为true时点赞成功后通知刷新列表

    public TalkListAdapter(List<TalkListBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
        imageSelectUtil = new ImageSelectUtil(context);
    }

    /**
     * With false, doResult does not post "updataTalkList" after a successful like.
     */
    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    @Override
    public int getCount() {
        // The size is read from the shared list on each call, so rows added to or removed from
        // that list appear after notifyDataSetChanged.
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return i;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A recycled view carries its holder in its tag, so the view lookups run only when an item
        // view is first inflated.
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_talklist, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //添加数据
        final TalkListBean bean = beans.get(i);

        ImageSelectUtil.showImg(viewHolder.head, bean.getHearUrl());
        viewHolder.name.setText(bean.getUserName());
        viewHolder.time.setText(bean.getTime());
        viewHolder.content.setText(bean.getTitle());
        viewHolder.gameName.setText(bean.getName());

        // Types "1" and "2" show the like and comment counts and differ only in their icon; "3"
        // shows the vote count instead. Any other value sets none of these views, so they keep
        // what the recycled view showed before.
        switch (bean.getType()) {
            case "1"://攻略
                viewHolder.tpNum.setVisibility(View.GONE);
                viewHolder.linear.setVisibility(View.VISIBLE);
                viewHolder.likeNum.setText(bean.getDz());
                viewHolder.commentNum.setText(bean.getPl());
                // Any isDz value other than "0" counts as liked.
                if (bean.getIsDz().equals("0")) {
                    viewHolder.like.setImageResource(R.drawable.typelist_like_no);
                } else {
                    viewHolder.like.setImageResource(R.drawable.typelist_like_yes);
                }
                viewHolder.type.setImageResource(R.drawable.typelist_gl);
                break;
            case "2"://讨论
                viewHolder.tpNum.setVisibility(View.GONE);
                viewHolder.linear.setVisibility(View.VISIBLE);
                viewHolder.likeNum.setText(bean.getDz());
                viewHolder.commentNum.setText(bean.getPl());
                if (bean.getIsDz().equals("0")) {
                    viewHolder.like.setImageResource(R.drawable.typelist_like_no);
                } else {
                    viewHolder.like.setImageResource(R.drawable.typelist_like_yes);
                }
                viewHolder.type.setImageResource(R.drawable.typelist_tl);
                break;
            case "3"://投票
                viewHolder.tpNum.setVisibility(View.VISIBLE);
                viewHolder.linear.setVisibility(View.GONE);
                viewHolder.tpNum.setText(bean.getTp());
                viewHolder.type.setImageResource(R.drawable.typelist_tp);
                break;
        }

        //添加图片
        if (bean.getImgs() != null) {
            if (bean.getImgs().size() == 1) {
                viewHolder.image_card.setVisibility(View.VISIBLE);
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //查看图片
                        imageSelectUtil.lookImage(0, (ArrayList<String>) bean.getImgs());
                    }
                });
                viewHolder.gridView.setVisibility(View.GONE);
                ImageSelectUtil.showImg(viewHolder.image, bean.getImgs().get(0));
            } else {
                viewHolder.image_card.setVisibility(View.GONE);
                viewHolder.gridView.setVisibility(View.VISIBLE);
                viewHolder.gridView.setAdapter(new ImgAdapter(bean.getImgs(), context));
            }
        } else {
            viewHolder.gridView.setVisibility(View.GONE);
            viewHolder.image_card.setVisibility(View.GONE);
        }

        // getView sets a new listener on every bind, so the captured i and bean always match the
        // row currently shown.
        viewHolder.likeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a login, the tap calls Constants.loading and returns before any count or
                // request changes.
                if (!Constants.isLoging()) {
                    Constants.loading(context);
                    return;
                }
                // Example: dz "5" with isDz "0" becomes "6"; a second tap sees isDz "1" and
                // returns it to "5". dz must be a plain integer string for parseInt.
                if (!bean.getIsDz().equals("0")) {//存在点赞 数量-1
                    beans.get(i).setDz(String.valueOf(Integer.parseInt(beans.get(i).getDz()) - 1));
                } else {
                    beans.get(i).setDz(String.valueOf(Integer.parseInt(beans.get(i).getDz()) + 1));
                }

                // bean and beans.get(i) are the same object here. isDz is read before it flips, so
                // the count and the flag move together; flipping first would move the count the
                // wrong way.
                beans.get(i).setIsDz(bean.getIsDz().equals("0") ? "1" : "0");

                // The row redraws before any reply comes back. The request tag 10001 is what
                // doResult checks to recognise the like reply; a non-success reply only shows its
                // msg and leaves the local change in place.
                notifyDataSetChanged();
                //点赞
                httpModel.dz(beans.get(i).getTid(), 10001);
            }
        });

        //监听跳转
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Vote posts, type "3", open VoteActivity and every other type opens
                // TalkDetailsActivity. Both pass the post's tid under the key "id".
                if (!bean.getType().equals("3")) {
                    Constants.goIntent(context, TalkDetailsActivity.class, "id", bean.getTid());
                } else {
                    Constants.goIntent(context, VoteActivity.class, "id", bean.getTid());
                }
            }
        });

        return view;
    }

    /**
     * Holds one item's views; the constructor fills them by id, and getView stores the holder in
     * the item view's tag.
     */
    class ViewHolder {
        @BindView(R.id.userHead)
        ImageView head;
        @BindView(R.id.type)
        ImageView type;
        @BindView(R.id.like_img)
        ImageView like;

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.gameName)
        TextView gameName;
        @BindView(R.id.tp)
        TextView tpNum;
        @BindView(R.id.like_num)
        TextView likeNum;
        @BindView(R.id.comment)
        TextView commentNum;

        @BindView(R.id.item_circle_grid)
        ThisGridView gridView;
        @BindView(R.id.item_circle_image)
        ImageView image;
        @BindView(R.id.item_circle_image_card)
        CardView image_card;

        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.like_linear)
        LinearLayout likeLinear;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public void doResult(String result, int type) {
        // A reply is a success only when its "code" field is the string "1"; otherwise its "msg"
        // is shown. Text that is not JSON, or an absent key, lands in the catch and shows the
        // generic network message.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("code").equals("1")) {
                if (type == 10001) {//点赞
                    // Only like replies post the refresh event, and only while isEnd is true.
                    if (isEnd)
                        EventBus.getDefault().post("updataTalkList");
                }
            } else {
                showToast(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            showToast("网络不给力哦");
        }

    }

    @Override
    public void onErr(String result) {
        try {
            // Any transport error shows the same generic message as an unparseable reply.
            showToast("网络不给力哦");
        } catch (Exception e) {
        }

    }


    private void showToast(String msg) {
        try {
            // Failures while showing a toast are swallowed, so a reply that arrives when the
            // context can no longer show one does not throw out of the callback.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }

    }

}
