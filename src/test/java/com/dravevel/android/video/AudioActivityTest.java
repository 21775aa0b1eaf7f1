/*
 * Starts the audio guide screen with a name, an audio address and an empty image, then drives its
 * play button against Robolectric's media player shadow. A registered source plays and pauses, and
 * the button label flips each time. An unregistered source fails, shows a toast and leaves the
 * label on play.
 */
package com.dravevel.android.video;

import static com.dravevel.Screens.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dravevel.common.hubei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The audio guide plays, pauses, and says so when its audio cannot be played. */
@RunWith(RobolectricTestRunner.class)
public class AudioActivityTest {

    private static TextView start(String audio) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class)
                .putExtra("name", "黄鹤楼讲解").putExtra("audio", audio).putExtra("img", "");
        return Robolectric.buildActivity(AudioActivity.class, intent).setup().get().findViewById(R.id.audio_play);
    }

    @Test
    public void playsPausesAndReportsAMissingAudio() {
        String audio = "http://127.0.0.1/static/said1.mp3";
        // Registers the source with ShadowMediaPlayer as 60000 ms long with a 0 ms preparation
        // delay; the second screen's source is not registered, which is what makes it fail.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));
        TextView play = start(audio);
        click(play);
        assertEquals("暂停", play.getText().toString());
        click(play);
        assertEquals("播放", play.getText().toString());

        TextView broken = start("http://127.0.0.1/static/none.mp3");
        click(broken);
        assertEquals("音频无法播放", ShadowToast.getTextOfLatestToast());
        // After the failure the label stays on play rather than switching to pause.
        assertEquals("播放", broken.getText().toString());
    }
}
