package com.dravevel.android.ui.mine.society.xmpp.manager;

import android.content.ContentValues;
import android.content.Context;

import com.dravevel.android.ui.mine.society.xmpp.entity.Notice;

/**
 * The notices of received chat messages, which give the recent chats their unread counts.
 */
public class NoticeManager {

    private final Context context;

    private NoticeManager(Context context) {
        this.context = context;
    }

    public static NoticeManager getInstance(Context context) {
        return new NoticeManager(context);
    }

    /** Stores the notice as unread. */
    public void saveNotice(Notice notice) {
        ContentValues values = new ContentValues();
        values.put("content", notice.getContent());
        values.put("notice_from", notice.getFrom());
        values.put("notice_time", notice.getNoticeTime());
        values.put("status", 1);
        ChatDb.open(context).insert("im_notice", null, values);
    }

    /** Sets the status of the jid's notices: 0 read, 1 unread. */
    public void updateStatusByFrom(String jid, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        ChatDb.open(context).update("im_notice", values, "notice_from = ?", new String[]{jid});
    }
}
