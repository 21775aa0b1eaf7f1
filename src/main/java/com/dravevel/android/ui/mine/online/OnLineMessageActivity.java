/*
 * Lets the member post a message with a title, content and pictures, and lists their earlier
 * messages below the form. onActivityResult copies each picked picture into the cache directory
 * and adds its path to images, which save sends along with the text. A successful save clears the
 * form and the picture list, then load fetches the messages again so the new one appears. Tapping
 * a row opens MessageDetailActivity with that row's "id".
 */
package com.dravevel.android.ui.mine.online;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.Reply;
import com.dravevel.common.hubei.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 在线留言: a message to the site (title, content and pictures picked from the device) and the
 * member's earlier messages; a row opens MessageDetailActivity.
 */
public class OnLineMessageActivity extends BaseActivity {

    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    private final List<JSONObject> rows = new ArrayList<>();
    /**
     * Paths of the cached copies of the pictures picked since the last successful save, in the
     * order they were picked.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private CommonAdapter<JSONObject> adapter;
    private EditText title;
    private EditText content;
    private TextView imgNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_message);
        ((TextView) findViewById(R.id.include_title_tv)).setText("在线留言");
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        title = findViewById(R.id.online_title);
        content = findViewById(R.id.online_content);
        imgNum = findViewById(R.id.online_img_num);
        findViewById(R.id.online_add_img).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.online_save).setOnClickListener(v -> save());
        ListView list = findViewById(R.id.record_list);
        list.setEmptyView(findViewById(R.id.record_empty));
        adapter = new CommonAdapter<JSONObject>(this, rows, R.layout.item_record) {
            @Override
            public void convert(ViewHolder holder, JSONObject item) {
                holder.setText(R.id.item_record_title, item.optString("title"));
                holder.setText(R.id.item_record_text, item.optString("content"));
                holder.setText(R.id.item_record_note, item.optString("createTime"));
                holder.setVisible(R.id.item_record_action, false);
            }
        };
        list.setAdapter(adapter);
        // position indexes rows, the same list the adapter shows.
        list.setOnItemClickListener((parent, view, position, id) -> goToOtherClass(
                new Intent(this, MessageDetailActivity.class).putExtra("id", rows.get(position).optString("id"))));
        load();
    }

    private void load() {
        loading();
        RequestData.getMsgList(new Reply(this) {
            @Override
            public void ok(JSONObject reply) throws JSONException {
                fill(rows, reply);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void save() {
        loading();
        // Title and content are trimmed; images is passed as it stands and is cleared only in ok,
        // so the picked pictures are kept until a save succeeds.
        RequestData.saveMsg(title.getText().toString().trim(), content.getText().toString().trim(), images, new Reply(this) {
            @Override
            public void ok(JSONObject reply) {
                ShowToast.showText("留言成功");
                title.setText("");
                content.setText("");
                images.clear();
                imgNum.setText("");
                load();
            }
        });
    }

    /** Keeps a copy of the picked picture, which goes up with the message. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result without a uri is ignored.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The size prefix keeps names apart when two pictures share a last segment: the first pick
        // becomes "msg0_" plus the segment and the second "msg1_". After a save clears images,
        // numbering starts at 0 again and new copies overwrite the old files.
        File copy = new File(getCacheDir(), "msg" + images.size() + "_" + uri.getLastPathSegment());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // The path is not added, so a copy that failed partway is never sent with the message.
            ShowToast.showText("图片读取失败");
            return;
        }
        images.add(copy.getPath());
        imgNum.setText("已选" + images.size() + "张图片");
    }
}
