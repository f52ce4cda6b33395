/*
 * Robolectric tests that start the app through AppTestBase helpers and drive MainActivity by
 * clicking views and reading the TabHost index, view texts and the intents of started activities.
 * They cover the start screen giving way to the tabs, the home content and where its entries lead,
 * a guest's like sending them to PassloadingActivity, and the home reload after sign-in. They also
 * check a failed connection and TaskUtil's error callback. The tests share static state:
 * Constants.user, and the JVM property http.proxyPort, which one test changes and restores.
 */
package cn.com.galnotra.training;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.com.galnotra.training.ui.activity.MainActivity;
import cn.com.galnotra.training.ui.activity.MatchListActivity;
import cn.com.galnotra.training.ui.activity.PassloadingActivity;
import cn.com.galnotra.training.ui.activity.TalkDetailsActivity;
import cn.com.galnotra.training.ui.activity.VoteActivity;
import cn.com.galnotra.training.util.Constants;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.util.http.TaskUtil;

import java.time.Duration;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start and the home screen. */
public class MainTest extends AppTestBase {

    /**
     * Tabs are checked by index: the asserts below expect 0 for home, 1 for killer and 3 for
     * other.
     */
    private static int currentTab(MainActivity main) {
        return ((TabHost) main.findViewById(R.id.tabhost)).getCurrentTab();
    }

    @Test
    public void startShowsLunchThenTabsAndRestoresStoredUser() {
        MainActivity main = startApp();
        assertFalse(Constants.isLoging());
        // Advancing the main looper by five seconds runs callbacks posted with delays up to that.
        // Only after this is the activity held in lunch expected to be finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(lunch.isFinishing());

        main.findViewById(R.id.tab_killer).performClick();
        assertEquals(1, currentTab(main));
        main.findViewById(R.id.tab_other).performClick();
        assertEquals(3, currentTab(main));
        main.findViewById(R.id.tab_home).performClick();
        assertEquals(0, currentTab(main));
        // The home tab comes back with its hot slots still filled.
        settle(300);
        String hot = ((TextView) main.findViewById(R.id.home_hot1_title)).getText().toString();
        // The title is passed as the assertion message, so a failure shows what the slot actually
        // holds.
        assertTrue(hot, hot.contains(" vs "));

        // A new start of the app reads the stored sign-in.
        String id = signIn().getId();
        // Clearing the in-memory user and rerunning app.onCreate() proves the sign-in comes back
        // from storage. The same id must return.
        Constants.user = null;
        app.onCreate();
        assertTrue(Constants.isLoging());
        assertEquals(id, Constants.user.getId());
    }

    @Test
    public void homeIsFilledAndItsEntriesOpenTheirScreens() {
        MainActivity main = startApp();
        String shown = texts(main.findViewById(R.id.alllinear));
        assertTrue(shown, shown.contains("EDG vs T1"));
        // The stand-in sends six hot matches; the five slots show the first five.
        assertTrue(shown, shown.contains("KPL春季赛 半决赛 AG vs Wolves"));

        // The first hot slot must open MatchListActivity with both the "id" and "mid" extras set.
        main.findViewById(R.id.home_hot1).performClick();
        Intent hot = nextIntent();
        assertEquals(MatchListActivity.class.getName(), hot.getComponent().getClassName());
        assertNotNull(hot.getStringExtra("id"));
        assertNotNull(hot.getStringExtra("mid"));

        RecyclerView strip = main.findViewById(R.id.home_recyclerview);
        // The click needs a laid-out first item, so the test polls until the strip has one.
        waitFor("topic strip", () -> strip.getChildCount() > 0);
        strip.getChildAt(0).findViewById(R.id.hometalk_img).performClick();
        String opened = nextIntent().getComponent().getClassName();
        // Either details screen is accepted, so the test holds whichever kind of topic comes
        // first.
        assertTrue(opened, opened.equals(TalkDetailsActivity.class.getName()) || opened.equals(VoteActivity.class.getName()));

        main.findViewById(R.id.home_gokill).performClick();
        // The tab switch is checked only after pending main-looper work has run.
        idle();
        assertEquals(1, currentTab(main));
    }

    @Test
    public void guestLikeOpensSignInAndSignInReloadsHome() {
        MainActivity main = startApp();
        ListView talks = main.findViewById(R.id.home_listview);
        View row = talks.getChildAt(0);
        String likes = ((TextView) row.findViewById(R.id.like_num)).getText().toString();
        row.findViewById(R.id.like_linear).performClick();
        assertEquals(PassloadingActivity.class.getName(), nextIntent().getComponent().getClassName());
        // For a guest the like count must keep the same text, because the click only opens
        // sign-in.
        assertEquals(likes, ((TextView) talks.getChildAt(0).findViewById(R.id.like_num)).getText().toString());

        // The reload is detected by identity. It counts only when an adapter object other than
        // this one is set after "loading" is posted on the default EventBus.
        Object before = talks.getAdapter();
        signIn();
        EventBus.getDefault().post("loading");
        waitFor("home reloaded", () -> talks.getAdapter() != before);
    }

    @Test
    public void unreachableServerShowsNetworkToast() {
        String port = System.getProperty("http.proxyPort");
        // Port 1 makes every proxied connection fail. The finally block puts the old value back,
        // so later tests reach the server again.
        System.setProperty("http.proxyPort", "1");
        try {
            // The activity is built directly, so it starts its requests while the port is
            // unreachable.
            MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor("error toast", () -> "网络不给力哦".equals(toast()));
            // After the failure the main content container must stay hidden.
            assertEquals(View.GONE, main.findViewById(R.id.alllinear).getVisibility());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void httpErrorGoesToOnErr() {
        // A one-element array lets the anonymous listener hand back the message, since captured
        // locals must be effectively final.
        final String[] err = new String[1];
        new TaskUtil(new RequestCallbackListener() {
            @Override
            public void doResult(String result, int index) {
                // Any call to doResult fails the test, because an error status must never arrive
                // as a result.
                fail("an error status is no result");
            }

            @Override
            public void onErr(String message) {
                err[0] = message;
            }
        }).doRequest(Constants.BASE_URL + "/no/such/path", new HashMap(), null, 1);
        // The callback arrives later, so the test polls for it, then requires the 404 status in
        // the message.
        waitFor("onErr", () -> err[0] != null);
        assertTrue(err[0], err[0].contains("404"));
    }
}
