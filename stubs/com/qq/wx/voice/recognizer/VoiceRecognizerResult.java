// Stand-in for the WeChat voice SDK (com.qq.wx.voice.recognizer), a speech service that no Maven
// registry serves.
package com.qq.wx.voice.recognizer;

import java.util.List;

/**
 * What was recognised, word by word. words is null when nothing was heard.
 */
public class VoiceRecognizerResult {

    /** One recognised word. */
    public static class Word {
        public String text;

        public Word(String text) {
            this.text = text;
        }
    }

    /** Elements are Word. */
    public List words;

    public VoiceRecognizerResult(List<Word> words) {
        this.words = words;
    }
}
