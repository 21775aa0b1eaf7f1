// Stand-in for the WeChat voice SDK (com.qq.wx.voice.util.Player), part of a speech SDK that no
// Maven registry serves.
package com.qq.wx.voice.util;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays an audio file through MediaPlayer and tells its callback when playing starts, pauses
 * and stops (the end of the file, or a file that cannot be played).
 */
public class Player {

    /** Playing state changes. */
    public interface PlayerCallback {
        void onGetPlayerStatePlaying();

        void onGetPlayerStatePause();

        void onGetPlayerStateStop();
    }

    private final PlayerCallback callback;
    private MediaPlayer mediaPlayer;

    public Player(PlayerCallback callback) {
        this.callback = callback;
    }

    /** Plays the file from the start, replacing whatever was playing. */
    public void playFile(String path) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                callback.onGetPlayerStateStop();
            }
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            Log.w("Player", "cannot play " + path, e);
            release();
            callback.onGetPlayerStateStop();
            return;
        }
        mediaPlayer.start();
        callback.onGetPlayerStatePlaying();
    }

    /** Goes on with the current file after pause(), or plays it again after it ended. */
    public void play() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            callback.onGetPlayerStatePlaying();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            callback.onGetPlayerStatePause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
