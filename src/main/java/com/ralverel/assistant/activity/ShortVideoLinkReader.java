/*
 * Handles the reply to ShortVideoTestActivity's video request. A body without "http" gets only a
 * toast. Otherwise the list gets a linear layout and the activity's adapter. The text between the
 * "photo" and "photos" keys, taken from its first "http" on, is then split on "http". Each piece
 * is handed on its own new thread to DispatchTask kind 4 with this reader.
 */
package com.ralverel.assistant.activity;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralverel.assistant.databinding.ActivityShortVideoTestBinding;

import app.callbacks.DispatchTask;
import app.util.AppUtils;
import app.util.BodyReader;

/** The answer of ShortVideoTestActivity's video request, as its dispatchers name it. */
public class ShortVideoLinkReader extends BodyReader {
    public final ShortVideoTestActivity activity;

    public ShortVideoLinkReader(ShortVideoTestActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        // A failed request only closes the shared progress dialog.
        AppUtils.progressDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object response) {
        String str = (String)response;
        // Closed before the body is checked, so every outcome ends the progress state.
        AppUtils.progressDialog.dismiss();
        try {
            if (str.contains("http")) {
                ((ActivityShortVideoTestBinding)activity.binding).rv.setLayoutManager(new LinearLayoutManager(activity.context));
                ((ActivityShortVideoTestBinding)activity.binding).rv.setAdapter(activity.adapter);
                String result = AppUtils.between(str, "\"photo\"", "\"photos\"");
                result = AppUtils.between(result, "http", "");
                // String.split removes the "http" it splits on, so each piece passed to a task
                // lacks that prefix.
                int i2 = result.split("http").length;
                int i = 0;
                while (i < i2) {
                    String jiexiapi = result.split("http")[i];
                    // One thread is started per piece and their order of finishing is not fixed.
                    new Thread(new DispatchTask(4, this, jiexiapi)).start();
                    ++i;
                }
                return;
            }
            Toast.makeText(activity.context, "\u89e3\u6790\u5931\u8d25", Toast.LENGTH_SHORT).show();
            return;
        }
        catch (Exception er) {
            // Any exception in the steps above prints a trace and shows the same toast as a body
            // without "http".
            er.printStackTrace();
            Toast.makeText(activity.context, "\u89e3\u6790\u5931\u8d25", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
