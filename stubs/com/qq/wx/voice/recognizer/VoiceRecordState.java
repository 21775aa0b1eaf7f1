// Stand-in for the WeChat voice SDK (com.qq.wx.voice.recognizer), a speech service that no Maven
// registry serves.
package com.qq.wx.voice.recognizer;

/**
 * The recording steps VoiceRecognizer reports: Start when listening begins, Complete when it ends.
 */
public enum VoiceRecordState {
    Start,
    Complete
}
