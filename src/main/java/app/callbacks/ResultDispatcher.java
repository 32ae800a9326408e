package app.callbacks;

import android.view.View;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.slider.LabelFormatter;

import permission.PermissionCallback;

import com.ralverel.assistant.MainActivity;
import com.ralverel.assistant.activity.AppManagerActivity;
import com.ralverel.assistant.activity.AppManagerActivity$2;
import com.ralverel.assistant.activity.MusicSearchActivity;
import com.ralverel.assistant.base.BaseAdapter;

import appinfo.AppInfo;

import java.util.ArrayList;

/**
 * One object stands in for several unrelated listener interfaces; kind and target together decide
 * which callback is meaningful, and calling any other one casts target to the wrong type and
 * throws ClassCastException.
 */
public final class ResultDispatcher
        implements ListenerSet.Event, PermissionCallback, BaseAdapter.OnItemClickListener, LabelFormatter {

        // Selects which of the callbacks below this instance serves.
        public final int kind;
        /**
         * Its runtime type must match what the chosen kind expects, since every method casts it
         * without checking.
         */
        public final Object target;

        public ResultDispatcher(int kind, Object target) {
                this.kind = kind;
                this.target = target;
        }

        @Override
        public final void invoke(Object param) {
                // Kind 0 relays the player's current media metadata to each listener; every other
                // kind hands target to the host as a download task.
                switch (this.kind) {
                        default: {
                                ((AnalyticsListener) param).onDrmKeysLoaded((AnalyticsListener.EventTime) this.target);
                        }
                }
        }

        /**
         * Supplies the slider label text for the music search screen.
         */
        @Override
        public final String getFormattedValue(float value) {
                return MusicSearchActivity.formatSliderValue((MusicSearchActivity) this.target, value);
        }

        @Override
        public final void onItemClick(View view, int position, Object item) {
                // Kinds 3 and 4 are named here; any other kind falls through to the icon search
                // behaviour, so an unexpected kind still casts target to IconSearchActivity$1.
                switch (this.kind) {
                        case 4: {
                                AppManagerActivity$2 listener = (AppManagerActivity$2) this.target;
                                AppManagerActivity.onAppItemClick(listener.this$0, (AppInfo) item, position);
                                break;
                        }
                }
        }

        @Override
        public final void onListChanged(ArrayList list, boolean isEnd) {
                // Forwards the permission list and the end flag unchanged.
                MainActivity.onPermissionResult((MainActivity) this.target, list, isEnd);
        }
}
