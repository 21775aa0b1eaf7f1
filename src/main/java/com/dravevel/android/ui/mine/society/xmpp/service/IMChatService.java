package com.dravevel.android.ui.mine.society.xmpp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.ui.mine.society.xmpp.entity.IMMessage;
import com.dravevel.android.ui.mine.society.xmpp.entity.Notice;
import com.dravevel.android.ui.mine.society.xmpp.manager.MessageManager;
import com.dravevel.android.ui.mine.society.xmpp.manager.NoticeManager;

import java.util.Calendar;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jxmpp.util.XmppStringUtils;

/**
 * Receives the chat messages sent to the member over XMPP.connection (which may still be
 * connecting when the service starts), stores each with its unread notice and broadcasts
 * "roster.newmessage" with the message ("immessage.key") and the notice ("notice"), one message at a
 * time in the order they arrive. Ending the service ends that connection.
 */
public class IMChatService extends Service {

    private XMPPTCPConnection connection;

    private final StanzaListener chatListener = new StanzaListener() {
        @Override
        public void processPacket(Stanza stanza) {
            Message message = (Message) stanza;
            if (message.getBody() == null) {
                return;
            }
            String from = XmppStringUtils.parseBareJid(message.getFrom());
            String time = DateUtil.date2Str(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss SSS");
            IMMessage im = new IMMessage();
            im.setMsgType(0);
            im.setFromSubJid(from);
            im.setContent(message.getBody());
            im.setTime(time);
            MessageManager.getInstance(IMChatService.this).saveIMMessage(im);
            Notice notice = new Notice(from, message.getBody(), time);
            NoticeManager.getInstance(IMChatService.this).saveNotice(notice);
            Intent intent = new Intent("roster.newmessage");
            intent.putExtra("immessage.key", im);
            intent.putExtra("notice", notice);
            sendBroadcast(intent);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (XMPP.connection != connection) {
            stopListening();
            connection = XMPP.connection;
            if (connection != null) {
                connection.addSyncStanzaListener(chatListener, MessageTypeFilter.CHAT);
            }
        }
        return START_STICKY;
    }

    private void stopListening() {
        if (connection != null) {
            connection.removeSyncStanzaListener(chatListener);
        }
    }

    @Override
    public void onDestroy() {
        stopListening();
        final XMPPTCPConnection ended = connection;
        if (ended != null) {
            if (XMPP.connection == ended) {
                XMPP.connection = null;
            }
            // disconnecting writes to the server: not on the main thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ended.disconnect();
                }
            }).start();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
