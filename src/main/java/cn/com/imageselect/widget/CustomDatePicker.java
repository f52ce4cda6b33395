/*
 * Builds a dialog with no title and five NumberPicker wheels for year, month, day, hour and
 * minute, bounded by a start and an end parsed in the yyyy-MM-dd HH:mm pattern. show sets the
 * wheels from a date that is first clamped into range. A change to the year or month resizes the
 * day wheel through updateDays. The confirm callback reads the wheels with picked, clamps the
 * result into start..end and passes it to the ResultHandler as formatted text. The shared loop
 * flag keeps every wheel's wrapping the same.
 */
package cn.com.imageselect.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import cn.com.imageselect.util.dialog.LogOutdialog;

/** A dialog to pick a date and time ("yyyy-MM-dd HH:mm") between start and end. */
public class CustomDatePicker {
    public interface ResultHandler {
        void handle(String time);
    }

    private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private final Date start, end;
    private final Dialog dialog;
    // year, month (1-12), day, hour, minute
    private final NumberPicker[] wheels = new NumberPicker[5];
    private boolean loop;

    public CustomDatePicker(Context context, final ResultHandler handler, String start, String end) {
        this.start = parse(start, new Date());
        // If end is null or can't be read, it falls back to the start date itself, so the range
        // shrinks to one instant and every pick is clamped to start.
        this.end = parse(end, this.start);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        // The range bounds only the year wheel; month, day, hour and minute span their full
        // ranges, and clamp catches out-of-range dates on confirm. The day wheel runs 1..31 until
        // updateDays narrows it.
        int[][] ranges = {{year(this.start), year(this.end)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        for (int i = 0; i < 5; i++) {
            NumberPicker p = new NumberPicker(context);
            // Stops the wheel's inner text field from taking focus, so values are chosen by
            // scrolling and not by typing.
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            // Only the year and month (i of 0 and 1) decide how long the month is, so only they
            // trigger updateDays.
            if (i < 2) p.setOnValueChangedListener((picker, o, n) -> updateDays());
            wheels[i] = p;
            // Width 0 with weight 1 and height -2 (wrap content) gives the five wheels equal
            // shares of the row.
            row.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        }
        root.addView(row);
        // Confirm clamps the wheels' reading into range: with start at 10:00 on its day, a reading
        // of 08:00 that same day comes back as start's formatted text.
        root.addView(LogOutdialog.buttons(context, dialog, v -> handler.handle(fmt.format(clamp(picked())))));
        dialog.setContentView(root);
    }

    /** Whether the wheels wrap around. */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        // This applies to wheels that already exist; updateDays applies it again to the day wheel
        // after each resize.
        for (NumberPicker p : wheels) p.setWrapSelectorWheel(loop);
    }

    /** Opens at current (clamped to the range; start when it can't be read). */
    public void show(String current) {
        Calendar c = Calendar.getInstance();
        // parse falls back to start when current is null or can't be read, and clamp then moves
        // the date into range.
        c.setTime(clamp(parse(current, start)));
        wheels[0].setValue(c.get(Calendar.YEAR));
        wheels[1].setValue(c.get(Calendar.MONTH) + 1);
        // This runs after the year and month are set and before the day is, so the day wheel's
        // maximum fits the month when its value is set; a day of 31 set against a 28-day range
        // would not be kept as 31.
        updateDays();
        wheels[2].setValue(c.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(c.get(Calendar.MINUTE));
        dialog.show();
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, so only the year, the month and day 1 define the month.
        // Calendar months start at 0, hence the -1. February of a leap year gives an actual
        // maximum of 29.
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        // setMaxValue can change the wheel's wrapping by itself, so the chosen loop setting is
        // applied again.
        wheels[2].setWrapSelectorWheel(loop);
    }

    private Date picked() {
        Calendar c = Calendar.getInstance();
        // Cleared first so that seconds and milliseconds are zero and the picked date holds only
        // what the five wheels show.
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue());
        return c.getTime();
    }

    private Date clamp(Date d) {
        return d.before(start) ? start : d.after(end) ? end : d;
    }

    private Date parse(String s, Date fallback) {
        try {
            // A null string never reaches the formatter; both null and a ParseException give the
            // fallback.
            return s == null ? fallback : fmt.parse(s);
        } catch (ParseException e) {
            return fallback;
        }
    }

    private static int year(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.YEAR);
    }
}
