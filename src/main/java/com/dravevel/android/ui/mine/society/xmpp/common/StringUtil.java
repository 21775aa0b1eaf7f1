/*
 * Builds a chat account's bare jid by joining the name and the server with "@".
 */
package com.dravevel.android.ui.mine.society.xmpp.common;

/**
 * Jid helpers for the chat.
 */
public class StringUtil {

    /** The bare jid of an account on the chat server, e.g. "13800000000@localhost". */
    public static String getJidByName(String name, String server) {
        return name + "@" + server;
    }
}
