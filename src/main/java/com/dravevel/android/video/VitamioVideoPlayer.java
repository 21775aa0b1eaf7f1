package com.dravevel.android.video;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dravevel.android.common.ShowToast;

/**
 * Plays the video of extra videoPath (a scenic spot's live view) full screen, with the system's
 * playback controls.
 */
public class VitamioVideoPlayer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setMediaController(new MediaController(this));
        video.setOnErrorListener((player, what, extra) -> {
            ShowToast.showText("视频无法播放");
            return true;
        });
        video.setVideoPath(getIntent().getStringExtra("videoPath"));
        video.start();
    }
}
