package util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.core.state.MultiCallbackHandler;

import app.callback.ActivityClickCallback;
import app.util.TaskRunner;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The nine-grid cutter's job: the picked bitmap goes through cut and then after on a worker
 * thread; the pieces reach MultiCallbackHandler, a failure onError and then ActivityClickCallback,
 * on the main thread.
 */
public class NineGridCutJob extends TaskRunner {
    public Bitmap bitmap;
    public Callback result;

    public interface Callback extends TaskRunner.Callback {
    }

    public NineGridCutJob(Bitmap bitmap, Callback callback) {
        this.bitmap = bitmap;
        this.result = callback;
        // Both fields hold the same callback, one typed as the narrower interface.
        this.callback = callback;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Disposable start(Function cut, Consumer after, Consumer onError) {
        Handler main = new Handler(Looper.getMainLooper());
        // subscribeOn sends just, cut and after to the io pool. observeOn posts results and errors
        // to the main looper, so doOnError runs there too.
        return Observable.just(bitmap).map(cut).doOnNext(after)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(main::post))
                .doOnError(onError)
                .subscribe(new MultiCallbackHandler(0, this), new ActivityClickCallback(0, this));
    }
}
