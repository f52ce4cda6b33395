/*
 * Makes a GridView measure to the full height of all its rows instead of the height its parent
 * offers, so it can sit inside a scrolling container without scrolling itself.
 */
package cn.com.imageselect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A GridView that takes the height of all its rows, for use inside a list row or ScrollView. */
public class ThisGridView extends GridView {
    public ThisGridView(Context context) {
        super(context);
    }

    public ThisGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size lets GridView size itself to all its rows. The value is
        // shifted right by 2 because a MeasureSpec keeps the mode in its top two bits, which
        // leaves 30 bits for the size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
