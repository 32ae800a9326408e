/*
 * Runs one deferred job chosen by the kind code. Kind 3 starts video parsing on the test activity.
 * Kind 4 builds an HTTP request from a link fragment and gives the response to a result callback.
 * Any other kind shows a short toast about a saved file. Target and extra are cast for each kind,
 * so both must match the kind passed to the constructor.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import app.util.AppUtils;
import app.util.FileUtils;

import http.HttpRequest;
import parse.UrlParser;

import com.ralverel.assistant.activity.ShortVideoTestActivity;
import com.ralverel.assistant.activity.ShortVideoLinkReader;
import com.ralverel.assistant.activity.ShortVideoResultCallback;

public final class DispatchTask
        implements Runnable {

        // Selects which of the tasks below this instance runs.
        public final int kind;
        public final Object target;
        /**
         * Payload for the kind: the text to parse or request in kinds 3 and 4, otherwise a saved
         * file path.
         */
        public final Object extra;

        public DispatchTask(int kind, Object target, Object extra) {
                this.kind = kind;
                this.target = target;
                this.extra = extra;
        }

        @Override
        public final void run() {
                switch (this.kind) {
                        case 3: {
                                ShortVideoTestActivity.parseVideo((ShortVideoTestActivity) this.target, (String) this.extra);
                                break;
                        }
                        case 4: {
                                ShortVideoLinkReader callback = (ShortVideoLinkReader) this.target;
                                String content = (String) this.extra;
                                HttpRequest builder = new HttpRequest();
                                builder.url = UrlParser.parse("http" + content.replace("\\", ""));
                                // The response goes to the callback, which also gets the raw
                                // content with its backslashes still in it.
                                builder.build().enqueue(new ShortVideoResultCallback(callback, content));
                                break;
                        }
                        default: {
                                // Passes the saved path to AppUtils.replace along with the
                                // external storage path and an empty replacement before showing
                                // it; the target must be a Context for the toast.
                                Toast.makeText((Context) this.target, "已保存到：" + AppUtils.replace((String) this.extra, FileUtils.getExternalStoragePath(), ""), Toast.LENGTH_SHORT).show();
                        }
                }
        }
}
