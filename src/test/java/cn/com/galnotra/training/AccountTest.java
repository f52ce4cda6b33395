/*
 * Runs the account screens from end to end under Robolectric, with requests answered through
 * BackendStandIn: signing in, signing up with an SMS code, resetting a password, editing one's
 * details, the about and feedback screens, and the mine tab. Each test builds activities with
 * AppTestBase.start, acts through click and type, and uses waitFor wherever a reply has to arrive
 * on the main looper. Results are read from toasts, from activities that are finishing, from
 * EventBus posts and from the user held in Constants.
 */
package cn.com.galnotra.training;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.galnotra.training.ui.activity.AboutMeActivity;
import cn.com.galnotra.training.ui.activity.FeedBackActvity;
import cn.com.galnotra.training.ui.activity.ForgetPassActivity;
import cn.com.galnotra.training.ui.activity.MainActivity;
import cn.com.galnotra.training.ui.activity.MyDetailsActivity;
import cn.com.galnotra.training.ui.activity.PassloadingActivity;
import cn.com.galnotra.training.ui.activity.WebDetailsActivity;
import cn.com.galnotra.training.util.Constants;
import cn.com.galnotra.training.util.http.HttpModel;
import cn.com.imageselect.util.http.RequestCallbackListener;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendStandIn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    @Test
    public void signInStoresUserAndPostsLoading() {
        Events events = new Events();
        // Registered before signing in, so the loading post made on success is recorded.
        EventBus.getDefault().register(events);
        PassloadingActivity a = start(PassloadingActivity.class, null);
        // Empty fields are refused one at a time, each with its own toast, checked right after the
        // click: the phone first, then the password.
        click(a, R.id.loading_load);
        assertEquals("请输入手机号", toast());
        type(a, R.id.loading_phone, "13800000000");
        click(a, R.id.loading_load);
        assertEquals("请输入密码", toast());
        type(a, R.id.loading_pass, "000000");
        click(a, R.id.loading_load);
        // A wrong password gets a reply whose toast differs from the last prompt; waiting for that
        // change shows the reply has arrived before the test checks that no one is signed in.
        waitFor("refusal", () -> !"请输入密码".equals(toast()));
        assertFalse(Constants.isLoging());
        type(a, R.id.loading_pass, "123456");
        click(a, R.id.loading_load);
        waitFor("signed in", a::isFinishing);
        EventBus.getDefault().unregister(events);
        assertEquals("玩家小明", Constants.user.getUserName());
        // Checks both the user in memory and the one Constants.getUser reads back for the
        // application.
        assertEquals("13800000000", Constants.getUser(RuntimeEnvironment.getApplication()).getUserMobile());
        assertTrue(events.got.contains("loading"));
    }

    @Test
    public void signUpNeedsTheSmsCode() {
        PassloadingActivity a = start(PassloadingActivity.class, null);
        // After loading_signup the same form also needs a code, which the toast asks for until one
        // is typed.
        click(a, R.id.loading_signup);
        type(a, R.id.loading_phone, "13900000001");
        type(a, R.id.loading_pass, "abc123");
        click(a, R.id.loading_load);
        assertEquals("请输入验证码", toast());
        click(a, R.id.loading_btn);
        waitFor("code sent", () -> "验证码已发送".equals(toast()));
        // A wrong code of seven digits; as with the password, the test waits for the toast to
        // change before checking that no one is signed in.
        type(a, R.id.loading_code, "0000000");
        click(a, R.id.loading_load);
        waitFor("refusal", () -> !"验证码已发送".equals(toast()));
        assertFalse(Constants.isLoging());
        // The code that BackendStandIn.smsCode gives for this number is accepted, and the screen
        // finishes.
        type(a, R.id.loading_code, BackendStandIn.smsCode("13900000001"));
        click(a, R.id.loading_load);
        waitFor("signed up and in", a::isFinishing);
        assertEquals("13900000001", Constants.getUser(RuntimeEnvironment.getApplication()).getUserMobile());
    }

    @Test
    public void forgottenPassword() {
        ForgetPassActivity a = start(ForgetPassActivity.class, null);
        type(a, R.id.loading_phone, "13800000000");
        click(a, R.id.loading_btn);
        waitFor("code sent", () -> "验证码已发送".equals(toast()));
        type(a, R.id.loading_code, BackendStandIn.smsCode("13800000000"));
        click(a, R.id.loading_load);
        // With a code but no new password, the reset is refused by toast.
        assertEquals("请输入新密码", toast());
        type(a, R.id.loading_pass, "654321");
        click(a, R.id.loading_load);
        waitFor("changed", a::isFinishing);
        // Signing in again with the new password shows that the reset reached the backend.
        PassloadingActivity p = start(PassloadingActivity.class, null);
        type(p, R.id.loading_phone, "13800000000");
        type(p, R.id.loading_pass, "654321");
        click(p, R.id.loading_load);
        waitFor("signed in with the new password", Constants::isLoging);
    }

    @Test
    public void myDetailsEditHeadAndSignOut() throws Exception {
        // signIn stores the user directly, so the details screen opens already signed in and shows
        // the phone number.
        signIn();
        MyDetailsActivity a = start(MyDetailsActivity.class, null);
        assertTrue(texts(a.getWindow().getDecorView()).contains("13800000000"));
        // Each field has its own edit switch. tv_title_edit saves, and the wait ends once
        // Constants.user holds the new name.
        click(a, R.id.my_edit);
        type(a, R.id.my_name, "新名字");
        click(a, R.id.my_signature_edit);
        type(a, R.id.my_signature, "新签名");
        click(a, R.id.tv_title_edit);
        waitFor("saved", () -> "新名字".equals(Constants.user.getUserName()));
        assertEquals("新签名", Constants.getUser(a).getSignature());

        click(a, R.id.my_head);
        // A small temporary file with a .png name is returned as the picked image.
        File png = File.createTempFile("head", ".png");
        new FileOutputStream(png).write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The head click started an activity for a result; answering that same intent with
        // RESULT_OK and the file's URI is how the screen gets the choice.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // The upload counts as saved once the header URL lies under Constants.IMAGEURL and no
        // longer ends in u1.png.
        waitFor("head saved", () -> Constants.user.getHeaderUrl().startsWith(Constants.IMAGEURL)
                && !Constants.user.getHeaderUrl().endsWith("u1.png"));

        // Signing out waits for no reply: once the click's looper work has run, the screen is
        // finishing and the stored user is gone.
        click(a, R.id.my_signout);
        assertTrue(a.isFinishing());
        assertFalse(Constants.isLoging());
        assertNull(Constants.getUser(a));
    }

    @Test
    public void aboutOpensWebPage() {
        AboutMeActivity a = start(AboutMeActivity.class, null);
        assertTrue(texts(a.getWindow().getDecorView()).contains("当前版本"));
        click(a, R.id.about_ys);
        // The about screen starts WebDetailsActivity; next checks that intent and builds the page
        // from it, and then the page's title and the asset it loaded are checked.
        WebDetailsActivity w = next(WebDetailsActivity.class);
        assertEquals("隐私政策", ((TextView) w.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals("file:///android_asset/privacy.html", shadowOf((android.webkit.WebView) w.findViewById(R.id.newsweb)).getLastLoadedUrl());
    }

    @Test
    public void feedback() {
        FeedBackActvity a = start(FeedBackActvity.class, null);
        // Content is required. Once it and a contact number are typed, the screen finishes when
        // the reply arrives.
        click(a, R.id.question_submit);
        assertEquals("请输入反馈内容", toast());
        type(a, R.id.question_content, "希望增加更多比赛");
        type(a, R.id.question_qq, "12345");
        click(a, R.id.question_submit);
        waitFor("sent", a::isFinishing);
    }

    @Test
    public void mineTab() {
        MainActivity main = start(MainActivity.class, null);
        // MainActivity starts another screen when it is created; that intent is taken off the
        // queue, so the next intent checked is the one the header click makes.
        nextIntent();
        click(main, R.id.tab_other);
        // As a guest, the header offers to sign in or sign up, and clicking it opens the sign-in
        // screen.
        assertTrue(texts(main.findViewById(R.id.other_header)).contains("登录/注册"));
        click(main, R.id.other_header);
        next(PassloadingActivity.class);

        signIn();
        boolean[] done = {false};
        // An order is placed directly through HttpModel, and its callback is awaited, so the mine
        // tab has exactly one order to list.
        new HttpModel(new RequestCallbackListener() {
            public void doResult(String result, int code) { done[0] = true; }
            public void onErr(String message) { }
        }).postOrder("1", "acc01", "中单", "13800000000", "晚上", 1);
        waitFor("order placed", () -> done[0]);
        // The loading post prompts the tab that is already open to reload; it then lists the
        // single order, shows the signed-in name, and its header opens the details screen.
        EventBus.getDefault().post("loading");
        ListView list = main.findViewById(R.id.listview);
        waitFor("orders", () -> list.getAdapter().getCount() == 1);
        assertTrue(texts(main.findViewById(R.id.other_header)).contains("玩家小明"));
        click(main, R.id.other_header);
        next(MyDetailsActivity.class);
    }
}
