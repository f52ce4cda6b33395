/*
 * Front end for image work. showImg hands a URL to the shared ImageLoader. selectImage stores the
 * limits in PictureSelector's static fields and launches the system content picker. lookImage
 * shows a list of URLs one at a time in a full-screen dialog. selectImage must run before
 * PictureSelector.obtainMultipleResult reads the result, because that method relies on those
 * fields.
 */
package cn.com.imageselect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import cn.com.imageselect.picture.PictureSelector;
import cn.com.imageselect.picture.entity.LocalMedia;

/** Image loading, picking (request code 188) and a simple full-screen viewer. */
public class ImageSelectUtil {
    /**
     * The calling Activity's onActivityResult matches this code and passes the intent to
     * PictureSelector.obtainMultipleResult.
     */
    public static final int REQUEST_CODE = 188;
    /**
     * Must be an Activity for selectImage's cast; PictureSelector gets only its application
     * context.
     */
    private final Context context;

    public ImageSelectUtil(Context context) {
        this.context = context;
    }

    public static void showImg(ImageView view, String url) {
        ImageLoader.getInstance().displayImage(url, view);
    }

    /**
     * Opens the system image picker; the result comes to the Activity with code 188 and holds
     * selected followed by the new picks, at most max in all.
     */
    public void selectImage(int max, List<LocalMedia> selected) {
        // The application context, so the static field does not hold on to the Activity.
        PictureSelector.context = context.getApplicationContext();
        PictureSelector.max = max;
        PictureSelector.selected = selected;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is requested only when max is above 1; the picker does not enforce
        // max, so obtainMultipleResult trims the result.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    /** Shows urls full screen from index; a tap goes to the next one, after the last it closes. */
    public void lookImage(int index, final ArrayList<String> urls) {
        // An index outside the list, or a null list, makes this a no-op.
        if (urls == null || index < 0 || index >= urls.size()) return;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A one-element array, so the click lambda can move the index forward; captured locals
        // must be effectively final.
        final int[] at = {index};
        image.setOnClickListener(v -> {
            // With three urls and index 1, the first tap shows index 2; the next makes it 3, which
            // is not below size, so the dialog closes.
            if (++at[0] < urls.size()) showImg(image, urls.get(at[0]));
            else dialog.dismiss();
        });
        showImg(image, urls.get(index));
        dialog.setContentView(image);
        dialog.show();
    }
}
