/*
 * Runs a chat screen where the user types, speaks or picks a tag to ask a question, and the
 * server's answer is shown in a list and read aloud. Typed or recognized text is added to the
 * static chatList as a user entry, sent by findQuestion, and the reply entry is appended and
 * passed to SpeechSynthesizer, whose result arrives in onGetResult(TextSenderResult) and is played
 * as a file by mPlayer. At start two requests load the robot's greeting and background, and the
 * tag list, which setTagsPager splits into ViewPager pages with index dots. The list, its adapter
 * and several views are static so the static findAnswer can update the screen, which requires
 * initView to have run first; onDestroy swaps in an empty list and destroys both shared speech
 * singletons.
 */
package com.dravevel.android.robot.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.MultiItemCommonAdapter;
import com.dravevel.android.adapter.MyViewPagerAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.dialog.CustomDialog;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.robot.adapter.RobotAdapter;
import com.dravevel.android.robot.entity.Robot;
import com.dravevel.android.robot.entity.RobotConfig;
import com.dravevel.android.robot.entity.TagConfig;
import com.dravevel.android.robot.view.cloud.ui.TagCloudView;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.BounceBackViewPager;
import com.dravevel.android.view.MyRadioGroup;
import com.dravevel.android.view.RecordRippleView;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;
import com.qq.wx.voice.recognizer.VoiceRecognizer;
import com.qq.wx.voice.recognizer.VoiceRecognizerListener;
import com.qq.wx.voice.recognizer.VoiceRecognizerResult;
import com.qq.wx.voice.recognizer.VoiceRecordState;
import com.qq.wx.voice.synthesizer.SpeechSynthesizer;
import com.qq.wx.voice.synthesizer.TextSenderListener;
import com.qq.wx.voice.synthesizer.TextSenderResult;
import com.qq.wx.voice.synthesizer.TextSenderState;
import com.qq.wx.voice.util.Player;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback.CacheCallback;
import org.xutils.common.Callback.CancelledException;

/**
 * Serves as its own listener for the audio player, the recognizer, the synthesizer and the tag
 * pager.
 */
public class RobotActivity extends BaseActivity implements Player.PlayerCallback, VoiceRecognizerListener, TextSenderListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.iv_robot_bg)
    ImageView ivRobotBg;
    @Bind(R.id.robot_chat_input)
    EditText robotChatInput;
    private Player mPlayer = null;
    /**
     * Lives across activity instances; initView builds the adapter over this list and onDestroy
     * replaces it with a new empty one.
     */
    private static ArrayList<Robot> chatList = new ArrayList<>();
    private static MultiItemCommonAdapter chatAdapter;
    private static ListView lvChat;
    private CustomDialog logDialog;
    /**
     * Child 0 shows the chat list and child 1 the tag pane, judging by how the click handlers
     * toggle it together with llPager.
     */
    private static ViewAnimator vaRobot;
    private static TextView robotChatMore;
    private ArrayList<TagConfig> tagList = new ArrayList<>();
    private static TagCloudView mCloud;
    /**
     * Set only when onPause interrupts playback in progress, so onResume restarts the player only
     * in that case.
     */
    private boolean isPause = false;
    /**
     * Created in initView on the main thread; findAnswer uses it to run closeInput.
     */
    private static Handler handler;
    @Bind(R.id.include_img_back)
    ImageView mImgBack;
    @Bind(R.id.include_tv_title)
    TextView mTvTitle;
    @Bind(R.id.robot_chat_voice)
    TextView robotChatVoice;
    @Bind(R.id.robot_chat_voice_input)
    ImageView robotChatVoiceInput;
    @Bind(R.id.txt_record)
    TextView txt_record;
    @Bind(R.id.view_record)
    RecordRippleView view_record;
    @Bind(R.id.ll_record)
    LinearLayout ll_record;
    @Bind(R.id.ll_pager_tags)
    LinearLayout llPagerTags;
    /**
     * Holds one RadioGroup per tag page, in the same order as the dots in tagsIndexView, so a page
     * position indexes both lists.
     */
    private List<View> tagsPagerView = new ArrayList<>();
    MyViewPagerAdapter tagsPagerAdapter = null;
    private static BounceBackViewPager tagsViewPager;
    private static LinearLayout llPager;
    private List<View> tagsIndexView = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, which fails on any id it cannot
        // find.
        this.setContentView(R.layout.activity_robot);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("智能机器人");
        // The tag "start" marks the idle state that onclick_record toggles.
        txt_record.setTag("start");
        // Any exception in this block, voice-related or not, ends setup early and shows the
        // voice-initialization failure toast.
        try {
            initVoice();
            vaRobot = (ViewAnimator) findViewById(R.id.va_robot);
            robotChatMore = (TextView) findViewById(R.id.robot_chat_more);

            tagsViewPager = (BounceBackViewPager) findViewById(R.id.pager_robot_tags);
            llPager = (LinearLayout) findViewById(R.id.ll_pager);
            tagsViewPager.setOnPageChangeListener(this);

            lvChat = (ListView) findViewById(R.id.lv_robot_chat);
            mCloud = (TagCloudView) findViewById(R.id.robot_cloud);
            // Requests only begin here; their callbacks use chatAdapter and lvChat, which are set
            // just below before this method returns.
            getBaseInfo();
            chatAdapter = RobotAdapter.getChatsAdapter(this, chatList);
            lvChat.setAdapter(chatAdapter);
            // Stores this activity in a global field of the application class.
            IApplication.mActivity = this;
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    closeInput();
                }
            };
        } catch (Exception e) {
            LogUtils.e(e.toString());
            Toast.makeText(this, "语音初始化失败请重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void getBaseInfo() {
        // Each of the two requests shows the loading indicator and dismisses it in its own
        // onFinished.
        loading();
        RequestData.robotInfo(new CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // Returning false makes xUtils ignore cached text and continue with the network
                // request.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("机器人信息----" + s);
                initRobotInfo(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }
        });

        loading();
        RequestData.findRobotTypeList(new CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("标签列表" + s);
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(s);
                    // The "datas" array is parsed before "code" is checked; an empty or missing
                    // array skips the tags altogether, and any parse error is caught and only
                    // printed.
                    com.alibaba.fastjson.JSONArray array = com.alibaba.fastjson.JSONArray.parseArray(jsonObject.getString("datas"));
                    if (array != null && array.size() >= 1) {
                        if (jsonObject.getInteger("code") == 0) {
                            int size = array.size();
                            // Each element is re-serialized and mapped to a TagConfig by Gson,
                            // then appended to tagList.
                            for (int i = 0; i < size; i++) {
                                Gson mgson = new Gson();
                                TagConfig tag = mgson.fromJson(array.get(i).toString(), TagConfig.class);
                                tagList.add(tag);
                            }
                            setTagsPager(tagList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }

    // Splits the tags into pages of 8, each with its own index dot
    public void setTagsPager(List<TagConfig> tagsList) {
        // Pages hold 8 tags each, with a partial last page: for 19 tags, 19 / 8 = 2 and the
        // remainder 3 adds a page, giving 3 pages covering tags 0-7, 8-15 and 16-18. An empty list
        // yields no pages and no dots.
        int PAGER_NUMBER = tagsList.size() / 8;
        int end = 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(this, 6), Utils.dip2px(this, 6));
        params.setMargins(Utils.dip2px(this, 5), Utils.dip2px(this, 5),
                Utils.dip2px(this, 5), Utils.dip2px(this, 5));
        if (tagsList.size() % 8 > 0) {
            PAGER_NUMBER = PAGER_NUMBER + 1;
        }
        for (int i = 0; i < PAGER_NUMBER; i++) {
            RadioGroup radioGroup = (RadioGroup) LayoutInflater.from(this).inflate(R.layout.robot_tag, null);
            ArrayList<TagConfig> configList = new ArrayList<>();
            // Page i takes the half-open range from 8*i up to the smaller of 8*(i+1) and the list
            // size.
            if (tagsList.size() > 8 * (i + 1)) {
                end = 8 * (i + 1);
            } else {
                end = tagsList.size();
            }
            for (int j = 8 * i; j < end; j++) {
                configList.add(tagsList.get(j));
            }

            // RobotAdapter fills this page's RadioGroup from its slice of tags, also passing the
            // tag cloud view.
            RobotAdapter.addTags(this, configList, radioGroup, mCloud);
            tagsPagerView.add(radioGroup);

            View view = LayoutInflater.from(this)
                    .inflate(R.layout.robot_tag_cricle, null);
            // The first dot starts highlighted to match the pager's initial page 0; onPageSelected
            // moves the highlight afterwards.
            if (i == 0) {
                view.setBackground(getResources().
                        getDrawable(R.drawable.shape_blue_circle));
            } else {
                view.setBackground(getResources().getDrawable(R.drawable.circle_gay_solid));
            }
            view.setLayoutParams(params);
            tagsIndexView.add(view);
            // Dots are appended to llPagerTags without clearing it first, so each call adds a full
            // new set.
            llPagerTags.addView(view);
        }
        tagsPagerAdapter = new MyViewPagerAdapter(RobotActivity.this, tagsPagerView);
        tagsViewPager.setAdapter(tagsPagerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fresh list, rather than clearing the current one, leaves the next instance starting
        // empty.
        chatList = new ArrayList<>();
        SpeechSynthesizer.shareInstance().destroy();
        VoiceRecognizer.shareInstance().destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only playback that is running, and records it so onResume knows to restart it.
        if (mPlayer != null && mPlayer.isPlaying()) {
            isPause = true;
            mPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failure to restart playback is caught and ignored.
        try {
            if (mPlayer != null && isPause) {
                mPlayer.play();
                isPause = false;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Creates the player and configures the shared recognizer and synthesizer singletons, making
     * this activity the listener for both.
     */
    private void initVoice() {
        mPlayer = new Player(this);
        VoiceRecognizer.shareInstance().setSilentTime(1000);
        VoiceRecognizer.shareInstance().setVrDomain(90);
        VoiceRecognizer.shareInstance().setResultType(0);
        VoiceRecognizer.shareInstance().setListener(this);
        SpeechSynthesizer.shareInstance().setFormat(0);
        SpeechSynthesizer.shareInstance().setVolume(1.0f);
        SpeechSynthesizer.shareInstance().setListener(this);
        // Both engines are initialized with the same app id, and a nonzero return from either
        // counts as a failure; the toast is the only reaction, so initView goes on with setup
        // either way.
        int mInitRecoSucc = VoiceRecognizer.shareInstance().init(this, Config.WECHAT_APPID);
        int mInitSpeechSucc = SpeechSynthesizer.shareInstance().init(this, Config.WECHAT_APPID);
        if (mInitRecoSucc != 0 || mInitSpeechSucc != 0) {
            ShowToast.showText("语音初始化失败");
        }
    }

    /**
     * Parses the response's "data" field into a global RobotConfig, adds its greeting as the first
     * chat entry, loads the background image and speaks the greeting. Nothing happens for a null
     * or empty response, and parse errors are only printed.
     */
    private void initRobotInfo(String data) {
        if (Utils.isnotNull(data)) {
            try {
                Gson mgson = new Gson();
                // onGetResult(VoiceRecognizerResult) reads the nickname from this global config.
                IApplication.mRobotConfig = mgson.fromJson(JSONObject.parseObject(data).getString("data"), RobotConfig.class);
                String robotSay = IApplication.mRobotConfig.getGreeting();
                Robot robot = new Robot();
                robot.setRobotName(robotSay);
                chatList.add(robot);
                Log.e(chatList.toString());
                lvChat.smoothScrollToPosition(lvChat.getBottom());
                lvChat.setSelection(lvChat.getBottom());
                chatAdapter.notifyDataSetChanged();
                glideManager.load(IApplication.mRobotConfig.getBackground()).crossFade().into(ivRobotBg);
                // The synthesized audio comes back through onGetResult(TextSenderResult).
                SpeechSynthesizer.shareInstance().start(robotSay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetResult(VoiceRecognizerResult result) {
        // Recognized words are joined with all spaces removed, so "ni hao" and "ma" become
        // "nihaoma"; the text is then shown as a user entry and sent as a question.
        if (null != result && result.words != null) {
            int wordSize = result.words.size();
            StringBuilder results = new StringBuilder();
            VoiceRecognizerResult.Word word;
            for (int i = 0; i < wordSize; ++i) {
                word = (VoiceRecognizerResult.Word) result.words.get(i);
                if (null != word && word.text != null) {
                    results.append(word.text.replace(" ", ""));
                }
            }
            LogUtils.e(results.toString());
            // Robot(true, ...) marks an entry from the user, as in findAnswer.
            chatList.add(new Robot(true, results.toString()));
            lvChat.smoothScrollToPosition(lvChat.getBottom());
            chatAdapter.notifyDataSetChanged();
            lvChat.setSelection(lvChat.getBottom());
            findQuestion(results.toString());
        } else {
            // A null result or word list adds a retry prompt that includes the robot's nickname
            // (none while the robot's info has not loaded), then speaks it.
            String nickName = IApplication.mRobotConfig == null ? "" : IApplication.mRobotConfig.getNickName();
            chatList.add(new Robot(false, Html.fromHtml("刚才什么也没听到，难道是" + nickName + "走神了？请重新再说一遍吧！").toString()));
            chatAdapter.notifyDataSetChanged();
            lvChat.setSelection(lvChat.getBottom());
            SpeechSynthesizer.shareInstance().start(Utils.robotsay("刚才什么也没听到，难道是" + nickName + "走神了？请重新再说一遍吧！"));
        }
    }

    @Override
    public void onGetResult(TextSenderResult textSenderResult) {
        // Utils.txt2Voice turns the synthesis result into a file path, which the player then
        // plays.
        String file = Utils.txt2Voice(this, textSenderResult);
        Log.e(file);
        mPlayer.playFile(file);
    }

    /**
     * Recognizer errors and all state, volume and player callbacks below are ignored.
     */
    @Override
    public void onGetError(int i) {

    }

    @Override
    public void onGetVoiceRecordState(TextSenderState textSenderState) {

    }

    @Override
    public void onVolumeChanged(int i) {

    }

    @Override
    public void onGetVoiceRecordState(VoiceRecordState voiceRecordState) {

    }

    @Override
    public void onGetPlayerStatePlaying() {

    }

    @Override
    public void onGetPlayerStatePause() {

    }

    @Override
    public void onGetPlayerStateStop() {

    }

    /**
     * Hides the keyboard and posts the question; on a "code" of 0 with a "data" object, Gson
     * builds the reply entry from "data", appends it and speaks its "content" field. Errors and
     * cancellation add nothing to the chat, while onFinished always dismisses the loading
     * indicator.
     */
    public void findQuestion(String questionDesc) {
        loading();
        closeInput();
        RequestData.findQuestion(questionDesc, new CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e(s);
                try {
                    org.json.JSONObject json = new org.json.JSONObject(s);
                    if (json.getInt("code") == 0) {
                        // getJSONObject throws when "data" is absent or not an object, and the
                        // catch below then drops the reply.
                        if (Utils.isnotNull(json.getJSONObject("data"))) {
                            org.json.JSONObject object = json.getJSONObject("data");
                            Gson gson = new Gson();
                            Robot robot = gson.fromJson(json.getString("data"), Robot.class);
                            chatList.add(robot);
                            chatAdapter.notifyDataSetChanged();
                            lvChat.smoothScrollToPosition(lvChat.getBottom());
                            lvChat.setSelection(lvChat.getBottom());
                            SpeechSynthesizer.shareInstance().start(object.getString("content"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                dismiss();
            }
        });
    }

    /**
     * Adds the question as a user entry and, when content is non-empty, an answer entry that is
     * also spoken; otherwise it shows a toast instead. It is static and works only through the
     * static views, so callers need no activity reference, but initView must have run.
     */
    public static void findAnswer(String question, String answer, String content, String url, String urlTitle) {
        // Deselecting the more button and showing child 0 with llPager hidden returns the screen
        // to the chat view after a tag pick.
        robotChatMore.setSelected(false);
        LogUtils.e("问题-----" + question + "----" + answer);
        vaRobot.setDisplayedChild(0);
        llPager.setVisibility(View.GONE);
        chatList.add(new Robot(true, question));
        lvChat.smoothScrollToPosition(lvChat.getBottom());
        lvChat.setSelection(lvChat.getBottom());
        chatAdapter.notifyDataSetChanged();
        if (Utils.isnotNull(content)) {
            chatList.add(new Robot(false, content, answer, url, urlTitle));
            lvChat.smoothScrollToPosition(lvChat.getBottom());
            chatAdapter.notifyDataSetChanged();
            lvChat.setSelection(lvChat.getBottom());
            SpeechSynthesizer.shareInstance().start(content);
        } else {
            Toast.makeText(robotChatMore.getContext(), "暂无子分类信息哦", Toast.LENGTH_SHORT).show();
        }
        Message msg = new Message();
        msg.what = 1;
        // Calling handleMessage directly runs closeInput right away on the calling thread instead
        // of queuing the message.
        handler.handleMessage(msg);
        vaRobot.setDisplayedChild(0);
    }

    /**
     * Hides the soft keyboard only when a view currently has focus.
     */
    public void closeInput() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(RobotActivity.this.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Enter in this activity sends the input the same way as the tv_send button.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key release sends, and Enter presses are consumed whether or not there is input.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            vaRobot.setDisplayedChild(0);
            llPager.setVisibility(View.GONE);
            String input = robotChatInput.getText().toString().trim();
            if (Utils.isnotNull(input)) {
                Robot robot = new Robot();
                robot.setMe(true);
                robot.setContent(input);
                chatList.add(robot);
                chatAdapter.notifyDataSetChanged();
                lvChat.smoothScrollToPosition(lvChat.getBottom());
                lvChat.setSelection(lvChat.getBottom());
                findQuestion(input);
                robotChatInput.setText("");
            } else {
                Toast.makeText(this, "请输入相关信息", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @OnClick({R.id.include_img_back, R.id.robot_chat_more, R.id.tv_send})
    public void onViewClicked(View view) {
        // Back finishes the activity, the more button toggles the tag pane, and send submits the
        // typed text.
        switch (view.getId()) {
            case R.id.include_img_back:
                finish();
                break;
            case R.id.robot_chat_more:
                // Opening or closing the tag pane hides the recording panel and stops its ripple
                // animation.
                if (ll_record.getVisibility() == View.VISIBLE) {
                    ll_record.setVisibility(View.GONE);
                    view_record.stop();
                }
                closeInput();
                // The button's selected state tracks which pane is shown: selected means child 1
                // and visible pager dots, unselected means the chat list.
                robotChatMore.setSelected(!robotChatMore.isSelected());
                if (robotChatMore.isSelected()) {
                    vaRobot.setDisplayedChild(1);
                    llPager.setVisibility(View.VISIBLE);
                } else {
                    vaRobot.setDisplayedChild(0);
                    llPager.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_send:
                vaRobot.setDisplayedChild(0);
                llPager.setVisibility(View.GONE);
                // Whitespace-only input counts as empty after trim and gets the prompt toast
                // instead of being sent.
                String input = robotChatInput.getText().toString().trim();
                if (Utils.isnotNull(input)) {
                    Robot robot = new Robot();
                    robot.setMe(true);
                    robot.setContent(input);
                    chatList.add(robot);
                    chatAdapter.notifyDataSetChanged();
                    lvChat.smoothScrollToPosition(lvChat.getBottom());
                    lvChat.setSelection(lvChat.getBottom());
                    findQuestion(input);
                    // The field is cleared only after the text has been added and sent.
                    robotChatInput.setText("");
                } else {
                    Toast.makeText(this, "请输入相关信息", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @OnClick({R.id.robot_chat_voice})
    public void onclick_chat(View view) {
        // Showing the recording panel hides the tag dots first; a second tap hides the panel
        // again.
        if (llPager.getVisibility()==View.VISIBLE) {
            llPager.setVisibility(View.GONE);
        }
        ll_record.setVisibility(ll_record.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.txt_record})
    public void onclick_record(View view) {
        vaRobot.setDisplayedChild(0);
        llPager.setVisibility(View.GONE);
        // Both lines read the old tag before it changes, so with tag "start" the text becomes the
        // stop label and the tag becomes "stop", and the branch below starts recognition. The next
        // tap flips both back and stops it.
        txt_record.setText("start".equals(txt_record.getTag()) ? "停止" : "开始");
        txt_record.setTag("start".equals(txt_record.getTag()) ? "stop" : "start");
        if ("stop".equals(txt_record.getTag())) {
            VoiceRecognizer.shareInstance().start();
            view_record.start();
        } else {
            VoiceRecognizer.shareInstance().stop();
            view_record.stop();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Clears any checked tag on every page, greys all dots and highlights the dot at the new
     * position; each page is cast to MyRadioGroup, so the inflated tag layout must use that class.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tagsPagerView.size(); i++) {
            MyRadioGroup radioGroup = (MyRadioGroup) tagsPagerView.get(i);
            radioGroup.clearCheck();
        }
        for (int i = 0; i < tagsIndexView.size(); i++) {
            tagsIndexView.get(i).setBackground(getResources().getDrawable(R.drawable.circle_gay_solid));
        }
        tagsIndexView.get(position).setBackground(getResources().getDrawable(R.drawable.shape_blue_circle));

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
