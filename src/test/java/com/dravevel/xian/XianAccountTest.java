/*
 * Drives the Xi'an account screens end to end against the API server and SMS gateway that the base
 * class starts: registration, password recovery, WeChat binding of an existing or new phone, field
 * validation, and a bind the server refuses. Each flow taps through real activities and reads the
 * verification code from SmsGateway. Results pass between screens by hand through receiveResult,
 * because Robolectric only records started activities and never launches them. Login state is
 * checked through SpFile keys such as account, token and name.
 */
package com.dravevel.xian;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dravevel.Screens;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.SpFile;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;
import com.dravevel.stub.server.SmsGateway;
import com.google.gson.JsonNull;
import com.tencent.mm.opensdk.WeChatSignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** On the Xi'an site: register, find the password, bind a phone after WeChat sign-in, and the login. */
@RunWith(RobolectricTestRunner.class)
public class XianAccountTest extends XianSite {

    @Test
    public void registerThenLogInWithTheNewAccount() {
        XiAnLoginActivity login = Robolectric.setupActivity(XiAnLoginActivity.class);
        tap(login, R.id.xian_login_register);
        // started consumes the intent from the shared queue, and the same intent is later handed
        // to receiveResult so the login screen can match the result to its request.
        Intent sent = started(login);
        RegisterXianActivity register = Robolectric.buildActivity(RegisterXianActivity.class, sent).setup().get();
        assertEquals("手机号注册", text(register, R.id.register_title));
        sendCode(register, "13700000001");
        // After a code is sent, the button shows a 120-second countdown in place of its label, so
        // its trimmed text reads 120S.
        assertEquals("120S", text(register, R.id.mine_register_send_message).trim());
        type(register, R.id.mine_register_pwd, "abc123");
        type(register, R.id.mine_register_repwdd, "abc123");
        // The agreement box must be ticked before next, or registration stops at the agreement
        // toast, as the validation test shows.
        tap(register, R.id.mine_register_accept);
        tap(register, R.id.mine_register_next);
        await(register::isFinishing);
        SuccessActivity success = opened(register, SuccessActivity.class);
        assertEquals("操作成功", text(success, R.id.success_msg));
        // Forwarding the register screen's result code to the login screen makes the login finish
        // as well, so a completed registration closes both.
        shadowOf(login).receiveResult(sent, shadowOf(register).getResultCode(), null);
        assertTrue(login.isFinishing());

        tap(success, R.id.success_sure);
        // The success screen's confirm opens a fresh login, where the new account must log in with
        // its password.
        logIn(opened(success, XiAnLoginActivity.class), "13700000001", "abc123");
    }

    @Test
    public void leavingRegisterOrTheNewPasswordReturnsToTheScreenBefore() {
        XiAnLoginActivity login = Robolectric.setupActivity(XiAnLoginActivity.class);
        tap(login, R.id.xian_login_register);
        Intent sent = started(login);
        RegisterXianActivity register = Robolectric.buildActivity(RegisterXianActivity.class, sent).setup().get();
        // Leaving through the login link must not make the login screen finish, unlike a completed
        // registration.
        tap(register, R.id.mine_register_login);
        shadowOf(login).receiveResult(sent, shadowOf(register).getResultCode(), null);
        assertFalse(login.isFinishing());

        tap(login, R.id.xian_login_forget);
        RegisterXianActivity find = opened(login, RegisterXianActivity.class);
        sendCode(find, "13900000000");
        tap(find, R.id.mine_register_next);
        // Recovery waits for the next screen to be queued rather than for itself to finish,
        // because it stays open beneath the new password screen.
        await(() -> shadowOf(find).peekNextStartedActivityForResult() != null);
        sent = started(find);
        ResetPewActivity reset = Robolectric.buildActivity(ResetPewActivity.class, sent).setup().get();
        // Closing the new password screen without saving returns a result code that leaves the
        // recovery screen open.
        tap(reset, R.id.mine_setting_pwd_close);
        shadowOf(find).receiveResult(sent, shadowOf(reset).getResultCode(), null);
        assertFalse(find.isFinishing());
    }

    @Test
    public void registerChecksEachFieldBeforeTheServer() {
        RegisterXianActivity register = Robolectric.setupActivity(RegisterXianActivity.class);
        // Checks run in a fixed order before any code is sent: empty phone, malformed phone, then
        // the server's already-registered answer.
        tap(register, R.id.mine_register_send_message);
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.mine_register_phone, "12345");
        tap(register, R.id.mine_register_send_message);
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.mine_register_phone, "13800000000");
        tap(register, R.id.mine_register_send_message);
        awaitToast("此手机号已经注册！");
        // No code is recorded for this number, which proves the registered check answered before
        // any SMS was sent.
        assertNull(SmsGateway.lastCode("13800000000"));

        type(register, R.id.mine_register_phone, "13700000001");
        type(register, R.id.mine_register_test, "000000");
        // Each row holds the password, the repeat and the expected toast. The rows are ordered so
        // each breaks one rule only: too short, mismatched, then agreement not ticked.
        String[][] tries = {{"123", "123", "请输入长度不小于6位的密码！"}, {"123456", "654321", "两次输入密码不一致！"},
                {"123456", "123456", "请同意注册协议！"}};
        for (String[] attempt : tries) {
            type(register, R.id.mine_register_pwd, attempt[0]);
            type(register, R.id.mine_register_repwdd, attempt[1]);
            tap(register, R.id.mine_register_next);
            assertEquals(attempt[2], ShadowToast.getTextOfLatestToast());
        }
        tap(register, R.id.mine_register_accept);
        tap(register, R.id.mine_register_next);
        // Every local check passes here, so the submit reaches the server, which refuses the
        // entered code and keeps the screen open.
        awaitToast("验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void findPasswordSetsTheNewOneForTheLogin() {
        XiAnLoginActivity login = Robolectric.setupActivity(XiAnLoginActivity.class);
        tap(login, R.id.xian_login_forget);
        Intent find = started(login);
        RegisterXianActivity register = Robolectric.buildActivity(RegisterXianActivity.class, find).setup().get();
        // The same RegisterXianActivity serves password recovery, and its title shows which mode
        // the login's intent chose.
        assertEquals("找回密码", text(register, R.id.register_title));
        sendCode(register, "13800000000");
        tap(register, R.id.mine_register_next);
        await(() -> shadowOf(register).peekNextStartedActivityForResult() != null);
        Intent sent = started(register);
        ResetPewActivity reset = Robolectric.buildActivity(ResetPewActivity.class, sent).setup().get();
        assertEquals("设置新密码", text(reset, R.id.setting_pwd_title));
        setPassword(reset, "newpass1");
        // Setting the password also stores it under pwd in SpFile.
        assertEquals("newpass1", SpFile.getString("pwd"));
        shadowOf(register).receiveResult(sent, shadowOf(reset).getResultCode(), null);
        assertTrue(register.isFinishing());
        // Results are forwarded outward one screen at a time, reset to recovery and then recovery
        // to login, and each screen finishes in turn.
        shadowOf(login).receiveResult(find, shadowOf(register).getResultCode(), null);
        assertTrue(login.isFinishing());

        XiAnLoginActivity again = Robolectric.setupActivity(XiAnLoginActivity.class);
        type(again, R.id.xian_login_account, "13800000000");
        // A password other than the newly set one must be refused before the new one succeeds.
        type(again, R.id.xian_login_pwd, "123456");
        tap(again, R.id.xian_login_sure);
        awaitToast("账号或密码错误");
        logIn(again, "13800000000", "newpass1");
        assertEquals("游客小王", SpFile.getString("name"));
        // The expected head image URL is the running server's base URL joined with the relative
        // path /static/head1.png.
        assertEquals(ApiServer.baseUrl() + "/static/head1.png", SpFile.getString(Constant.WECHAT_HEADIMGURL));
    }

    @Test
    public void weChatBindsAnExistingAccountAndThenLogsStraightIn() {
        XiAnLoginActivity login = Robolectric.setupActivity(XiAnLoginActivity.class);
        // An unbound union id leads to the phone binding screen instead of a login.
        RegisterXianActivity register = signInWithWeChat(login, "wx-union-1");
        sendCode(register, "13800000000");
        tap(register, R.id.mine_register_next);
        await(register::isFinishing);
        // The binding screen was started for result by the login, so the binding screen's own
        // intent is the request the login matches.
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), null);
        assertTrue(login.isFinishing());
        SuccessActivity success = opened(register, SuccessActivity.class);
        assertEquals("13800000000", SpFile.getString("account"));
        assertEquals("小微", SpFile.getString("name"));
        tap(success, R.id.success_sure);
        // After a bind, the success confirm starts no further screen.
        assertNull(started(success));

        // Clearing the token first means a non-empty token later proves that the second WeChat
        // sign-in logged in again with no binding step.
        SpFile.putString("token", "");
        XiAnLoginActivity again = Robolectric.setupActivity(XiAnLoginActivity.class);
        signIn(again, "wx-union-1");
        await(again::isFinishing);
        assertEquals("13800000000", SpFile.getString("account"));
        assertFalse(SpFile.getString("token").isEmpty());
    }

    @Test
    public void weChatBindsANewPhoneWithAPassword() {
        RegisterXianActivity register = signInWithWeChat(Robolectric.setupActivity(XiAnLoginActivity.class), "wx-union-2");
        sendCode(register, "13700000002");
        tap(register, R.id.mine_register_next);
        await(() -> shadowOf(register).peekNextStartedActivityForResult() != null);
        // An unregistered phone gets a set-password step before the bind completes, unlike an
        // existing account.
        ResetPewActivity reset = opened(register, ResetPewActivity.class);
        assertEquals("设置密码", text(reset, R.id.setting_pwd_title));
        setPassword(reset, "wxpass1");
        assertEquals("13700000002", SpFile.getString("account"));
        SuccessActivity success = opened(reset, SuccessActivity.class);
        tap(success, R.id.success_sure);
        assertNull(started(success));
        // The password set during binding must also work for an ordinary login afterwards.
        logIn(Robolectric.setupActivity(XiAnLoginActivity.class), "13700000002", "wxpass1");
    }

    @Test
    public void aBindTheServerRefusesStaysOnThePassword() throws Exception {
        RegisterXianActivity register = signInWithWeChat(Robolectric.setupActivity(XiAnLoginActivity.class), "wx-union-3");
        sendCode(register, "13700000003");
        tap(register, R.id.mine_register_next);
        await(() -> shadowOf(register).peekNextStartedActivityForResult() != null);
        ResetPewActivity reset = opened(register, ResetPewActivity.class);
        // a broken member record makes the server answer the bind with an error code
        ApiServer.stop();
        // The reset screen was built against the first server, so only the bind request that
        // follows meets the altered member data.
        Screens.startApi(db -> db.getAsJsonArray("members").add(JsonNull.INSTANCE));
        // Counting toasts beforehand lets the wait end on any new toast, whatever its text, as
        // well as on the screen finishing.
        int toasts = ShadowToast.shownToastCount();
        type(reset, R.id.mine_setting_pwd, "wxpass1");
        type(reset, R.id.mine_setting_pwd_re, "wxpass1");
        tap(reset, R.id.mine_setting_pwd_sure);
        await(() -> reset.isFinishing() || ShadowToast.shownToastCount() > toasts);
        assertFalse(reset.isFinishing());
        assertNull(started(reset));
        // An empty token shows that the refused bind stored no login.
        assertEquals("", SpFile.getString("token"));
    }

    /** Signs in through the WeChat stand-in; the unbound account opens the phone binding. */
    private static RegisterXianActivity signInWithWeChat(XiAnLoginActivity login, String unionid) {
        signIn(login, unionid);
        await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(login).peekNextStartedActivityForResult().intent;
        // The binding request carries type 2 and wechat 1, and the union id must already be saved
        // under WECHAT_UNIONID before binding starts.
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("1", intent.getStringExtra("wechat"));
        assertEquals(unionid, SpFile.getString(Constant.WECHAT_UNIONID));
        RegisterXianActivity register = opened(login, RegisterXianActivity.class);
        assertEquals("绑定手机号", text(register, R.id.register_title));
        return register;
    }

    /**
     * Fills the WeChat sign-in form by child position, with the union id, nickname and head URL in
     * fields 0 to 2 and the button at 3, then relays its result to the login.
     */
    private static void signIn(XiAnLoginActivity login, String unionid) {
        tap(login, R.id.xian_login_wechat);
        Intent sent = started(login);
        WeChatSignInActivity weChat = Robolectric.buildActivity(WeChatSignInActivity.class, sent).setup().get();
        // The form is the first child of the content view, so reordering its fields would put the
        // values in the wrong boxes.
        ViewGroup form = (ViewGroup) ((ViewGroup) weChat.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(unionid);
        ((EditText) form.getChildAt(1)).setText("小微");
        ((EditText) form.getChildAt(2)).setText("http://wx.example/head.png");
        click(form.getChildAt(3));
        // Unlike the other relays, this one also passes the result intent, so the login receives
        // whatever data the sign-in screen returned.
        shadowOf(login).receiveResult(sent, shadowOf(weChat).getResultCode(), shadowOf(weChat).getResultIntent());
    }

    /**
     * Succeeds only if the login screen finishes and SpFile then holds the given account and a
     * non-empty token.
     */
    private static void logIn(XiAnLoginActivity login, String account, String pwd) {
        type(login, R.id.xian_login_account, account);
        type(login, R.id.xian_login_pwd, pwd);
        tap(login, R.id.xian_login_sure);
        await(login::isFinishing);
        assertEquals(account, SpFile.getString("account"));
        assertFalse(SpFile.getString("token").isEmpty());
    }

    /**
     * Waits for the send confirmation toast before reading the code, so lastCode is read only
     * after the request has gone through.
     */
    private static void sendCode(RegisterXianActivity register, String phone) {
        type(register, R.id.mine_register_phone, phone);
        tap(register, R.id.mine_register_send_message);
        awaitToast("验证码发送成功,请查看短信");
        type(register, R.id.mine_register_test, SmsGateway.lastCode(phone));
    }

    /**
     * Types the same value into both fields so the match check passes, and returns once the reset
     * screen finishes.
     */
    private static void setPassword(ResetPewActivity reset, String pwd) {
        type(reset, R.id.mine_setting_pwd, pwd);
        type(reset, R.id.mine_setting_pwd_re, pwd);
        tap(reset, R.id.mine_setting_pwd_sure);
        await(reset::isFinishing);
    }

    /**
     * Compares against the latest toast only, so a matching toast followed by another one does not
     * count.
     */
    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
