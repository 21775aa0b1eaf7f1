// Stand-in for the WeChat voice SDK (com.qq.wx.voice.synthesizer), a speech service that no Maven
// registry serves.
package com.qq.wx.voice.synthesizer;

/**
 * What SpeechSynthesizer reports, always on the main thread.
 */
public interface TextSenderListener {

    void onGetResult(TextSenderResult result);

    void onGetError(int errorCode);

    void onGetVoiceRecordState(TextSenderState state);
}
