/*
 * Covers logging in and the profile screen against the stub API. The login test checks that a
 * refused password keeps the login screen open, and that a correct one stores the member's fields
 * in `SpFile`. The profile test saves a new name, then goes through the password screen's local
 * checks before the server's check. It ends by confirming that a changed password clears the
 * token, sends the member to login, and works for a fresh login.
 */
package com.dravevel.android.ui.mine;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.android.common.Constant;
import com.dravevel.android.common.SpFile;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Login and profile, and the password change. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void startServer() throws Exception {
        // Each test begins with a newly started stub API, and `stopServer` stops it after the
        // test.
        startApi();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneKeepsTheMember() {
        LoginActivity login = Member.logIn("13800000000", "000000");
        // The refusal comes back asynchronously as a toast, so the test waits for that toast
        // before checking that the login screen has not finished.
        await(() -> "账号或密码错误".equals(getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        Member.logIn();
        assertEquals("13800000000", SpFile.getString("account"));
        assertEquals("1", SpFile.getString("id"));
        assertEquals("游客小王", SpFile.getString("name"));
        assertEquals("123456", SpFile.getString("pwd"));
        // Only the token's length of 32 is checked, because its value is issued by the server.
        assertEquals(32, SpFile.getString("token").length());
        assertFalse(SpFile.getString(Constant.WECHAT_HEADIMGURL).isEmpty());
    }

    @Test
    public void theProfileSavesItsNameAndLeadsToThePasswordChange() {
        Member.logIn();
        MineActivity mine = Robolectric.setupActivity(MineActivity.class);
        EditText name = mine.findViewById(R.id.mine_name);
        // The account appears only after the profile has loaded from the server, so the name is
        // edited after this wait; otherwise the load could overwrite it.
        await(() -> "13800000000".equals(((TextView) mine.findViewById(R.id.mine_account)).getText().toString()));
        name.setText("王大");
        click(mine.findViewById(R.id.mine_save));
        await(() -> "王大".equals(SpFile.getString("name")));

        click(mine.findViewById(R.id.mine_update_pwd));
        // The password screen is built from the intent the profile screen actually started, so it
        // receives whatever extras the profile passed to it.
        UpdatePwdActivity update = Robolectric.buildActivity(UpdatePwdActivity.class, shadowOf(mine).getNextStartedActivity())
                .setup().get();
        // An empty new password is rejected locally with a toast, so no wait is needed before the
        // assertion.
        change(update, "123456", "", "");
        assertEquals("请设置新密码", getTextOfLatestToast());
        change(update, "123456", "654321", "654320");
        assertEquals("两次输入密码不一致，请重新输入", getTextOfLatestToast());
        // On a mismatch, the confirmation field is cleared and the other two fields keep their
        // text.
        assertEquals("", ((TextView) update.findViewById(R.id.update_pwd_renew)).getText().toString());
        change(update, "111111", "654321", "654321");
        // A wrong old password gets past the local checks, and its refusal arrives from the
        // server, which is why this step waits.
        await(() -> "原密码错误".equals(getTextOfLatestToast()));
        change(update, "123456", "654321", "654321");
        await(update::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        // After a successful change the stored token is emptied and login is the next screen to
        // start. Logging in with the new password then finishes the login screen.
        assertEquals("", SpFile.getString("token"));
        await(Member.logIn("13800000000", "654321")::isFinishing);
    }

    /**
     * Fills all three password fields and taps save, so each call replaces whatever the previous
     * call typed.
     */
    private static void change(UpdatePwdActivity update, String old, String pwd, String again) {
        ((EditText) update.findViewById(R.id.update_pwd_old)).setText(old);
        ((EditText) update.findViewById(R.id.update_pwd_new)).setText(pwd);
        ((EditText) update.findViewById(R.id.update_pwd_renew)).setText(again);
        click(update.findViewById(R.id.update_pwd_save));
    }
}
