package com.selrotix.voiceservice.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.util.Log;

import com.selrotix.core.http.listener.HttpOnNextListener;
import com.selrotix.core.http.subscribers.BaseSubscriber;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.voiceservice.http.HttpManager;
import com.selrotix.voiceservice.information.model.FIndDataTypeMode;

import java.io.File;

/**
 * Background recording: records the microphone into the cache directory, one file per
 * MAX_DURATION, and uploads each finished recording for the stored user. Stopping the service
 * ends and uploads the current recording.
 */
public class RecordService extends Service {
    private static final int MAX_DURATION = 10 * 60 * 1000;
    private MediaRecorder recorder;
    private File file;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (recorder == null) {
            startRecording();
        }
        return START_STICKY;
    }

    private void startRecording() {
        file = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setMaxDuration(MAX_DURATION);
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stopRecording();
                        startRecording();
                    }
                }
            });
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e("RecordService", "recording failed", e);
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecording() {
        try {
            recorder.stop();
            upload(file);
        } catch (RuntimeException e) {
            // Nothing was recorded.
            file.delete();
        } finally {
            recorder.release();
            recorder = null;
        }
    }

    //上传录音文件
    private void upload(final File audio) {
        HttpManager.getInstance().ReceiveAudio(audio, SharedPreferencesUtils.get(this, "userId", "").toString(), "1")
                .subscribe(new BaseSubscriber<>(new HttpOnNextListener<FIndDataTypeMode>() {
                    @Override
                    public void onNext(FIndDataTypeMode mode) {
                        Log.d("RecordService", "uploaded " + audio.getName());
                    }
                }, this));
    }

    @Override
    public void onDestroy() {
        if (recorder != null) {
            stopRecording();
        }
        super.onDestroy();
    }
}
