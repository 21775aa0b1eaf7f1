// Stand-in for the WeChat voice SDK (com.qq.wx.voice.synthesizer), a speech service that no Maven
// registry serves.
package com.qq.wx.voice.synthesizer;

/**
 * The speech made for one text: the text itself and the audio, a complete WAV file
 * (16 kHz, 16-bit mono PCM) ready to be written out and played.
 */
public class TextSenderResult {

    public final String text;
    public final byte[] voice;
    /** The format set on the synthesizer; 0 is WAV, the only one the stand-in makes. */
    public final int format;

    public TextSenderResult(String text, byte[] voice, int format) {
        this.text = text;
        this.voice = voice;
        this.format = format;
    }
}
