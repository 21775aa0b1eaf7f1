/*
 * Opens the per-account SQLite chat store through one shared helper. open builds the file name
 * from the stored account, so switching accounts opens a different file. It reuses the helper
 * while the application context and the name stay the same. onCreate creates the message and
 * notice tables the first time a file is opened, at schema version 1.
 */
package com.dravevel.android.ui.mine.society.xmpp.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravevel.android.common.SpFile;

/**
 * The signed-in member's chat store, one SQLite file per account: the messages (msg_type 0
 * received, 1 sent; msg_from is the partner's bare jid) and the notices of received ones
 * (status 1 unread, 0 read).
 */
class ChatDb extends SQLiteOpenHelper {

    /**
     * The most recently built helper; it is replaced when the account or the context changes.
     */
    private static ChatDb current;

    private final Context app;

    private ChatDb(Context app, String name) {
        super(app, name, null, 1);
        this.app = app;
    }

    /** The database of the account signed in now, shared by the managers and threads. */
    static synchronized SQLiteDatabase open(Context context) {
        // Building the helper on the application context keeps it from holding an activity.
        Context app = context.getApplicationContext();
        String name = "chat_" + SpFile.getString("account") + ".db";
        // A different account gives a different name, for example account "a" uses "chat_a.db", so
        // the old helper is dropped and a new one opens the other file.
        if (current == null || current.app != app || !name.equals(current.getDatabaseName())) {
            current = new ChatDb(app, name);
        }
        // open is synchronized so two threads cannot build helpers at once, and callers share the
        // returned database.
        return current.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table im_msg_his (_id integer primary key autoincrement, content text, msg_from text,"
                + " msg_time text, msg_type integer)");
        db.execSQL("create table im_notice (_id integer primary key autoincrement, content text, notice_from text,"
                + " notice_time text, status integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
