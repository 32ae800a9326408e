/*
 * Cuts a picked picture into nine pieces and saves them. cut decodes the picture, shows the
 * progress layout and starts a NineGridCutJob with three parts: a RefreshListener of kind 0, save
 * as the work on the pieces, and a RefreshListener of kind 9. resultHolder keeps the latest job.
 * The static accessors give helper classes the job, the nine views and the bitmaps.
 */
package com.ralverel.assistant.activity;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.R;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityPictureNineBinding;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.callbacks.RefreshListener;
import app.util.AppUtils;
import util.NineGridCutJob;
import util.UriUtils;

/**
 * 九宫格切图: a picked picture is cut into a 3x3 grid (RefreshListener.apply) on a worker thread,
 * the nine pieces are saved to 图片/ and shown (MultiCallbackHandler); a failure is told
 * (RefreshListener kind 9) and hides the progress and the grid (ActivityClickCallback).
 */
public class PictureNineActivity extends BaseActivity<ActivityPictureNineBinding> {
    /**
     * Replaced by each cut, so getResultHolder gives the most recent job.
     */
    private NineGridCutJob resultHolder;
    private List<ImageView> imageViews;
    /**
     * Set only through setBitmaps; null until then.
     */
    private List<Bitmap> bitmaps;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used unless uiMode equals exactly night-yes
        // combined with the normal UI type.
        boolean light = getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL);
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(light).navigationBarDarkIcon(light).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("九宫格切图");
        binding.ctl.setSubtitle("把一张图片切成九张");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Fixed order image1 to image9, which is the order the pieces are shown in.
        imageViews = Arrays.asList(binding.image1, binding.image2, binding.image3, binding.image4, binding.image5,
                binding.image6, binding.image7, binding.image8, binding.image9);
        // GetContent gives the chosen picture's uri, or null if the picker is left without a
        // choice.
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::cut);
        binding.button1.setOnClickListener(new ActivityLauncherClickListener(launcher, 1));
    }

    private void cut(Uri uri) {
        // Nothing happens when no picture was chosen.
        if (uri == null) {
            return;
        }
        String path = UriUtils.getPath(context, uri);
        // A uri with no file path, or a file BitmapFactory cannot decode, ends here with a toast
        // and no job.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            onError(this, new FileNotFoundException("无法读取图片"));
            return;
        }
        binding.layoutProgress.setVisibility(View.VISIBLE);
        // The whole picture is decoded at full size before it is handed to the job.
        resultHolder = new NineGridCutJob(bitmap, new PictureNineResultCallback(this));
        resultHolder.start(new RefreshListener(0, this), this::save, new RefreshListener(9, this));
    }

    /** Saves the pieces as 图片/Image-<date and time to the millisecond>-N.png (worker thread) and has them scanned. */
    private void save(Object pieces) throws FileNotFoundException {
        // One timestamp is shared by all nine files, and they are told apart by the suffix 1 to 9.
        // Millisecond precision keeps repeated cuts from reusing names.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date());
        String dir = "/" + getString(R.string.app_name) + "/图片/";
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < ((List<?>) pieces).size(); i++) {
            String saved = AppUtils.saveBitmap((Bitmap) ((List<?>) pieces).get(i), dir, "Image-" + time + "-" + (i + 1) + ".png");
            // The first piece that cannot be saved throws; pieces saved before it stay on disk and
            // are not scanned.
            if (saved == null) {
                throw new FileNotFoundException("无法保存到" + dir);
            }
            paths.add(saved);
        }
        // Scanning makes the saved files show up in media and gallery apps.
        MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
    }

    public static void onLaunchClick(ActivityResultLauncher<String> launcher, View view) {
        // Limits the picker to image types.
        launcher.launch("image/*");
    }

    public static void onError(PictureNineActivity activity, Throwable throwable) {
        // Shows the exception's message, or "null" if it has none.
        Toast.makeText(activity.context, "切图失败：" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public static NineGridCutJob getResultHolder(PictureNineActivity activity) {
        return activity.resultHolder;
    }

    public static List<ImageView> getImageViews(PictureNineActivity activity) {
        return activity.imageViews;
    }

    /** The views the pieces show in: the grid's nine, top-left first. */
    public static List<ImageView> getResultViews(PictureNineActivity activity) {
        // Returns the same list as getImageViews.
        return activity.imageViews;
    }

    public static List<Bitmap> getBitmaps(PictureNineActivity activity) {
        return activity.bitmaps;
    }

    public static void setBitmaps(PictureNineActivity activity, List<Bitmap> bitmaps) {
        activity.bitmaps = bitmaps;
    }
}
