// Stand-in for the WeChat voice SDK (com.qq.wx.voice.recognizer.VoiceRecognizer), a cloud speech
// recognition service that no Maven registry serves and that cannot run here.
package com.qq.wx.voice.recognizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Speech recognition, one shared instance. There is no recognition engine: what it "hears"
 * between start() and stop() is the text handed to hear(String); stop() then reports it split
 * into words, or a result without words if nothing was heard. The listener is called on the main
 * thread.
 */
public class VoiceRecognizer {

    private static final VoiceRecognizer INSTANCE = new VoiceRecognizer();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final StringBuilder heard = new StringBuilder();
    private VoiceRecognizerListener listener;
    private int silentTime;
    private int vrDomain;
    private int resultType;
    private boolean listening;

    public static VoiceRecognizer shareInstance() {
        return INSTANCE;
    }

    /** Milliseconds of silence that end an utterance. */
    public void setSilentTime(int silentTime) {
        this.silentTime = silentTime;
    }

    /** The subject area the service tunes its recognition to. */
    public void setVrDomain(int vrDomain) {
        this.vrDomain = vrDomain;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setListener(VoiceRecognizerListener listener) {
        this.listener = listener;
    }

    /** Returns 0 (ready). */
    public int init(Context context, String appId) {
        return 0;
    }

    /** Starts listening. */
    public void start() {
        listening = true;
        heard.setLength(0);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetVoiceRecordState(VoiceRecordState.Start);
            }
        });
    }

    /** What the microphone picks up while listening (there is no engine to listen for real). */
    public void hear(String text) {
        if (listening) {
            heard.append(text);
        }
    }

    /** Stops listening and reports what was heard. */
    public void stop() {
        if (!listening) {
            return;
        }
        listening = false;
        List<VoiceRecognizerResult.Word> words = null;
        if (heard.toString().trim().length() > 0) {
            words = new ArrayList<>();
            for (String word : heard.toString().trim().split("\\s+")) {
                words.add(new VoiceRecognizerResult.Word(word));
            }
        }
        final VoiceRecognizerResult result = new VoiceRecognizerResult(words);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetVoiceRecordState(VoiceRecordState.Complete);
                listener.onGetResult(result);
            }
        });
    }

    /** Stops listening without a result and forgets the listener. */
    public void destroy() {
        listening = false;
        heard.setLength(0);
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void post(final Runnable call) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    call.run();
                }
            }
        });
    }
}
