/*
 * Logs in through the real login screen, as the member screens need a token. The two-argument form
 * returns as soon as save is tapped, so the caller decides what to wait for. The form with no
 * arguments uses the seed member and waits until login finishes.
 */
package com.dravevel.android.ui.mine;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;

import android.widget.EditText;

import com.dravevel.common.hubei.R;

import org.robolectric.Robolectric;

/** Logs a member of the seed in through LoginActivity, as the member's screens need a token. */
public final class Member {

    private Member() {
    }

    public static LoginActivity logIn(String account, String pwd) {
        // Each call starts a new login activity, so repeated logins never share field contents.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(pwd);
        click(login.findViewById(R.id.login_sure));
        return login;
    }

    public static void logIn() {
        // The login screen finishes only after the server has accepted the seed member, so when
        // this returns the member's details have been stored.
        await(logIn("13800000000", "123456")::isFinishing);
    }
}
