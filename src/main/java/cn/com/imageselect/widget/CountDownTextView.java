/*
 * Turns a TextView into a send-code button: start() disables it and counts sixty seconds down in
 * its own text, and onFinish puts the captured label back and enables it again; timer serves as
 * the running flag that start, onFinish and onDetachedFromWindow all share.
 */
package cn.com.imageselect.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/** The "get code" button: start() shows a 60 s countdown and disables it until it ends. */
public class CountDownTextView extends TextView {
    private CountDownTimer timer;
    private CharSequence label;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Call once a code was sent. */
    public void start() {
        // A countdown that is already running is cancelled and replaced. The label is captured
        // only when no countdown runs, because during a countdown the text shows a count such as
        // 42s and not the label.
        if (timer != null) timer.cancel();
        else label = getText();
        setEnabled(false);
        setText("60s");
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                // Rounds up to whole seconds: 58990 ms left gives (58990 + 999) / 1000 = 59, and 1
                // ms left still shows 1s.
                setText((left + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(label);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) timer.cancel();
    }
}
