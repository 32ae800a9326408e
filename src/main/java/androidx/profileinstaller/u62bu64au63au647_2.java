package androidx.profileinstaller;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralverel.assistant.activity.BrainsActivity;
import com.ralverel.assistant.activity.BrainsActivity$1;
import com.ralverel.assistant.activity.ExpressActivity$2;
import com.ralverel.assistant.activity.ClickListener;
import com.ralverel.assistant.activity.ExpressParseCallback;
import com.ralverel.assistant.adapter.SniffVideoAdapter;
import com.ralverel.assistant.databinding.ActivityBrainsBinding;
import com.ralverel.assistant.databinding.ItemSniffVideoBinding;

import http.HttpRequest;

import app.util.AppUtils;

import app.callbacks.ufea5ufe8eu633ufe9d_2;
import app.callbacks.ufeafu643u639u636_2;
import app.callbacks.ufec1u631ufe8eu63a_2;

import ufea9u632u62bu633.ufed5ufe8fufeadufe8e_2;

import net.UrlParser;

// Runs one of several deferred tasks, selected by type, with two captured arguments.
public final class u62bu64au63au647_2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 3 have their own cases, and any other value falls
     * through to the thumbnail binding.
     */
    public final int type;
    /**
     * Cast in run() to the type that the branch chosen by type expects. A mismatched pairing fails
     * with ClassCastException only when the task runs.
     */
    public final Object firstArg;
    public final Object secondArg;

    public u62bu64au63au647_2(int i, Object obj, Object obj2) {
        this.type = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.secondArg;
        Object obj2 = this.firstArg;
        switch (i) {
            case 0:
                ProfileInstallerInitializer.ﻝبـق((ProfileInstallerInitializer) obj2, (Context) obj);
                return;
            case 1:
                ufea5ufe8eu633ufe9d_2 playerInternal = (ufea5ufe8eu633ufe9d_2) obj2;
                ufec1u631ufe8eu63a_2 message = (ufec1u631ufe8eu63a_2) obj;
                // Calling getClass() here throws NullPointerException before any work starts if
                // the target is null.
                playerInternal.getClass();
                try {
                    // The empty synchronized block waits for any thread currently holding the
                    // message's monitor before delivery goes ahead.
                    synchronized (message) {
                    }
                    try {
                        message.ﻝبـق.ﻝفﻱه(message.ﺵﺱﻭع, message.ثيغه);
                    } finally {
                        // Runs in a finally block, so the message is marked with true even when
                        // delivery throws.
                        message.ﺯﺵتﻝ(true);
                    }
                    return;
                } catch (ufeafu643u639u636_2 e) {
                    ufed5ufe8fufeadufe8e_2.ﺵﺱﻭع("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // The checked failure is logged and then rethrown unchecked, because run()
                    // cannot declare it.
                    throw new RuntimeException(e);
                }
            case 2:
                BrainsActivity$1 anonymousClass1 = (BrainsActivity$1) obj2;
                String result = (String) obj;
                BrainsActivity brainsActivity = anonymousClass1.this$0;
                ((ActivityBrainsBinding) brainsActivity.binding).textInputEditText1.setText(AppUtils.extractBetween(result, "<td>", "</td>"));
                ((ActivityBrainsBinding) brainsActivity.binding).textInputEditText2.setText("");
                ((ActivityBrainsBinding) brainsActivity.binding).button2.setOnClickListener(new com.ralverel.assistant.activity.ClickListener(0, anonymousClass1, result));
                return;
            case 3:
                ExpressActivity$2 anonymousClass12 = (ExpressActivity$2) obj2;
                String code = (String) obj;
                anonymousClass12.getClass();
                HttpRequest request = new HttpRequest();
                request.url = UrlParser.parse("http" + code.replace("\\", ""));
                // The request is enqueued rather than awaited, so the parse callback runs later
                // with the same code.
                request.execute().enqueue(new ExpressParseCallback(anonymousClass12, code));
                return;
            default:
                SniffVideoAdapter.bindThumbnail((ItemSniffVideoBinding) obj2, (Bitmap) obj);
                return;
        }
    }
}
