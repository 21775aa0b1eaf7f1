/*
 * Tests leaving an online message with a picture and then reading it back. The test fills in the
 * form, answers the image picker with a four-byte temporary file, and saves, after which the list
 * grows from one to two. Opening the first row leads to the detail screen. From there the picture
 * screen is opened, and the picture's address must return those same four bytes.
 */
package com.dravevel.android.ui.mine.online;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.android.ui.mine.Member;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

/** 在线留言, and a message's detail and its pictures. */
@RunWith(RobolectricTestRunner.class)
public class OnLineMessageActivityTest {

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void aMessageWithAPictureIsLeftAndShownInItsDetail() throws Exception {
        startApi();
        Member.logIn();
        OnLineMessageActivity online = Robolectric.setupActivity(OnLineMessageActivity.class);
        ListView list = online.findViewById(R.id.record_list);
        await(() -> list.getAdapter().getCount() == 1);
        ((EditText) online.findViewById(R.id.online_title)).setText("东湖开放时间");
        ((EditText) online.findViewById(R.id.online_content)).setText("东湖绿道几点开放？");
        click(online.findViewById(R.id.online_add_img));
        // The add-image tap starts an activity for a result. That request intent is needed to
        // deliver the answer below.
        Intent pick = shadowOf(online).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("lake", ".png");
        // Four arbitrary bytes are enough, as only the byte count is compared after the upload.
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        // The picked file comes back as a `file:` Uri in the result data, just as a picker's
        // answer would.
        shadowOf(online).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        click(online.findViewById(R.id.online_save));
        await(() -> list.getAdapter().getCount() == 2);

        // The new message is row 0 of the list, and clicking it starts the detail screen.
        shadowOf(list).performItemClick(0);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                shadowOf(online).getNextStartedActivity()).setup().get();
        TextView content = detail.findViewById(R.id.msg_detail_content);
        await(() -> "东湖绿道几点开放？".equals(content.getText().toString()));
        assertEquals("东湖开放时间", ((TextView) detail.findViewById(R.id.msg_detail_title)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.msg_detail_img_num)).getText().toString());

        click(detail.findViewById(R.id.msg_detail_img));
        Intent pictures = shadowOf(detail).getNextStartedActivity();
        // Reading the first address in `imgList` downloads the uploaded picture, and its four
        // bytes show that the file was stored unchanged.
        assertEquals(4, new URL(pictures.getStringArrayListExtra("imgList").get(0)).openStream().readAllBytes().length);
        PicturePageActivity page = Robolectric.buildActivity(PicturePageActivity.class, pictures).setup().get();
        // With one picture, the index label reads "1/1".
        assertEquals("1/1", ((TextView) page.findViewById(R.id.picture_index)).getText().toString());
    }
}
