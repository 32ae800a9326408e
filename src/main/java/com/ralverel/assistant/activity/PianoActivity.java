/*
 * Runs a full-screen landscape piano keyboard built on PianoView. A SeekBar drives the keyboard's
 * horizontal scroll. The two arrow buttons move that SeekBar by one screen width, expressed as a
 * percentage of the whole piano. The music button plays a built-in tune on an AutoPlayThread while
 * key presses are disabled. Audio-loading and auto-play callbacks show toasts, and on destroy the
 * view's SoundPool is released.
 */
package com.ralverel.assistant.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.chengtao.pianoview.view.PianoView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.R;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityPianoBinding;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano;
import com.chengtao.pianoview.listener.OnLoadAudioListener;
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener;
import com.chengtao.pianoview.listener.OnPianoListener;
import com.chengtao.pianoview.play.AutoPlayThread;

import java.util.ArrayList;

public class PianoActivity extends BaseActivity<ActivityPianoBinding> implements OnPianoListener, OnLoadAudioListener, SeekBar.OnSeekBarChangeListener
        , View.OnClickListener, OnPianoAutoPlayListener {

    /**
     * Thumb offset in dp, converted to pixels for the current density in initActivity.
     */
    private static final float SEEKBAR_OFFSET_SIZE = -20f;
    /**
     * Percentage of the piano shown at once; 0 means not yet computed, so onClick retries on each
     * tap until it is non-zero.
     */
    private int scrollProgress = 0;
    private boolean isPlay = false;
    /**
     * Built once per instance and reused for every auto-play run.
     */
    private final ArrayList<AutoPlayEntity> litterStarList = littleStar();


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();
        // 设置同时播放的最大音频流数
        binding.pv.setSoundPollMaxStream(10);

        // 进度条专用，用来在speekbar内移动
        binding.sb.setThumbOffset((int) convertDpToPixel(SEEKBAR_OFFSET_SIZE));
        // 设置监听
        binding.pv.setPianoListener(this);
        binding.pv.setAutoPlayListener(this);
        binding.pv.setLoadAudioListener(this);

        binding.sb.setOnSeekBarChangeListener(this);

        //点击监听
        binding.ivRightArrow.setOnClickListener(this);
        binding.ivLeftArrow.setOnClickListener(this);
        binding.ivMusic.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (scrollProgress == 0) {
            try {
                // Integer percentage of the piano width that fits on screen: a 1080 px layout over
                // a 3600 px piano gives 30. A zero piano width throws, is caught, and leaves 0.
                scrollProgress = binding.pv.getLayoutWidth() * 100 / binding.pv.getPianoWidth();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        switch (view.getId()) {
            case R.id.iv_left_arrow:
                // Steps back one screen, clamped at 0: from 50 with a step of 30 it goes to 20,
                // then to 0. Without a step it jumps straight to 0.
                int moveLeftProgress = scrollProgress == 0 ? 0 : binding.sb.getProgress() - scrollProgress;
                binding.sb.setProgress(moveLeftProgress >= 0 ? moveLeftProgress : 0);
                break;
            case R.id.iv_right_arrow:
                // Mirror of the left arrow, clamped at 100, the SeekBar maximum these clamps
                // assume; without a step it jumps straight to 100.
                int moveRightProgress = scrollProgress == 0 ? 100 : binding.sb.getProgress() + scrollProgress;
                binding.sb.setProgress(moveRightProgress <= 100 ? moveRightProgress : 100);
                break;
            case R.id.iv_music:
                // 自动播放
                if (!isPlay) {
                    PianoView pv = binding.pv;
                    // isAutoPlaying is set before the thread starts, so further taps during
                    // playback start no second thread; setCanPress(false) blocks key presses while
                    // it plays.
                    if (!pv.isAutoPlaying) {
                        pv.isAutoPlaying = true;
                        pv.setCanPress(false);
                        new AutoPlayThread(pv, litterStarList).start();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player exists only once audio has been set up. Its pool is released and its
        // listener, sound and stream collections are cleared and dropped.
        if (binding.pv.audioPlayer != null) {
            binding.pv.audioPlayer.listener = null;
            binding.pv.audioPlayer.soundPool.release();
            binding.pv.audioPlayer.soundPool = null;
            binding.pv.audioPlayer.sounds.clear();
            binding.pv.audioPlayer.sounds = null;
            binding.pv.audioPlayer.streams.clear();
            binding.pv.audioPlayer.streams = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Progress passes directly to the view as its scroll position, so both arrow clicks and
        // dragging end up here.
        binding.pv.scroll(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void loadPianoAudioStart() {
        Toast.makeText(context, "开始加载音频", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadPianoAudioProgress(int p) {
    }

    @Override
    public void loadPianoAudioFinish() {
        Toast.makeText(context, "加载音频成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadPianoAudioError(Exception e) {
        Toast.makeText(context, "加载音频错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPianoClick(Piano.PianoKeyType pianoSoundEnum, Piano.PianoVoice pianoStar, int rowIndex, int columnIndex) {
    }

    @Override
    public void onPianoAutoPlayStart() {
        Toast.makeText(this, "onPianoAutoPlayStart", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPianoAutoPlayEnd() {
        Toast.makeText(this, "onPianoAutoPlayEnd", Toast.LENGTH_SHORT).show();
        // Clears the flag the music button checks before starting playback.
        isPlay = false;
    }

    @Override
    public void onPianoInitFinish() {
    }

    /**
     * 小星星 (Twinkle, Twinkle, Little Star), its first two lines on the white keys of group 4
     * (C4 to B4); a note marked "-" is held twice as long.
     */
    private static ArrayList<AutoPlayEntity> littleStar() {
        ArrayList<AutoPlayEntity> tune = new ArrayList<>();
        // Each token is a one-digit white-key index, optionally followed by "-". Its length sets
        // the duration, so "4" lasts 300 ms and "4-" 600 ms, and the 14 tokens play in order.
        for (String note : "0 0 4 4 5 5 4- 3 3 2 2 1 1 0-".split(" ")) {
            tune.add(new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, note.charAt(0) - '0', note.length() * 300L));
        }
        return tune;
    }

    private float convertDpToPixel(float dp) {
        // Scales against the 160 dpi baseline: at 480 dpi the -20 dp offset becomes -60 px.
        return ((float) getResources().getDisplayMetrics().densityDpi / 160f) * dp;
    }

    @Override
    public void onResume() {
        // Forces landscape on every resume; the check avoids re-requesting an orientation already
        // set.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }
}
