/*
 * Lets the user set a remark for a contact by renaming its entry in the XMPP roster and returning
 * the new name to the caller. The jid comes from the "user" extra and the connection from
 * XMPP.connection. On save a worker thread renames the roster entry and then posts message 1 to
 * handler, which sets result code 0 with the name under "name" and finishes.
 */
package com.dravevel.android.ui.mine.society;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.hubei.R;

import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class FriendRemarkActivity extends BaseActivity {

    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.friend_remark_name)
    EditText friendRemarkName;

    private String user = "";
    private XMPPTCPConnection connection = null;
    private String nickName = "";
    /**
     * Created with the activity on the main thread, so handleMessage runs there and can set the
     * result and finish after the worker thread reports success.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Intent intent = new Intent();
                intent.putExtra("name", nickName);
                setResult(0, intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_remark);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        user = getIntent().getStringExtra("user");
        // The shared connection is expected to be logged in; Roster.getInstanceFor uses it on
        // save.
        connection = XMPP.connection;
    }

    @OnClick({R.id.include_title_ib_left, R.id.friend_remark_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
            case R.id.friend_remark_save:

                // Trimmed, so input of only spaces counts as empty and is refused.
                nickName = friendRemarkName.getText().toString().trim();

                if (!Utils.isnotNull(nickName)) {
                    ShowToast.showText("请输入备注信息");
                    return;
                }
                // Roster updates are network calls, so they run off the main thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(user);
                        Roster roster = Roster.getInstanceFor(connection);
                        // getEntry returns null for a jid not in the roster; setName then throws
                        // inside the try and ends in the catch, so no result is sent.
                        RosterEntry entry = roster.getEntry(user);
                        try {
                            entry.setName(nickName);
                            // The result is only sent after setName returns without throwing.
                            handler.sendEmptyMessage(1);
                        } catch (Exception ex) {
                            ShowToast.showText("备注保存失败，请稍后重试");
                            Log.e(ex.toString());
                        }
                    }
                }).start();
                break;
        }
    }
}
