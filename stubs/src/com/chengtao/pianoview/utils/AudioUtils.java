// Stands in for the keyboard library's (PianoView, not served here) sound player.
package com.chengtao.pianoview.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.chengtao.pianoview.entity.Piano;
import com.chengtao.pianoview.listener.OnLoadAudioListener;

import java.util.ArrayList;

/** Loads the 88 key tones (raw piano_key_N) into a SoundPool on a worker thread and plays them. */
public class AudioUtils {
    public OnLoadAudioListener listener;
    public SoundPool soundPool;
    /** Sound id of each key, in key order; the ids of the streams played. */
    public ArrayList<Integer> sounds = new ArrayList<>();
    public ArrayList<Integer> streams = new ArrayList<>();
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AudioUtils(Context context, OnLoadAudioListener listener, int maxStream) {
        this.context = context;
        this.listener = listener;
        soundPool = new SoundPool.Builder().setMaxStreams(maxStream).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()).build();
    }

    public void loadMusic() {
        new Thread(() -> {
            post(() -> listener.loadPianoAudioStart());
            try {
                for (int note = 0; note < Piano.KEYS; note++) {
                    int res = context.getResources().getIdentifier("piano_key_" + note, "raw", context.getPackageName());
                    SoundPool pool = soundPool;
                    if (pool == null) {
                        return;
                    }
                    sounds.add(pool.load(context, res, 1));
                    int progress = (note + 1) * 100 / Piano.KEYS;
                    post(() -> listener.loadPianoAudioProgress(progress));
                }
                post(() -> listener.loadPianoAudioFinish());
            } catch (RuntimeException e) {
                post(() -> listener.loadPianoAudioError(e));
            }
        }).start();
    }

    private void post(Runnable callback) {
        main.post(() -> {
            if (listener != null) {
                callback.run();
            }
        });
    }

    public void playMusic(Piano.PianoKey key) {
        if (soundPool != null && sounds != null && key.note < sounds.size()) {
            streams.add(soundPool.play(sounds.get(key.note), 1f, 1f, 1, 0, 1f));
        }
    }
}
