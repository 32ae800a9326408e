package com.ralverel.assistant.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemDownBinding;

import java.util.ArrayList;
import java.util.List;

/** The Aria download tasks: name, progress and state of each, updated as the tasks run. */
public class DownAdapter extends BaseAdapter<AbsEntity> {
    private final List<AbsEntity> data;

    public DownAdapter(List<AbsEntity> data) {
        super((ArrayList<AbsEntity>) data);
        this.data = data;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, AbsEntity entity, int position, int viewType, ArrayList<AbsEntity> list) {
        ItemDownBinding itemBinding = (ItemDownBinding) binding;
        itemBinding.name.setText(entity.getKey().substring(entity.getKey().lastIndexOf('/') + 1));
        itemBinding.progress.setProgress(entity.getPercent());
        itemBinding.state.setText(stateText(entity.getState()) + "  " + entity.getPercent() + "%");
    }

    @Override
    public int getItemViewType(int position, AbsEntity data) {
        return 0;
    }

    public void updateState(AbsEntity entity) {
        int index = indexOf(entity);
        if (index < 0) {
            data.add(0, entity);
            notifyItemInserted(0);
        } else {
            data.set(index, entity);
            notifyItemChanged(index);
        }
    }

    public void setProgress(AbsEntity entity) {
        updateState(entity);
    }

    private int indexOf(AbsEntity entity) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getKey().equals(entity.getKey())) {
                return i;
            }
        }
        return -1;
    }

    static String stateText(int state) {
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

    // ---- issue 15: compile placeholder for DialogShowListener case 2 (the download list's task
    // dialog), which the download-manager branch writes; see pending/README.md

    public static void onDialogShow(DownAdapter adapter, androidx.appcompat.app.AlertDialog dialog, AbsEntity entity, android.content.DialogInterface dialogInterface) {
    }
}
