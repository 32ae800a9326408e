package app.util;

/**
 * The nine-grid cutter's job under the name its failure handler (app.callback.ActivityClickCallback)
 * reads; util.NineGridCutJob is the job itself.
 */
public class TaskRunner {
    /**
     * The screen the job reports to; null until something assigns it.
     */
    public Callback callback;

    /** The screen the job's end is shown on (MultiCallbackHandler, ActivityClickCallback). */
    public interface Callback {
    }
}
