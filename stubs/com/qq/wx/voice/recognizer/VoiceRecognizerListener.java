// Stand-in for the WeChat voice SDK (com.qq.wx.voice.recognizer), a speech service that no Maven
// registry serves.
package com.qq.wx.voice.recognizer;

/**
 * What VoiceRecognizer reports, always on the main thread.
 */
public interface VoiceRecognizerListener {

    void onGetResult(VoiceRecognizerResult result);

    void onGetError(int errorCode);

    void onGetVoiceRecordState(VoiceRecordState state);

    void onVolumeChanged(int volume);
}
