// Stands in for the keyboard library's (PianoView, not served here) auto-play step.
package com.chengtao.pianoview.entity;

/** One step of a tune: the key (colour, group, place in the group) and the pause after it in ms. */
public class AutoPlayEntity {
    public final Piano.PianoKeyType type;
    public final int group;
    public final int position;
    public final long currentBreakTime;

    public AutoPlayEntity(Piano.PianoKeyType type, int group, int position, long currentBreakTime) {
        this.type = type;
        this.group = group;
        this.position = position;
        this.currentBreakTime = currentBreakTime;
    }
}
