/*
 * Turns the system picker's returned intent into LocalMedia paths. ImageSelectUtil.selectImage
 * sets the static context, max and selected before the picker opens. obtainMultipleResult reads
 * them, gathers the uris from the clip data or the single data uri, and appends their paths after
 * the earlier picks until max is reached. The statics are shared by every caller, so a later
 * selectImage replaces the earlier settings.
 */
package cn.com.imageselect.picture;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.com.imageselect.picture.entity.LocalMedia;

/** Turns the system picker's result into local files. */
public class PictureSelector {
    /** Set by ImageSelectUtil.selectImage: copies content:// picks into its cache dir. */
    public static Context context;
    /** Most images kept in all, earlier picks included (ImageSelectUtil.selectImage's max). */
    public static int max = Integer.MAX_VALUE;
    /** The earlier picks handed to ImageSelectUtil.selectImage; the result starts with them. */
    public static List<LocalMedia> selected;

    /**
     * The earlier picks followed by the new ones: file:// uris give their path; content:// ones
     * are copied to the cache dir. Null when data is null.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data == null) return null;
        // ClipData is checked first because a multi-select reply puts its uris there; a single
        // pick arrives in getData.
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Copies the earlier picks, so the caller's list is not changed.
        List<LocalMedia> list = selected == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selected);
        // With max 9, 7 earlier picks and 4 new uris, only the first 2 that resolve are added; a
        // uri that gives null does not count. If selected already holds max or more, nothing new
        // is added.
        for (int i = 0; i < uris.size() && list.size() < max; i++) {
            String path = toPath(uris.get(i), i);
            if (path != null) list.add(new LocalMedia(path));
        }
        return list;
    }

    private static String toPath(Uri uri, int n) {
        if (uri == null) return null;
        // Any scheme other than content, such as file, returns the uri's path directly, without
        // checking that the file exists.
        if (!"content".equals(uri.getScheme())) return uri.getPath();
        // Without a context a content uri cannot be read, so that pick is dropped.
        if (context == null) return null;
        // The time plus the index n keeps file names apart within one call; the name always ends
        // in .jpg whatever the image type.
        File f = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + n + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(f)) {
            byte[] b = new byte[8192];
            for (int r; (r = in.read(b)) != -1; ) out.write(b, 0, r);
            return f.getPath();
        } catch (Exception e) {
            // Any failure while opening or copying drops this pick, and the others are still
            // processed.
            return null;
        }
    }
}
