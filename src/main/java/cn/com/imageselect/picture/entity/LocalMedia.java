/*
 * Immutable holder of one picked image's local path. The compress accessors return the same path
 * and isCompressed always returns false, so a caller that prefers the compressed path gets the
 * original file.
 */
package cn.com.imageselect.picture.entity;

/** A picked image: the local file path to upload. Nothing is compressed, so both paths are the same. */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }
}
