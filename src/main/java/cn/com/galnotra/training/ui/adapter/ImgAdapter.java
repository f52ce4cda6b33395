/*
 * Each grid cell loads one address from imgs into its ImageView. A click listener, set again on
 * every bind, opens the image viewer over all addresses at the tapped index.
 */
package cn.com.galnotra.training.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.galnotra.training.R;
import cn.com.imageselect.ImageSelectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic's images in a grid; a tap shows them all, starting at the tapped one.
 */
public class ImgAdapter extends BaseAdapter {
    private List<String> imgs;
    private Context context;
    private ImageSelectUtil imageSelectUtil;

    public ImgAdapter(List<String> imgs, Context context) {
        this.imgs = imgs;
        this.context = context;
        // One ImageSelectUtil per adapter is shared by every tap.
        imageSelectUtil = new ImageSelectUtil(context);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public Object getItem(int i) {
        return imgs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_img, null);
        }
        ImageView image = view.findViewById(R.id.item_img);
        ImageSelectUtil.showImg(image, imgs.get(i));
        // Replacing the listener on every bind makes a reused cell open at the index it now shows.
        // The viewer gets a new ArrayList copied from imgs at tap time.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看图片
                imageSelectUtil.lookImage(i, new ArrayList<>(imgs));
            }
        });
        return view;
    }
}
