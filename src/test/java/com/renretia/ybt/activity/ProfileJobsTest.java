/*
 * Robolectric tests that drive the profile and account-safety screens through the App helpers:
 * open or follow a screen, type into fields, click, and read the last toast. Each test logs in a
 * fresh user, then checks two things: the fields on the store's User, and what a reopened screen
 * shows. The store is shared and records each SMS code under the mobile and a type. So a send-code
 * click must come before the code helper reads that code back and types it. Waits on background
 * work poll in short sleeps and call Backend.settle() before checking results.
 */
package com.renretia.ybt.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;

import com.renretia.ybt.App;
import com.renretia.ybt.Backend;
import com.renretia.ybt.R;
import com.renretia.ybt.config.PreferenceHelper;
import com.renretia.ybt.util.IDCard;
import com.renretia.ybt.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import server.User;

/** Issue 9: account safety, the account's phone, profile and avatar, passwords, company, contact phone, nickname. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** The code the server "sent" by SMS to this mobile for this type. */
    private static String code(String mobile, String type) {
        // The key is the mobile and type joined by a slash, so a code sent with type "0" is not
        // found under type "4". The result is null for any pair to which nothing was sent.
        return App.store().codes.get(mobile + "/" + type);
    }

    private static User loggedIn() {
        // The login password is "abc123"; later tests type it back as the current password on the
        // phone-change and login screens.
        User user = App.newUser("abc123");
        App.loginAs(user);
        return user;
    }

    private static String string(int id) {
        return App.context().getString(id);
    }

    private static Intent nextStarted() {
        // Removes and returns the next activity start the application recorded, or null when there
        // is none. Tests use null to show that a step was refused.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Types a pay password twice on SetPayPWActivity with the code sent to the account, and taps set. */
    private static void setPayword(SetPayPWActivity set, String code, String payword) {
        // Both password fields get the same value, so the two-entry check passes. A test that
        // wants them to differ retypes et_oldPw afterwards.
        App.type(set, R.id.et_code, code);
        App.type(set, R.id.et_newPW, payword);
        App.type(set, R.id.et_oldPw, payword);
        App.click(set, R.id.tv_setPW);
    }

    @Test
    public void safetyHubSetsThePayPasswordWithACode() {
        User user = loggedIn();
        AccountSafeActivity safe = App.open(AccountSafeActivity.class);
        // Before a pay password exists, the hub row reads as "set"; after one is stored it reads
        // as "change" and opens ChangePayPWActivity instead.
        assertEquals(string(R.string.set_pay_pw), App.text(safe, R.id.tv_set_payPW));
        App.click(safe, R.id.rl_set_payPW);
        SetPayPWActivity set = App.next(SetPayPWActivity.class);
        assertEquals(string(R.string.phone_num) + IDCard.getPhone(user.mobile), App.text(set, R.id.tv_phoneNum));
        App.click(set, R.id.tv_pay_sendcode);
        // Pay-password codes are sent and looked up with type "4"; the code helper reads the one
        // the send-code click just stored.
        setPayword(set, code(user.mobile, "4"), "135790");

        assertTrue(set.isFinishing());
        assertEquals("支付密码设置成功", App.toast());
        assertEquals("135790", user.payword);
        // Besides the server-side payword, a "pass" entry is saved in SPUtils on the screen's
        // context.
        assertTrue(SPUtils.contains(set, "pass"));
        safe = App.open(AccountSafeActivity.class);
        assertEquals(string(R.string.change_pay_pw), App.text(safe, R.id.tv_set_payPW));
        App.click(safe, R.id.rl_set_payPW);
        App.next(ChangePayPWActivity.class);
    }

    @Test
    public void settingThePayPasswordNeedsTheRightCodeAndTwoEqualEntries() {
        User user = loggedIn();
        // Opened directly with the "type" extra "0" rather than from the hub.
        SetPayPWActivity set = App.open(SetPayPWActivity.class, new Intent(App.context(), SetPayPWActivity.class).putExtra("type", "0"));
        App.click(set, R.id.tv_pay_sendcode);
        String code = code(user.mobile, "4");

        // Picks a wrong code that cannot match the real one: when the sent code is "000000" the
        // guess is "000001", otherwise it is "000000".
        setPayword(set, code.equals("000000") ? "000001" : "000000", "135790");
        assertEquals("验证码错误", App.toast());
        // A real code sent to the same mobile but with type "0" is still refused, so codes are
        // bound to their type.
        App.store().sendCode(user.mobile, "0");
        setPayword(set, code(user.mobile, "0"), "135790");
        assertEquals("验证码错误", App.toast());
        // With the code still wrong and only the confirmation changed, the toast is the mismatch
        // message rather than the code error.
        App.type(set, R.id.et_oldPw, "135791");
        App.click(set, R.id.tv_setPW);
        assertEquals(string(R.string.pw_same), App.toast());
        // The right code with two equal entries of six identical digits is still refused.
        setPayword(set, code, "222222");
        assertEquals("六位密码不能相同", App.toast());
        // None of the refused attempts stored a password or closed the screen.
        assertNull(user.payword);
        assertFalse(set.isFinishing());

        setPayword(set, code, "135790");
        assertEquals("135790", user.payword);
    }

    @Test
    public void changingThePayPasswordChecksTheCurrentOneThenOnlyTheNewOneIsAccepted() {
        User user = loggedIn();
        user.payword = "135790";
        ChangePayPWActivity change = App.open(ChangePayPWActivity.class);
        // A wrong current password on the pad toasts and starts no screen.
        App.pad("135791");
        assertEquals("密码错误", App.toast());
        assertNull(nextStarted());
        App.pad("135790");
        assertTrue(change.isFinishing());
        // The right one closes the check screen and opens the set screen with the "change" header;
        // a new code of type "4" is still needed.
        SetPayPWActivity set = App.next(SetPayPWActivity.class);
        assertEquals(string(R.string.change_pay_pw), App.text(set, R.id.tv_header));
        App.click(set, R.id.tv_pay_sendcode);
        setPayword(set, code(user.mobile, "4"), "246801");
        assertEquals("246801", user.payword);

        // The check the money screens make (isPaypwd) now takes only the new one.
        change = App.open(ChangePayPWActivity.class);
        App.pad("135790");
        assertEquals("密码错误", App.toast());
        assertFalse(change.isFinishing());
        App.pad("246801");
        App.next(SetPayPWActivity.class);

        // The screen's own forgot link opens the reset, as the pad's does.
        change = App.open(ChangePayPWActivity.class);
        App.click(change, R.id.tv_forgotPayPw);
        assertTrue(change.isFinishing());
        // The forgot link closes this screen and opens the set screen with the "type" extra "2".
        assertEquals("2", App.next(SetPayPWActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void accountPhoneChangesInTwoStepsAndLoginFollowsIt() {
        User user = loggedIn();
        String old = user.mobile;
        // Built through a controller so the profile can be paused and stopped while the account
        // steps cover it, then restarted to check that it shows the new account.
        ActivityController<BaseInfoActivity> info = Robolectric.buildActivity(BaseInfoActivity.class).setup();
        Backend.settle();
        assertEquals(old, App.text(info.get(), R.id.tv_account));
        App.click(info.get(), R.id.rl_account);
        info.pause().stop();
        AccountActivity first = App.next(AccountActivity.class);
        // The first step shows the old number as formatted by IDCard.getPhone.
        assertEquals("现在绑定手机号：" + IDCard.getPhone(old), App.text(first, R.id.tv_account_phone));
        App.click(first, R.id.tv_getCode);
        // The first step needs a type "0" code sent to the old number plus the login password.
        App.type(first, R.id.et_account_code, code(old, "0"));
        App.type(first, R.id.et_account_oldPW, "abc123");
        App.click(first, R.id.tv_nextStep);
        AccountSecondActivity second = App.next(AccountSecondActivity.class);
        String phone = App.newPhone();
        App.type(second, R.id.et_phone, phone);
        // A key other than back (here volume up) leaves the step as it is.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(second.isFinishing());
        App.click(second, R.id.tv_code);
        // The second step needs a type "0" code sent to the new number.
        App.type(second, R.id.et_code, code(phone, "0"));
        App.click(second, R.id.tv_over);
        assertTrue(second.isFinishing());
        assertEquals(phone, user.mobile);

        // Back on the profile, it shows the new account and changes it from there.
        info.restart().resume();
        Backend.settle();
        assertEquals(phone, App.text(info.get(), R.id.tv_account));
        App.click(info.get(), R.id.rl_account);
        // The profile passes the current account to the first step as the "phone" extra.
        assertEquals(phone, App.next(AccountActivity.class).getIntent().getStringExtra("phone"));

        // Login takes the new phone, no longer the old one.
        LoginActivity login = App.open(LoginActivity.class);
        App.type(login, R.id.et_login_phone, old);
        App.type(login, R.id.et_login_pw, "abc123");
        App.click(login, R.id.tv_login);
        // Logging in with the old phone and the old password starts no screen.
        assertNull(nextStarted());
        App.type(login, R.id.et_login_phone, phone);
        App.click(login, R.id.tv_login);
        // The new phone with the same password reaches HomeActivity.
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void accountPhoneChangeNeedsThePasswordTheCodesAndAFreeNumber() {
        User user = loggedIn();
        String old = user.mobile;
        AccountSecondActivity second = App.open(AccountSecondActivity.class,
                new Intent(App.context(), AccountSecondActivity.class).putExtra("phone", old));
        String phone = App.newPhone();
        App.type(second, R.id.et_phone, phone);
        // A key other than back (here volume up) leaves the step as it is.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(second.isFinishing());
        App.click(second, R.id.tv_code);
        App.type(second, R.id.et_code, code(phone, "0"));
        App.click(second, R.id.tv_over);
        // Opening the second step directly, without passing the first, is refused with a toast
        // even when the new number's code is right.
        assertEquals("请先验证原手机号", App.toast());

        AccountActivity first = App.open(AccountActivity.class,
                new Intent(App.context(), AccountActivity.class).putExtra("phone", old));
        App.click(first, R.id.tv_getCode);
        App.type(first, R.id.et_account_code, code(old, "0"));
        // A correct code with the wrong login password gives the password error.
        App.type(first, R.id.et_account_oldPW, "abc124");
        App.click(first, R.id.tv_nextStep);
        assertEquals("登录密码错误", App.toast());
        // The right password with the code "x" gives the code error and keeps the screen open.
        App.type(first, R.id.et_account_code, "x");
        App.type(first, R.id.et_account_oldPW, "abc123");
        App.click(first, R.id.tv_nextStep);
        assertEquals("验证码错误", App.toast());
        assertFalse(first.isFinishing());
        App.type(first, R.id.et_account_code, code(old, "0"));
        App.click(first, R.id.tv_nextStep);
        second = App.next(AccountSecondActivity.class);

        // A number already registered by another user, with its own valid code, is refused.
        String taken = App.newUser("x").mobile;
        App.type(second, R.id.et_phone, taken);
        App.click(second, R.id.tv_code);
        App.type(second, R.id.et_code, code(taken, "0"));
        App.click(second, R.id.tv_over);
        assertEquals("该手机号已注册", App.toast());
        // A free number with a wrong code is refused; after all the refusals the account mobile is
        // unchanged.
        App.type(second, R.id.et_phone, phone);
        App.type(second, R.id.et_code, "x");
        App.click(second, R.id.tv_over);
        assertEquals("验证码错误", App.toast());
        assertFalse(second.isFinishing());
        assertEquals(old, user.mobile);
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndShown() throws Exception {
        User user = loggedIn();
        BaseInfoActivity info = App.open(BaseInfoActivity.class);
        App.click(info, R.id.rl_info_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_to_photo).performClick();
        ShadowActivity shadow = shadowOf(info);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picked = new File(App.context().getCacheDir(), "picked.jpg");
        // A 40 by 40 JPEG with one red pixel, returned as the result of the ACTION_PICK request.
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xff0000);
        ImageIO.write(image, "jpg", picked);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The crop screen writes the square image where it was asked to, then returns.
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop request carries the picked Uri as data and an output file in EXTRA_OUTPUT. The
        // test acts as the crop app by copying the picked bytes to that file.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.copy(picked.toPath(), cropped.toPath());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The upload finishes off the test thread. The loop polls up to 500 times, 10 ms apart
        // (about 5 s), until user.head is filled.
        for (int i = 0; i < 500 && user.head.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Backend.settle();
        assertEquals("头像修改成功", App.toast());
        // The head URL is the store base, then "cos/ybt/app/", then the user id directly followed
        // by the cropped file name. For example, id 7 and "c.jpg" give base +
        // "cos/ybt/app/7c.jpg".
        assertEquals(App.store().base + "cos/ybt/app/" + user.id + cropped.getName(), user.head);
        try (InputStream in = new URL(user.head).openStream()) {
            // The stored bytes must equal the picked file, since the cropped file is a byte copy
            // of it.
            assertArrayEquals(Files.readAllBytes(picked.toPath()), readAll(in));
        }
        // The open profile shows the cropped picture at once, drawn as a circle,
        assertShownAsCircle(info);

        // and on reopening loads it from the storage.
        assertShownAsCircle(App.open(BaseInfoActivity.class));
    }

    @Test
    public void cameraWaitsForItsPermissionAndTheShotOutlivesTheScreenBeingRecreated() throws Exception {
        User user = loggedIn();
        ActivityController<BaseInfoActivity> info = Robolectric.buildActivity(BaseInfoActivity.class).setup();
        Backend.settle();
        App.click(info.get(), R.id.rl_info_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_to_camera).performClick();
        ShadowActivity shadow = shadowOf(info.get());
        // Only the permission is asked for: the camera waits for the answer.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivityForResult().intent.getAction());
        assertNull(shadow.getNextStartedActivityForResult());
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is set on the application and the result delivered by hand, after which the
        // capture intent is started.
        info.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the camera and writes the shot where EXTRA_OUTPUT points, creating
        // missing parent directories first.
        new File(shot.getPath()).getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(shot.getPath()));

        // The screen is recreated (as on rotation) while the camera, then the crop screen, is open.
        info.recreate();
        info.get().onActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(info.get()).getNextStartedActivityForResult();
        assertEquals(shot, crop.intent.getData());
        File cropped = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // REPLACE_EXISTING lets the copy overwrite a file already at the output path; without it,
        // Files.copy throws if the target exists.
        Files.copy(new File(shot.getPath()).toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // A second recreate while the crop screen is open; the crop result must still start the
        // upload.
        info.recreate();
        info.get().onActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent());
        for (int i = 0; i < 500 && user.head.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(App.store().base + "cos/ybt/app/" + user.id + cropped.getName(), user.head);
        Backend.settle();
    }

    private static void assertShownAsCircle(BaseInfoActivity info) throws InterruptedException {
        ImageView photo = (ImageView) info.findViewById(R.id.iv_info_phto);
        // Polls up to 500 times, 10 ms apart, settling the backend each time, until the avatar
        // view holds a RoundedBitmapDrawable.
        for (int i = 0; i < 500 && !(photo.getDrawable() instanceof RoundedBitmapDrawable); i++) {
            Thread.sleep(10);
            Backend.settle();
        }
        assertTrue(photo.getDrawable() instanceof RoundedBitmapDrawable);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Stops when read returns -1 at the end of the stream; each chunk of up to 4096 bytes is
        // appended in order.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    @Test
    public void loginPasswordChangesWithACode() {
        User user = loggedIn();
        App.click(App.open(AccountSafeActivity.class), R.id.rl_change_loginPw);
        ChangeLoginPWActivity change = App.next(ChangeLoginPWActivity.class);
        assertEquals(string(R.string.phone_num) + IDCard.getPhone(user.mobile), App.text(change, R.id.tv_phoneNum));
        // The first send is tried inside App.offline and the second normally; the failed attempt
        // must leave the screen usable.
        App.offline(() -> App.click(change, R.id.tv_pw_sendcode));
        App.click(change, R.id.tv_pw_sendcode);
        App.type(change, R.id.et_code, "x");
        App.type(change, R.id.et_newPW, "xyz789");
        // The two new-password entries differ, so the mismatch toast is shown before anything is
        // sent.
        App.type(change, R.id.et_oldPw, "xyz780");
        App.click(change, R.id.tv_changePW);
        assertEquals(string(R.string.pw_same), App.toast());
        App.type(change, R.id.et_oldPw, "xyz789");
        // An offline change and a normal change with the code "x" both leave the screen open and
        // the password "abc123".
        App.offline(() -> App.click(change, R.id.tv_changePW));
        App.click(change, R.id.tv_changePW);
        assertFalse(change.isFinishing());
        assertEquals("abc123", user.password);

        // The login-password code is looked up with type "0".
        App.type(change, R.id.et_code, code(user.mobile, "0"));
        App.click(change, R.id.tv_changePW);
        assertTrue(change.isFinishing());
        assertEquals("xyz789", user.password);
    }

    @Test
    public void companyNameAndPhoneAreChangedAndShown() {
        User user = loggedIn();
        CompanyInfoActivity company = App.open(CompanyInfoActivity.class);
        App.click(company, R.id.rl_info_name);
        CompanyNameActivity name = App.next(CompanyNameActivity.class);
        App.type(name, R.id.et_companyName, "人人贷科技有限公司");
        // The name screen closes on confirm. The phone screen's toast is the only message checked;
        // both values are checked on the user and on a reopened screen.
        App.click(name, R.id.tv_companySure);
        assertTrue(name.isFinishing());
        App.click(company, R.id.rl_company_phone);
        CompanyPhoneActivity phone = App.next(CompanyPhoneActivity.class);
        App.type(phone, R.id.et_companyPhone, "010-88886666");
        App.click(phone, R.id.tv_companySure);
        assertTrue(phone.isFinishing());
        assertEquals("企业电话修改成功", App.toast());

        assertEquals("人人贷科技有限公司", user.company);
        assertEquals("010-88886666", user.telephone);
        company = App.open(CompanyInfoActivity.class);
        assertEquals("人人贷科技有限公司", App.text(company, R.id.tv_companyName));
        assertEquals("010-88886666", App.text(company, R.id.tv_company_phone));
    }

    @Test
    public void contactPhoneChangesWithACodeSentToIt() {
        User user = loggedIn();
        String account = user.mobile;
        App.click(App.open(BaseInfoActivity.class), R.id.rl_info_phone);
        PhoneNumActivity num = App.next(PhoneNumActivity.class);
        // "1234" fails the format check, and its toast appears on the send-code click.
        App.type(num, R.id.et_phone, "1234");
        App.click(num, R.id.tv_code);
        assertEquals(string(R.string.phone_geshi), App.toast());
        String phone = App.newPhone();
        App.type(num, R.id.et_phone, phone);
        App.click(num, R.id.tv_code);
        App.type(num, R.id.et_code, "x");
        App.click(num, R.id.tv_sure);
        assertEquals("验证码错误", App.toast());
        // A wrong code leaves the contact mobile equal to the account mobile it started as.
        assertEquals(account, user.contactMobile);

        App.type(num, R.id.et_code, code(phone, "0"));
        App.click(num, R.id.tv_sure);
        assertTrue(num.isFinishing());
        assertEquals(phone, user.contactMobile);
        // Only the contact mobile changes; the account mobile, and what the profile shows for it,
        // stay as they were.
        assertEquals(account, user.mobile);
        BaseInfoActivity info = App.open(BaseInfoActivity.class);
        assertEquals(phone, App.text(info, R.id.tv_phone));
        assertEquals(account, App.text(info, R.id.tv_account));
    }

    @Test
    public void nicknameIsChangedAndShown() {
        User user = loggedIn();
        App.click(App.open(BaseInfoActivity.class), R.id.rl_info_name);
        RealyNameActivity name = App.next(RealyNameActivity.class);
        App.type(name, R.id.et_name, "小王");
        App.click(name, R.id.tv_sure);
        assertTrue(name.isFinishing());
        assertEquals("小王", user.nickname);
        // The nickname is also saved in PreferenceHelper under "realyname", besides the user's
        // nickname field.
        assertEquals("小王", PreferenceHelper.getInstance(name).getString("realyname", ""));
        assertEquals("小王", App.text(App.open(BaseInfoActivity.class), R.id.tv_name));
    }
}
