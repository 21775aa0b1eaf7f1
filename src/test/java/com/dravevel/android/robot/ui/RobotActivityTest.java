/*
 * Drives RobotActivity against the stub API server. Each test registers a one-second media entry
 * for the cached reply file, opens the activity and waits for the greeting row; teardown walks the
 * activity down and stops the server. Chat rows are read by having the list's adapter build each
 * row's view. The tests cover typed questions, tag pages and their question cloud, spoken input
 * given through VoiceRecognizer.hear, the reply player's pause and resume, and two server seeds
 * edited through startApi.
 */
package com.dravevel.android.robot.ui;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.android.base.IApplication;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;
import com.google.gson.JsonObject;
import com.qq.wx.voice.recognizer.VoiceRecognizer;
import com.qq.wx.voice.util.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/** The robot: greeting and tags, typed, spoken and picked questions, the spoken reply. */
@RunWith(RobolectricTestRunner.class)
public class RobotActivityTest {

    private ActivityController<RobotActivity> controller;
    private RobotActivity robot;
    private ListView chat;

    @Before
    public void open() throws Exception {
        startApi();
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "robot_voice.wav");
        // ShadowMediaPlayer needs media info for a data source before it can play it. This gives
        // robot_voice.wav in the cache folder a length of 1000 ms, which the resume test relies on
        // to see playback end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(RobotActivity.class).setup();
        robot = controller.get();
        chat = robot.findViewById(R.id.lv_robot_chat);
        // A single row means the greeting has arrived.
        await(() -> chat.getAdapter().getCount() == 1);
    }

    @After
    public void close() {
        // Pause, stop and destroy must run in this order. Tests that restart the activity call
        // this themselves first, so the old activity is gone before a new one is built.
        controller.pause().stop().destroy();
        ApiServer.stop();
    }

    private String said(int row) {
        // The row view is built fresh from the adapter each time, so the text is whatever the
        // adapter holds now, whatever the scroll position.
        return ((TextView) chat.getAdapter().getView(row, null, chat).findViewById(R.id.robot_chat_text)).getText().toString();
    }

    @Test
    public void aTypedQuestionIsAnsweredWithItsLink() {
        assertEquals("您好，我是智能助手小游，想去哪里玩？", said(0));
        click(robot.findViewById(R.id.tv_send));
        // Sending with an empty input shows this toast.
        assertEquals("请输入相关信息", ShadowToast.getTextOfLatestToast());

        ((EditText) robot.findViewById(R.id.robot_chat_input)).setText("黄鹤楼门票多少钱");
        click(robot.findViewById(R.id.tv_send));
        // The three rows are the greeting, the question echoed back and the answer.
        await(() -> chat.getAdapter().getCount() == 3);
        assertEquals("黄鹤楼门票多少钱", said(1));
        assertEquals("黄鹤楼门票70元，每日8:00至18:00开放。", said(2));
        // The answer row's link starts an ACTION_VIEW intent for the answer's page.
        click(chat.getAdapter().getView(2, null, chat).findViewById(R.id.robot_chat_link));
        Intent page = shadowOf(robot).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().endsWith("/h5/scenic-detail.html?id=1"));
    }

    @Test
    public void aQuestionPickedUnderATagIsAnswered() {
        click(robot.findViewById(R.id.robot_chat_more));
        ViewPager pager = robot.findViewById(R.id.pager_robot_tags);
        // The tags load from the server, and with the bundled seed they fit on a single pager
        // page.
        await(() -> pager.getChildCount() == 1);
        ViewGroup tags = (ViewGroup) pager.getChildAt(0);
        // The third tag on the first page; its questions are then loaded into the cloud.
        click(tags.getChildAt(2));
        ViewGroup cloud = robot.findViewById(R.id.robot_cloud);
        await(() -> cloud.getChildCount() == 1);
        click(cloud.getChildAt(0));
        assertEquals("热干面", said(1));
        assertEquals("推荐户部巷和吉庆街的热干面。", said(2));
        // Picking a question hides the tag pager.
        assertEquals(View.GONE, robot.findViewById(R.id.ll_pager).getVisibility());
    }

    @Test
    public void aSpokenQuestionIsAnsweredAndSilenceIsPointedOut() {
        click(robot.findViewById(R.id.robot_chat_voice));
        TextView record = robot.findViewById(R.id.txt_record);
        click(record);
        // The recognizer is given a result that contains a space, and the asked row shows it with
        // the space removed.
        VoiceRecognizer.shareInstance().hear("东湖 怎么玩");
        click(record);
        await(() -> chat.getAdapter().getCount() == 3);
        assertEquals("东湖怎么玩", said(1));
        assertEquals("东湖推荐骑行绿道，全程约28公里。", said(2));

        // Starting and stopping a recording with nothing heard adds the silence message as the
        // fourth row, which names 小游 from the loaded robot info.
        click(record);
        click(record);
        assertEquals("刚才什么也没听到，难道是小游走神了？请重新再说一遍吧！", said(3));
    }

    @Test
    public void silenceIsPointedOutWhenTheRobotsInfoDidNotLoad() {
        close();
        // a first launch, with the server out of reach
        IApplication.mRobotConfig = null;
        controller = Robolectric.buildActivity(RobotActivity.class).setup();
        robot = controller.get();
        chat = robot.findViewById(R.id.lv_robot_chat);
        click(robot.findViewById(R.id.robot_chat_voice));
        TextView record = robot.findViewById(R.id.txt_record);
        click(record);
        click(record);
        // There is no greeting row here, so the silence message is row 0, and it lacks the
        // assistant's name that the robot info would supply.
        assertEquals("刚才什么也没听到，难道是走神了？请重新再说一遍吧！", said(0));
    }

    @Test
    public void aReplyCutOffByLeavingResumesOnlyOnce() throws Exception {
        // mPlayer is private, so it is read by reflection.
        Field field = RobotActivity.class.getDeclaredField("mPlayer");
        field.setAccessible(true);
        Player player = (Player) field.get(robot);
        // The greeting's reply starts playing on its own once it has loaded.
        await(player::isPlaying);
        controller.pause();
        assertFalse(player.isPlaying());
        controller.resume();
        assertTrue(player.isPlaying());

        // This moves the looper's clock two seconds ahead, past the one-second media length, so
        // playback finishes. A later pause and resume must not start it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(player.isPlaying());
        controller.pause().resume();
        assertFalse(player.isPlaying());
    }

    /** Six more tags, so that the tags take two pages of eight. */
    private static void nineTags(JsonObject db) {
        // This adds ids 4 to 9. With the seed's own tags that makes nine, one more than a page of
        // eight holds.
        for (int id = 4; id <= 9; id++) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", id);
            tag.addProperty("name", "标签" + id);
            db.getAsJsonArray("robotTypes").add(tag);
        }
    }

    @Test
    public void turningTheTagPageAsksNoQuestionsOfTheTagLeft() throws Exception {
        close();
        startApi(RobotActivityTest::nineTags);
        controller = Robolectric.buildActivity(RobotActivity.class).setup();
        robot = controller.get();
        click(robot.findViewById(R.id.robot_chat_more));
        ViewPager pager = robot.findViewById(R.id.pager_robot_tags);
        // Two pager pages appear once the nine tags have loaded.
        await(() -> pager.getChildCount() == 2);
        click(((ViewGroup) pager.getChildAt(0)).getChildAt(2));
        ViewGroup cloud = robot.findViewById(R.id.robot_cloud);
        await(() -> cloud.getChildCount() == 1);

        // the server now has another 美食 question: asking for 美食 again would show it
        ApiServer.stop();
        // The fourth answer's question becomes 豆皮.
        startApi(db -> {
            nineTags(db);
            db.getAsJsonArray("robotAnswers").get(3).getAsJsonObject().addProperty("question", "豆皮");
        });
        // This turns to the second tag page. The loop then runs the looper for about 1.5 s of real
        // time, so any request the turn started could come back.
        pager.setCurrentItem(1);
        for (int wait = 0; wait < 30; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The cloud still shows the first answer, so turning the page did not ask again for the
        // tag that was left.
        assertEquals("热干面", ((TextView) cloud.getChildAt(0)).getText().toString());
    }
}
