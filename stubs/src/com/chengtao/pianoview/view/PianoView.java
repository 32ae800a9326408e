// Stands in for the keyboard library's (PianoView, not served here) keyboard view.
package com.chengtao.pianoview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.chengtao.pianoview.entity.Piano;
import com.chengtao.pianoview.listener.OnLoadAudioListener;
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener;
import com.chengtao.pianoview.listener.OnPianoListener;
import com.chengtao.pianoview.utils.AudioUtils;


/**
 * A scrollable 88-key keyboard: touching a key plays its tone and tells the piano listener; auto
 * play presses the keys of a tune in turn. The tones load when the view first gets its size.
 */
public class PianoView extends View {
    public AudioUtils audioPlayer;
    private Piano piano;
    private OnPianoListener pianoListener;
    private OnLoadAudioListener loadAudioListener;
    private OnPianoAutoPlayListener autoPlayListener;
    private int maxStream = 1;
    private int offset;
    private int progress;
    private boolean canPress = true;
    public boolean isAutoPlaying;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Piano.PianoKey[] touched = new Piano.PianoKey[10];

    public PianoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoundPollMaxStream(int maxStream) {
        this.maxStream = maxStream;
    }

    public void setPianoListener(OnPianoListener listener) {
        pianoListener = listener;
    }

    public void setLoadAudioListener(OnLoadAudioListener listener) {
        loadAudioListener = listener;
    }

    public void setAutoPlayListener(OnPianoAutoPlayListener listener) {
        autoPlayListener = listener;
    }

    public void setCanPress(boolean canPress) {
        this.canPress = canPress;
    }

    public Piano getPiano() {
        return piano;
    }

    public int getLayoutWidth() {
        return getWidth();
    }

    /** Width of the whole keyboard, 0 before layout. */
    public int getPianoWidth() {
        return piano == null ? 0 : piano.getWidth();
    }

    /** Shows the part of the keyboard at progress percent (0 left end, 100 right end). */
    public void scroll(int progress) {
        this.progress = progress;
        offset = piano == null ? 0 : Math.max(0, piano.getWidth() - getWidth()) * progress / 100;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        piano = new Piano(h);
        scroll(progress);
        if (audioPlayer == null) {
            audioPlayer = new AudioUtils(getContext(), loadAudioListener, maxStream);
            audioPlayer.loadMusic();
        }
        if (pianoListener != null) {
            pianoListener.onPianoInitFinish();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (piano == null) {
            return;
        }
        canvas.translate(-offset, 0);
        for (Piano.PianoKey key : piano.whiteKeys) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(key.pressed ? Color.LTGRAY : Color.WHITE);
            canvas.drawRect(key.area, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.DKGRAY);
            canvas.drawRect(key.area, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Piano.PianoKey key : piano.blackKeys) {
            paint.setColor(key.pressed ? Color.GRAY : Color.BLACK);
            canvas.drawRect(key.area, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (piano == null || !canPress) {
            return false;
        }
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        if (id >= touched.length) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                Piano.PianoKey key = piano.keyAt((int) event.getX(index) + offset, (int) event.getY(index));
                if (key != null) {
                    touched[id] = key;
                    press(key, true);
                    if (pianoListener != null) {
                        pianoListener.onPianoClick(key.type, key.voice, key.group, key.position);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touched[id] != null) {
                    press(touched[id], false);
                    touched[id] = null;
                }
                break;
        }
        return true;
    }

    /** Marks a key pressed (and plays its tone) or released. */
    public void press(Piano.PianoKey key, boolean down) {
        key.pressed = down;
        if (down && audioPlayer != null) {
            audioPlayer.playMusic(key);
        }
        invalidate();
    }

    public void onAutoPlayStart() {
        if (autoPlayListener != null) {
            autoPlayListener.onPianoAutoPlayStart();
        }
    }

    public void onAutoPlayEnd() {
        isAutoPlaying = false;
        setCanPress(true);
        if (autoPlayListener != null) {
            autoPlayListener.onPianoAutoPlayEnd();
        }
    }
}
