/*
 * Records microphone audio to an AAC-in-MPEG-4 .m4a file under a record folder on external
 * storage, using the limits and quality from a RecorderConfig. startRecord() configures and starts
 * the shared MediaRecorder and reports success after a delay through the handler. stopRecord()
 * must follow it: it cancels that pending report, finalizes the recorder, and hands back the file
 * from filePath, or null if stopping fails.
 */
package com.obtador.lib_common.utils.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.text.format.DateFormat;

import com.obtador.lib_common.function.Consumer;
import com.obtador.lib_common.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

public class RecorderAudio {
    private MediaRecorder mMediaRecorder;
    private String filePath;
    private String fileName;
    /**
     * Binds to the Looper of the thread that constructs this object, so construction needs a
     * thread with a Looper.
     */
    private Handler handler = new Handler();

    /**
     * A null config returns without calling start at all.
     */
    public void startRecord(RecorderConfig configBean, Consumer<Boolean> start) {
        if (configBean == null)
            return;
        // A recorder already here is recording; a failed second start leaves it running.
        boolean created = mMediaRecorder == null;
        if (created) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            // 设置音频录入源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 设置录制成的音频文件格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            // 设置音频文件的编码
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            //设置录音的最长时间
            mMediaRecorder.setMaxDuration(configBean.getDuration());
            //设置编码比特率
            mMediaRecorder.setAudioEncodingBitRate(configBean.getEncodeBitRate());
            //设置采样率
            mMediaRecorder.setAudioSamplingRate(configBean.getSampleRate());
            //设置声道数 1为单声道，2为立体声道
            mMediaRecorder.setAudioChannels(configBean.getNumberOfChannels());
            // The name is stamped to the second, so two recordings started within one second write
            // to the same path.
            fileName = "record" + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".m4a";
            File path = new File(FileUtils.getSDPath() + "/jsfile/record/");
            if (!path.exists())
                path.mkdirs();
            Timber.d(path.getPath());
            filePath = path.getPath() + "/" + fileName;
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            Timber.d("开始录音");
            // Success is reported 500 ms late. stopRecord() removes this callback, so a quick stop
            // never receives a stale true.
            if (start != null)
                handler.postDelayed(() -> start.accept(true), 500);
        } catch (IllegalStateException | IOException e) {
            // Only a recorder created by this call is released, which keeps an existing running
            // one intact.
            if (created) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            if (start != null)
                start.accept(false);
            Timber.e("开启录音失败", e);
        }
    }

    /**
     * Does nothing, and never calls end, when no recorder exists.
     */
    public void stopRecord(Consumer<File> end) {
        handler.removeCallbacksAndMessages(null);
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
                if (end != null) {
                    end.accept(new File(filePath));
                }
            }
        } catch (RuntimeException e) {
            if (mMediaRecorder != null) {
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
            if (end != null)
                end.accept(null);
        }
    }

    /**
     * The result of delete() is ignored, so a failed delete goes unreported.
     */
    public void deleteAudio(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
