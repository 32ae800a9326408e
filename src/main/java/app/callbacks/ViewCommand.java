/*
 * Carries an int argument to either a listener event or an accessibility command. As an event,
 * kind 0 reports a media item transition with argument as the reason. Any other kind passes the
 * task callback held in target, together with the argument, to a DownloadTaskHost listener.
 */
package app.callbacks;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.callback.DownloadTaskHost;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class ViewCommand implements app.media.ListenerSet.Event, AccessibilityViewCommand {
    public final int argument;
    public final Object target;
    public final int kind;

    public ViewCommand(int argument, int kind, Object target) {
        this.argument = argument;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0: {
                MediaItem mediaItem = (MediaItem) target;
                ((Player.Listener) listener).onMediaItemTransition(mediaItem, argument);
                break;
            }
            default: {
                DownloadTaskHost.TaskCallback callback = (DownloadTaskHost.TaskCallback) target;
                DownloadTaskHost host = (DownloadTaskHost) listener;
                host.dispatchCallback(callback, argument);
                break;
            }
        }
    }

    /**
     * Ignores kind: target must be a SideSheetBehavior, which receives argument along with the
     * view and the command arguments.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return SideSheetBehavior.ﻝبـق((SideSheetBehavior) target, argument, view, arguments);
    }
}
