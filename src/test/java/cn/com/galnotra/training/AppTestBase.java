/*
 * Base class for the app's Robolectric tests. Before each test it starts and resets
 * BackendStandIn, clears EventBus's default instance and grants Constants.internet. Tests then
 * build activities with start, startApp or next, act through click, type and the pull helpers, and
 * read results with toast and texts. In paused looper mode nothing posted to the main looper runs
 * until idle is called, so every action is followed by idle, and replies are awaited with waitFor,
 * which idles and polls against the wall clock.
 */
package cn.com.galnotra.training;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.galnotra.training.bean.User;
import cn.com.galnotra.training.ui.activity.LunchActivity;
import cn.com.galnotra.training.ui.activity.MainActivity;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Host side of the tests: the backend stand-in answers the app's addresses through the JVM's
 * proxy setting, permissions are granted as a user grants them, and answers are awaited on the
 * main looper.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected Application app;
    protected LunchActivity lunch;

    @Before
    public void setUpHost() throws Exception {
        BackendStandIn.start();
        BackendStandIn.reset();
        // EventBus's default instance outlives a test; screens of earlier tests must not hear this one's posts.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        // With the field set to null, the next EventBus.getDefault() creates a new bus, so
        // subscribers registered in earlier tests are dropped.
        field.set(null, null);
        app = RuntimeEnvironment.getApplication();
        // Granted on the application's shadow, so screens that check Constants.internet find it
        // granted.
        shadowOf(app).grantPermissions(Constants.internet);
    }

    /** Records the strings posted on EventBus while registered. */
    public static class Events {
        /**
         * Only strings, in the order they were posted; tests look for entries such as loading or
         * updataVote, or clear the list and check its size.
         */
        public final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String s) {
            got.add(s);
        }
    }

    protected static void click(Activity a, int id) {
        // performClick runs the listener at once, and idle then runs whatever the listener posted
        // to the paused main looper.
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets the text without idling: listeners on the text run at once, but anything they post
     * waits for the next idle.
     */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Keeps the main looper running for millis, so that answers to anything sent arrive. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Reuses waitFor's loop with a time condition; because waitFor gives up after 15 s,
        // settle(20000) would fail instead of waiting.
        waitFor("quiet", () -> System.currentTimeMillis() > end);
    }

    protected static void idle() {
        // Runs every task that is due now on the main looper; in paused mode nothing else runs
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The condition is checked after each idle, so a reply posted from a network thread is seen
     * once the main looper has run it. The deadline is checked after the condition, so one last
     * check happens just past 15 s before fail throws and ends the loop.
     */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            SystemClock.sleep(20);
        }
    }

    /** Starts the app as the launcher does and waits for the home screen's answers. */
    protected MainActivity startApp() {
        // setup takes MainActivity through create, start and resume as a launch does. MainActivity
        // then starts LunchActivity, which next builds and keeps in lunch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        lunch = next(LunchActivity.class);
        // Home is ready when alllinear is visible and the home list has an adapter.
        waitFor("home", () -> main.findViewById(R.id.alllinear).getVisibility() == View.VISIBLE
                && ((android.widget.ListView) main.findViewById(R.id.home_listview)).getAdapter() != null);
        return main;
    }

    /**
     * Signs in by sending the request directly, not through the sign-in screen, with the same
     * account every time.
     */
    protected User signIn() {
        // body[0] is filled by whichever callback runs, and that ends the wait below.
        final String[] body = new String[1];
        new HttpModel(new RequestCallbackListener() {
            @Override
            public void doResult(String result, int index) {
                body[0] = result;
            }

            @Override
            public void onErr(String message) {
                body[0] = message;
            }
        }).passLoading("13800000000", "123456", 1);
        waitFor("sign-in", () -> body[0] != null);
        // The reply is JSON whose data member holds the user. It is both stored with
        // Constants.setUser and put in Constants.user, because the screens read both.
        User user = JSON.parseObject(JSON.parseObject(body[0]).getString("data"), User.class);
        Constants.setUser(app, user);
        Constants.user = user;
        return user;
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs create, start and resume, so the activity returned is already showing; the
        // intent carries the extras the screens read, such as id.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected Intent nextIntent() {
        // Takes the oldest started intent off the application's queue, so each call sees the next
        // one and returns null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Checks that the next started intent targets cls, then builds cls from that same intent so
     * its extras come with it.
     */
    protected <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextIntent();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void pullDown(View refreshLayout) {
        drag(refreshLayout, 300);
    }

    /** Scrolls the list to its end first, as a user does before pulling up. */
    protected static void pullUp(View refreshLayout) {
        // The scrolling list is taken to be the refresh layout's first child; a child of any other
        // kind is not scrolled.
        View list = ((ViewGroup) refreshLayout).getChildAt(0);
        if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(((AbsListView) list).getCount() - 1);
            idle();
        }
        // A negative dy drags upward.
        drag(refreshLayout, -300);
    }

    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        // An upward drag starts lower so that it ends at y 10: with dy -300 the finger moves from
        // 310 to 10, and a downward drag moves from 10 to 310.
        float x = 10, y = dy > 0 ? 10 : 10 - dy;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Six moves 10 ms apart cover dy in equal sixths, 50 px each for 300, followed by the
        // release at 80 ms.
        for (int i = 1; i <= 6; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 6f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** The texts of the shown TextViews under root, joined by "|". */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden view's whole subtree is skipped, so texts lists only what is shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too. Empty texts are left out, and each text kept
        // ends with |, as in A|B|.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
