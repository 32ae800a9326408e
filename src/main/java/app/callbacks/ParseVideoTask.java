/*
 * A Runnable whose kind picks one of two jobs over three untyped slots. Kind 0 builds a request
 * and hands it, with a loader result, to a presenter's dispatcher. Any other kind shows a parsed
 * short video when the content type says video.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.ralverel.assistant.activity.ShortVideoActivity;
import com.ralverel.assistant.activity.UiResultCallback;
import com.ralverel.assistant.databinding.ActivityShortVideoBinding;

import listeners.OnVideoButtonClick;
import listeners.OnVideoButtonClickAlt;
import request.Request;
import request.RequestFactory;
import source.Loader;
import url.UrlParser;

public final class ParseVideoTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ParseVideoTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Presenter presenter = (Presenter) this.first;
                RequestFactory.Builder builder = (RequestFactory.Builder) this.second;
                Loader.Result result = (Loader.Result) this.third;
                Request request = builder.build();
                presenter.dispatcher.dispatch(request, result);
                return;
            default:
                final UiResultCallback callback = (UiResultCallback) this.first;
                String[] contentTypes = (String[]) this.second;
                final String videoUrl = (String) this.third;
                // Needs a non-empty array; only the first content type is checked, and a non-video
                // type does nothing at all, not even a toast.
                if (contentTypes[0].contains("video")) {
                    ShortVideoActivity activity = callback.outer.this$0;
                    ViewUtils.show(((ActivityShortVideoBinding) activity.binding).getRoot());
                    ((ActivityShortVideoBinding) activity.binding).linear.setVisibility(View.VISIBLE);
                    Toast.makeText(activity.context, "解析成功", Toast.LENGTH_SHORT).show();
                    ((ActivityShortVideoBinding) activity.binding).videoview.setUrl(UrlParser.parse("http" + videoUrl.replace("\\", "")));
                    ((ActivityShortVideoBinding) activity.binding).videoview.start();
                    ((ActivityShortVideoBinding) activity.binding).button1.setOnClickListener(new OnVideoButtonClick(1, callback, videoUrl));
                    ((ActivityShortVideoBinding) activity.binding).button2.setOnClickListener(new OnVideoButtonClickAlt(1, callback, videoUrl));
                }
                return;
        }
    }
}
