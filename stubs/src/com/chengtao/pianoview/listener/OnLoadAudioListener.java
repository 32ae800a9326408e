// Stands in for the keyboard library's (PianoView, not served here) sound-loading listener.
package com.chengtao.pianoview.listener;

public interface OnLoadAudioListener {
    void loadPianoAudioStart();

    /** Percent of the key sounds loaded. */
    void loadPianoAudioProgress(int progress);

    void loadPianoAudioFinish();

    void loadPianoAudioError(Exception e);
}
