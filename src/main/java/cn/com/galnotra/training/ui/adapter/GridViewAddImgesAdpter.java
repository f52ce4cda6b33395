/*
 * getCount, getItem and getView all go through size(), which treats a null list as empty. So an
 * adapter built before any pick shows only the add cell.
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
import cn.com.imageselect.picture.entity.LocalMedia;

import java.util.List;

/**
 * The picked images of a new topic or vote, then a "+" cell while fewer than MAX are picked. The
 * caller opens the picker on any cell. imgpaths (null before the first pick) holds the local files
 * the caller built from localMedias, so it is what the cells show.
 */
public class GridViewAddImgesAdpter extends BaseAdapter {
    /**
     * The callers pick at most 6 images (selectImage(6, ...)).
     */
    private static final int MAX = 6;
    /**
     * Kept by reference. The adapter never changes it.
     */
    private List<String> imgpaths;
    private Context context;

    public GridViewAddImgesAdpter(List<String> imgpaths, List<LocalMedia> localMedias, Context context) {
        this.imgpaths = imgpaths;
        this.context = context;
    }

    private int size() {
        return imgpaths == null ? 0 : imgpaths.size();
    }

    @Override
    public int getCount() {
        // For example, 3 images give 4 cells with the add cell last, while 6 images give 6 cells
        // and no add cell.
        return size() < MAX ? size() + 1 : size();
    }

    @Override
    public Object getItem(int i) {
        // The add cell has no item, so getItem returns null for it.
        return i < size() ? imgpaths.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Reused cells come back with whatever visibility they had, so both children are set
            // on every bind below.
            view = LayoutInflater.from(context).inflate(R.layout.item_addimg, null);
        }
        ImageView image = view.findViewById(R.id.item_addimg_img);
        View add = view.findViewById(R.id.item_addimg_add);
        if (i < size()) {
            image.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
            ImageSelectUtil.showImg(image, "file://" + imgpaths.get(i));
        } else {//添加图片
            image.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
