/*
 * Declares the full set of callbacks that a download or transfer consumer receives: attaching to
 * an event source on a looper, binding results, start, progress, range and chunk updates, success,
 * typed errors and release. It also extends four narrower listener interfaces, so one
 * implementation can be registered wherever any of them is expected.
 */
package app.callback;

import android.os.Looper;

import androidx.annotation.Nullable;

import app.batch.BatchListener;
import app.batch.BatchSource;
import app.collect.Batch;
import app.core.EventSource;
import app.core.InputFormat;
import app.progress.ProgressSink;
import app.stats.FormatCheck;
import app.stats.UsageStats;
import app.transfer.TransferMonitor;

/**
 * Listener that is attached to an event source on a looper, receives its
 * events and errors, and is released when no longer needed.
 */
public interface DownloadEventListener extends
        EventSource.ResultSinkBase,
        BatchListener,
        TransferMonitor.Listener,
        ProgressSink {
    void attachLooper(EventSource source, Looper looper);
    void bindResult(InputFormat result, @Nullable FormatCheck binding);
    void attachAndBind(InputFormat host, @Nullable FormatCheck binding);
    void detach(SessionListener host);
    void onStart();
    void onResult(long position, Object result);
    void onMessage(String message);
    void release();
    void complete(UsageStats payload);
    void cancel(UsageStats payload);
    void finish(UsageStats payload);
    void submit(UsageStats payload);
    void onSuccess(Batch result, @Nullable BatchSource.Info payload);
    /**
     * Failures are split by cause into three methods, so an implementation can react differently
     * to I/O, parse and network errors.
     */
    void onIoError(Exception e);
    void onParseError(Exception e);
    void onNetworkError(Exception e);
    void onTitle(String title);
    /**
     * Percent and downloaded byte count arrive as separate values, and nothing declared here ties
     * one to the other.
     */
    void onProgress(int percent, long downloadedBytes);
    void onRange(int index, long start, long end);
    void onTick(long remainingMillis);
    void onFileInfo(long totalBytes, long fileId, String filePath);
    void onSaved(long fileId, long timestamp, String message);
    void onChunk(int index, long offset);
}
