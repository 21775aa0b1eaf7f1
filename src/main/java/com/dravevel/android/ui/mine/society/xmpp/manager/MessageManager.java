package com.dravevel.android.ui.mine.society.xmpp.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dravevel.android.ui.mine.society.xmpp.entity.ChartHisBean;
import com.dravevel.android.ui.mine.society.xmpp.entity.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored chat messages: saving them, a chat's history page by page, and the recent chats.
 */
public class MessageManager {

    private final Context context;

    private MessageManager(Context context) {
        this.context = context;
    }

    public static MessageManager getInstance(Context context) {
        return new MessageManager(context);
    }

    public void saveIMMessage(IMMessage message) {
        ContentValues values = new ContentValues();
        values.put("content", message.getContent());
        values.put("msg_from", message.getFromSubJid());
        values.put("msg_time", message.getTime());
        values.put("msg_type", message.getMsgType());
        ChatDb.open(context).insert("im_msg_his", null, values);
    }

    /** Page (from 1) of the chat with the jid, newest first. */
    public List<IMMessage> getMessageListByFrom(String from, int page, int size) {
        List<IMMessage> list = new ArrayList<>();
        try (Cursor c = ChatDb.open(context).rawQuery("select content, msg_time, msg_type from im_msg_his where msg_from = ?"
                + " order by msg_time desc limit ? offset ?", new String[]{from, "" + size, "" + (page - 1) * size})) {
            while (c.moveToNext()) {
                IMMessage message = new IMMessage();
                message.setContent(c.getString(0));
                message.setTime(c.getString(1));
                message.setMsgType(c.getInt(2));
                message.setFromSubJid(from);
                list.add(message);
            }
        }
        return list;
    }

    public int getChatCountWithSb(String from) {
        try (Cursor c = ChatDb.open(context).rawQuery("select count(*) from im_msg_his where msg_from = ?", new String[]{from})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Each chat partner with the last message and the count of unread ones, the latest chat first. */
    public List<ChartHisBean> getRecentContactsWithLastMsg() {
        List<ChartHisBean> list = new ArrayList<>();
        try (Cursor c = ChatDb.open(context).rawQuery("select m.msg_from, m.content, m.msg_time, (select count(*) from im_notice n"
                + " where n.notice_from = m.msg_from and n.status = 1) from im_msg_his m where m._id in"
                + " (select max(_id) from im_msg_his group by msg_from) order by m.msg_time desc", null)) {
            while (c.moveToNext()) {
                ChartHisBean bean = new ChartHisBean();
                bean.setFrom(c.getString(0));
                bean.setContent(c.getString(1));
                bean.setNoticeTime(c.getString(2));
                bean.setNoticeSum(c.getInt(3));
                list.add(bean);
            }
        }
        return list;
    }
}
