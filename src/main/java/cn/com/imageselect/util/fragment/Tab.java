/*
 * Immutable description of one bottom tab: the title text, the icon resource id and the Fragment
 * class it shows. The getters return what the constructor was given.
 */
package cn.com.imageselect.util.fragment;

/** One bottom tab: title, icon and the fragment class it shows. */
public class Tab {
    private final String title;
    private final int icon;
    private final Class<?> fragment;

    public Tab(String title, int icon, Class<?> fragment) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getFragment() {
        return fragment;
    }
}
