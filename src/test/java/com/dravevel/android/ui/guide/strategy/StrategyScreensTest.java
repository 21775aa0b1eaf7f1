/*
 * Exercises the travel-note screens as a logged-in member against the stub server. It covers my
 * notes and drafts, the title-to-editor-to-tags-to-region publishing flow, reordering by drag,
 * album pictures and the public travel-notes search. Each screen is built with Flow.open from the
 * screen that started it. Results go back through Flow.giveBack, so the editor changes only when a
 * returned result reaches it. rows reads each list item's text, which for a picture item is its
 * file path or URL. That is why the picture tests can write files at those paths and later compare
 * server URLs.
 */
package com.dravevel.android.ui.guide.strategy;

import static com.dravevel.Screens.await;
import static com.dravevel.Screens.click;
import static com.dravevel.Screens.startApi;
import static com.dravevel.android.ui.guide.Flow.giveBack;
import static com.dravevel.android.ui.guide.Flow.open;
import static com.dravevel.android.ui.guide.Flow.row;
import static com.dravevel.android.ui.guide.Flow.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.android.adapter.guide.strategy.TravelsSortAdapter;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.guide.Flow;
import com.dravevel.android.ui.mine.Member;
import com.dravevel.android.utils.RecyclerViewItemTouchHelper;
import com.dravevel.common.hubei.R;
import com.dravevel.stub.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** My notes and drafts, travel notes, writing a note (title, texts, images, reorder, tags, region). */
@RunWith(RobolectricTestRunner.class)
public class StrategyScreensTest {

    @Before
    public void startServer() throws Exception {
        startApi();
        // Logged in after the server starts, so the note screens act on behalf of a member.
        Member.logIn();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /**
     * Tapping a view in the editor starts the add-content screen; its text reaches the editor only
     * after the header menu confirms it and giveBack delivers the result.
     */
    private static void edit(TravelsContentActivity editor, View tapped, String text) {
        click(tapped);
        TravelsAddContentActivity add = open(editor, TravelsAddContentActivity.class);
        ((EditText) add.findViewById(R.id.edit_text)).setText(text);
        click(add.findViewById(R.id.head_menu));
        giveBack(editor, add);
    }

    /**
     * The search runs on the editor action, the way the keyboard's send key would trigger it, not
     * on text change.
     */
    private static void search(StrategyAdrListActivity places, String name) {
        EditText search = places.findViewById(R.id.edt_search);
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private static Intent with(Class<?> screen, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    @Test
    public void aNoteIsSavedAsDraftReorderedAndSubmitted() {
        MystrategylistActivity mine = Robolectric.setupActivity(MystrategylistActivity.class);
        // The draft count label fills in separately from the rows, so the test waits until it
        // carries its "(含" prefix.
        await(() -> rows(mine.findViewById(R.id.recyclerView)).size() == 2
                && ((TextView) mine.findViewById(R.id.txt_number1)).getText().toString().startsWith("(含"));
        assertEquals("(含1篇草稿)", ((TextView) mine.findViewById(R.id.txt_number1)).getText().toString());
        click(mine.findViewById(R.id.btn_create));
        TravelsTitleActivity title = open(mine, TravelsTitleActivity.class);
        ((EditText) title.findViewById(R.id.edt_title)).setText("东湖一日游");
        click(title.findViewById(R.id.head_menu));
        TravelsContentActivity editor = open(title, TravelsContentActivity.class);
        // Row 0 is the title; each add-text button inserts its text right after that row, so the
        // two texts end up in the order they were added.
        edit(editor, row(editor, 0).findViewById(R.id.txt_add_text), "早上去磨山");
        edit(editor, row(editor, 1).findViewById(R.id.txt_add_text), "下午逛绿道");
        View items = editor.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("东湖一日游", "早上去磨山", "下午逛绿道"), rows(items));

        // Saving a draft is asynchronous and then starts the drafts list, which should hold the
        // new title.
        click(editor.findViewById(R.id.txt_draft));
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        DraftstrategylistActivity drafts = open(editor, DraftstrategylistActivity.class);
        await(() -> rows(drafts.findViewById(R.id.recyclerView)).contains("东湖一日游"));

        click(editor.findViewById(R.id.txt_sort));
        TravelsSortActivity sort = open(editor, TravelsSortActivity.class);
        RecyclerView grid = Flow.settled(sort.findViewById(R.id.recyclerView));
        RecyclerViewItemTouchHelper drag = new RecyclerViewItemTouchHelper((TravelsSortAdapter) grid.getAdapter());
        // Dragging item 1 onto item 0 is refused, so the title always stays first.
        assertFalse(drag.onMove(grid, grid.findViewHolderForAdapterPosition(1), grid.findViewHolderForAdapterPosition(0)));
        // Dragging item 2 onto item 1 is allowed and swaps the two texts, which the editor shows
        // once the sort screen gives its result back.
        assertTrue(drag.onMove(grid, grid.findViewHolderForAdapterPosition(2), grid.findViewHolderForAdapterPosition(1)));
        click(sort.findViewById(R.id.head_menu));
        giveBack(editor, sort);
        assertEquals(Arrays.asList("东湖一日游", "下午逛绿道", "早上去磨山"), rows(items));

        click(editor.findViewById(R.id.txt_submit));
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        TravelsChooseTagActivity tags = open(editor, TravelsChooseTagActivity.class);
        ViewGroup chips = tags.findViewById(R.id.dl_tags);
        // The tag chooser loads five tags from the server; the third is picked.
        await(() -> chips.getChildCount() == 5);
        click(chips.getChildAt(2));
        click(tags.findViewById(R.id.txt_region));
        StrategyAdrListActivity places = open(tags, StrategyAdrListActivity.class);
        assertEquals("选择地区", ((TextView) places.findViewById(R.id.head_title)).getText().toString());
        // Searching 市 matches two regions and 恩施 matches one, whose row is then chosen and
        // returned.
        search(places, "市");
        await(() -> rows(places.findViewById(R.id.recyclerView)).size() == 2);
        search(places, "恩施");
        await(() -> rows(places.findViewById(R.id.recyclerView)).size() == 1);
        click(row(places, 0));
        giveBack(tags, places);
        assertEquals("关联地区：恩施州", ((TextView) tags.findViewById(R.id.txt_region)).getText().toString());
        click(tags.findViewById(R.id.head_menu));
        await(() -> shadowOf(tags).peekNextStartedActivity() != null);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // After publishing, my notes is started with FLAG_ACTIVITY_CLEAR_TOP, which closes the
        // screens opened above it.
        assertTrue((open(tags, MystrategylistActivity.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        AtomicReference<List<MyStrategyListBean>> published = new AtomicReference<>();
        // Queries the published notes through the app's own request to show that the reordered
        // content was what got sent: its first text is 下午逛绿道.
        RequestData.getMyStrategyList(false, "", "东湖", "10", "1", "1", "422800", new HttpCallBack<MyStrategyListBean>(
                MyStrategyListBean.class, editor) {
            @Override
            public void success(HttpResultBean<MyStrategyListBean> bean) {
                published.set(bean.getDatas());
            }
        });
        await(() -> published.get() != null);
        assertEquals("下午逛绿道", published.get().get(0).getContents().get(0).getContent());
    }

    @Test
    public void aDraftOpensInTheEditorWithItsItems() {
        MystrategylistActivity mine = Robolectric.setupActivity(MystrategylistActivity.class);
        click(mine.findViewById(R.id.head_menu));
        DraftstrategylistActivity drafts = open(mine, DraftstrategylistActivity.class);
        await(() -> rows(drafts.findViewById(R.id.recyclerView)).size() == 1);
        click(row(drafts, 0));
        TravelsContentActivity editor = open(drafts, TravelsContentActivity.class);
        // Opening the draft passes its ID, 3, on to the editor.
        assertEquals("3", editor.getIntent().getStringExtra("ID"));
        // Tapping an existing text row reopens it for editing, and the returned text replaces it
        // instead of being added as a new row.
        edit(editor, row(editor, 1), "绝壁长廊要早去");
        assertEquals(Arrays.asList("恩施大峡谷攻略（草稿）", "绝壁长廊要早去"), rows(editor.findViewById(R.id.recyclerView)));
    }

    /** A note titled 东湖 in the editor, with the album's two pictures picked after it. */
    private static TravelsContentActivity twoAlbumPictures() throws IOException {
        // Two JPEG entries in the device's media store for the album to list.
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            image.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            ContentValues added = new ContentValues();
            // DATE_ADDED is rewritten after insert, giving a the later stamp (2) and b the earlier
            // one (1), so both get fixed values.
            added.put(MediaStore.Images.Media.DATE_ADDED, name.equals("a.jpg") ? 2 : 1);
            // the host's media store stamps the current second on insert
            media.update(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image), added, null, null);
        }
        // The album needs this permission before it can read the media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        TravelsContentActivity editor = Robolectric.buildActivity(TravelsContentActivity.class,
                with(TravelsContentActivity.class, "CONTENT", "东湖")).setup().get();
        click(row(editor, 0).findViewById(R.id.txt_add_img));
        AlbumActivity pictures = open(editor, AlbumActivity.class);
        // The second album row is picked before the first; the editor then lists b before a, which
        // the next test asserts.
        click(row(pictures, 1));
        click(row(pictures, 0));
        click(pictures.findViewById(R.id.head_menu));
        giveBack(editor, pictures);
        // the media store names the files; the device holds them
        for (String path : rows(editor.findViewById(R.id.recyclerView)).subList(1, 3)) {
            // The files are created at the listed paths so that later steps, such as the draft
            // upload, can read them.
            new File(path).getParentFile().mkdirs();
            Files.write(new File(path).toPath(), path.getBytes());
        }
        return editor;
    }

    @Test
    public void albumPicturesFollowTheItemAndAnEmptiedOneIsRemoved() throws IOException {
        TravelsContentActivity editor = twoAlbumPictures();
        View items = editor.findViewById(R.id.recyclerView);
        List<String> picked = rows(items);
        assertEquals(3, picked.size());
        assertTrue(picked.get(1).contains("/b") && picked.get(2).contains("/a"));

        // Tapping a picture row opens its edit screen; deleting there and confirming removes that
        // item, leaving the title and the a picture.
        click(row(editor, 1));
        TravelsUpdateImgActivity photo = open(editor, TravelsUpdateImgActivity.class);
        click(photo.findViewById(R.id.txt_delete));
        click(photo.findViewById(R.id.head_menu));
        giveBack(editor, photo);
        assertEquals(Arrays.asList("东湖", picked.get(2)), rows(items));
    }

    @Test
    public void aDraftKeepsEveryPictureSent() throws IOException {
        TravelsContentActivity editor = twoAlbumPictures();
        click(editor.findViewById(R.id.txt_draft));
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        DraftstrategylistActivity drafts = open(editor, DraftstrategylistActivity.class);
        await(() -> rows(drafts.findViewById(R.id.recyclerView)).contains("东湖"));
        // The draft is found by its title rather than by position, since the drafts list also
        // holds the draft the server already has.
        click(row(drafts, rows(drafts.findViewById(R.id.recyclerView)).indexOf("东湖")));
        TravelsContentActivity saved = open(drafts, TravelsContentActivity.class);
        View items = saved.findViewById(R.id.recyclerView);
        await(() -> rows(items).size() == 3);
        List<String> pictures = rows(items).subList(1, 3);
        for (String picture : pictures) {
            // Both pictures were uploaded: the saved draft holds server URLs under /upload/
            // instead of local paths.
            assertTrue(picture, picture.startsWith(ApiServer.baseUrl() + "/upload/"));
        }
        // The two uploads got distinct URLs, so neither picture replaced the other.
        assertFalse(pictures.get(0).equals(pictures.get(1)));
    }

    @Test
    public void travelNotesListThePublishedOnesAndSearchByTitle() {
        // The list is opened with the tag extra set to 1 and shows two published notes before any
        // search.
        TravelnotesActivity notes = Robolectric.buildActivity(TravelnotesActivity.class,
                with(TravelnotesActivity.class, "tag", "1")).setup().get();
        View list = notes.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 2);
        EditText search = notes.findViewById(R.id.edt_search);
        search.setText("武汉");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> rows(list).size() == 1);
        assertEquals("武汉赏樱三日行", rows(list).get(0));
        // The separate search screen, opened without extras, starts with an empty list.
        assertTrue(rows(Robolectric.setupActivity(TravlesSearchActivity.class).findViewById(R.id.recyclerView)).isEmpty());
    }
}
