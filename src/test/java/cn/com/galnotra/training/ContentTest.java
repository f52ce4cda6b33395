/*
 * Runs the content screens through their views with BackendStandIn answering: match lists and
 * their pages, match and team details, topic lists, likes, comments, votes, publishing topics and
 * votes, the 大神 list with its order form, and the points mall. Small helpers read texts and lists
 * by id. row asks an adapter for a fresh row view, count reports -1 before a list has an adapter,
 * and pick opens a picker dialog and confirms it by walking its views. Most assertions wait for
 * replies with waitFor.
 */
package cn.com.galnotra.training;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.galnotra.training.ui.activity.*;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Matches, topics, votes, publishing, 大神 and the points mall through the app's screens against
 * the backend stand-in.
 */
public class ContentTest extends AppTestBase {

    /**
     * Unlike AppTestBase.click, this takes any view as its root, so a button inside a row view can
     * be clicked.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static AbsListView list(View root, int id) {
        return (AbsListView) root.findViewById(id);
    }

    private static View row(AbsListView lv, int i) {
        // Builds a new row view from the adapter with no view to reuse; it is not the view on
        // screen, but reading it shows what that row would display.
        return lv.getAdapter().getView(i, null, lv);
    }

    private static int count(AbsListView lv) {
        // Returns -1 when the list or its adapter is missing, so a wait such as count == 10 stays
        // false before loading instead of throwing.
        return lv == null || lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
    }

    /** Opens the picker behind id (once its data has loaded), sets its wheels and confirms. */
    private static void pick(Activity a, int id, int... values) {
        // The click is repeated inside the wait because the picker opens only after its data has
        // loaded; until then the click shows no dialog.
        waitFor("picker", () -> {
            click(a, id);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        // at is a one-element array, so the index of the next value is shared across the recursive
        // walk.
        confirm(ShadowDialog.getLatestDialog().getWindow().getDecorView(), values, new int[]{0});
    }

    /**
     * Depth-first over the dialog's views: each NumberPicker it meets takes the next value until
     * the values run out, and a button reading 确定 is clicked. The wheels must therefore come
     * before the confirm button in the tree, as they do in CustomDatePicker's layout; pickers left
     * over keep their values.
     */
    private static void confirm(View v, int[] values, int[] at) {
        if (v instanceof NumberPicker && at[0] < values.length) {
            ((NumberPicker) v).setValue(values[at[0]++]);
        } else if (v instanceof Button && ((Button) v).getText().toString().equals("确定")) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) confirm(((ViewGroup) v).getChildAt(i), values, at);
        }
        // Idles after every node, so the effects of setValue and of the click run before the walk
        // goes on.
        idle();
    }

    @Test
    public void allMatchesPageByTypeAndOpenTeam() {
        MainActivity main = startApp();
        click(main, R.id.home_allMatch);
        MatchActivity m = next(MatchActivity.class);
        View tab = waitForView(m);
        AbsListView lv = list(tab, R.id.listview);
        // The first page holds 10 matches; pulling up loads a second page of 2, which makes 12.
        waitFor("page 1", () -> count(lv) == 10);
        pullUp(tab.findViewById(R.id.refreshLayout));
        waitFor("page 2", () -> count(lv) == 12);
        pullUp(tab.findViewById(R.id.refreshLayout));
        // Another pull-up must add nothing, since the page of 2 was shorter than 10.
        settle(500);
        assertEquals("paging stops after a short page", 12, count(lv));
        // The left team of the first row opens that team's details.
        click(row(lv, 0), R.id.item_matchdetaillist_left);
        MatchDetailsActivity d = next(MatchDetailsActivity.class);
        waitFor("team", () -> texts(d.getWindow().getDecorView()).contains("中文名:爱德华游戏"));
    }

    private static View waitForView(MatchActivity m) {
        // The match tabs are fragments; the first one's view is used once it exists.
        waitFor("tabs", () -> !m.getSupportFragmentManager().getFragments().isEmpty()
                && m.getSupportFragmentManager().getFragments().get(0).getView() != null);
        return m.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void matchDetailShowsMatchAndTopics() {
        // id and mid are the extras the screen reads; this pair gives one match row with topics
        // beneath it.
        MatchListActivity a = start(MatchListActivity.class, new Intent().putExtra("id", "1").putExtra("mid", "1"));
        AbsListView match = list(a.getWindow().getDecorView(), R.id.listview);
        waitFor("match and topics", () -> count(list(a.getWindow().getDecorView(), R.id.talklist)) > 0 && count(match) == 1);
        assertTrue(texts(row(match, 0)).contains("全球总决赛 决赛"));
        // A match not yet played has no score.
        MatchListActivity coming = start(MatchListActivity.class, new Intent().putExtra("id", "2").putExtra("mid", "15"));
        AbsListView one = list(coming.getWindow().getDecorView(), R.id.listview);
        waitFor("coming match", () -> count(one) == 1);
        assertEquals("", text(row(one, 0), R.id.item_matchdetaillist_teamBs));
    }

    @Test
    public void teamDetailShowsHeaderPlayersAndResults() {
        MatchDetailsActivity a = start(MatchDetailsActivity.class, new Intent().putExtra("id", "1"));
        // alllinear becomes visible once the team has loaded, so the grid and the results can be
        // counted without waiting.
        waitFor("team", () -> a.findViewById(R.id.alllinear).getVisibility() == View.VISIBLE);
        assertTrue(count(list(a.getWindow().getDecorView(), R.id.matchdetail_grid)) > 0);
        assertTrue(count(list(a.getWindow().getDecorView(), R.id.matchdetail_list)) > 0);
        assertEquals("EDG", text(a, R.id.matchdetail_name));
        // AG's first result is a match not yet played, with no score.
        MatchDetailsActivity ag = start(MatchDetailsActivity.class, new Intent().putExtra("id", "5"));
        waitFor("AG", () -> count(list(ag.getWindow().getDecorView(), R.id.matchdetail_list)) == 3);
        assertEquals("", text(row(list(ag.getWindow().getDecorView(), R.id.matchdetail_list), 0), R.id.item_matchdetaillist_teamBs));
    }

    @Test
    public void allTopicsByTypeAndPaged() {
        MainActivity main = startApp();
        click(main, R.id.home_allTalk);
        TalkListActivity t = next(TalkListActivity.class);
        AbsListView lv = list(t.getWindow().getDecorView(), R.id.listview);
        waitFor("page 1", () -> count(lv) == 10);
        pullUp(t.findViewById(R.id.refreshLayout));
        waitFor("page 2", () -> count(lv) == 12);
        ((ViewGroup) t.findViewById(R.id.talklist_types)).getChildAt(3).performClick();
        waitFor("votes", () -> count(lv) == 2);
        assertTrue(texts(row(lv, 0)).contains("你认为今年谁能夺得全球总决赛冠军？"));
        click(t, R.id.talklist_posttopic);
        // Posting a topic as a guest leads to the sign-in screen instead.
        assertEquals(PassloadingActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    private TalkDetailsActivity topic(String id) {
        TalkDetailsActivity a = start(TalkDetailsActivity.class, new Intent().putExtra("id", id));
        // alllinear becomes visible once the topic has loaded.
        waitFor("topic", () -> a.findViewById(R.id.alllinear).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void topicLikeTogglesBackAndCommentAdds() {
        signIn();
        // With the topic not loaded, adding a comment opens nothing.
        String port = System.getProperty("http.proxyPort");
        // Port 1 makes the JVM's proxy unreachable, so loading the topic fails with the network
        // toast; the saved port is put back after the check.
        System.setProperty("http.proxyPort", "1");
        TalkDetailsActivity failed = start(TalkDetailsActivity.class, new Intent().putExtra("id", "11"));
        waitFor("load failed", () -> "网络不给力哦".equals(toast()));
        click(failed, R.id.add);
        assertNull(nextIntent());
        System.setProperty("http.proxyPort", port);
        // The topic list stays open, so later waits can check that it follows the likes and
        // comments.
        AbsListView all = list(start(TalkListActivity.class, null).getWindow().getDecorView(), R.id.listview);
        waitFor("topic list", () -> count(all) == 10);
        Events ev = new Events();
        EventBus.getDefault().register(ev);
        TalkDetailsActivity a = topic("11");
        // Cleared after the topic opens, so only posts caused by the like clicks are counted.
        ev.got.clear();
        String likes = text(a, R.id.like_num);
        click(a, R.id.like_linear);
        waitFor("liked", () -> ev.got.size() == 1);
        // Opening the topic again reads the stored count, which after liking is one more than
        // before.
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), text(topic("11"), R.id.like_num));
        // Topic 11 is the list's second row, and its count there reaches 26 after the like.
        waitFor("list shows the like", () -> count(all) == 10 && text(row(all, 1), R.id.like_num).equals("26"));
        click(a, R.id.like_linear);
        waitFor("unliked", () -> ev.got.size() == 2);
        // A second click takes the like back, and the reopened topic shows the original count.
        assertEquals(likes, text(topic("11"), R.id.like_num));

        AbsListView comments = list(a.getWindow().getDecorView(), R.id.listview);
        // Two comments before adding; the new one appears first, which makes 3, and the topic's
        // comment count in the list also becomes 3.
        assertEquals(2, count(comments));
        click(a, R.id.add);
        PostCommentActivity p = next(PostCommentActivity.class);
        // An empty comment is refused by toast.
        click(p, R.id.postcomment_sub);
        assertEquals("请输入评论内容", toast());
        type(p, R.id.postcomment_content, "学到了");
        click(p, R.id.postcomment_sub);
        waitFor("comment shown", () -> count(list(a.getWindow().getDecorView(), R.id.listview)) == 3);
        assertTrue(p.isFinishing());
        assertTrue(texts(row(list(a.getWindow().getDecorView(), R.id.listview), 0)).contains("学到了"));
        waitFor("list shows the comment", () -> count(all) == 10 && text(row(all, 1), R.id.comment).equals("3"));
    }

    private VoteActivity vote() {
        VoteActivity v = start(VoteActivity.class, new Intent().putExtra("id", "12"));
        // Waits for all four options of vote topic 12.
        waitFor("options", () -> count(list(v.getWindow().getDecorView(), R.id.listview)) == 4);
        return v;
    }

    @Test
    public void voteIsCountedOnce() {
        signIn();
        AbsListView all = list(start(TalkListActivity.class, null).getWindow().getDecorView(), R.id.listview);
        waitFor("topic list", () -> count(all) == 10);
        Events ev = new Events();
        EventBus.getDefault().register(ev);
        VoteActivity v = vote();
        // The total is 39 votes before voting.
        assertEquals("39", text(v, R.id.comment));
        AbsListView lv = list(v.getWindow().getDecorView(), R.id.listview);
        // A refresh clears the pick, so voting then sends nothing.
        lv.performItemClick(row(lv, 1), 1, 0);
        Object before = lv.getAdapter();
        pullDown(v.findViewById(R.id.refreshLayout));
        waitFor("reloaded", () -> lv.getAdapter() != before && count(lv) == 4);
        click(v, R.id.add);
        // settle gives any request time to be answered; the total stays at 39 and no updataVote is
        // posted.
        settle(300);
        assertEquals("39", text(v, R.id.comment));
        assertFalse(ev.got.contains("updataVote"));
        // Picking row 0 and voting raises the total from 39 to 40 and posts updataVote.
        lv.performItemClick(row(lv, 0), 0, 0);
        click(v, R.id.add);
        waitFor("voted", () -> ev.got.contains("updataVote"));
        assertEquals("40", text(v, R.id.comment));
        // The first row of the topic list shows the new total.
        waitFor("list shows the vote", () -> count(all) == 10 && text(row(all, 0), R.id.tp).equals("40"));
        // A second vote is not counted: once reopened, the total is still 40 and row 0 reads 13
        // votes and chosen.
        click(v, R.id.add);
        settle(500);
        VoteActivity again = vote();
        assertEquals("40", text(again, R.id.comment));
        View first = row(list(again.getWindow().getDecorView(), R.id.listview), 0);
        // texts joins the row's shown texts with |, so the whole row is checked at once.
        assertEquals("EDG|13票|已选|", texts(first));
    }

    @Test
    public void publishTopicWithImagesPickedTwice() throws Exception {
        signIn();
        TalkListActivity t = start(TalkListActivity.class, null);
        click(t, R.id.talklist_posttopic);
        PostTopicActivity p = next(PostTopicActivity.class);
        AbsListView grid = list(p.getWindow().getDecorView(), R.id.publish_gridview);
        // The grid starts with only the add cell, and each pick places image cells before it.
        assertEquals("only the add cell", 1, count(grid));
        // Three small temporary files with .png names serve as the picked images.
        Uri[] png = new Uri[3];
        for (int i = 0; i < 3; i++) {
            File f = File.createTempFile("pick", ".png");
            new FileOutputStream(f).write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            png[i] = Uri.fromFile(f);
        }
        grid.performItemClick(row(grid, 0), 0, 0);
        // Answers the picker started by the add cell with a single URI in the intent's data.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(png[0]));
        assertEquals("image and add cell", 2, count(list(p.getWindow().getDecorView(), R.id.publish_gridview)));
        // A second pick adds to the first.
        AbsListView again = list(p.getWindow().getDecorView(), R.id.publish_gridview);
        // The add cell now sits at index 1. This second pick returns two URIs as ClipData, which
        // are added to the first: 1 + 2 images plus the add cell make 4.
        again.performItemClick(row(again, 1), 1, 1);
        ClipData two = ClipData.newRawUri("", png[1]);
        two.addItem(new ClipData.Item(png[2]));
        Intent picked = new Intent();
        picked.setClipData(two);
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        assertEquals("three images and add cell", 4, count(list(p.getWindow().getDecorView(), R.id.publish_gridview)));
        type(p, R.id.publish_context, "新话题内容");
        // Each picker is confirmed with its first entry.
        pick(p, R.id.post_lx, 0);
        pick(p, R.id.post_type, 0);
        click(p, R.id.publish_submit);
        // The topic list screen t is still open and shows the new topic at the top once it is
        // published.
        AbsListView lv = list(t.getWindow().getDecorView(), R.id.listview);
        waitFor("published", () -> count(lv) > 0 && texts(row(lv, 0)).contains("新话题内容"));
        assertTrue(p.isFinishing());
        // The topic's image grid holds the three images.
        assertEquals("images on the topic", 3, count(list(row(lv, 0), R.id.item_circle_grid)));
    }

    @Test
    public void publishVoteNeedsFourOptions() {
        signIn();
        TalkListActivity t = start(TalkListActivity.class, null);
        click(t, R.id.talklist_postvote);
        PostVoteActivity pv = next(PostVoteActivity.class);
        type(pv, R.id.publish_context, "最强上单是谁");
        // publish_time is confirmed with the wheels as they open, since no values are given.
        pick(pv, R.id.publish_time);
        pick(pv, R.id.post_type, 0);
        click(pv, R.id.publish_submit);
        // Submitting the vote form opens the options screen.
        AddVoteListActivity av = next(AddVoteListActivity.class);
        AbsListView options = list(av.getWindow().getDecorView(), R.id.publish_listview);
        // Only three options are filled through the rows' edit fields, and submitting then is
        // refused by toast.
        for (int i = 0; i < 3; i++) ((EditText) row(options, i).findViewById(R.id.item_addvote_edit)).setText("选手" + i);
        click(av, R.id.publish_submit);
        assertEquals("投票选项至少需要4个", toast());
        ((EditText) row(options, 3).findViewById(R.id.item_addvote_edit)).setText("选手3");
        // With the fourth option filled, submit publishes; both the options screen and the vote
        // form finish, and the new vote heads the topic list.
        click(av, R.id.publish_submit);
        AbsListView lv = list(t.getWindow().getDecorView(), R.id.listview);
        waitFor("published", () -> count(lv) > 0 && texts(row(lv, 0)).contains("最强上单是谁"));
        assertTrue(av.isFinishing() && pv.isFinishing());
    }

    @Test
    public void killerListSearchDetailsAndOrder() {
        MainActivity main = startApp();
        click(main, R.id.tab_killer);
        // The 大神 tab lists 5 entries, and searching by name narrows it to 2.
        waitFor("list", () -> count(list(main.getWindow().getDecorView(), R.id.listview)) == 5);
        AbsListView lv = list(main.getWindow().getDecorView(), R.id.listview);
        type(main, R.id.killer_search, "阿杰");
        click(main, R.id.killer_sub);
        waitFor("search", () -> count(lv) == 2);
        // A row click opens the details, whose name field is then checked.
        row(lv, 0).performClick();
        KillerDetailsActivity d = next(KillerDetailsActivity.class);
        assertEquals("大神阿杰", text(d, R.id.killerdetails_name));
        click(d, R.id.killerdetails_sub);
        PostOrderActivity o = next(PostOrderActivity.class);
        click(o, R.id.postorder_sub);
        // As a guest, ordering leads to sign-in; after signIn the same open form is used.
        assertEquals("a guest signs in first", PassloadingActivity.class.getName(), nextIntent().getComponent().getClassName());
        signIn();
        type(o, R.id.postorder_account, "edg001");
        type(o, R.id.postorder_name, "小明");
        type(o, R.id.postorder_phone, "13800000000");
        click(o, R.id.postorder_sub);
        // With the account, name and phone but no note, the form is refused; filling
        // postorder_more completes it.
        assertEquals("请填写完整信息", toast());
        type(o, R.id.postorder_more, "晚上八点");
        click(o, R.id.postorder_sub);
        waitFor("ordered", o::isFinishing);
        assertEquals("下单成功", toast());
    }

    @Test
    public void pointsMallExchangesOnlyWhenPointsSuffice() {
        MainActivity main = startApp();
        click(main, R.id.tab_shopping);
        waitFor("items", () -> count(list(main.getWindow().getDecorView(), R.id.shopping_list)) == 4);
        AbsListView grid = list(main.getWindow().getDecorView(), R.id.shopping_list);
        // Guests see a sign-in prompt in place of points, and the details link leads to sign-in.
        assertEquals("登录后查看", text(main, R.id.shopping_integral));
        click(main, R.id.shopping_details);
        assertEquals(PassloadingActivity.class.getName(), nextIntent().getComponent().getClassName());
        signIn();
        // Posting loading after signIn makes the open tab reload and show the user's 500 points.
        EventBus.getDefault().post("loading");
        waitFor("points", () -> text(main, R.id.shopping_integral).equals("500"));

        // Item 3 costs more than 500 points, so the exchange is refused by toast.
        row(grid, 3).performClick();
        click(next(CommodityActivity.class), R.id.commodity_sub);
        assertEquals("积分不足,无法兑换", toast());
        row(grid, 2).performClick();
        CommodityActivity c = next(CommodityActivity.class);
        // pick clicks commodity_sub until its dialog shows, then confirms it.
        pick(c, R.id.commodity_sub);
        waitFor("exchanged", c::isFinishing);
        SubOrderActivity s = next(SubOrderActivity.class);
        assertTrue(texts(s.getWindow().getDecorView()).contains("兑换成功"));
        // Points drop from 500 to 50, so item 2 costs 450, which is the -450 the first record
        // shows.
        waitFor("points deducted", () -> text(main, R.id.shopping_integral).equals("50"));

        click(main, R.id.shopping_details);
        IntegralListActivity records = next(IntegralListActivity.class);
        AbsListView lv = list(records.getWindow().getDecorView(), R.id.listview);
        waitFor("records", () -> count(lv) > 0);
        assertTrue(texts(row(lv, 0)).contains("-450"));
        // The exchange link opens ExchangeActivity.
        click(main, R.id.shopping_exchange);
        next(ExchangeActivity.class);
    }
}
