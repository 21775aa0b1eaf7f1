/*
 * Runs the friend chat screens against a real XMPP server started by a shell script, together with
 * the local API server. Before each test the member signs in through XMPP.login using the account
 * and password stored in SpFile. A second connection signs in as the peer, saves a vCard nickname
 * and records the body of every chat message it receives in peerGot. IMChatService is then created
 * and started so that incoming messages reach MessageManager's store. The tests drive the
 * recent-chat list, the chat screen, contacts, the blacklist and remarks, and signOut disconnects
 * both sides so that the next login starts fresh.
 */
package com.dravevel.android.ui.mine.society;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dravevel.Screens;
import com.dravevel.android.Config;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.SortModel;
import com.dravevel.android.ui.mine.society.xmpp.ChatActivity;
import com.dravevel.android.ui.mine.society.xmpp.InfoActivity;
import com.dravevel.android.ui.mine.society.xmpp.entity.IMMessage;
import com.dravevel.android.ui.mine.setting.SettingActivity;
import com.dravevel.android.ui.mine.society.xmpp.manager.MessageManager;
import com.dravevel.android.ui.mine.society.xmpp.service.IMChatService;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The chat with friends, against the API stand-in and the local prosody (started by
 * stubs/prosody/start.sh unless up): member 13800000000 chats with 13900000000, nicknamed 阿李.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWithFriendsTest {

    /**
     * The peer's bare JID, which MessageManager and the member's screens use as the chat key.
     */
    private static final String PEER = "13900000000@localhost";

    private XMPPTCPConnection member;
    private XMPPTCPConnection peer;
    private ServiceController<IMChatService> service;
    /**
     * Filled from Smack's listener thread while the test thread reads it, hence a copy-on-write
     * list.
     */
    private final List<String> peerGot = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void chatServer() throws Exception {
        // Runs once for the class and fails every test unless the script exits with 0.
        assertEquals(0, new ProcessBuilder("bash", "stubs/prosody/start.sh").inheritIO().start().waitFor());
    }

    @Before
    public void signIn() throws Exception {
        Screens.startApi();
        SpFile.putString("account", "13800000000");
        SpFile.putString("pwd", "123456");
        XMPP.login();
        // The peer signs in after the member's login call, and the member's connection is only
        // awaited as authenticated further down.
        peer = connect("13900000000", "654321", "peer");
        VCard card = new VCard();
        card.setNickName("阿李");
        // The screens are expected to show this nickname, so it is saved on the server before any
        // screen opens.
        VCardManager.getInstanceFor(peer).saveVCard(card);
        // The chat type filter keeps the cast to Message valid and records only bodies sent as
        // chat messages.
        peer.addAsyncStanzaListener(stanza -> peerGot.add(((Message) stanza).getBody()), MessageTypeFilter.CHAT);
        member = XMPP.connection;
        await(() -> member.isAuthenticated());
        // The controller is kept so logoutEndsTheMembersChatSession can destroy the service
        // itself.
        service = Robolectric.buildService(IMChatService.class).create().startCommand(0, 1);
    }

    @After
    public void signOut() {
        member.disconnect();
        // Cleared so that a later test does not pick up a disconnected connection.
        XMPP.connection = null;
        peer.disconnect();
        ApiServer.stop();
    }

    private static XMPPTCPConnection connect(String account, String pwd, String resource) throws Exception {
        // Security is disabled, and the service name and host both come from Config.XMPP_URL, the
        // same server the member uses; the resource tells this session apart from other sessions
        // of the same account.
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(account, pwd).setServiceName(Config.XMPP_URL).setHost(Config.XMPP_URL)
                .setResource(resource).setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        connection.connect();
        connection.login();
        return connection;
    }

    private void peerSays(String text) throws Exception {
        // Addressed to the member's full JID from getUser, so the message arrives on the session
        // the app holds.
        ChatManager.getInstanceFor(peer).createChat(XMPP.connection.getUser()).sendMessage(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The list's own adapter, inside the header and footer rows of a PullDownView. */
    private static Adapter items(ListView list) {
        Adapter adapter = list.getAdapter();
        // PullDownView lists wrap their adapter with header and footer rows that would shift
        // positions; unwrapping keeps index 0 as the first real item.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static View row(ListView list, int i) {
        // Builds a new row view on every call, so text read from it reflects the adapter's current
        // data rather than a stale on-screen view.
        return items(list).getView(i, null, list);
    }

    private static ListView list(Activity activity, int pullDownView) {
        return ((PullDownView) activity.findViewById(pullDownView)).getListView();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static FriendInfoActivity friendInfo() {
        // A minimal contact carrying only the peer's JID and nickname, from which the profile
        // screen is built.
        SortModel model = new SortModel();
        model.setJid(PEER);
        model.setName("阿李");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendInfoActivity.class).putExtra("model", model);
        return Robolectric.buildActivity(FriendInfoActivity.class, intent).setup().get();
    }

    @Test
    public void aReceivedMessageIsListedUnreadAndOpensItsChat() throws Exception {
        peerSays("你好");
        // Waits until the running service has stored the message before the list screen is opened.
        await(() -> MessageManager.getInstance(RuntimeEnvironment.getApplication()).getChatCountWithSb(PEER) == 1);
        ActivityController<InfoActivity> screen = Robolectric.buildActivity(InfoActivity.class).setup();
        InfoActivity info = screen.get();
        ListView chats = list(info, R.id.pull_xmpp_info_list);
        await(() -> items(chats).getCount() == 1);
        assertEquals("阿李", text(row(chats, 0), R.id.recent_name));
        // The unread count is 1 after the first stored message.
        assertEquals("1", text(row(chats, 0), R.id.recent_count));

        peerSays("在吗");
        // Waits on the preview text because the list updates only after the service stores the
        // second message.
        await(() -> text(row(chats, 0), R.id.new_content).equals("在吗"));
        assertEquals("2", text(row(chats, 0), R.id.recent_count));

        click(row(chats, 0));
        ChatActivity chat = next(info, ChatActivity.class);
        ListView messages = chat.findViewById(R.id.xmpp_lv_chat);
        assertEquals(2, items(messages).getCount());
        assertEquals("你好", text(row(messages, 0), R.id.formclient_row_msg));
        assertEquals("阿李", text(row(messages, 0), R.id.formclient_row_userid));
        // Opening the chat sets the first recent contact's notice sum to 0.
        assertEquals(0, (int) MessageManager.getInstance(chat).getRecentContactsWithLastMsg().get(0).getNoticeSum());

        // back from the chat, the next message counts once
        screen.pause().resume();
        await(() -> text(row(chats, 0), R.id.recent_count).equals("0"));
        peerSays("还在吗");
        await(() -> text(row(chats, 0), R.id.new_content).equals("还在吗"));
        // After the reset a new message gives 1, not 3, so earlier messages are not counted twice.
        assertEquals("1", text(row(chats, 0), R.id.recent_count));
    }

    @Test
    public void messagesSentBackToBackAreStoredInTheirOrder() throws Exception {
        List<String> sent = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            sent.add("第" + i + "条");
            // Twenty messages go out without waiting in between, so any reordering during storage
            // would show in the comparison below.
            peerSays("第" + i + "条");
        }
        MessageManager messages = MessageManager.getInstance(RuntimeEnvironment.getApplication());
        await(() -> messages.getChatCountWithSb(PEER) == 20);
        List<String> stored = new ArrayList<>();
        // The database file name carries the member account; rows are read in _id order, which is
        // insertion order, and must match the send order exactly.
        try (SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("chat_13800000000.db", 0, null);
             Cursor c = db.rawQuery("select content from im_msg_his order by _id", null)) {
            while (c.moveToNext()) {
                stored.add(c.getString(0));
            }
        }
        assertEquals(sent, stored);
        // The recent contact's last message is the final one sent.
        assertEquals("第20条", messages.getRecentContactsWithLastMsg().get(0).getContent());
    }

    @Test
    public void logoutEndsTheMembersChatSession() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting.findViewById(R.id.setting_app_exit));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // the host ends the service the screen stopped
        assertEquals(IMChatService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // Robolectric only records the stop request, so the test destroys the service itself; the
        // awaited disconnection shows that the service's teardown closes the member's connection.
        service.destroy();
        await(() -> !member.isConnected());
    }

    @Test
    public void chatSendsToTheSecondAccountAndShowsOnlyItsReplies() throws Exception {
        FriendInfoActivity friend = friendInfo();
        click(friend.findViewById(R.id.friend_info_send));
        ChatActivity chat = next(friend, ChatActivity.class);
        assertEquals("阿李", text(chat, R.id.include_title_tv));
        // Enter with an empty input is refused with a toast.
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入相关内容", ShadowToast.getTextOfLatestToast());

        ((EditText) chat.findViewById(R.id.xmpp_et_input)).setText("一起去东湖吧");
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The peer's listener confirms the message reached the server, and the member's own row is
        // labelled 我.
        await(() -> peerGot.contains("一起去东湖吧"));
        ListView messages = chat.findViewById(R.id.xmpp_lv_chat);
        assertEquals("我", text(row(messages, 0), R.id.formclient_row_userid));

        IMMessage other = new IMMessage();
        other.setFromSubJid("13700000000@localhost");
        // A broadcast for another account's message must be ignored by this chat, so after the
        // peer's reply the list holds exactly two rows.
        chat.sendBroadcast(new Intent("roster.newmessage").putExtra("immessage.key", other));
        peerSays("好的");
        await(() -> items(messages).getCount() == 2);
        assertEquals("好的", text(row(messages, 1), R.id.formclient_row_msg));
    }

    @Test
    public void storedMessagesShowWithoutAConnectionAndASendSaysItFailed() {
        IMMessage stored = new IMMessage();
        stored.setFromSubJid(PEER);
        stored.setContent("明天见");
        stored.setTime("2024-06-01 10:00:00 000");
        // Saved straight into MessageManager's store, so the chat must show it from local data
        // alone.
        MessageManager.getInstance(RuntimeEnvironment.getApplication()).saveIMMessage(stored);
        // the chat server could not be reached when the member signed in
        XMPP.connection = null;
        FriendInfoActivity friend = friendInfo();
        click(friend.findViewById(R.id.friend_info_send));
        ChatActivity chat = next(friend, ChatActivity.class);
        assertEquals("阿李", text(chat, R.id.include_title_tv));
        assertEquals("明天见", text(row(chat.findViewById(R.id.xmpp_lv_chat), 0), R.id.formclient_row_msg));

        ((EditText) chat.findViewById(R.id.xmpp_et_input)).setText("好的");
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // With no connection the send fails, a toast says so, and the input keeps its text.
        assertEquals("发送失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals("好的", text(chat, R.id.xmpp_et_input));
    }

    @Test
    public void contactsAreSortedByLetterAndOpenTheirProfile() throws Exception {
        // Adds two entries beside the peer: one whose name starts with a letter and one that
        // starts with a digit.
        Roster.getInstanceFor(XMPP.connection).createEntry("zhang@localhost", null, null);
        Roster.getInstanceFor(XMPP.connection).createEntry("13700000000@localhost", null, null);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        ListView contacts = list(info, R.id.pull_xmpp_contact_list);
        // Three contacts in all: the peer and the two new entries.
        await(() -> items(contacts).getCount() == 3);
        click(info.findViewById(R.id.xmpp_contact));
        assertEquals(View.VISIBLE, info.findViewById(R.id.info_black_list).getVisibility());
        assertEquals("阿李", text(row(contacts, 0), R.id.sort_name));
        assertEquals("Z", text(row(contacts, 1), R.id.sort_letter));
        // Letter grouping puts the peer's nickname first and zhang under Z, while a name starting
        // with a digit goes under # and comes last.
        assertEquals("#", text(row(contacts, 2), R.id.sort_letter));

        click(row(contacts, 0));
        FriendInfoActivity friend = next(info, FriendInfoActivity.class);
        // The profile's name and address come from the API server and are awaited, while the
        // nickname comes from the contact passed in.
        await(() -> text(friend, R.id.friend_info_name).equals("旅行达人"));
        assertEquals("阿李", text(friend, R.id.friend_info_nick_name));
        assertEquals("湖北省宜昌市西陵区", text(friend, R.id.friend_info_addres));
    }

    @Test
    public void blacklistAddIsListedRemoveTakesItOutAndAFailedAddOnlyUnchecks() throws Exception {
        // A fresh profile screen is built each time so the toggle shows the current blacklist
        // state.
        ToggleButton toggle = friendInfo().findViewById(R.id.friend_info_join_blacklist);
        assertFalse(toggle.isChecked());
        click(toggle);
        await(() -> "加入黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // The blacklist map is keyed by the peer's JID with /localhost appended.
        await(() -> XMPP.blackMap.containsKey(PEER + "/localhost"));
        click(info.findViewById(R.id.info_black_list));
        ListView blocked = list(next(info, BlackListActivity.class), R.id.list_black);
        await(() -> items(blocked).getCount() == 1);
        assertEquals("阿李", text(row(blocked, 0), R.id.tv_user_item_name));

        toggle = friendInfo().findViewById(R.id.friend_info_join_blacklist);
        assertTrue(toggle.isChecked());
        click(toggle);
        await(() -> "移除黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reloads the member's list from the server before waiting for it to be empty, so the
        // removal is checked against server data.
        XMPP.getBlackList(XMPP.connection.getUser());
        await(XMPP.blackList::isEmpty);

        // With the API server stopped, the next add request fails.
        ApiServer.stop();
        click(toggle);
        await(() -> "加入黑名单失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The sleep and the idling of the main looper let late callbacks run, so the toggle and
        // toast are checked after everything posted has settled.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(toggle.isChecked());
        assertEquals("加入黑名单失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRemarkIsSavedToTheRoster() throws Exception {
        FriendInfoActivity friend = friendInfo();
        click(friend.findViewById(R.id.friend_info_remark));
        FriendRemarkActivity remark = next(friend, FriendRemarkActivity.class);
        click(remark.findViewById(R.id.friend_remark_save));
        // Saving with an empty remark is refused with a toast.
        assertEquals("请输入备注信息", ShadowToast.getTextOfLatestToast());

        // The current time modulo 1000 makes the name differ between runs, so a remark left by an
        // earlier run cannot satisfy the check.
        String name = "老李" + System.currentTimeMillis() % 1000;
        ((EditText) remark.findViewById(R.id.friend_remark_name)).setText(" " + name + " ");
        // The input was padded with spaces, and both checks below expect the trimmed name.
        click(remark.findViewById(R.id.friend_remark_save));
        await(remark::isFinishing);
        // The activities were built separately, so the remark screen's result code and intent are
        // handed to the profile by hand.
        shadowOf(friend).receiveResult(remark.getIntent(), shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals(name, text(friend, R.id.friend_info_remark));
        // A separate session for the member reloads the roster from the server, which shows the
        // remark was stored there and not only on screen.
        XMPPTCPConnection again = connect("13800000000", "123456", "check");
        Roster.getInstanceFor(again).reloadAndWait();
        assertEquals(name, Roster.getInstanceFor(again).getEntry(PEER).getName());
        again.disconnect();
    }
}
