/*
 * Takes the URL from the launching intent and, when it is non-empty, hands it to the VideoView and
 * starts playback at once; the MediaController attached beforehand supplies the playback controls.
 */
package com.dravevel.android.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.hubei.R;

/**
 * Plays the video whose URL is in CONTENT (a scenic spot's live monitor) in a VideoView with the
 * system's playback controls.
 */
public class VideoPlayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ((HeadView) findViewById(R.id.headView)).setTitle("实时监控");
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra("CONTENT");
        // An absent or empty URL leaves the view idle with nothing loaded, and no message is
        // shown.
        if (!TextUtils.isEmpty(url)) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }
}
