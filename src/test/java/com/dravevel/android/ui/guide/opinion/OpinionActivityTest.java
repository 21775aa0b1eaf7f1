/*
 * Shows the order in which OpinionActivity checks a submission. A picture is required first, then
 * content, then a phone number in mobile format, and only then is the opinion sent and the screen
 * closed. The picture arrives as an album result received by the screen, the same reply the
 * complaint form takes. Each failed check shows a toast and leaves the screen open.
 */
package com.dravevel.android.ui.guide.opinion;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static com.dravevel.android.ui.guide.GuideRows.laidOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** An opinion needs a picture, content and a valid phone, then is sent. */
@RunWith(RobolectricTestRunner.class)
public class OpinionActivityTest {

    @Before
    public void startServer() throws Exception {
        startApi();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void opinionWithAPictureIsSentAfterItsChecks() throws Exception {
        OpinionActivity opinion = Robolectric.setupActivity(OpinionActivity.class);
        // With nothing filled in, the missing picture is the first thing reported.
        click(opinion.findViewById(R.id.btn_submit));
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());

        // laidOut forces a layout pass; child 0 is the "+" cell, which starts the album with
        // request code 1010.
        click(laidOut(opinion.findViewById(R.id.recyclerView)).getChildAt(0));
        ShadowActivity.IntentForResult toAlbum = shadowOf(opinion).getNextStartedActivityForResult();
        assertEquals(1010, toAlbum.requestCode);
        File picture = File.createTempFile("opinion", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The album's reply: result code 10001, cell ID 0, TAG_ADD, and a JSON array naming the
        // three-byte temporary file by its path.
        shadowOf(opinion).receiveResult(toAlbum.intent, 10001, new Intent().putExtra("ID", 0).putExtra("TAG_ADD", true)
                .putExtra("array", "[{\"path\":\"" + picture.getPath() + "\"}]"));

        click(opinion.findViewById(R.id.btn_submit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) opinion.findViewById(R.id.edt_content)).setText("希望增加景区直通车");
        // The counter shows what is left: the content has 9 characters, and 500 minus 9 gives 491.
        assertEquals("还可以输入491个字", ((TextView) opinion.findViewById(R.id.txt_count)).getText().toString());
        ((TextView) opinion.findViewById(R.id.edt_phone)).setText("2381234567");
        click(opinion.findViewById(R.id.btn_submit));
        // Ten digits starting with 2 fail the mobile format check, and nothing is sent.
        assertEquals("手机号码格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());

        ((TextView) opinion.findViewById(R.id.edt_phone)).setText("13712345678");
        // The third icon option is picked before the final submit.
        click(opinion.findViewById(R.id.rbtn_icon3));
        click(opinion.findViewById(R.id.btn_submit));
        // Sending is asynchronous; the screen finishes only after the server accepts the opinion.
        await(opinion::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
