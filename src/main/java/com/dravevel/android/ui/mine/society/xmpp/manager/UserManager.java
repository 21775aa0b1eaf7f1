package com.dravevel.android.ui.mine.society.xmpp.manager;

import android.content.Context;

import com.dravevel.android.common.Log;
import com.dravevel.android.common.XMPP;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

/**
 * The chat users' vCards (nickname, avatar), loaded over the signed-in connection.
 */
public class UserManager {

    private UserManager() {
    }

    public static UserManager getInstance(Context context) {
        return new UserManager();
    }

    /** The jid's vCard; an empty one when it has none or it cannot be loaded. */
    public VCard getUserVCard(String jid) {
        try {
            return VCardManager.getInstanceFor(XMPP.connection).loadVCard(jid);
        } catch (Exception e) {
            Log.e(jid + " vCard: " + e);
            return new VCard();
        }
    }

    /** The jid's avatar picture, or null. */
    public InputStream getUserImage(String jid) {
        byte[] avatar = getUserVCard(jid).getAvatar();
        return avatar == null ? null : new ByteArrayInputStream(avatar);
    }
}
