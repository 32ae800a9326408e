/*
 * Relays each Aria download task event to the DownloadActivity stored by setListener, calling the
 * activity method that matches the event. setListener must run before any event arrives, because
 * every callback uses that stored activity.
 */
package com.ralverel.assistant.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class DownloadActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {

  /**
   * Holds null until setListener runs, so a callback before then would throw NullPointerException.
   */
  private DownloadActivity obj;

  @Override
  public void setListener(Object obj){
     // The cast throws ClassCastException for any object that is not a DownloadActivity.
     this.obj = (DownloadActivity) obj;
  }

  @Override
  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    // Only the task is forwarded, and the exception is dropped here.
    obj.taskFail(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.taskRunning(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

}
