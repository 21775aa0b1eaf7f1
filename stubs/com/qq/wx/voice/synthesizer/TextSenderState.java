// Stand-in for the WeChat voice SDK (com.qq.wx.voice.synthesizer), a speech service that no Maven
// registry serves.
package com.qq.wx.voice.synthesizer;

/**
 * The steps of one synthesis: Start when the text is taken, Complete when the speech is ready.
 */
public enum TextSenderState {
    Start,
    Complete
}
