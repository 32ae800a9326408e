package androidx.profileinstaller;

import android.graphics.Bitmap;

import com.ralverel.assistant.activity.ExpressGetReader;
import com.ralverel.assistant.activity.ExpressParseCallback;
import com.ralverel.assistant.adapter.SniffVideoAdapter;
import com.ralverel.assistant.databinding.ItemSniffVideoBinding;

import http.HttpRequest;

import parse.UrlParser;

// Runs one of several deferred tasks, selected by type, with two captured arguments.
public final class DeferredPairTask implements Runnable {
    /**
     * Selects the branch in run(). Value 3 has its own case, and any other value falls through to
     * the thumbnail binding.
     */
    public final int type;
    /**
     * Cast in run() to the type that the branch chosen by type expects. A mismatched pairing fails
     * with ClassCastException only when the task runs.
     */
    public final Object firstArg;
    /**
     * The second value passed to the chosen branch; the casting rule for firstArg applies here
     * too.
     */
    public final Object secondArg;

    public DeferredPairTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final void run() {
        int i = this.type;
        // The locals are swapped: obj holds secondArg and obj2 holds firstArg.
        Object obj = this.secondArg;
        Object obj2 = this.firstArg;
        switch (i) {
            case 3:
                ExpressGetReader anonymousClass12 = (ExpressGetReader) obj2;
                String code = (String) obj;
                // getClass() throws NullPointerException at once when the reader is null, before
                // any request is built.
                anonymousClass12.getClass();
                HttpRequest request = new HttpRequest();
                // The code is put after "http" with every backslash removed.
                request.url = UrlParser.parse("http" + code.replace("\\", ""));
                // The request is enqueued rather than awaited, so the parse callback runs later
                // with the same code.
                request.execute().enqueue(new ExpressParseCallback(anonymousClass12, code));
                return;
            default:
                // Here firstArg must be the item binding and secondArg the bitmap.
                SniffVideoAdapter.bindThumbnail((ItemSniffVideoBinding) obj2, (Bitmap) obj);
                return;
        }
    }
}
