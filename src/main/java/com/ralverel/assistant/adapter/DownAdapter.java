/*
 * Lists Aria download tasks and keeps the rows in step with task events through updateState, which
 * matches tasks by id and inserts, replaces or removes rows. A tap opens a dialog whose buttons
 * are wired in an OnShowListener. The positive button goes to handleTaskOptionClick, which stops,
 * restarts or resumes the task through Aria by its id; the negative button goes to an
 * ItemMenuClickListener. deleteTask cancels the task without removing the file, marks the entity
 * cancelled and feeds it back through updateState so its row leaves.
 */
package com.ralverel.assistant.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.assistant.activity.ItemMenuClickListener;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemDownBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The Aria download tasks: thumbnail (the extend field holds the image link, or the kind 视频/音频),
 * name, progress and state of each, updated as the tasks run. A tap opens the task's dialog:
 * pause/continue/download again, delete the task (the file stays), close.
 */
public class DownAdapter extends BaseAdapter<AbsEntity> {
    private final List<AbsEntity> data;

    public DownAdapter(List<AbsEntity> data) {
        // The list must be an ArrayList or this cast throws ClassCastException; the same reference
        // is kept in data, where updateState edits entries.
        super((ArrayList<AbsEntity>) data);
        this.data = data;
        setOnItemClickListener((view, position, entity) -> showTaskDialog(view, entity));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, AbsEntity entity, int position, int viewType, ArrayList<AbsEntity> list) {
        ItemDownBinding itemBinding = (ItemDownBinding) binding;
        String extend = entity.getStr();
        // Only an extend text starting with http counts as a thumbnail link; any other value
        // clears the image, so a recycled row does not keep another task's picture.
        boolean link = extend != null && extend.startsWith("http");
        if (link) {
            Glide.with(itemBinding.img).load(extend).centerCrop().into(itemBinding.img);
        } else {
            Glide.with(itemBinding.img).clear(itemBinding.img);
        }
        itemBinding.name.setText(fileName(entity));
        itemBinding.progress.setProgress(entity.getPercent());
        // Example: extend 视频, running, 42%, with a known size gives "视频  下载中  42%  " followed by
        // the converted size. A link or empty extend drops the prefix, and a size of zero or less
        // drops the size part.
        itemBinding.state.setText((link || extend == null || extend.isEmpty() ? "" : extend + "  ")
                + stateText(entity.getState()) + "  " + entity.getPercent() + "%"
                + (entity.getFileSize() > 0 ? "  " + entity.getConvertFileSize() : ""));
    }

    @Override
    public int getItemViewType(int position, AbsEntity data) {
        return 0;
    }

    /** A task event: rebinds the task's row; a new task goes on top; a deleted task leaves. */
    public void updateState(AbsEntity entity) {
        // The index is looked up before the state test, so a cancel for a task not shown is
        // ignored, while an unknown task in any other state is inserted at the top.
        int index = indexOf(entity);
        if (entity.getState() == IEntity.STATE_CANCEL) {
            if (index >= 0) {
                data.remove(index);
                notifyItemRemoved(index);
            }
        } else if (index < 0) {
            data.add(0, entity);
            notifyItemInserted(0);
        } else {
            data.set(index, entity);
            notifyItemChanged(index);
        }
    }

    public void setProgress(AbsEntity entity) {
        // Progress events take the same path as state events: the row is rebound, or inserted for
        // a task not yet listed.
        updateState(entity);
    }

    private int indexOf(AbsEntity entity) {
        for (int i = 0; i < data.size(); i++) {
            // Tasks are matched by id, not by object identity, so a fresh entity for the same task
            // replaces the old one; with duplicate ids the first match wins.
            if (data.get(i).getId() == entity.getId()) {
                return i;
            }
        }
        return -1;
    }

    private void showTaskDialog(View view, AbsEntity entity) {
        int state = entity.getState();
        // The state is read once when the dialog opens. The positive label is 重新下载 for a finished
        // task, 暂停 for a running, waiting or preparing one, and 继续 otherwise. The cast in the
        // message means every listed entity must be a DownloadEntity.
        AlertDialog dialog = new MaterialAlertDialogBuilder(view.getContext())
                .setTitle(fileName(entity))
                .setMessage("链接：" + entity.getKey() + "\n路径：" + ((DownloadEntity) entity).getFilePath()
                        + "\n状态：" + stateText(state) + "  " + entity.getPercent() + "%")
                .setPositiveButton(state == IEntity.STATE_COMPLETE ? "重新下载" : running(state) ? "暂停" : "继续", null)
                .setNegativeButton("删除", null)
                .setNeutralButton("关闭", null)
                .create();
        // The buttons are wired once shown.
        dialog.setOnShowListener(shown -> setupTaskDialogButtons(this, dialog, entity, shown));
        dialog.show();
    }

    /** Wires the task dialog: the first button acts on the task, the second deletes it. */
    public static void setupTaskDialogButtons(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, DialogInterface shown) {
        // Listeners set directly on the buttons replace the builder's null handlers, so a tap no
        // longer dismisses by itself; each handler dismisses explicitly.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> handleTaskOptionClick(adapter, dialog, entity, view));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ItemMenuClickListener(adapter, dialog, entity, 5));
    }

    /** Pauses a running task, downloads a finished one again, continues any other. */
    public static void handleTaskOptionClick(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, View view) {
        dialog.dismiss();
        // The state is read again at click time, so a task that changed since the dialog opened is
        // handled by its current state, which may not match the button's label.
        int state = entity.getState();
        if (running(state)) {
            Aria.download(adapter.context).load(entity.getId()).stop();
        } else if (state == IEntity.STATE_COMPLETE) {
            Aria.download(adapter.context).load(entity.getId()).reStart();
        } else {
            Aria.download(adapter.context).load(entity.getId()).resume();
        }
    }

    /** Deletes the task and its row; the downloaded file stays, as with 清空任务列表. */
    public static void deleteTask(DownAdapter adapter, AlertDialog dialog, AbsEntity entity, View view) {
        dialog.dismiss();
        // cancel(false) leaves the downloaded file on disk; setting STATE_CANCEL locally makes
        // updateState remove the row right away.
        Aria.download(adapter.context).load(entity.getId()).cancel(false);
        entity.setState(IEntity.STATE_CANCEL);
        adapter.updateState(entity);
    }

    private static boolean running(int state) {
        return state == IEntity.STATE_RUNNING || state == IEntity.STATE_WAIT
                || state == IEntity.STATE_PRE || state == IEntity.STATE_POST_PRE;
    }

    private static String fileName(AbsEntity entity) {
        return ((DownloadEntity) entity).getFileName();
    }

    static String stateText(int state) {
        // Any state not listed here, such as the pre, post-pre and cancel states, reads as 准备中.
        switch (state) {
            case IEntity.STATE_COMPLETE:
                return "已完成";
            case IEntity.STATE_FAIL:
                return "失败";
            case IEntity.STATE_RUNNING:
                return "下载中";
            case IEntity.STATE_STOP:
                return "已暂停";
            case IEntity.STATE_WAIT:
                return "等待中";
            default:
                return "准备中";
        }
    }

}
