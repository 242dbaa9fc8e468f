/*
 * Drives the account screens end to end: it opens LoginActivity through the person tab's login
 * gate, types into fields, taps, and waits until the expected screen finishes or the expected
 * toast appears. Two @Before hooks set up shared capture for each test. System.out is teed into a
 * buffer so smsCode can read back the SMS codes printed there, and a default CookieHandler records
 * the URL of each request made on the app's HTTP thread, which noUrlCarries then scans for
 * passwords and codes. restoreConsole undoes both. Screens started by a screen are not launched by
 * Robolectric, so next and the shadows' started-activity queues build each following activity from
 * its recorded intent.
 */
package com.elbevo.cn.cyp.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.elbevo.cn.cyp.AppCase;
import com.elbevo.cn.cyp.R;
import com.elbevo.cn.cyp.activity.BaseActivity;
import com.elbevo.cn.cyp.activity.ForgetPwdActivity;
import com.elbevo.cn.cyp.activity.LoginActivity;
import com.elbevo.cn.cyp.activity.MainActivity;
import com.elbevo.cn.cyp.activity.ProtocolActivity;
import com.elbevo.cn.cyp.activity.RegisterActivity;
import com.elbevo.cn.cyp.activity.RegisterFinishActivity;
import com.elbevo.cn.cyp.activity.RegisterThirdActivity;
import com.elbevo.cn.cyp.utils.SharedPrefrecesUtils;
import com.elbevo.cn.cyp.view.WebFragment2;
import com.elbevo.cn.cyp.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.CookieHandler;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account screens: log in, register, forgotten password, user agreement. */
public class AccountTest extends AppCase {

    /** The backend stand-in's SMS gateway prints each code on the console; the user reads it there. */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * The System.out that was in place before readConsole. Every byte is still echoed to it, and
     * it is put back after each test.
     */
    private PrintStream realOut;
    /**
     * Kept so the register test can pause and resume the login activity after the later screens
     * finish.
     */
    private ActivityController<LoginActivity> loginScreen;
    /** The URLs of the app's requests (the HTTP stack asks the cookie handler about each one). */
    private final List<String> urls = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void readConsole() {
        realOut = System.out;
        // The autoflush flag makes println flush at once, so a printed code reaches the buffer
        // before smsCode polls it.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // Writes take the buffer's lock because smsCode reads and resets the buffer under
                // that same lock. Without it, bytes written between toString and reset would be
                // lost.
                synchronized (console) {
                    console.write(b);
                }
                // Echoing keeps the output visible on the real console while it is captured.
                realOut.write(b);
            }
        }, true));
    }

    @Before
    public void recordUrls() {
        CookieHandler.setDefault(new CookieHandler() {
            @Override
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
                // Only lookups from a thread named xutils-http are recorded, so URLs asked about
                // on other threads are not checked by noUrlCarries.
                if (Thread.currentThread().getName().equals("xutils-http")) urls.add(uri.toString());
                // An empty map adds no Cookie header to the request.
                return Collections.emptyMap();
            }

            // Cookies sent back in responses are dropped, so no request gets cookies through this
            // handler.
            @Override
            public void put(URI uri, Map<String, List<String>> headers) {
            }
        });
    }

    @After
    public void restoreConsole() {
        System.setOut(realOut);
        // Clearing the default stops later test classes from recording into this instance's list.
        CookieHandler.setDefault(null);
    }

    /** Passwords and SMS codes go in the form body, not in a URL that logs, proxies and caches keep. */
    private void noUrlCarries(String... secrets) {
        // Each URL is the failure message, so a failing run names the request that carried the
        // secret.
        for (String url : urls) {
            for (String s : secrets) assertFalse(url, url.contains(s));
        }
    }

    /**
     * Waits until the console shows an SMS line for this mobile and returns the code from the last
     * such line. For example, the output "SMS to 13911110001: code 482913" yields "482913".
     */
    private String smsCode(String mobile) {
        Pattern p = Pattern.compile("SMS to " + mobile + ": code (\\d+)");
        // A one-element array lets the lambda passed to idleUntil hand the code back.
        String[] code = new String[1];
        idleUntil(() -> {
            synchronized (console) {
                Matcher m = p.matcher(console.toString());
                while (m.find()) code[0] = m.group(1);
                // The buffer is cleared only once a code is found, so output printed before the
                // SMS line is kept. Clearing it makes a later call wait for a new code instead of
                // reading this one again.
                if (code[0] != null) console.reset();
            }
            return code[0] != null;
        });
        return code[0];
    }

    /** Starts the app and taps the avatar on the person tab: the login gate opens LoginActivity. */
    private LoginActivity openLogin() {
        startMain();
        main.findViewById(R.id.ll_person_bottom).performClick();
        idle(300);
        main.findViewById(R.id.sdv_head_person).performClick();
        // While logged out, the avatar tap starts LoginActivity for result. Robolectric only
        // records the intent in main's shadow, so the test builds the activity from it.
        ShadowActivity.IntentForResult gate = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), gate.intent.getComponent().getClassName());
        // Clearing main's queue means later started-activity checks on main see only what happens
        // after this point.
        shadowOf(main).clearNextStartedActivities();
        loginScreen = Robolectric.buildActivity(LoginActivity.class, gate.intent).setup();
        return loginScreen.get();
    }

    /** The activity a screen started last, created and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the oldest started intent that has not yet been read. If the screen started
        // nothing, this is null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void toastSays(String text) {
        // Waits instead of asserting once, because these toasts follow a server reply that arrives
        // later.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String pref(String key) {
        return SharedPrefrecesUtils.getStrFromSharedPrefrences(key, RuntimeEnvironment.getApplication());
    }

    /** A user made at the backend (code from the console), for jobs that change an account. */
    private String newUser(String mobile, String password) throws Exception {
        get("/member/get-mobile-regcode?ajax=json&mobile=" + mobile);
        get("/member/register-by-mobile?ajax=json&mobile=" + mobile + "&password=" + password + "&code=" + smsCode(mobile));
        // Returns the mobile so a test can assign it in one line. smsCode has already cleared the
        // console, so the test's own smsCode call waits for a new code.
        return mobile;
    }

    @Test
    public void logInStoresTheUserLogsIntoChatAndOpensTheApp() {
        LoginActivity login = openLogin();
        type(login, R.id.et_user_name_login, MOBILE);
        type(login, R.id.et_user_pwd_login, PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishing marks the end of the login request and the chat log-in.
        idleUntil(login::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The seeded MOBILE account is expected to be stored with id 1 and chat user u1.
        assertEquals("1", pref("userId"));
        assertEquals(MOBILE, pref("mobile"));
        // The static BaseActivity.ssid must match the stored preference and must not be empty.
        assertEquals(BaseActivity.ssid, pref("ssid"));
        assertFalse(BaseActivity.ssid.isEmpty());
        assertEquals("u1", pref("userNameHx"));
        assertEquals("u1", EMChatManager.getInstance().getCurrentUser());
        noUrlCarries("password=" + PASSWORD);
    }

    @Test
    public void logInWithAnEmptyFieldSendsNothingAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_login).performClick();
        // The empty-username check runs without a request, so its toast is already there and no
        // wait is needed.
        assertEquals("用户名不能为空!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_user_name_login, MOBILE);
        login.findViewById(R.id.tv_login).performClick();
        idle(300);
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_user_pwd_login, "wrong");
        login.findViewById(R.id.tv_login).performClick();
        toastSays("用户名或密码错误");
        // A wrong password keeps the login screen open. The empty ssid preference shows that
        // nothing was stored.
        assertFalse(login.isFinishing());
        assertEquals("", pref("ssid"));
    }

    @Test
    public void registerWithSmsCodeThenAvatarAndNicknameOpensTheApp() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_register_login).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        String mobile = "13911110001";

        // A seven-digit number is refused before any code is requested.
        type(register, R.id.et_phone_number_register, "1391111");
        register.findViewById(R.id.tv_get_security_code_register).performClick();
        assertEquals("请输入11位的电话号码！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone_number_register, mobile);
        register.findViewById(R.id.tv_get_security_code_register).performClick();
        toastSays("验证码已发送");
        TextView getCode = register.findViewById(R.id.tv_get_security_code_register);
        // After sending, the button shows a countdown and cannot be tapped again.
        assertTrue(getCode.getText().toString().startsWith("倒计时:"));
        assertFalse(getCode.isClickable());
        String code = smsCode(mobile);

        // Chooses a code that must differ from the real one: 000000, or 111111 if the real code is
        // 000000.
        type(register, R.id.et_security_code_register, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.et_pwd_register, "pass01");
        register.findViewById(R.id.tv_register).performClick();
        toastSays("验证码错误");
        type(register, R.id.et_security_code_register, code);
        register.findViewById(R.id.tv_register).performClick();
        idleUntil(register::isFinishing);
        // Neither the password nor the SMS code may appear in the URL of any request.
        noUrlCarries("password=pass01", "code=" + code);

        // second screen: avatar from the photo picker, then the nickname
        RegisterFinishActivity finish = next(register, RegisterFinishActivity.class);
        finish.findViewById(R.id.sdv_head_register_finish).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(finish).getNextStartedActivityForResult();
        assertEquals("me.iwf.photopicker.PhotoPickerActivity", picker.intent.getComponent().getClassName());
        // The picker's result is simulated with a temporary copy of an image from the project,
        // delivered below as the SELECTED_PHOTOS path list.
        File photo = File.createTempFile("photo", ".png");
        Files.copy(new File("stubs/server/img/avatar.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(finish).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        toastSays("更新头像成功");
        type(finish, R.id.et_nicakname_register_finish, "新用户");
        finish.findViewById(R.id.tv_register_finish).performClick();
        idleUntil(finish::isFinishing);

        // back on the login screen, which opens the app logged in as the new user
        loginScreen.pause().resume();
        // Resuming the login screen after registration makes it finish and open MainActivity.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Logs in at the backend directly to read the stored profile, which must hold the new
        // nickname and an uploaded logo path.
        String me = get("/member/login?ajax=json&username=" + mobile + "&password=pass01");
        assertTrue(me, me.contains("\"nickname\":\"新用户\"") && me.contains("/img/logo_"));
        assertTrue(pref("logom").contains("/img/logo_"));
        personTabShows("新用户");
        // a later login screen (e.g. after logging out) stays open
        assertFalse(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        // A fresh account is used so that resetting its password leaves the seeded account alone.
        String mobile = newUser("13911110002", "old001");
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_forget_the_password_login).performClick();
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone_number_forget_pwd, mobile);
        forget.findViewById(R.id.tv_get_security_code_forget_pwd).performClick();
        String code = smsCode(mobile);
        type(forget, R.id.et_security_code_forget_pwd, code);
        type(forget, R.id.et_pwd_forget_pwd, "new001");
        forget.findViewById(R.id.tv_finish_forget_pwd).performClick();
        idleUntil(forget::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        noUrlCarries("password=new001", "code=" + code);

        // The old password must now fail and the new one must succeed.
        type(login, R.id.et_user_name_login, mobile);
        type(login, R.id.et_user_pwd_login, "old001");
        login.findViewById(R.id.tv_login).performClick();
        toastSays("用户名或密码错误");
        type(login, R.id.et_user_pwd_login, "new001");
        login.findViewById(R.id.tv_login).performClick();
        idleUntil(login::isFinishing);
        assertEquals(mobile, pref("mobile"));
    }

    @Test
    public void userAgreementOpensFromTheRegisterScreen() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_register_login).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        register.findViewById(R.id.tv_registration_protocol).performClick();
        ProtocolActivity protocol = next(register, ProtocolActivity.class);
        assertEquals("用户协议", ((TextView) protocol.findViewById(R.id.tv_title_actionbar)).getText().toString());
        // The fragment commit is still pending after setup, so it is run here before the container
        // is looked up.
        protocol.getSupportFragmentManager().executePendingTransactions();
        assertTrue(protocol.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WebFragment2);
    }

    /** The screen a third-party sign-in ends on, once its requests and the chat log-in are answered. */
    private static Intent startedAfterSignIn(Activity login) {
        // peek leaves the intent queued, and get then takes it, so the returned intent is the
        // first one started.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Back in the app, the person tab shows the signed-in user's nickname and picture. */
    private void personTabShows(String nickname) {
        // Taps the home tab first so that the person tab is entered again.
        main.findViewById(R.id.ll_indulgence_bottom).performClick();
        idle(300);
        main.findViewById(R.id.ll_person_bottom).performClick();
        // Waiting for the avatar drawable means the profile has loaded, so the nickname can be
        // checked.
        idleUntil(() -> ((ImageView) main.findViewById(R.id.sdv_head_person)).getDrawable() != null);
        assertEquals(nickname, ((TextView) main.findViewById(R.id.tv_name_person)).getText().toString());
    }

    /** Binds a phone to the third-party account with an SMS code, which opens the app. */
    private void bindPhone(Intent bind, String mobile) {
        RegisterThirdActivity third = Robolectric.buildActivity(RegisterThirdActivity.class, bind).setup().get();
        assertEquals("绑定手机", ((TextView) third.findViewById(R.id.tv_title_actionbar)).getText().toString());
        type(third, R.id.et_phone_number_register, mobile);
        third.findViewById(R.id.tv_get_security_code_register).performClick();
        String code = smsCode(mobile);
        type(third, R.id.et_security_code_register, code);
        // Waits for the code-sent toast so that its reply has come back before the bind is
        // submitted.
        idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        third.findViewById(R.id.tv_register).performClick();
        idleUntil(third::isFinishing);
        noUrlCarries("code=" + code);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A successful bind opens MainActivity and stores the bound mobile.
        assertEquals(MainActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        assertEquals(mobile, pref("mobile"));
    }

    @Test
    public void qqSignInOfANewAccountBindsAPhoneAndOpensTheApp() throws Exception {
        LoginActivity login = openLogin();
        login.findViewById(R.id.ll_qq_login).performClick();
        assertFalse(login.isFinishing()); // it waits for QQ's answer
        Intent bind = startedAfterSignIn(login);
        assertEquals(RegisterThirdActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("qq", bind.getStringExtra("type"));
        // The ssid is already stored before the phone is bound.
        assertFalse(pref("ssid").isEmpty());
        bindPhone(bind, "13911110003");
        personTabShows("QQ用户");
        // Registering the same openid again must report the account as bound, with its QQ
        // nickname.
        String again = get("/thirdparty/register?ajax=json&type=qq&openid=" + bind.getStringExtra("openid"));
        assertTrue(again, again.contains("\"is_binded\":1") && again.contains("\"nickname\":\"QQ用户\""));
    }

    @Test
    public void weiboSignInOfANewAccountBindsAPhoneAndOpensTheApp() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.ll_sina_login).performClick();
        Intent bind = startedAfterSignIn(login);
        assertEquals(RegisterThirdActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("sinaweibo", bind.getStringExtra("type"));
        // The openid passed on is SsoHandler.STANDIN_UID, the uid the Weibo handler supplies.
        assertEquals(SsoHandler.STANDIN_UID, bind.getStringExtra("openid"));
        assertFalse(pref("userNameHx").isEmpty());
        bindPhone(bind, "13911110004");
        personTabShows("微博用户");
    }

    @Test
    public void weChatSignInHandsTheCodeToWXEntryActivity() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.ll_weixin_login).performClick();
        // The WeChat button starts WXEntryActivity straight away, with no reply to wait for.
        Intent answer = shadowOf(login).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // the code goes on to WeChat's web API (not rebuilt), where the sign-in stops
        assertTrue(LoginActivity.WeiXin.WX_CODE.startsWith("WXSTANDINCODE"));
        // The entry activity finishes once it has taken the code, and the login screen stays open.
        assertTrue(entry.isFinishing());
        assertFalse(login.isFinishing());
    }
}
