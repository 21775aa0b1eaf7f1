/*
 * Shows an XMPP messaging screen with two tabs, recent conversations and a contact list, over the
 * shared connection taken from XMPP.connection. initView, called from onCreate, starts a
 * background load of roster friends. onResume starts a background load of recent chats and
 * registers a receiver for roster and message broadcasts. Both loaders fetch each user's vCard
 * nickname and avatar on a worker thread and pass results to handler, which updates the adapters
 * on the main thread. New-message broadcasts update matching conversations in place through
 * msgReceive, a tap on a conversation opens ChatActivity, and the tab buttons switch which list is
 * visible.
 */
package com.dravevel.android.ui.mine.society.xmpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.SortAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.CharacterParser;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.PinyinComparator;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.SortModel;
import com.dravevel.android.ui.mine.society.BlackListActivity;
import com.dravevel.android.ui.mine.society.xmpp.adapter.RecentChartAdapter;
import com.dravevel.android.ui.mine.society.xmpp.common.StringUtil;
import com.dravevel.android.ui.mine.society.xmpp.entity.ChartHisBean;
import com.dravevel.android.ui.mine.society.xmpp.entity.Notice;
import com.dravevel.android.ui.mine.society.xmpp.entity.User;
import com.dravevel.android.ui.mine.society.xmpp.manager.MessageManager;
import com.dravevel.android.ui.mine.society.xmpp.manager.UserManager;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

/**
 * @description: 这里是消息查看界面
 */
public class InfoActivity extends BaseActivity {
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.pull_xmpp_info_list)
    PullDownView pullXmppInfoList;
    @Bind(R.id.xmpp_info)
    CenterDrawableTextView xmppInfo;
    @Bind(R.id.xmpp_contact)
    CenterDrawableTextView xmppContact;
    @Bind(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @Bind(R.id.pull_xmpp_contact_list)
    PullDownView pullXmppContactList;
    @Bind(R.id.info_black_list)
    TextView infoBlackList;
    /**
     * Read once in onCreate; when it is null, neither list is loaded and onResume skips the
     * recent-chat and blacklist requests.
     */
    XMPPTCPConnection connection = null;
    /**
     * The ListViews inside the two PullDownView wrappers, taken in onCreate after binding.
     */
    private ListView InfoListView,ContactListView;
    /**
     * Written by the recent-chat loader thread for each conversation in turn; the friend loader
     * uses its own local vCard instead.
     */
    private VCard vCard;
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so broadcasts are
     * handled only while the screen is in the foreground.
     */
    private ContacterReceiver receiver = null;
    private CommonAdapter<RosterEntry> commonAdapter = null;
    private RecentChartAdapter noticeAdapter = null;
    private SortAdapter sortAdapter = null;
    /**
     * Backing list of sortAdapter; handler replaces its contents in place rather than swapping the
     * reference, so the adapter keeps seeing the same list object.
     */
    private List<SortModel> sortModelList = new ArrayList<SortModel>();
    /**
     * Handed to noticeAdapter in onCreate, but getInfoList later replaces this reference with a
     * freshly loaded list.
     */
    private List<ChartHisBean> inviteNotices = new ArrayList<ChartHisBean>();
    private UserManager userManager;
    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch adapters; what 1 shows the contacts it carries, what 2 refreshes recent messages.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // the friend-list thread hands its list over here, so the adapter's list changes
                // on the main thread only
                sortModelList.clear();
                // In this class only getFriendList sends what 1, and it always puts a
                // List<SortModel> in obj, which this cast relies on.
                sortModelList.addAll((List<SortModel>) msg.obj);
                sortAdapter.notifyDataSetChanged();
            } else if (msg.what == 2) {
                // The field is passed again because getInfoList swapped it for a new list after
                // the adapter was built with the old one.
                noticeAdapter.setNoticeList(inviteNotices);
                noticeAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind, which looks up the bound views in this
        // layout; every view access below depends on that binding.
        setContentView(R.layout.activity_xmpp_info);
        ButterKnife.bind(this);
        connection = XMPP.connection;
        receiver = new ContacterReceiver();
        includeTitleTv.setText("消息");
        // Starts on the messages tab, matching the title set just above; onViewClicked toggles
        // these same views.
        xmppInfo.setSelected(true);
        InfoListView = pullXmppInfoList.getListView();
        ContactListView = pullXmppContactList.getListView();
        // Both lists have their pull header and footer hidden, so they act as plain lists with no
        // pull-to-refresh.
        pullXmppInfoList.setHideFooter();
        pullXmppInfoList.setHideHeader();
        pullXmppContactList.setHideFooter();
        pullXmppContactList.setHideHeader();
        //设置点击动作
        noticeAdapter = new RecentChartAdapter(this, inviteNotices);
        InfoListView.setAdapter(noticeAdapter);
        // Clicks on conversation rows go to contacterOnClick, which opens the private chat.
        noticeAdapter.setOnClickListener(contacterOnClick);

        sortAdapter = new SortAdapter(this, sortModelList);
        ContactListView.setAdapter(sortAdapter);

        // Only friends load here; the recent-chat list loads in onResume, which follows onCreate.
        initView();

    }

    private View.OnClickListener contacterOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each row must carry a User as the tag of its new_content child; this cast and the
            // getJID call in createChat rely on it.
            createChat((User) v.findViewById(R.id.new_content).getTag());
        }
    };

    public void initView() {

        if (connection != null) {
            //  显示联系人列表
            getFriendList();
        }
    }

    /**
     * 获取消息列表
     */
    public void getInfoList() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The query and the per-entry vCard and avatar lookups below all run on this
                    // worker thread; results reach the UI only through handler.
                    inviteNotices = MessageManager.getInstance(InfoActivity.this).getRecentContactsWithLastMsg();
                    Log.e(inviteNotices.toString());
                    for (ChartHisBean n : inviteNotices) {
                        // 获取名称
                        String nickName = n.getFrom();
                        //查询 昵称
                        userManager = UserManager.getInstance(IApplication.mActivity);
                        // Each conversation costs one vCard lookup and one avatar lookup, so load
                        // time grows with the number of conversations.
                        vCard = userManager.getUserVCard(n.getFrom());
                        // 获取用户头像
                        InputStream is = userManager.getUserImage(n.getFrom());
                        if (is != null) {
                            // A null stream leaves the entry's icon unset.
                            Bitmap bm = BitmapFactory.decodeStream(is);
                            n.setIcon(bm);
                        }
                        // 若昵称存在则显示昵称
                        if (Utils.isnotNull(vCard.getNickName())) {
                            nickName = vCard.getNickName();
                        }
                        n.setNickName(nickName);
                    }
                    Log.e(inviteNotices.toString());
                    // An empty result sends nothing, so the adapter keeps its previous list until
                    // a later load finds conversations.
                    if (inviteNotices.size() > 0) {
                        handler.sendEmptyMessage(2);
                    }
                } catch (Exception e) {
                    // Any exception, even from a single entry, abandons the whole refresh after
                    // logging, and handler is not notified.
                    Log.e(e.toString());
                }
            }
        }).start();
    }

    /**
     * 获取好友列表
     */
    public void getFriendList() {
        // 若已连接到XMPP服务器
        if (connection != null) {
            new Thread(new Runnable() {
                public void run() {
                    CharacterParser characterParser = CharacterParser.getInstance();
                    PinyinComparator comparator = new PinyinComparator();
                    // The roster comes from the same shared connection checked above, and each of
                    // its entries becomes one SortModel.
                    Roster roster = Roster.getInstanceFor(connection);
                    Set<RosterEntry> set = roster.getEntries();
                    //新的好友列表
                    List<SortModel> friends = new ArrayList<SortModel>();
                    for (RosterEntry entry : set) {
                        SortModel model = new SortModel();
                        // 获取jid
                        String jid = StringUtil.getJidByName(entry.getUser().split("@")[0], Config.XMPP_URL);
                        // 保存jid
                        model.setJid(jid);
                        //查询 昵称
                        userManager = UserManager.getInstance(InfoActivity.this);
                        VCard vCard = userManager.getUserVCard(jid);
                        // 获取用户头像
                        InputStream is = userManager.getUserImage(jid);
                        if (is != null) {
                            Bitmap bm = BitmapFactory.decodeStream(is);
                            model.setImage(bm);
                        }
                        // Falls back to the raw roster address when the vCard has no nickname, so
                        // the display name never comes from the rebuilt jid.
                        String name = Utils.isnotNull(vCard.getNickName()) ?
                                vCard.getNickName() :
                                entry.getUser();
                        // 保存用户显示名称
                        model.setName(name);
                        /*--------------------------获取汉语拼音用于排序--------------------------*/
                        // 获取汉语拼音
                        String pinyin = characterParser.getSelling(name);
                        // 取拼音首字母
                        String sortString = pinyin.substring(0, 1).toUpperCase();
                        // Anything outside A to Z, such as a leading digit or symbol, is grouped
                        // under '#'.
                        if (sortString.matches("[A-Z]")) {
                            model.setSortLetters(sortString.toUpperCase());
                        } else {
                            model.setSortLetters("#");
                        }
                        Log.e(model.toString());
                        friends.add(model);
                    }
                    // Sorting with PinyinComparator happens here on the worker thread, so handler
                    // only copies an already ordered list.
                    Collections.sort(friends, comparator);
                    Log.e(friends.toString());
                    // An empty roster sends nothing, leaving the previous contacts on screen.
                    if (friends.size() > 0) {
                        handler.obtainMessage(1, friends).sendToTarget();
                    }
                }
            }).start();
        }
    }

    /**
     * Called from ContacterReceiver for each new-message broadcast. It updates every conversation
     * whose sender equals notice.getFrom() with the new text and time and raises its unread count.
     * A notice from a sender not yet in inviteNotices changes nothing.
     */
    public void msgReceive(Notice notice) {
        Log.e("改变前----"+inviteNotices.toString());
        for (ChartHisBean ch : inviteNotices) {
            if (ch.getFrom().equals(notice.getFrom())) {
                ch.setContent(notice.getContent());
                ch.setNoticeTime(notice.getNoticeTime());
                // A missing count counts as 0, so a first message gives 1 and a count of 3 becomes
                // 4.
                Integer sum = (ch.getNoticeSum() == null ? 0 : ch.getNoticeSum());
                ch.setNoticeSum(sum + 1);
            }
        }
        Log.e("改变后------"+inviteNotices.toString());
        noticeAdapter.setNoticeList(inviteNotices);
        noticeAdapter.notifyDataSetChanged();
    }


    protected void onResume() {
        // Runs on every return to the screen, so recent chats reload each time it comes to the
        // foreground.
        if (connection != null) {
            getInfoList();
            // Requests the blacklist for the current user's address on the connection.
            XMPP.getBlackList(connection.getUser());
        }
        // The filter lists eight actions, but only 'roster.newmessage' changes the screen; the
        // other actions are just logged.
        IntentFilter filter = new IntentFilter();
        filter.addAction("roster.added");
        filter.addAction("roster.deleted");
        filter.addAction("roster.presence.changed");
        filter.addAction("roster.updated");
        filter.addAction("roster.subscribe");
        filter.addAction("roster.newmessage");
        filter.addAction("action_sys_msg");
        filter.addAction("action_reconnect_state");
        registerReceiver(receiver, filter);
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (receiver != null) {
            // Pairs with the registration in onResume; receiver is set in onCreate, so it is
            // registered whenever this runs.
            unregisterReceiver(receiver);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class ContacterReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            Log.e("广播接收器-----" + intent.getAction());
            String action = intent.getAction();
            // The notice extra is read for every action but used only for new messages.
            Notice notice = (Notice) intent.getSerializableExtra("notice");
            if ("roster.newmessage".equals(action)) {
                msgReceive(notice);
            } else if ("action_reconnect_state".equals(action)) {
                boolean reconnect_state = intent.getBooleanExtra("reconnect_state",true);
            }
        }
    }

    /*
    *  到私聊页面
    * */
    protected void createChat(User user) {
        // ChatActivity receives the JID and the name separately as well as the whole User, which
        // putExtra accepts only as a Serializable or Parcelable.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("to", user.getJID());
        intent.putExtra("name", user.getName());
        intent.putExtra("user", user);
        startActivity(intent);

    }


    @OnClick({R.id.include_title_ib_left, R.id.xmpp_info, R.id.xmpp_contact, R.id.info_black_list})
    public void onViewClicked(View view) {
        // Tells the four bound views apart by id. The two tab cases mirror each other, so title,
        // selected state and list visibility stay consistent.
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.xmpp_info:
                includeTitleTv.setText("消息");
                xmppInfo.setSelected(true);
                xmppContact.setSelected(false);
                pullXmppInfoList.setVisibility(View.VISIBLE);
                pullXmppContactList.setVisibility(View.GONE);
                infoBlackList.setVisibility(View.GONE);
                break;
            case R.id.xmpp_contact:
                includeTitleTv.setText("通讯录");
                xmppInfo.setSelected(false);
                xmppContact.setSelected(true);
                pullXmppInfoList.setVisibility(View.GONE);
                pullXmppContactList.setVisibility(View.VISIBLE);
                // The blacklist entry is shown only on the contacts tab, and it opens
                // BlackListActivity through the last case.
                infoBlackList.setVisibility(View.VISIBLE);
                break;
            case R.id.info_black_list:

                goToOtherClass(BlackListActivity.class);
                break;
        }
    }
}
