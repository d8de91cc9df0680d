/*
 * Holds the recording settings that RecorderAudio.startRecord() passes straight into
 * MediaRecorder. Unset fields stay 0.
 */
package com.obtador.lib_common.utils.audio;

public class RecorderConfig {
    //录音的最长时间
    private int duration;
    //采样率
    private int sampleRate;
    //声道数 1为单声道，2为立体声道
    private int numberOfChannels;
    //编码比特率
    private int encodeBitRate;
    //音频格式
    private int format;

    /**
     * Passed to MediaRecorder.setMaxDuration, which takes milliseconds.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Passed to setAudioSamplingRate in hertz.
     */
    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getNumberOfChannels() {
        return numberOfChannels;
    }

    public void setNumberOfChannels(int numberOfChannels) {
        this.numberOfChannels = numberOfChannels;
    }

    /**
     * Passed to setAudioEncodingBitRate in bits per second.
     */
    public int getEncodeBitRate() {
        return encodeBitRate;
    }

    public void setEncodeBitRate(int encodeBitRate) {
        this.encodeBitRate = encodeBitRate;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }
}
