package com.ralverel.assistant.activity;

import com.ralverel.assistant.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

/**
 * The screen's clock timer: each tick shows the time (24 h when toggle1 is checked, else 12 h) and
 * the date. The tick is the default case of androidx.profileinstaller.ufe99u644ufea9u62c_2, which
 * takes this task; that merged class is not in the build yet (its other cases need the screens of
 * 软件管理 and 快手作品解析), so the same tick runs here.
 */
public final class TimeActivity$1 extends TimerTask {
    public final TimeActivity this$0;

    public TimeActivity$1(TimeActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void run() {
        this$0.runOnUiThread(() -> {
            String pattern = this$0.binding.toggle.getCheckedButtonId() == R.id.toggle1 ? "HH:mm:ss" : "hh:mm:ss";
            this$0.binding.tickerView.setText(new SimpleDateFormat(pattern).format(new Date()));
            this$0.binding.textView.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
        });
    }
}
