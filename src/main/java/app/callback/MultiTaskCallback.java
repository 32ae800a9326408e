package app.callback;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.assistant.databinding.FragmentHlxAppBinding;
import com.ralverel.assistant.databinding.FragmentMusicTwoBinding;
import com.ralverel.assistant.databinding.FragmentWallBinding;
import com.ralverel.assistant.fragment.HlxSqAppFragment;
import com.ralverel.assistant.fragment.MusicTwoFragment;
import com.ralverel.assistant.fragment.WallFragment;

import app.batch.BatchInput;
import app.batch.BatchResult;
import app.collect.Batch;
import app.collect.BatchSet;
import app.collect.Result;
import app.callbacks.TimedErrorException;
import app.events.Listeners;
import app.refresh.RefreshLayoutListener;
import app.refresh.RefreshListener;
import app.refreshlayout.RefreshLayout;
import app.tasks.BatchTasks;

/**
 * Multi-purpose callback.
 *   invoke: passes the captured session and payload to a SessionListener, by kind 0, 1 or other
 *   submitBatch: builds a batch with one task per input entry
 *   onRefresh: refreshes WallFragment
 *   onLoadMore: loads more for HlxSqAppFragment (kind 4) or MusicTwoFragment
 */
public final class MultiTaskCallback implements Listeners.ResultSink, BatchTasks.MultiTask.BatchFactory, RefreshLayoutListener, RefreshListener {
    /**
     * kind selects the invoke branch: 0 adds an error, 1 delivers, anything else fails. It also
     * selects onLoadMore: 4 is HlxSqAppFragment, anything else is MusicTwoFragment. onRefresh
     * ignores it.
     */
    public final int kind;
    public final Object owner;
    /**
     * In invoke, binding is the payload, and its required type depends on kind.
     */
    public final Object binding;

    public MultiTaskCallback(int kind, Object owner, Object binding) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        ((WallFragment) this.owner).refreshData((FragmentWallBinding) this.binding, smartRefreshLayout);
    }

    @Override
    public final void invoke(Object obj) {
        SessionListener.Session resultSink;
        Object payload;
        // Every branch casts owner to Session and binding to the kind's payload type. A kind
        // paired with the wrong payload throws ClassCastException.
        switch (this.kind) {
            case 0:
                resultSink = (SessionListener.Session) this.owner;
                payload = this.binding;
                ((SessionListener) obj).addError(resultSink, (TimedErrorException) payload);
                break;
            case 1:
                resultSink = (SessionListener.Session) this.owner;
                payload = this.binding;
                ((SessionListener) obj).deliver(resultSink, (BatchResult) payload);
                break;
            default:
                resultSink = (SessionListener.Session) this.owner;
                payload = this.binding;
                ((SessionListener) obj).fail(resultSink, (Exception) payload);
                break;
        }
    }

    @Override
    public final Batch submitBatch(int i, BatchInput batchInput, int[] values) {
        // For submitBatch, owner must be a BatchOwner and binding a String or null.
        BatchTasks.BatchOwner batchOwner = (BatchTasks.BatchOwner) owner;
        String str = (String) binding;
        // Static reads; the values are not used.
        Result<Integer> resultInt = BatchTasks.indexResult;
        BatchSet.Group group = BatchSet.owner;
        BatchSet.Collector driver = new BatchSet.Collector<>();
        // values needs at least batchInput.count entries, or ArrayIndexOutOfBoundsException is
        // thrown. A count of 0 collects an empty batch.
        for (int index = 0; index < batchInput.count; index++) {
            // Tasks share i, the input, the owner and the string, and differ only by index and
            // value. For example, count 3 makes tasks for indices 0, 1 and 2 with values[0],
            // values[1] and values[2].
            driver.submit(new BatchTasks.BatchTask(i, batchInput, index, batchOwner, values[index], str));
        }
        // The batch is collected only after every task has been submitted.
        return driver.collect();
    }

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        switch (this.kind) {
            case 4:
                HlxSqAppFragment.onLoadMore((HlxSqAppFragment) this.owner, (FragmentHlxAppBinding) this.binding, layout);
                break;
            default:
                MusicTwoFragment.loadMore((MusicTwoFragment) this.owner, (FragmentMusicTwoBinding) this.binding, layout);
                break;
        }
    }
}
