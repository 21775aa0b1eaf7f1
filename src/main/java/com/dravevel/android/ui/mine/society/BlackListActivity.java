/*
 * Lists the users on the chat blacklist with their avatars and nicknames. initView takes the
 * blacklist and connection held in the XMPP class, attaches an adapter over modelList and calls
 * getData. getData builds one SortModel per blocked user on a background thread, using vCard and
 * image lookups through UserManager. When at least one entry is built, the thread posts message 1
 * to the handler, which switches the animator to its first child and refreshes the list. loading
 * and dismiss show and hide a single reused progress dialog.
 */
package com.dravevel.android.ui.mine.society;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.SortModel;
import com.dravevel.android.ui.mine.society.xmpp.common.StringUtil;
import com.dravevel.android.ui.mine.society.xmpp.entity.Black;
import com.dravevel.android.ui.mine.society.xmpp.manager.UserManager;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.hubei.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

/**
 * 黑名单
 */
public class BlackListActivity extends BaseActivity {
    /**
     * Replaced in initView by the list object held in XMPP.blackList, so both names refer to the
     * same list.
     */
    public List<Black> blackList = new ArrayList<>();
    public XMPPTCPConnection connection = null;
    public UserManager userManager = null;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.list_black)
    PullDownView listBlack;
    @Bind(R.id.framelayout_tabindex)
    FrameLayout framelayoutTabindex;
    @Bind(R.id.animator_black)
    ViewAnimator animatorBlack;
    private ListView listView;
    private List<SortModel> modelList = new ArrayList<>();
    private CommonAdapter<SortModel> adapter = null;
    /**
     * Created without a Looper, so it runs on the thread that constructs the activity; the worker
     * thread reaches the views only through this handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled; getData sends it only after modelList has at least one
            // entry.
            if (msg.what == 1) {
                animatorBlack.setDisplayedChild(0);
                adapter.notifyDataSetChanged();
            }
        }
    };

    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        includeTitleTv.setText("黑名单");
        listView = listBlack.getListView();
        // Hides both the pull-to-refresh header and footer, so the container acts as a plain list.
        listBlack.setHideFooter();
        listBlack.setHideHeader();
        // Child 1 stays shown until the handler switches to child 0, which never happens when
        // getData finds no data.
        animatorBlack.setDisplayedChild(1);
        blackList = XMPP.blackList;
        connection = XMPP.connection;
        setCommonAdapter();
        Log.e(blackList.toString());
        getData();
    }

    public void setCommonAdapter() {
        // The adapter keeps modelList itself, so getData refreshes the screen by changing that
        // list and then triggering notifyDataSetChanged.
        adapter = new CommonAdapter<SortModel>(this, modelList, R.layout.contact_black_item) {
            @Override
            public void convert(ViewHolder holder, SortModel sortModel) {
                holder.setText(R.id.tv_user_item_name, sortModel.getName());
                ImageView imageView = holder.getView(R.id.tv_user_item_icon);

                // Users with no decoded avatar get the default head image.
                if (sortModel.getImage() == null) {
                    imageView.setImageResource(R.mipmap.mine_head_default);
                } else {
                    imageView.setImageBitmap(sortModel.getImage());
                }
            }
        };
        listView.setAdapter(adapter);
    }

    public void getData() {

        // Nothing is loaded without a connection or when the blacklist is empty, which leaves the
        // animator on child 1.
        if (connection != null && blackList.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Cleared first so a repeated call rebuilds the entries rather than appending
                    // duplicates.
                    modelList.clear();
                    for (Black b : blackList) {
                        SortModel sm = new SortModel();
                        // Keeps only the part before '@'; for "user01@host" the name "user01" goes
                        // to StringUtil.getJidByName together with Config.XMPP_URL to form the
                        // lookup JID.
                        String jid = StringUtil.getJidByName(b.getBlackJid().split("@")[0], Config.XMPP_URL);
                        sm.setJid(jid);
                        userManager = UserManager.getInstance(BlackListActivity.this);
                        VCard vCard = userManager.getUserVCard(jid);
                        InputStream is = userManager.getUserImage(jid);
                        if (is != null) {
                            Bitmap bm = BitmapFactory.decodeStream(is);

                            sm.setImage(bm);
                        }
                        // Falls back to the full blacklisted JID when Utils.isnotNull rejects the
                        // vCard nickname.
                        sm.setName(Utils.isnotNull(vCard.getNickName()) ? vCard.getNickName() : b.getBlackJid());
                        modelList.add(sm);

                    }
                    Log.e(modelList.toString());
                    // An empty result sends no message, so the screen is not switched.
                    if (modelList.size() > 0) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }).start();
        }

    }

    @OnClick(R.id.include_title_ib_left)
    public void onViewClicked() {
        finish();
    }

    public void loading(String msg) {
        // The dialog is built once and later calls reuse it, so a different msg after the first
        // call does not change its text.
        if (alertDialog == null) {
            // When Utils.isnotNull rejects msg, the default loading text is used instead.
            alertDialog = ShowDialog.getDialog(this, !Utils.isnotNull(msg) ? "数据加载中" : msg).create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Does nothing if loading was never called, since no dialog exists yet.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
