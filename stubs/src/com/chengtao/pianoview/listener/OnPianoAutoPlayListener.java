// Stands in for the keyboard library's (PianoView, not served here) auto-play listener.
package com.chengtao.pianoview.listener;

public interface OnPianoAutoPlayListener {
    void onPianoAutoPlayStart();

    void onPianoAutoPlayEnd();
}
