/*
 * Keeps an activity's content view above the soft keyboard by resizing it by hand. assistActivity
 * builds an instance that hooks the first child of the window's content frame with a global-layout
 * listener. On each layout pass, possiblyResizeChildOfContent gets the visible window height from
 * computeUsableHeight. When that height has changed, it sets the child's layout height to either
 * the visible height or the full root height. The registered listener keeps the instance alive, so
 * callers need no reference to it.
 */
package cn.com.galnotra.training.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always resizes the child.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private Activity activity;

    // 使用软键盘弹出布局将会遮挡布局问题
    public static void assistActivity (Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The activity's content view must already be set, otherwise there is no child at index 0
        // to hook.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // 布局发生改变时候调用这个方法
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        // Read after the listener is registered, which works because the listener only fires on a
        // later layout pass; the object is changed in place and takes effect through
        // requestLayout.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    // 获得最新的可用高度 重新设置布局的高度
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // 比较两次高度不同的情况
        if (usableHeightNow != usableHeightPrevious) {
            int rootRealHeight = mChildOfContent.getRootView().getHeight();
            // 4.4以下去掉状态栏的高度
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                Rect r = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Before KitKat the visible frame height leaves out the status bar, so the root
                // height is reduced by it to match.
                rootRealHeight = rootRealHeight - r.top;
            }
            // With a 1920-pixel root, a raised keyboard leaving a usable height of 1100 gives a
            // difference of 820, above 1920/4 = 480, so the height becomes 1100; when the keyboard
            // closes, usable is 1920, the difference is 0, and the height returns to 1920.
            int heightDifference = rootRealHeight - usableHeightNow; // 高度差
            // 高度差大于布局高度的四分之一
            if (heightDifference > (rootRealHeight/4)) {
                // 软键盘一定是弹出状态
                frameLayoutParams.height = rootRealHeight - heightDifference;
            } else { // 键盘收起
                frameLayoutParams.height = rootRealHeight;
            }
            mChildOfContent.requestLayout();
            // Updated only after a resize, so later layouts at the same visible height do nothing,
            // and the requestLayout above does not set off a loop.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 计算可用高度
     */
    private int computeUsableHeight() {
        Rect r = new Rect(); // 窗口可见区域
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int statusBarHeight = r.top;

        Rect rect = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(rect);
        // 4.4及以上需要加上状态栏的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The visible frame starts below the status bar, so adding its height keeps the value
            // comparable with the root height, which includes it.
            return (rect.bottom - rect.top) + statusBarHeight;
        } else {
            return (rect.bottom - rect.top);
        }
    }
}
