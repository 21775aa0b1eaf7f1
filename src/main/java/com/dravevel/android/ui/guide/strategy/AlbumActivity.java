/*
 * Checks the image-read permission, then loads every image path from MediaStore once access is
 * granted. The grid adapter binds each path and forwards taps to onTap. In multi mode, picked
 * holds the checked paths and drives both the checkboxes and the count on the menu. finishWith
 * puts the result on the launching intent and finishes. If the permission is refused, the grid
 * stays empty.
 */
package com.dravevel.android.ui.guide.strategy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.RecyclerBaseAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.travels.SingleImageModel;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's images, newest first. With TAG_ALBUM_SINGLE a tap picks one image, returned as
 * "BEAN"; otherwise taps check images and "完成" returns them as "array" (JSON of
 * SingleImageModel). The result code is 10001, on the launching intent so ID and TAG_ADD go back.
 */
public class AlbumActivity extends BaseActivity {

    /**
     * Used as the result code, not as a request code, so callers compare it against resultCode.
     */
    public static final int RESPONSE_ALBUM = 10001;

    /**
     * Paths in tap order; each path appears at most once, because a second tap removes it.
     */
    private final List<String> picked = new ArrayList<>();
    private HeadView headView;
    private ImageAdapter adapter;
    private boolean single;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        headView = (HeadView) findViewById(R.id.headView);
        headView.setTitle("相册");
        single = getIntent().getBooleanExtra("TAG_ALBUM_SINGLE", false);
        // The 完成 menu exists only in multi mode; in single mode the result leaves through onTap.
        if (!single) {
            headView.setMenuShown(true);
            headView.setMenuText("完成");
            headView.setMenuListener(new HeadView.OnMenuListener() {
                @Override
                public void onClickMenu(View v) {
                    List<SingleImageModel> models = new ArrayList<>();
                    for (String path : picked) {
                        models.add(model(path));
                    }
                    // Sends the JSON text under "array"; with nothing picked it is "[]".
                    finishWith("array", new Gson().toJson(models));
                }
            });
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ImageAdapter(this);
        recyclerView.setAdapter(adapter);

        // From API 33 images need READ_MEDIA_IMAGES; older levels use READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            // Request code 1 is not checked in the callback, so any grant reply whose first result
            // is granted triggers load.
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, loads nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        }
    }

    private void load() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        adapter.addAll(paths);
    }

    private static SingleImageModel model(String path) {
        SingleImageModel model = new SingleImageModel();
        model.path = path;
        return model;
    }

    private void finishWith(String key, Serializable value) {
        // Reuses the launching intent, so its extras go back with the result along with the new
        // one.
        Intent intent = getIntent();
        intent.putExtra(key, value);
        setResult(RESPONSE_ALBUM, intent);
        finish();
    }

    private void onTap(String path) {
        if (single) {
            finishWith("BEAN", model(path));
            return;
        }
        // remove returns false when the path is absent, so one call toggles it. Example: picked
        // [a]; tapping b gives [a,b] and "完成(2)"; tapping a gives [b] and "完成(1)".
        if (!picked.remove(path)) {
            picked.add(path);
        }
        headView.setMenuText(picked.isEmpty() ? "完成" : "完成(" + picked.size() + ")");
        // The whole grid is rebound so every checkbox reflects picked.
        adapter.notifyDataSetChanged();
    }

    private class ImageAdapter extends RecyclerBaseAdapter<String, ImageAdapter.Holder> {

        ImageAdapter(Context context) {
            super(context);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(inflater.inflate(R.layout.adapter_album, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final String path = list.get(position);
            Glide.with(context).load(path).into(holder.img_pic);
            holder.chk_select.setVisibility(single ? View.GONE : View.VISIBLE);
            // The checked state comes from picked rather than from the view, so recycled holders
            // show the right state.
            holder.chk_select.setChecked(picked.contains(path));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTap(path);
                }
            });
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView img_pic;
            final CheckBox chk_select;

            Holder(View itemView) {
                super(itemView);
                img_pic = (ImageView) itemView.findViewById(R.id.img_pic);
                chk_select = (CheckBox) itemView.findViewById(R.id.chk_select);
            }
        }
    }
}
