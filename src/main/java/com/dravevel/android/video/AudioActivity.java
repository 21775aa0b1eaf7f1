package com.dravevel.android.video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.common.hubei.R;

import java.io.IOException;

/**
 * The audio guide of a scenic spot: its picture (extra img) and name (extra name), and a button
 * that loads and plays the audio of extra audio, then pauses and resumes it. Leaving the screen
 * stops it.
 */
public class AudioActivity extends BaseActivity {

    private final MediaPlayer player = new MediaPlayer();
    private TextView play;
    private boolean requested;
    private boolean prepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.include_title_tv)).setText(name);
        ((TextView) findViewById(R.id.audio_name)).setText(name);
        findViewById(R.id.include_title_ib_left).setOnClickListener(v -> finish());
        Glide.with(this).load(getIntent().getStringExtra("img")).error(R.mipmap.banner_default)
                .into((ImageView) findViewById(R.id.audio_img));
        play = (TextView) findViewById(R.id.audio_play);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            play.setText("暂停");
        });
        player.setOnCompletionListener(mp -> play.setText("播放"));
        player.setOnErrorListener((mp, what, extra) -> {
            fail();
            return true;
        });
        play.setOnClickListener(v -> {
            if (prepared) {
                if (player.isPlaying()) {
                    player.pause();
                    play.setText("播放");
                } else {
                    player.start();
                    play.setText("暂停");
                }
            } else if (!requested) {
                requested = true;
                play.setText("加载中");
                try {
                    player.setDataSource(getIntent().getStringExtra("audio"));
                    player.prepareAsync();
                } catch (IOException | RuntimeException e) {
                    fail();
                }
            }
        });
    }

    /** The audio cannot be played: says so and lets the button try again. */
    private void fail() {
        ShowToast.showText("音频无法播放");
        player.reset();
        requested = false;
        prepared = false;
        play.setText("播放");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
