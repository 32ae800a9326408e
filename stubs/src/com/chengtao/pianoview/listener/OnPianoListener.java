// Stands in for the keyboard library's (PianoView, not served here) key listener.
package com.chengtao.pianoview.listener;

import com.chengtao.pianoview.entity.Piano;

public interface OnPianoListener {
    /** The keyboard has laid out its keys. */
    void onPianoInitFinish();

    /** A key was pressed: its colour, note name, group (octave) and place among keys of its colour in that group. */
    void onPianoClick(Piano.PianoKeyType type, Piano.PianoVoice voice, int group, int position);
}
