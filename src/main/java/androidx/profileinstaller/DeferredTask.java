/*
 * Dispatches on an int fixed at construction: type 3 loads apps in an AppManagerActivity, type 5
 * starts async input parsing in a ShortVideoTestActivity, and any other type refreshes a
 * TimeActivity's clock text. Each branch casts the target to the class it expects, so callers must
 * pair each type with a matching target or run() throws ClassCastException.
 */
package androidx.profileinstaller;

import com.ralverel.assistant.R;
import com.ralverel.assistant.activity.AppManagerActivity;
import com.ralverel.assistant.activity.ShortVideoTestActivity;
import com.ralverel.assistant.activity.TimeActivity;
import com.ralverel.assistant.activity.TimeClockTask;
import com.ralverel.assistant.databinding.ActivityTimeBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

// Runs one of several deferred tasks, selected by type, with one captured argument.
public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run(). Values 3 and 5 have their own cases, and any other value runs
     * the clock update.
     */
    public final int type;
    /**
     * Must be a TimeClockTask for any type other than 3 or 5.
     */
    public final Object target;

    public DeferredTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 3:
                AppManagerActivity.loadApps((AppManagerActivity) target);
                return;
            case 5:
                ShortVideoTestActivity.parseInputAsync((ShortVideoTestActivity) target);
                return;
            default:
                // The TimeClockTask only supplies the activity whose binding receives the current
                // time.
                TimeActivity timeActivity = ((TimeClockTask) target).activity;
                // With toggle1 checked the time uses 24-hour "HH", otherwise 12-hour "hh", so
                // 15:04:09 shows as 03:04:09; both branches write the same date line.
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
