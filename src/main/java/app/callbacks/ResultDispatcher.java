/*
 * Acts as one adapter for many unrelated callback interfaces, each of which forwards to a static
 * handler on a screen or to the event parameter. Only invoke and onItemClick branch on the kind
 * code. Every other method ignores the kind and casts the target straight to the one activity type
 * it serves. An instance must therefore be built with a target that matches the callback it is
 * registered for, or a ClassCastException is thrown when that callback fires.
 */
package app.callbacks;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.WindowInsetsCompat;

import app.callback.DownloadTaskHost;

import apps.AppEntry;
import filter.FilterInfo;
import format.ValueFormatter;
import mediautil.ListenerSet;
import permission.PermissionCallback;
import selection.OnItemSelectedListener;

import com.google.android.material.internal.ViewUtils;
import com.ralverel.assistant.IconMakerActivity;
import com.ralverel.assistant.MainActivity;
import com.ralverel.assistant.activity.AbbreviationActivity;
import com.ralverel.assistant.activity.AbbreviationActivity$1;
import com.ralverel.assistant.activity.AppManagerActivity;
import com.ralverel.assistant.activity.AppManagerItemClickTarget;
import com.ralverel.assistant.activity.ExtractAudioActivity;
import com.ralverel.assistant.activity.IconSearchActivity;
import com.ralverel.assistant.activity.IconSearchActivity$1;
import com.ralverel.assistant.activity.LuckyWheelActivity;
import com.ralverel.assistant.activity.MusicSearchActivity;
import com.ralverel.assistant.activity.WallpaperSearchActivity;
import com.ralverel.assistant.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResultDispatcher
        implements ListenerSet.Event, PermissionCallback, BaseAdapter.OnItemClickListener, ActivityResultCallback, ViewUtils.OnApplyWindowInsetsListener, ValueFormatter, OnItemSelectedListener {

        // Selects which of the callbacks below this instance serves.
        public final int kind;
        /**
         * Receiver of the forwarded call; its type depends on which callback the instance is
         * registered as and, for invoke and onItemClick, on the kind.
         */
        public final Object target;

        public ResultDispatcher(int kind, Object target) {
                this.kind = kind;
                this.target = target;
        }

        @Override
        public final void invoke(Object param) {
                // Kind 0 gives the player's current media metadata to the listener passed as the
                // parameter; any other kind hands the stored task to the parameter's handle
                // method.
                switch (this.kind) {
                        case 0: {
                                PlayerImpl.ComponentListener listener = (PlayerImpl.ComponentListener) this.target;
                                ((Player.Listener) param).onMediaMetadataChanged(listener.this$0.mediaMetadata);
                                break;
                        }
                        default: {
                                ((DownloadTaskHost) param).handle((DownloadTaskHost.Task) this.target);
                        }
                }
        }

        @Override
        public final void onActivityResult(Object param) {
                // The result is cast to Uri before forwarding, so any other result type throws
                // ClassCastException.
                ExtractAudioActivity.onMediaPicked((ExtractAudioActivity) this.target, (Uri) param);
        }

        @Override
        public final String formatValue(float value) {
                // Formatting of each slider value is left entirely to the music search screen.
                return MusicSearchActivity.formatSliderValue((MusicSearchActivity) this.target, value);
        }

        @Override
        public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets, ViewUtils.RelativePadding initialPadding) {
                // Returns whatever insets the activity's handler returns, so that handler decides
                // what is consumed.
                return LuckyWheelActivity.applyWindowInsets((LuckyWheelActivity) this.target, view, windowInsets, initialPadding);
        }

        @Override
        public final void onItemSelected(FilterInfo filterInfo) {
                WallpaperSearchActivity.onItemSelected((WallpaperSearchActivity) this.target, filterInfo);
        }

        @Override
        public final void onItemClick(View view, int position, Object item) {
                switch (this.kind) {
                        case 3: {
                                AbbreviationActivity$1 adapter = (AbbreviationActivity$1) this.target;
                                // Copies the item's "name" entry as plain text; a missing key
                                // copies the text "null".
                                HashMap map = (HashMap) item;
                                // The outer activity supplies the context for both the clipboard
                                // service and the confirmation toast.
                                AbbreviationActivity activity = adapter.this$0;
                                ((ClipboardManager) activity.context.getSystemService("clipboard"))
                                                .setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("name"))));
                                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        case 4: {
                                AppManagerItemClickTarget listener = (AppManagerItemClickTarget) this.target;
                                // Same handler as DialogDispatcher kind 2, but here the item is
                                // cast to AppEntry rather than AppInfo.
                                AppManagerActivity.onAppItemClick(listener.activity, (AppEntry) item, position);
                                break;
                        }
                        default: {
                                IconSearchActivity$1 adapter = (IconSearchActivity$1) this.target;
                                HashMap map = (HashMap) item;
                                IconSearchActivity activity = adapter.this$0;
                                // The clicked view becomes the shared element named "transition"
                                // for the icon editor's entry animation; activity.context must be
                                // an Activity or this cast throws.
                                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context, view, "transition");
                                // Passes the item's "name" entry as the title extra and its
                                // "show_svg" entry as the svg extra, both through String.valueOf.
                                activity.startActivity(new Intent(activity.context, IconMakerActivity.class)
                                                .putExtra("title", String.valueOf(map.get("name")))
                                                .putExtra("svg", String.valueOf(map.get("show_svg"))), options.toBundle());
                        }
                }
        }

        @Override
        public final void onResult(ArrayList list, boolean allGranted) {
                // Forwards the granted permissions and the all-granted flag unchanged.
                MainActivity.onPermissionResult((MainActivity) this.target, list, allGranted);
        }
}
