/*
 * Searches songs across two source tabs and plays or downloads the one the user taps. initActivity
 * sets up the pager and opens the search dialog. The confirmed word goes to both fragments through
 * onEditDialogConfirm. play builds a dialog around a fresh MediaPlayer. A main-thread handler
 * moves the slider once a second while the song plays, and a drag on the slider seeks. The
 * mediaPlayer field holds at most one player; play, closing the dialog and onDestroy all release
 * it through releasePlayer. download first checks for all-files storage access and otherwise
 * offers the app's settings page.
 */
package com.ralverel.assistant.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralverel.assistant.R;
import com.ralverel.assistant.adapter.ViewPager2Adapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityMusicSearchBinding;
import com.ralverel.assistant.databinding.DialogEditBinding;
import com.ralverel.assistant.databinding.DialogMusicPlayBinding;
import com.ralverel.assistant.fragment.MusicThreeFragment;
import com.ralverel.assistant.fragment.MusicTwoFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import permission.PermissionCheck;
import app.util.FileUtils;

/**
 * 音乐搜索器: one tab per song source. A search word from the edit dialog goes to every tab; a
 * tapped song plays in a dialog with a seek slider and can be downloaded.
 */
public class MusicSearchActivity extends BaseActivity<ActivityMusicSearchBinding> {
    /**
     * Tab labels, looked up by page position in the TabLayoutMediator, so their order and count
     * must match the fragments list built in initActivity.
     */
    private static final String[] TITLES = {"来源一", "来源二"};
    /**
     * The fragments are created with the activity and kept in fields so that onEditDialogConfirm
     * can hand the search word to each of them directly.
     */
    private final MusicTwoFragment musicTwoFragment = new MusicTwoFragment();
    private final MusicThreeFragment musicThreeFragment = new MusicThreeFragment();
    /**
     * Main-thread handler on which play's progress runnable reposts itself every second.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The player of the song now loading or playing, or null after releasePlayer; each new play
     * releases the previous one through this field.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The url passed to the latest play call; releasePlayer does not clear it.
     */
    public String playingUrl;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setTitle("音乐搜索器");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(musicTwoFragment);
        fragments.add(musicThreeFragment);
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, fragments));
        // Both tabs stay created, so a search reaches each of them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
        binding.fab.setOnClickListener(new ActivityClickListener2(7, this));
        // The search dialog opens at once, so the tabs get a word on the first launch.
        showSearchDialog();
    }

    /** The edit dialog for the search word; its buttons are wired once it shows. */
    public void showSearchDialog() {
        DialogEditBinding editBinding = DialogEditBinding.inflate(getLayoutInflater());
        editBinding.textInputLayout.setHint("歌曲或歌手");
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setTitle("搜索音乐")
                .setView(editBinding.getRoot())
                .setPositiveButton("搜索", null)
                .setNegativeButton("取消", null)
                .create();
        // The positive button is given a null listener and is rewired once the dialog shows,
        // because getButton has no button before then. A listener set on the button itself
        // bypasses AlertDialog's automatic dismiss, so onEditDialogConfirm decides whether the
        // dialog closes.
        dialog.setOnShowListener(new DialogShowHandler(this, dialog, editBinding, 0));
        dialog.show();
    }

    public static void onActionClick(MusicSearchActivity activity, View view) {
        activity.showSearchDialog();
    }

    public static void onEditDialogShow(MusicSearchActivity activity, AlertDialog dialog, DialogEditBinding binding, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogActionListener(activity, binding, dialog));
    }

    /** An empty word keeps the dialog open with an error; a word goes to every source tab. */
    public static void onEditDialogConfirm(MusicSearchActivity activity, DialogEditBinding binding, AlertDialog dialog, View view) {
        // TextUtils.isEmpty is true for null or zero length only, so a word made only of spaces
        // still passes and is searched.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError("输入不能为空");
            binding.textInputLayout.setErrorEnabled(true);
            return;
        }
        dialog.dismiss();
        String keyword = String.valueOf(binding.textInputEditText.getText());
        activity.binding.toolbar.setSubtitle(keyword);
        activity.musicTwoFragment.refresh(keyword);
        activity.musicThreeFragment.refresh(keyword);
    }

    /**
     * Plays url in a dialog showing the song's name, singer and cover; the slider follows the
     * playback and seeks it. Closing the dialog stops the song.
     */
    public void play(String name, String singer, String url, String picUrl) {
        // A progress dialog shown elsewhere through the shared AppUtils field is closed before the
        // player dialog appears.
        if (app.util.AppUtils.progressDialog != null) {
            app.util.AppUtils.progressDialog.dismiss();
        }
        // Only one song plays at a time: the earlier player is released before a new one is
        // created.
        releasePlayer();
        DialogMusicPlayBinding playBinding = DialogMusicPlayBinding.inflate(getLayoutInflater());
        playBinding.seekbar.setLabelFormatter(value -> formatSliderValue(this, value));
        AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                .setTitle(name)
                .setMessage(singer)
                .setView(playBinding.getRoot())
                .setPositiveButton("下载", (d, which) -> download(name, singer, url))
                .setNegativeButton("关闭", null)
                .create();
        if (!TextUtils.isEmpty(picUrl)) {
            // The cover loads asynchronously at 96x96, so the icon can appear after the dialog is
            // already showing; with an empty picUrl the dialog has no icon.
            Glide.with(this).load(picUrl).into(new CustomTarget<Drawable>(96, 96) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    dialog.setIcon(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        // The listeners below capture this local player rather than the field, so they keep acting
        // on this song's player even after a later play replaces mediaPlayer.
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        playingUrl = url;
        Runnable progress = new Runnable() {
            @Override
            public void run() {
                // Updates happen only while playing and while the position is within the slider's
                // top value, so the slider is never set past its range.
                if (player.isPlaying() && player.getCurrentPosition() <= playBinding.seekbar.getValueTo()) {
                    playBinding.seekbar.setValue(player.getCurrentPosition());
                }
                // Reposts every 1000 ms, paused or not, until the dismiss listener removes it.
                handler.postDelayed(this, 1000);
            }
        };
        player.setOnPreparedListener(mp -> {
            // The top value is the duration in milliseconds. Math.max keeps it at 1 or more when
            // getDuration gives 0 or -1, for example for an unknown length.
            playBinding.seekbar.setValueTo(Math.max(1, mp.getDuration()));
            mp.start();
            // Slider updates start only after preparation, once the duration and range are known.
            handler.post(progress);
        });
        playBinding.seekbar.addOnChangeListener((slider, value, fromUser) -> {
            // fromUser separates a drag from the runnable's own setValue, so the once-a-second
            // updates never seek the player.
            if (fromUser) {
                player.seekTo((int) value);
            }
        });
        dialog.setOnDismissListener(d -> {
            // The runnable is removed before the player is released, so it cannot query a released
            // player.
            handler.removeCallbacks(progress);
            releasePlayer();
        });
        // prepareAsync returns at once; playback starts in the prepared listener above.
        try {
            player.setDataSource(this, Uri.parse(url));
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "无法播放", Toast.LENGTH_SHORT).show();
        }
        dialog.show();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Saves the song as 音频/<name>-<singer>.mp3; without storage access it asks for it first. */
    private void download(String name, String singer, String url) {
        ArrayList<String> storage = new ArrayList<>();
        storage.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        // Only MANAGE_EXTERNAL_STORAGE is checked; without it nothing is downloaded and the dialog
        // offers the settings page instead.
        if (!PermissionCheck.hasPermissions(this, storage)) {
            AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                    .setTitle("需要存储权限")
                    .setMessage("下载音乐需要存储权限，请在设置中允许。")
                    .setPositiveButton("去设置", null)
                    .setNegativeButton("取消", null)
                    .create();
            // Same rewiring as the search dialog: the positive button gets its own listener once
            // the dialog shows.
            dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogButtonClickListener2(dialog, 0)));
            dialog.show();
            return;
        }
        // For name Song and singer Band the file is <external storage>/<app
        // name>/音频/Song-Band.mp3; name and singer go into the path unchanged.
        Aria.download(this).load(url).ignoreFilePathOccupy()
                .setFilePath(FileUtils.getExternalStoragePath() + "/" + getString(R.string.app_name) + "/音频/" + name + "-" + singer + ".mp3")
                .create();
        Toast.makeText(this, "已添加到下载列表", Toast.LENGTH_SHORT).show();
    }

    /** Opens this app's settings page, where storage access is granted. */
    public static void onFixPermissionClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        view.getContext().startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + view.getContext().getPackageName())));
    }

    /** The slider's label: its value in milliseconds as minutes:seconds, e.g. 125000 -> 02:05. */
    public static String formatSliderValue(MusicSearchActivity activity, float value) {
        // Fractions of a second are dropped and minutes are not wrapped into hours: 59999 gives
        // 00:59, and 3725000 gives 62:05.
        int seconds = (int) (value / 1000);
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDestroy() {
        // Frees a player that is still loaded if the activity ends while the play dialog is open.
        releasePlayer();
        super.onDestroy();
    }
}
