package com.ralverel.assistant.activity;

/**
 * AppManagerActivity's item-click piece of the system-app lists (ResultDispatcher kind 4); it
 * reaches the activity through its activity field.
 */
public class AppManagerItemClickTarget {
    /**
     * Holds the screen strongly, so keep this object no longer than the screen.
     */
    public final AppManagerActivity activity;

    public AppManagerItemClickTarget(AppManagerActivity activity) {
        this.activity = activity;
    }
}
