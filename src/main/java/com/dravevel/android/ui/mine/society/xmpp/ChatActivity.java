/*
 * Shows a chat screen with one XMPP user or group and sends text messages to it. initView reads
 * the peer's JID, name and avatar from the intent and builds the list adapter. onResume then loads
 * the latest page of stored messages and starts listening for the "roster.newmessage" broadcast
 * until onPause. Pressing Enter routes the input through sendMsg, which sends over the shared XMPP
 * connection, appends to message_pool, saves the message and refreshes the list. message_pool is
 * the one list that onResume, sendMsg and the receiver all add to, and the adapter displays it.
 */
package com.dravevel.android.ui.mine.society.xmpp;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.SortModel;
import com.dravevel.android.ui.mine.society.xmpp.entity.IMMessage;
import com.dravevel.android.ui.mine.society.xmpp.entity.User;
import com.dravevel.android.ui.mine.society.xmpp.manager.MessageManager;
import com.dravevel.android.ui.mine.society.xmpp.manager.NoticeManager;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

/**
 * xmpp聊天界面
 */
public class ChatActivity extends AppCompatActivity {


    @Bind(R.id.xmpp_lv_chat)
    ListView xmppLvChat;
    @Bind(R.id.xmpp_et_input)
    EditText xmppEtInput;
    @Bind(R.id.activity_chat)
    LinearLayout activityChat;
    public XMPPTCPConnection connection;

    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    protected String to;//聊天人
    private String title = "";
    private MessageListAdapter adapter = null;
    private ChatManager chatmanager;
    private Chat mChat;
    private String name = "";//聊天人用户名
    private Bitmap icon = null;
    /**
     * Selects which intent extra initView reads. Type 0 reads a User, type 1 reads a SortModel,
     * and any other value leaves to, name and icon unset.
     */
    private int type = 0;//传递数据类型0表示用户，1表示群
    private SortModel model = null;
    private AlertDialog alertDialog = null;
    /**
     * Starts null. onResume replaces it with the stored history; until then the adapter shows zero
     * rows.
     */
    private List<IMMessage> message_pool = null;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        initView();
        Log.e("初始化--------");
    }

    //传递数据，判断是用户还是群
    public void initView() {
        // If type is neither 0 nor 1, to stays null and no title or adapter is set.
        type = getIntent().getIntExtra("type", 0);
        //type==0表示是用户，等于1表示是群
        if (type == 0) {
            user = getIntent().getParcelableExtra("user");
            to = user.getJID();
            name = user.getName();
            icon = user.getIcon();
        } else if (type == 1) {
            model = getIntent().getParcelableExtra("model");
            to = model.getJid();
            name = model.getName();
            icon = model.getImage();
        }
        // This is a snapshot of the static connection taken once here. If it is null now, sendMsg
        // refuses to send for the life of this screen.
        connection = XMPP.connection;

        //判断接收方不为空；没有connection时也显示已存的聊天记录
        if (to != null) {
            Log.e("总共条数----" + MessageManager.getInstance(this).getChatCountWithSb(to));
            Log.e(to + "-----" + connection);
            includeTitleTv.setText(name);
            // getMessages returns message_pool, which is still null before onResume runs. getCount
            // therefore reports 0 until refreshList supplies a list.
            adapter = new MessageListAdapter(this, getMessages(), xmppLvChat);
            xmppLvChat.setAdapter(adapter);
        }
    }


    //发送消息给指定人或者说群发
    public void sendMsg(String content) {
        //判断内容是否为空
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getApplicationContext(), "接收方或内容", Toast.LENGTH_LONG).show();
        } else if (connection == null) {
            // no connection when the screen opened: nothing can be sent
            ShowToast.showText("发送失败，请稍后重试");
        } else {
            try {
                chatmanager = ChatManager.getInstanceFor(connection);
                // The pattern includes milliseconds and is 23 characters long. getView later shows
                // only the first 19, "yyyy-MM-dd HH:mm:ss".
                final String time = DateUtil.date2Str(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss SSS");
                // A new Chat object is created for every message sent. No reference from an
                // earlier send is kept beyond mChat.
                mChat = chatmanager.createChat(to);
                mChat.sendMessage(content);
                //清空输入框
                xmppEtInput.setText("");
                //将发出的消息添加到消息列表,并保存
                IMMessage message = new IMMessage();
                // Type 1 marks the message as outgoing, so getView draws it with the out layout
                // and the "我" label. Type 0 is incoming.
                message.setMsgType(1);
                // The peer's JID is stored as fromSubJid, the same key the receiver and
                // getMessageListByFrom filter on.
                message.setFromSubJid(mChat.getParticipant());
                message.setContent(content);
                message.setTime(time);
                message_pool.add(message);
                MessageManager.getInstance(getApplicationContext()).saveIMMessage(message);
                // The message is added to the pool and saved only after sendMessage returns. A
                // NotConnectedException skips these steps, so the failed text is neither listed
                // nor stored, and the input box is not cleared.
                refreshMessage(message_pool);
                //更新角标
                NoticeManager.getInstance(this).updateStatusByFrom(to, 0);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
                Log.e(e.toString());
                dismiss();
            }
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up half of Enter triggers a send, so one press sends once. The event always
        // continues to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_UP) {
            String content = xmppEtInput.getText().toString().trim();
            // Content is trimmed first, so input that is only spaces counts as empty and is not
            // sent.
            if (!Utils.isnotNull(content)) {
                ShowToast.showText("请输入相关内容");
                return super.dispatchKeyEvent(event);
            }
            sendMsg(content);
        }
        return super.dispatchKeyEvent(event);
    }


    public void closeInput() {
        // getCurrentFocus supplies the window token. Without a focused view there is nothing to
        // hide from.
        if (getCurrentFocus() != null) {
            //如果输入框以获取到焦点的值
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void loading(String msg) {
        // The dialog is built once with the first message given. Later calls reuse it and ignore
        // their msg argument.
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog(this, Utils.isnotNull(msg) ? msg : "数据加载中").create();
        }
        alertDialog.show();

    }


    public void dismiss() {
        // Does nothing if loading was never called.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @OnClick(R.id.include_title_ib_left)
    public void onViewClicked() {
        finish();
    }

    //自己定义一个adapter用于显示聊天记录的listView
    private class MessageListAdapter extends BaseAdapter {
        private Context context;
        private List<IMMessage> items;
        private LayoutInflater inflater;
        private ListView adapterList;

        public MessageListAdapter(Context context, List<IMMessage> items, ListView adapterList) {
            this.context = context;
            this.items = items;
            this.adapterList = adapterList;
        }

        //刷新页面
        public void refreshList(List<IMMessage> items) {
            this.items = items;
            this.notifyDataSetChanged();
            // Scrolls to the last row so the newest message is visible. With 10 items it selects
            // position 9.
            adapterList.setSelection(items.size() - 1);
            // Each refresh resets this peer's notice status to 0, the same call sendMsg and
            // onResume make.
            NoticeManager.getInstance(ChatActivity.this).updateStatusByFrom(to, 0);
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // No convertView is reused. Every call inflates a fresh row, because incoming and
            // outgoing rows use different layouts.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            IMMessage entity = items.get(position);
            View v;
            if (entity.getMsgType() == 0) {
                v = inflater.inflate(R.layout.formclient_chat_in, null);
            } else {
                v = inflater.inflate(R.layout.formclient_chat_out, null);
            }

            TextView userid, date, msg;
            userid = (TextView) v.findViewById(R.id.formclient_row_userid);
            date = (TextView) v.findViewById(R.id.formclient_row_date);
            msg = (TextView) v.findViewById(R.id.formclient_row_msg);
            ImageView img = (ImageView) v.findViewById(R.id.from_head);
            // Incoming rows show the peer's avatar bitmap, or the default head if none was passed.
            // Outgoing rows load the saved head-image URL through Glide, with the default head as
            // placeholder and error image.
            if (entity.getMsgType() == 0) {
                if (icon != null) {
                    img.setImageBitmap(icon);
                } else {
                    img.setImageResource(R.mipmap.mine_head_default);
                }
                userid.setText(name);
            } else {
                userid.setText("我");
                Glide.with(ChatActivity.this).load(SpFile.getString(Constant.WECHAT_HEADIMGURL)).placeholder(R.mipmap.mine_head_default).error(R.mipmap.mine_head_default).into(img);
            }
            // Assumes the stored time is at least 19 characters, as the sendMsg format produces.
            // This drops the millisecond part.
            date.setText(entity.getTime().substring(0, 19));
            msg.setText(entity.getContent());
            return v;
        }
    }

    @Override
    protected void onResume() {
        //得到聊天记录放入列表展示
        message_pool = MessageManager.getInstance(this).getMessageListByFrom(to, 1, pageSize);
        Log.e("message----" + message_pool);
        if (null != message_pool && message_pool.size() > 0) {
            Log.e(message_pool.toString());
            // Collections.sort orders by IMMessage's own compareTo before display.
            Collections.sort(message_pool);
            // When the stored history is empty, refreshList is not called and the adapter keeps
            // its previous items.
            adapter.refreshList(message_pool);
        }
        //添加广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("roster.newmessage");
        // Registered on every resume and unregistered in onPause, so broadcasts are handled only
        // while the screen is in the foreground.
        registerReceiver(receiver, filter);
        NoticeManager.getInstance(this).updateStatusByFrom(to, 0);
        super.onResume();
    }

    private int recordCount;
    private int pageSize = 10;

    //得到消息列表
    protected List<IMMessage> getMessages() {
        return message_pool
                ;
    }

    //更新消息列表
    protected void refreshMessage(List<IMMessage> message) {
        this.adapter.refreshList(message);
    }

    //广播接收器
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("roster.newmessage".equals(action)) {
                IMMessage entity = intent.getParcelableExtra("immessage.key");
                // Messages from any other JID are ignored here.
                if (to.equals(entity.getFromSubJid())) {
                    message_pool.add(entity);
                    refreshMessage(message_pool);
                }
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // This pairs with the registerReceiver in onResume. Unregistering a receiver that is not
        // registered throws, so the two must stay balanced.
        unregisterReceiver(receiver);
        super.onPause();
    }
}
