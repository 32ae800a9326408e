package com.ralverel.assistant.activity;

/**
 * AppManagerActivity's item-click piece of the system-app lists (ResultDispatcher kind 4); it
 * reaches the activity as this$0.
 */
public class AppManagerActivity$2 {
    public final AppManagerActivity this$0;

    public AppManagerActivity$2(AppManagerActivity activity) {
        this$0 = activity;
    }
}
