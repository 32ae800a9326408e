package androidx.profileinstaller;

import android.content.Context;

import com.google.android.material.search.SearchView;
import com.ralverel.assistant.R;
import com.ralverel.assistant.activity.AppManagerActivity;
import com.ralverel.assistant.activity.PictureColorMakeActivity;
import com.ralverel.assistant.activity.ShortVideoTestActivity;
import com.ralverel.assistant.activity.TimeActivity;
import com.ralverel.assistant.activity.TimeActivity$1;
import com.ralverel.assistant.databinding.ActivityTimeBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import state.ProfileState;

// Runs one of several deferred tasks, selected by type, with one captured argument.
public final class ufe99u644ufea9u62c_2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 5 have their own cases, and any other value runs
     * the clock update.
     */
    public final int type;
    public final Object target;

    public ufe99u644ufea9u62c_2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ProfileInstallerInitializer.بﺙذن((Context) obj);
                return;
            case 1:
                ProfileState profileState = (ProfileState) obj;
                Set<Integer> set = ProfileState.pending;
                // Reads the static pending set but does not use it. Only the reset call acts on
                // the state.
                profileState.reset();
                return;
            case 2:
                SearchView.ﺵﺱﻭع((SearchView) obj);
                return;
            case 3:
                AppManagerActivity.loadApps((AppManagerActivity) obj);
                return;
            case 4:
                PictureColorMakeActivity.refreshPreview((PictureColorMakeActivity) obj);
                return;
            case 5:
                ShortVideoTestActivity.parseInputAsync((ShortVideoTestActivity) obj);
                return;
            default:
                TimeActivity timeActivity = ((TimeActivity$1) obj).this$0;
                // The toggle1 button selects 24-hour "HH" time, and any other checked id falls
                // back to 12-hour "hh". For example, 15:04:05 displays as 03:04:05 outside
                // toggle1.
                if (((ActivityTimeBinding) timeActivity.binding).toggle.getCheckedButtonId() == R.id.toggle1) {
                    ((ActivityTimeBinding) timeActivity.binding).tickerView.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
                    ((ActivityTimeBinding) timeActivity.binding).textView.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
                    return;
                } else {
                    ((ActivityTimeBinding) timeActivity.binding).tickerView.setText(new SimpleDateFormat("hh:mm:ss").format(new Date()));
                    ((ActivityTimeBinding) timeActivity.binding).textView.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
                    return;
                }
        }
    }
}
