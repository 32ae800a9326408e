package app.util;

/** The nine-grid cutter's job (util.ResultHolder holds its body): the callback that gets its end. */
public class TaskRunner {
    public Callback callback;

    /** What the job's end is handed to; its handlers are app.callback.ActivityClickCallback (failure) and MultiCallbackHandler (pieces). */
    public interface Callback {
    }
}
