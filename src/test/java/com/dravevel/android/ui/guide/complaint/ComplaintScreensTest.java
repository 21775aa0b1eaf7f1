/*
 * Drives the complaint screens under Robolectric against a stub API server that is started before
 * each test and stopped after it. The first test walks a member from the complaint list through
 * the form, the album, the confirm screen and submission. It hands each screen's result code back
 * to the screen that started it by hand. It then finds the new complaint again through the public
 * list's phone search and its detail page. The second test reaches the SMS check from the profile
 * tab and shows that each failed check keeps the user on that screen. The third leaves paging
 * after a failed load to a shared helper.
 */
package com.dravevel.android.ui.guide.complaint;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static com.dravevel.android.ui.guide.GuideRows.afterAFailedPullUp;
import static com.dravevel.android.ui.guide.GuideRows.laidOut;
import static com.dravevel.android.ui.guide.GuideRows.names;
import static com.dravevel.android.ui.guide.GuideRows.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.dravevel.android.ui.Launch;
import com.dravevel.android.ui.TabRoot;
import com.dravevel.android.ui.guide.Flow;
import com.dravevel.android.ui.mine.TabMineActivity;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;
import com.dravevel.stub.server.SmsGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/** A complaint written, submitted, then found in my list, by phone and in detail; the SMS check. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {Launch.Host.class, Launch.Spec.class, Launch.Tabs.class, Launch.Activities.class})
public class ComplaintScreensTest {

    @Before
    public void startServer() throws Exception {
        // as the app starts: no member has opened the profile tab yet (other tests log in)
        TabMineActivity.isLogin = false;
        // Paired with ApiServer.stop in the After method, so every test talks to a server started
        // for that test alone.
        startApi();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    // setText still fires the field's text watchers, so counters such as the title count update as
    // if the user had typed.
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    // Works for any TextView subclass, including edit fields and the labels of the confirm and
    // detail screens.
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void complaintIsWrittenSubmittedAndFoundByPhoneAndInDetail() throws Exception {
        // The same number is passed to the complaint list and later typed into the public search,
        // so the search can find the complaint filed under it.
        String phone = "13512345678";
        MyComplaintActivity mine = Robolectric.buildActivity(MyComplaintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyComplaintActivity.class).putExtra("PHONE", phone)).setup().get();
        click(mine.findViewById(R.id.btn_complaint));
        // Popping the recorded start gives the exact intent the list sent, so the form gets the
        // list's extras; toForm is kept to route the form's result back later.
        ShadowActivity.IntentForResult toForm = shadowOf(mine).getNextStartedActivityForResult();
        OnlinecomplaintContentActivity form = Robolectric.buildActivity(OnlinecomplaintContentActivity.class, toForm.intent).setup().get();
        // An empty form is refused before any request, and the name prompt is the first check to
        // fire.
        click(form.findViewById(R.id.btn_next));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        type(form, R.id.edt_name, "赵六");
        // The sex field opens a list dialog; item 0 gives 男, which the confirm screen shows later.
        click(form.findViewById(R.id.txt_sex));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(form, R.id.edt_to_comlpaint, "某某旅行社");
        type(form, R.id.edt_title, "行程被临时取消");
        type(form, R.id.edt_content, "出发前一天才通知取消。");
        // The counter counts the title's characters: 行程被临时取消 has 7 characters against a limit of
        // 40.
        assertEquals("7 / 40", text(form, R.id.txt_title_count));

        // The "+" cell opens the album; the picture it returns goes before the "+" cell.
        click(laidOut(form.findViewById(R.id.recyclerView)).getChildAt(0));
        ShadowActivity.IntentForResult toAlbum = shadowOf(form).getNextStartedActivityForResult();
        // The regex strips everything up to the last dot, so only the bare class name is compared
        // whatever package holds the album.
        assertEquals("AlbumActivity", toAlbum.intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(1010, toAlbum.requestCode);
        assertTrue(toAlbum.intent.getBooleanExtra("TAG_ADD", false));
        // A three-byte temporary file gives the picture a real path on disk for the later upload.
        File picture = File.createTempFile("evidence", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The album's reply has result code 10001, the cell ID 0, TAG_ADD, and a JSON array of
        // objects whose path field names each chosen file.
        shadowOf(form).receiveResult(toAlbum.intent, 10001, new Intent().putExtra("ID", 0).putExtra("TAG_ADD", true)
                .putExtra("array", "[{\"path\":\"" + picture.getPath() + "\"}]"));
        // Two items: the returned picture plus the "+" cell that stays last.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        click(form.findViewById(R.id.btn_next));
        ShadowActivity.IntentForResult toSubmit = shadowOf(form).getNextStartedActivityForResult();
        OnlineComplaintSubmitActivity submit = Robolectric.buildActivity(OnlineComplaintSubmitActivity.class, toSubmit.intent).setup().get();
        // The confirm screen echoes the choices: the sex picked in the dialog, and 是 for the
        // public option, which the test never touched.
        assertEquals("男", text(submit, R.id.txt_sex));
        assertEquals("是", text(submit, R.id.txt_open));
        // One item here, because the confirm screen lists only the picture and has no "+" cell.
        assertEquals(1, ((RecyclerView) submit.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(submit.findViewById(R.id.btn_submit));
        // Submission is asynchronous; the screen finishes only once the server has accepted the
        // complaint.
        await(submit::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // The results travel back: the form closes with 10022 and my list turns to the unfinished tab.
        shadowOf(form).receiveResult(toSubmit.intent, shadowOf(submit).getResultCode(), null);
        // The form closes as soon as the confirm screen's result arrives, and it passes its own
        // result code on to the list.
        assertTrue(form.isFinishing());
        shadowOf(mine).receiveResult(toForm.intent, shadowOf(form).getResultCode(), null);
        // That result code switches the list to the unfinished tab, and the list then reloads to
        // show only the new complaint's title.
        assertTrue(((RadioButton) mine.findViewById(R.id.rbtn_unfinish)).isChecked());
        View myRows = mine.findViewById(R.id.recyclerView);
        await(() -> names(myRows).equals(Collections.singletonList("行程被临时取消")));

        // The public list holds the handled complaints; the new one is searched by phone from its menu.
        ComplaintListActivity list = Robolectric.setupActivity(ComplaintListActivity.class);
        View publicRows = list.findViewById(R.id.recyclerView);
        // Only the two handled complaints that the server already holds appear here; the newly
        // submitted one is not among them.
        await(() -> names(publicRows).equals(Arrays.asList("售票处拒收现金", "导游强制购物")));
        // The header menu starts the search screen, which the test builds from the recorded
        // intent.
        click(list.findViewById(R.id.head_menu));
        OnlinecomplaintActivity search = Robolectric.buildActivity(OnlinecomplaintActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        type(search, R.id.edt_search, phone);
        click(search.findViewById(R.id.btn_search));
        ComplaintQueryResultActivity result = Robolectric.buildActivity(ComplaintQueryResultActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        // The result header shows that the query was made by phone number.
        assertEquals("查询手机号:", text(result, R.id.txt_type));
        await(() -> text(result, R.id.txt_count).equals("1"));
        // laidOut forces a layout pass so that child 0 exists before it is tapped.
        click(laidOut(result.findViewById(R.id.recyclerView)).getChildAt(0));
        ComplaintdetailActivity detail = Robolectric.buildActivity(ComplaintdetailActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        // The detail loads asynchronously, so the test waits for the name first and then checks
        // the other fields without waiting.
        await(() -> text(detail, R.id.txt_name).equals("赵六"));
        assertEquals("某某旅行社", text(detail, R.id.txt_to_complain));
        // The complaint code is assigned by the server, so the test checks only its TS prefix and
        // that a time was filled in.
        assertTrue(text(detail, R.id.txt_code).startsWith("TS"));
        assertFalse(text(detail, R.id.txt_complaint_time).isEmpty());
        // The single uploaded picture appears in the detail's picture list.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aVisitorReachesTheSmsCheckFromTheProfileTabAndTheRightCodeOpensTheList() {
        String phone = "13600000000";
        // isLogin was reset before the test, so the profile tab's complaint entry leads to the SMS
        // check.
        TabMineActivity profile = TabRoot.open(R.id.tab_rbtn_mine);
        click(profile.findViewById(R.id.ll_complaint));
        OnlineComplaintQueryActivity query = Flow.open(profile, OnlineComplaintQueryActivity.class);
        // A seven-digit number fails the format check before any code is requested.
        type(query, R.id.edt_phone, "1360000");
        click(query.findViewById(R.id.btn_sendCode));
        assertEquals("手机号码格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        type(query, R.id.edt_phone, phone);
        click(query.findViewById(R.id.btn_sendCode));
        // The success toast appears only after the server answers, so the test waits for it
        // instead of asserting at once.
        await(() -> "验证码发送成功,请查看短信".equals(ShadowToast.getTextOfLatestToast()));
        // The gateway records the code it sent for each phone, so the test can type both a wrong
        // code and the right one.
        String code = SmsGateway.lastCode(phone);

        // The wrong code is chosen so that it can never equal the real one: if the real code is
        // 000000 the test types 111111, otherwise 000000.
        type(query, R.id.edt_phoneCode, code.equals("000000") ? "111111" : "000000");
        click(query.findViewById(R.id.btn_submit));
        // The agreement check runs before the code is sent, so a wrong code with the box unticked
        // only asks for agreement.
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) query.findViewById(R.id.chb_agree)).setChecked(true);
        click(query.findViewById(R.id.btn_submit));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was started after the wrong code; getNextStartedActivity returns null when no
        // start is queued.
        assertEquals(null, shadowOf(query).getNextStartedActivity());

        type(query, R.id.edt_phoneCode, code);
        click(query.findViewById(R.id.btn_submit));
        // peek leaves the start queued, so the next call can still consume it.
        await(() -> shadowOf(query).peekNextStartedActivity() != null);
        Intent intent = shadowOf(query).getNextStartedActivity();
        // The checked phone is handed to the list, which shows only that phone's complaints.
        assertEquals(phone, intent.getStringExtra("PHONE"));

        // My list holds only this phone's complaints: none finished, one unfinished.
        MyComplaintActivity mine = Robolectric.buildActivity(MyComplaintActivity.class, intent).setup().get();
        // Displayed child 1 is the animator's other view; the finished tab starts there because
        // this phone has no finished complaints.
        await(() -> ((ViewAnimator) mine.findViewById(R.id.nodatadd_va)).getDisplayedChild() == 1);
        click(mine.findViewById(R.id.rbtn_unfinish));
        View rows = mine.findViewById(R.id.recyclerView);
        await(() -> names(rows).equals(Collections.singletonList("酒店房间与描述不符")));
        // a pull-up past the last page keeps the list shown
        pullUp(rows);
        // Child 0, the list, stays shown even though the pull-up found no further page.
        assertEquals(0, ((ViewAnimator) mine.findViewById(R.id.nodatadd_va)).getDisplayedChild());
        assertEquals(Collections.singletonList("酒店房间与描述不符"), names(rows));
    }

    @Test
    public void aPublicListPageWhoseLoadFailedComesWithTheNextPullUp() throws Exception {
        // Twelve rows in all once the page whose load failed is loaded by the next pull-up.
        assertEquals(12, afterAFailedPullUp(ComplaintListActivity.class, null, "complaints").size());
    }
}
