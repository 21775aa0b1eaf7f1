// Stand-in for the WeChat voice SDK (com.qq.wx.voice.synthesizer.SpeechSynthesizer), a cloud
// text-to-speech service that no Maven registry serves and that cannot run here.
package com.qq.wx.voice.synthesizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;

/**
 * Text to speech, one shared instance. Without a voice engine it "speaks" each character as a
 * short tone (pitch from the character, silence for spaces), so the audio is as long as the text
 * and really plays. start(text) reports Start, then the result carrying the text and its WAV
 * audio, then Complete, on the main thread.
 */
public class SpeechSynthesizer {

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private static final int SAMPLE_RATE = 16000;
    private static final int SAMPLES_PER_CHAR = SAMPLE_RATE * 15 / 100;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextSenderListener listener;
    private int format;
    private float volume = 1f;

    public static SpeechSynthesizer shareInstance() {
        return INSTANCE;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    /** Loudness from 0 to 1. */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setListener(TextSenderListener listener) {
        this.listener = listener;
    }

    /** Returns 0 (ready). */
    public int init(Context context, String appId) {
        return 0;
    }

    public void start(String text) {
        final TextSenderResult result = new TextSenderResult(text, speak(text), format);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetVoiceRecordState(TextSenderState.Start);
                    listener.onGetResult(result);
                    listener.onGetVoiceRecordState(TextSenderState.Complete);
                }
            }
        });
    }

    /** Forgets the listener and drops pending results. */
    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private byte[] speak(String text) {
        String chars = text == null ? "" : text;
        int samples = chars.length() * SAMPLES_PER_CHAR;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + 2 * samples);
        writeWavHeader(out, samples);
        double amplitude = 0.3 * Short.MAX_VALUE * Math.max(0f, Math.min(1f, volume));
        for (int c = 0; c < chars.length(); c++) {
            char ch = chars.charAt(c);
            double frequency = Character.isWhitespace(ch) ? 0 : 220 + (ch % 24) * 20;
            for (int i = 0; i < SAMPLES_PER_CHAR; i++) {
                // The last fifth of each character is a pause, so the tones stay apart.
                boolean pause = i > SAMPLES_PER_CHAR * 4 / 5;
                double value = pause ? 0 : amplitude * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE);
                writeShort(out, (int) value);
            }
        }
        return out.toByteArray();
    }

    private static void writeWavHeader(ByteArrayOutputStream out, int samples) {
        int dataSize = samples * 2;
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        writeInt(out, 36 + dataSize);
        out.write('W'); out.write('A'); out.write('V'); out.write('E');
        out.write('f'); out.write('m'); out.write('t'); out.write(' ');
        writeInt(out, 16);             // fmt chunk size
        writeShort(out, 1);            // PCM
        writeShort(out, 1);            // mono
        writeInt(out, SAMPLE_RATE);
        writeInt(out, SAMPLE_RATE * 2); // bytes per second
        writeShort(out, 2);            // bytes per sample frame
        writeShort(out, 16);           // bits per sample
        out.write('d'); out.write('a'); out.write('t'); out.write('a');
        writeInt(out, dataSize);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value);
        writeShort(out, value >> 16);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
