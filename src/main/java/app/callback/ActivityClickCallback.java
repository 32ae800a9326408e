package app.callback;

import android.view.View;

import com.ralverel.assistant.activity.PictureNineActivity;
import com.ralverel.assistant.activity.PictureNineActivity$1;
import com.ralverel.assistant.databinding.ActivityPictureNineBinding;

import app.util.TaskRunner;
import io.reactivex.functions.Consumer;

/**
 * Small callbacks sharing the (kind, owner) shape.
 *   accept: on error hides the PictureNineActivity progress and result views
 */
public final class ActivityClickCallback implements Consumer {
    /**
     * owner must be of the type the fired callback casts to.
     */
    public final int kind;
    public final Object owner;

    public ActivityClickCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        TaskRunner taskRunner = (TaskRunner) this.owner;
        // obj must be a Throwable. Its trace is printed even when no callback is set.
        Throwable th = (Throwable) obj;
        th.printStackTrace();
        TaskRunner.Callback callback = taskRunner.callback;
        // With no callback there are no views to reset, so the error is only logged.
        if (callback != null) {
            // The callback must be a PictureNineActivity$1, or the cast throws ClassCastException.
            PictureNineActivity pictureNineActivity = ((PictureNineActivity$1) callback).this$0;
            ((ActivityPictureNineBinding) pictureNineActivity.binding).layoutProgress.setVisibility(View.GONE);
            ((ActivityPictureNineBinding) pictureNineActivity.binding).layoutResult.setVisibility(View.GONE);
        }
    }
}
