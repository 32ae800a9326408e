/*
 * Lists the download tasks known to Aria and keeps each row current as task events arrive. On
 * creation it registers with Aria, copies the total task list into mData in reversed order and
 * gives that list to DownAdapter. The event methods, reached through the listener proxy, pass the
 * task's entity to the adapter: setProgress while running, and updateState for every other event.
 * The menu's single item removes all tasks and empties the list.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.adapter.DownAdapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityDownloadBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.util.AppUtils;

public class DownloadActivity extends BaseActivity<ActivityDownloadBinding> {
    private List<AbsEntity> mData = new ArrayList<>();
    private DownAdapter mAdapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 设置沉浸式状态栏，非夜间模式时使用深色图标
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // uiMode is compared as one whole value, so dark icons are used whenever it is anything
        // other than 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("下载管理");
        binding.ctl.setSubtitle("软件内所有的下载任务");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        AppUtils.addItemSpacing(binding.rv, 10);
        // Registering here lets the event methods below receive callbacks for this activity.
        Aria.download(context).register();
        // A cache this large keeps almost every row's view instead of recycling it.
        binding.rv.setItemViewCacheSize(9999);
        List<AbsEntity> totalTaskList = Aria.download(this)
                .getTotalTaskList();
        // A null or empty result leaves mData empty, so no rows are shown.
        if (totalTaskList != null && !totalTaskList.isEmpty()) {
            mData.addAll(totalTaskList);
        }
        // 反转任务列表
        Collections.reverse(mData);
        // mData is the list given to the adapter, and the clear action later empties it in place
        // before notifying.
        mAdapter = new DownAdapter(mData);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 清空任务列表
        menu.add(0, 0, 0, "清空任务列表").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public boolean onOptionsItemSelected(MenuItem item) {
        // 执行清空列表操作
        if (item.getItemId() == 0) {
            // Tasks are removed from Aria first, then the local list is cleared and the whole
            // adapter refreshed so the rows disappear.
            Aria.download(this).removeAllTask(false);
            mData.clear();
            Objects.requireNonNull(binding.rv.getAdapter()).notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onPre(DownloadTask task) {
        // 准备
        mAdapter.updateState(task.getEntity());
    }

    public void onWait(DownloadTask task) {
        // 等待
        mAdapter.updateState(task.getEntity());
    }

    public void taskCancel(DownloadTask task) {
        // 取消
        mAdapter.updateState(task.getEntity());
        Aria.download(this)
                .getAllNotCompleteTask();
    }

    public void taskComplete(DownloadTask task) {
        // 完成
        mAdapter.updateState(task.getEntity());
    }

    public void taskFail(DownloadTask task) {
        // 失败
        if (task != null) {
            if (task.getEntity() != null) {
                mAdapter.updateState(task.getEntity());
            }
        }
    }

    public void taskResume(DownloadTask task) {
        // 恢复
        mAdapter.updateState(task.getEntity());
    }

    public void taskRunning(DownloadTask task) {
        // 运行中，更新进度
        mAdapter.setProgress(task.getEntity());
    }

    public void taskStart(DownloadTask task) {
        // 开始
        mAdapter.updateState(task.getEntity());
    }

    public void taskStop(DownloadTask task) {
        // 暂停
        mAdapter.updateState(task.getEntity());
    }
}
