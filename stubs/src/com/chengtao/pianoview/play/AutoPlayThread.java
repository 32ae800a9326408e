// Stands in for the keyboard library's (PianoView, not served here) auto-play thread.
package com.chengtao.pianoview.play;

import android.os.Handler;
import android.os.Looper;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;
import com.chengtao.pianoview.view.PianoView;

import java.util.List;

/** Presses the tune's keys one after another, each held for its pause, and tells the view when it starts and ends. */
public class AutoPlayThread extends Thread {
    private final PianoView view;
    private final List<AutoPlayEntity> tune;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AutoPlayThread(PianoView view, List<AutoPlayEntity> tune) {
        this.view = view;
        this.tune = tune;
    }

    @Override
    public void run() {
        main.post(view::onAutoPlayStart);
        try {
            for (AutoPlayEntity step : tune) {
                Piano piano = view.getPiano();
                Piano.PianoKey key = piano == null ? null : piano.find(step.type, step.group, step.position);
                if (key != null) {
                    main.post(() -> view.press(key, true));
                }
                Thread.sleep(step.currentBreakTime);
                if (key != null) {
                    main.post(() -> view.press(key, false));
                }
            }
        } catch (InterruptedException e) {
            return;
        }
        main.post(view::onAutoPlayEnd);
    }
}
