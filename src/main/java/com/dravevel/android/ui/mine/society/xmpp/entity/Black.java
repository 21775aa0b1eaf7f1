/*
 * Holds one blocked jid from the user's blacklist; toString prints it inside braces.
 */
package com.dravevel.android.ui.mine.society.xmpp.entity;

/**
 * An entry of the user's blacklist: the blocked jid.
 */
public class Black {

    private String blackJid;

    public String getBlackJid() {
        return blackJid;
    }

    @Override
    public String toString() {
        return "Black{blackJid=" + blackJid + "}";
    }
}
