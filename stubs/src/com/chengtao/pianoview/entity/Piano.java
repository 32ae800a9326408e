// Stands in for the keyboard library's (PianoView, not served here) keyboard model.
package com.chengtao.pianoview.entity;

import android.graphics.Rect;

import java.util.ArrayList;

/**
 * The 88 keys, A0 to C8, laid out for a keyboard of the given height. Group 0 holds A0, A#0 and B0,
 * groups 1 to 7 an octave C to B each, group 8 the last C.
 */
public class Piano {
    public enum PianoKeyType { BLACK, WHITE }

    public enum PianoVoice { DO, RE, MI, FA, SO, LA, SI }

    public static final int KEYS = 88;
    private static final PianoVoice[] VOICES = {PianoVoice.DO, PianoVoice.DO, PianoVoice.RE, PianoVoice.RE,
            PianoVoice.MI, PianoVoice.FA, PianoVoice.FA, PianoVoice.SO, PianoVoice.SO, PianoVoice.LA,
            PianoVoice.LA, PianoVoice.SI};

    public static class PianoKey {
        public PianoKeyType type;
        public PianoVoice voice;
        public int group;
        public int position;
        /** 0 (A0) to 87 (C8): the key's sound. */
        public int note;
        public final Rect area = new Rect();
        public boolean pressed;
    }

    public final ArrayList<PianoKey> whiteKeys = new ArrayList<>();
    public final ArrayList<PianoKey> blackKeys = new ArrayList<>();
    private final int width;

    public Piano(int height) {
        int whiteWidth = height / 4;
        int blackWidth = whiteWidth * 3 / 5;
        int[] counts = new int[18];
        for (int note = 0; note < KEYS; note++) {
            int semitone = (note + 9) % 12;
            PianoKey key = new PianoKey();
            key.note = note;
            key.group = (note + 9) / 12;
            key.voice = VOICES[semitone];
            key.type = semitone == 1 || semitone == 3 || semitone == 6 || semitone == 8 || semitone == 10
                    ? PianoKeyType.BLACK : PianoKeyType.WHITE;
            key.position = counts[key.group * 2 + key.type.ordinal()]++;
            int left = whiteKeys.size() * whiteWidth;
            if (key.type == PianoKeyType.WHITE) {
                key.area.set(left, 0, left + whiteWidth, height);
                whiteKeys.add(key);
            } else {
                key.area.set(left - blackWidth / 2, 0, left + blackWidth / 2, height * 3 / 5);
                blackKeys.add(key);
            }
        }
        width = whiteKeys.size() * whiteWidth;
    }

    public int getWidth() {
        return width;
    }

    /** The key under a point of the keyboard (black keys lie above the white ones), or null. */
    public PianoKey keyAt(int x, int y) {
        for (PianoKey key : blackKeys) {
            if (key.area.contains(x, y)) {
                return key;
            }
        }
        for (PianoKey key : whiteKeys) {
            if (key.area.contains(x, y)) {
                return key;
            }
        }
        return null;
    }

    public PianoKey find(PianoKeyType type, int group, int position) {
        for (PianoKey key : type == PianoKeyType.WHITE ? whiteKeys : blackKeys) {
            if (key.group == group && key.position == position) {
                return key;
            }
        }
        return null;
    }
}
