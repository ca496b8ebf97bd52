/*
 * Drives the account screens under Robolectric the way a user would, through the App helper: open
 * a screen or follow the next started one, type into fields, click, and read the latest toast. It
 * then checks the in-process server through App.store() and the saved preferences. The server's
 * users, codes and push ids outlive each test, so each test makes fresh users and phones with
 * App.newUser and App.newPhone. Sent SMS codes sit in the store keyed by the phone plus "/1" for
 * registration or "/2" for a password reset, which is how a test reads the code a user would
 * receive.
 */
package com.renretia.ybt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import cn.jpush.android.api.JPushInterface;

import com.renretia.ybt.App;
import com.renretia.ybt.Backend;
import com.renretia.ybt.R;
import com.renretia.ybt.config.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import server.User;

/** Issue 6: launch, register, login, forgot password, settings and feedback, through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Device token read in setUp; the server ties the logged-in user and the push id to it, so
     * tests compare App.store().userOf(token) with the user they expect.
     */
    private String token;

    @Before
    public void setUp() {
        // HomeActivity.mIndex is static, so a value set by another test would carry into this one;
        // it goes back to 0 before each test.
        HomeActivity.mIndex = 0;
        // The server outlives each test; this device starts logged out.
        token = App.deviceToken();
        App.store().logout(token);
    }

    @Test
    public void launchShowsWelcomeOnceThenLoginOrHome() {
        // Removing the saved token and the push id registered under it makes the next launch act
        // as the first one, which stores the token and registers again.
        PreferenceHelper.getInstance(App.context()).removeKey("token");
        App.store().pushIdOfToken.remove(token);
        App.launch();
        String stored = prefs().getString("token", "");
        // The token the launch saves is the device token itself, so "stored" and the setUp token
        // are the same string.
        assertEquals(App.deviceToken(), stored);
        // The first launch registers the push id under the token it has just stored.
        assertEquals(JPushInterface.getRegistrationID(App.context()), App.store().pushIdOfToken.get(stored));
        // The first launch shows WelcomeActivity, and its start button leads to the login screen.
        App.click(App.next(WelcomeActivity.class), R.id.tv_welcome_start);
        App.next(LoginActivity.class);

        // The next launch registers the push id under the token the first one stored.
        App.launch();
        assertEquals(JPushInterface.getRegistrationID(App.context()), App.store().pushIdOfToken.get(stored));
        // The second launch skips the welcome screen and goes straight to login, because no user
        // is logged in yet.
        App.next(LoginActivity.class);

        // Once a user is logged in under this device token, a launch opens HomeActivity instead of
        // the login screen.
        App.loginAs(App.newUser("abc123"));
        App.launch();
        App.next(HomeActivity.class);
    }

    @Test
    public void registerWithSmsCode() {
        LoginActivity login = App.open(LoginActivity.class);
        App.click(login, R.id.tv_login_register);
        // The register link first shows a dialog, and RegisterActivity starts only after tv_accept
        // in it is clicked.
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_accept));
        RegisterActivity register = App.next(RegisterActivity.class);
        String phone = App.newPhone();
        App.type(register, R.id.editText_phone, phone);
        App.click(register, R.id.tv_register_sendCode);
        // A sent code starts the countdown on the button, whose text then ends with the
        // seconds-left suffix.
        assertTrue(App.text(register, R.id.tv_register_sendCode).endsWith("秒后重新获取"));
        // The code is read from the server's store, as the SMS would deliver it; fillRegister also
        // ticks the agreement box.
        fillRegister(register, App.store().codes.get(phone + "/1"), "abc123", "abc123");
        App.click(register, R.id.tv_register);

        App.next(HomeActivity.class);
        User user = App.store().userByMobile(phone);
        assertEquals("abc123", user.password);
        assertSame(user, App.store().userOf(token));
        assertTrue(prefs().getBoolean("ISLOGIN", false));
        assertNull("the code is used up", App.store().codes.get(phone + "/1"));
    }

    @Test
    public void registerRules() {
        // Each click shows only the first failing check, so the asserts pin the order: phone,
        // code, password, then matching passwords. The send-code button and the register button
        // both check the phone first.
        RegisterActivity register = App.open(RegisterActivity.class);
        App.click(register, R.id.tv_register_sendCode);
        assertEquals(string(R.string.phone_null), App.toast());
        App.click(register, R.id.tv_register);
        assertEquals(string(R.string.phone_null), App.toast());
        String phone = App.newPhone();
        App.type(register, R.id.editText_phone, phone);
        App.click(register, R.id.tv_register);
        assertEquals(string(R.string.code_null), App.toast());
        // With a code present but both passwords empty, the empty-password message comes next.
        fillRegister(register, "123456", "", "");
        App.click(register, R.id.tv_register);
        assertEquals(string(R.string.pw_null), App.toast());
        fillRegister(register, "123456", "abc123", "abc124");
        App.click(register, R.id.tv_register);
        assertEquals(string(R.string.pw_same), App.toast());

        // No code was sent to this phone, then a wrong one: the server refuses both.
        fillRegister(register, "123456", "abc123", "abc123");
        App.click(register, R.id.tv_register);
        assertEquals("验证码错误", App.toast());
        App.click(register, R.id.tv_register_sendCode);
        String code = App.store().codes.get(phone + "/1");
        // Any code other than the sent one is wrong: if the sent code is "000000" the test types
        // "000001", otherwise "000000".
        fillRegister(register, code.equals("000000") ? "000001" : "000000", "abc123", "abc123");
        App.click(register, R.id.tv_register);
        assertEquals("验证码错误", App.toast());
        assertNull(App.store().userByMobile(phone));
        // A refused code leaves the screen open and creates no user.
        assertFalse(register.isFinishing());

        // A registered phone gets no code.
        App.type(register, R.id.editText_phone, App.newUser("abc123").mobile);
        App.click(register, R.id.tv_register_sendCode);
        assertEquals("该手机号已注册", App.toast());
        // The button goes back to its idle label, so no countdown started for the registered
        // phone.
        assertEquals("重新获取验证码", App.text(register, R.id.tv_register_sendCode));
    }

    @Test
    public void loginWithPhoneAndPassword() {
        User user = App.newUser("abc123");
        // The nickname set here is what a login saves under the "realyname" preference.
        user.nickname = "小王";
        LoginActivity login = App.open(LoginActivity.class);
        App.type(login, R.id.et_login_phone, user.mobile);
        App.type(login, R.id.et_login_pw, "abc123");
        App.click(login, R.id.tv_login);

        assertEquals("登录成功", App.toast());
        App.next(HomeActivity.class);
        assertSame(user, App.store().userOf(token));
        assertTrue(prefs().getBoolean("ISLOGIN", false));
        // A successful login saves the user id, phone and nickname in preferences, besides the
        // ISLOGIN flag.
        assertEquals(user.id, prefs().getString("USERID", ""));
        assertEquals(user.mobile, prefs().getString("phone", ""));
        assertEquals("小王", prefs().getString("realyname", ""));
        // The next login screen offers the phone again.
        assertEquals(user.mobile, App.text(App.open(LoginActivity.class), R.id.et_login_phone));
    }

    @Test
    public void loginRules() {
        // As with registration, each click shows only the first failing check: empty phone, empty
        // password, wrong password, then unknown phone.
        User user = App.newUser("abc123");
        LoginActivity login = App.open(LoginActivity.class);
        App.click(login, R.id.tv_login);
        assertEquals(string(R.string.phone_null), App.toast());
        App.type(login, R.id.et_login_phone, user.mobile);
        App.click(login, R.id.tv_login);
        assertEquals(string(R.string.pw_null), App.toast());
        App.type(login, R.id.et_login_pw, "abc124");
        App.click(login, R.id.tv_login);
        assertEquals("密码错误", App.toast());
        // The password field still holds "abc124", so only the phone can cause this refusal.
        App.type(login, R.id.et_login_phone, App.newPhone());
        App.click(login, R.id.tv_login);
        assertEquals("该手机号未注册", App.toast());
        assertNull(App.store().userOf(token));
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordThenLoginWithTheNewOne() {
        // Password-reset codes are keyed by the phone plus "/2", apart from registration codes.
        User user = App.newUser("old111");
        LoginActivity login = App.open(LoginActivity.class);
        App.click(login, R.id.tv_login_forgotPW);
        ForgotPWActivity forgot = App.next(ForgotPWActivity.class);
        App.type(forgot, R.id.et_forgot_phone, user.mobile);
        App.click(forgot, R.id.tv_fogot_sendCode);
        assertTrue(App.text(forgot, R.id.tv_fogot_sendCode).endsWith("秒后重新获取"));
        fillForgot(forgot, App.store().codes.get(user.mobile + "/2"), "new222", "new222");
        App.click(forgot, R.id.tv_forgot_resetting);
        assertEquals("密码设置成功", App.toast());
        // On success the reset screen finishes itself, and the same LoginActivity instance is used
        // below.
        assertTrue(forgot.isFinishing());
        assertEquals("new222", user.password);

        App.type(login, R.id.et_login_phone, user.mobile);
        App.type(login, R.id.et_login_pw, "old111");
        App.click(login, R.id.tv_login);
        // The old password no longer works after the reset.
        assertEquals("密码错误", App.toast());
        App.type(login, R.id.et_login_pw, "new222");
        App.click(login, R.id.tv_login);
        App.next(HomeActivity.class);
        assertSame(user, App.store().userOf(token));
    }

    @Test
    public void forgotPasswordRules() {
        User user = App.newUser("old111");
        ForgotPWActivity forgot = App.open(ForgotPWActivity.class);
        App.click(forgot, R.id.tv_fogot_sendCode);
        assertEquals(string(R.string.phone_null), App.toast());
        // Seven digits fail the phone format check, so no code is asked for.
        App.type(forgot, R.id.et_forgot_phone, "1390000");
        App.click(forgot, R.id.tv_fogot_sendCode);
        assertEquals(string(R.string.phone_geshi), App.toast());
        // An unknown phone gets no code (the screen shows no message for it).
        String unknown = App.newPhone();
        App.type(forgot, R.id.et_forgot_phone, unknown);
        App.click(forgot, R.id.tv_fogot_sendCode);
        assertNull(App.store().codes.get(unknown + "/2"));
        assertEquals("重新获取验证码", App.text(forgot, R.id.tv_fogot_sendCode));

        // Reset checks run in this order: phone, code, both password fields, matching passwords,
        // then the server's code check.
        App.type(forgot, R.id.et_forgot_phone, "");
        App.click(forgot, R.id.tv_forgot_resetting);
        assertEquals(string(R.string.phone_null), App.toast());
        App.type(forgot, R.id.et_forgot_phone, user.mobile);
        App.click(forgot, R.id.tv_forgot_resetting);
        assertEquals(string(R.string.code_null), App.toast());
        // A filled first password with an empty second one still gives the empty-password message.
        fillForgot(forgot, "123456", "new222", "");
        App.click(forgot, R.id.tv_forgot_resetting);
        assertEquals(string(R.string.pw_null), App.toast());
        fillForgot(forgot, "123456", "new222", "new223");
        App.click(forgot, R.id.tv_forgot_resetting);
        assertEquals(string(R.string.pw_same), App.toast());
        // "123456" was never sent to this phone, so the server refuses it and the stored password
        // stays "old111".
        fillForgot(forgot, "123456", "new222", "new222");
        App.click(forgot, R.id.tv_forgot_resetting);
        assertEquals("验证码错误", App.toast());
        assertEquals("old111", user.password);
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void settingsCachePagesAndLogout() throws Exception {
        App.loginAs(App.newUser("abc123"));
        // A 2 MiB file (2 × 1024 × 1024 bytes) under the cache directory is what the settings
        // screen shows as "2.00M".
        File cache = new File(App.context().getCacheDir(), "pictures");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "a.jpg"))) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        HomeActivity home = App.open(HomeActivity.class);
        // Child 1 of the tab widget holds the tab buttons, and index 4 is the fifth one; after it
        // is clicked, rl_my_set on the home screen opens the settings.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_widget)).getChildAt(1);
        App.click(tabs.getChildAt(4));
        App.click(home, R.id.rl_my_set);
        SetActivity set = App.next(SetActivity.class);
        assertEquals("2.00M", App.text(set, R.id.tv_cache));
        App.click(set, R.id.ll_clearCache);
        assertEquals("0K", App.text(set, R.id.tv_cache));
        // Clearing empties the whole cache directory, the pictures folder included, and the label
        // drops to "0K".
        assertEquals(0, App.context().getCacheDir().list().length);

        App.click(set, R.id.ll_user_agreement);
        // Each settings link opens a content screen whose WebView page comes from the local server
        // and is checked for its title.
        assertTrue(page(App.next(UserAgreementActivity.class)).contains("约定宝用户协议"));
        App.click(set, R.id.ll_yinSi);
        assertTrue(page(App.next(PrivacyPolicyActivity.class)).contains("约定宝隐私政策"));
        App.click(set, R.id.ll_aboutUs);
        assertTrue(page(App.next(AboutUsActivity.class)).contains("关于约定宝"));

        App.click(set, R.id.tv_quit_login);
        // Logout asks for confirmation in an AlertDialog, and only its positive button logs out.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        App.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("退出成功", App.toast());
        App.next(LoginActivity.class);
        assertFalse(prefs().getBoolean("ISLOGIN", false));
        // Logout clears both the ISLOGIN preference and the server's user for this token.
        assertNull(App.store().userOf(token));
    }

    @Test
    public void feedbackIsStored() {
        User user = App.newUser("abc123");
        App.loginAs(user);
        SetActivity set = App.open(SetActivity.class);
        App.click(set, R.id.ll_user_fanKui);
        UserFanKuiActivity feedback = App.next(UserFanKuiActivity.class);
        // The feedback form checks the content first, then the phone.
        App.click(feedback, R.id.tv_commit);
        assertEquals("请输入您的意见", App.toast());
        App.type(feedback, R.id.et_sussistion, "转账到账太慢");
        App.click(feedback, R.id.tv_commit);
        assertEquals("请输入您的手机号", App.toast());
        App.type(feedback, R.id.et_phone, "13912345678");
        App.click(feedback, R.id.tv_commit);

        assertEquals("提交成功，感谢您的反馈", App.toast());
        assertTrue(feedback.isFinishing());
        // The server appends each feedback to this list, so the last entry is the one just sent.
        List<Map<String, Object>> all = Backend.server.accounts.feedback;
        Map<String, Object> stored = all.get(all.size() - 1);
        assertEquals(user.id, stored.get("uid"));
        assertEquals("转账到账太慢", stored.get("content"));
        assertEquals("13912345678", stored.get("mobile"));
    }

    /**
     * Fills the three register fields and ticks the agreement box every time, so that box never
     * blocks a test aimed at another check.
     */
    private static void fillRegister(RegisterActivity register, String code, String pw, String pwAgain) {
        App.type(register, R.id.et_register_code, code);
        App.type(register, R.id.et_register_pw, pw);
        App.type(register, R.id.et_register_pwDouble, pwAgain);
        ((CheckBox) register.findViewById(R.id.cb_register)).setChecked(true);
    }

    private static void fillForgot(ForgotPWActivity forgot, String code, String pw, String pwAgain) {
        App.type(forgot, R.id.et_forgot_code, code);
        App.type(forgot, R.id.et_forgot_pw, pw);
        App.type(forgot, R.id.et_forgot_pwAgain, pwAgain);
    }

    /** The page a content screen's WebView loads, as the server answers it. */
    private static String page(Activity activity) throws Exception {
        // The URL must start with the store's base address, so the page is fetched from the local
        // server.
        String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(App.store().base));
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // page as one token.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    private static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(App.context());
    }

    private static String string(int id) {
        return App.context().getString(id);
    }
}
