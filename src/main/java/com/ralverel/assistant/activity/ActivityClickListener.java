/*
 * Routes clicks from many activity buttons through one listener: the int type picks a branch, and
 * target is cast to whatever object that branch expects. Each constructor call must therefore pair
 * a type with a target of the matching class, or onClick throws ClassCastException. Most branches
 * hand the clicked view to a static handler on the owning activity. Type 1 instead queues an image
 * list for download through Aria and then shows a snackbar.
 */
package com.ralverel.assistant.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.R;
import com.ralverel.assistant.databinding.ActivityAtlasParseBinding;

import listener.CallbackClickListener;
import app.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 each have their own case; any other value, negative ones included, falls to
     * the default branch and its VideoParseBrowserActivity cast.
     */
    public final int type;
    /**
     * Holds no single type; each branch casts it, so its class must match what the branch for this
     * type expects.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        int type = this.type;
        Object target = this.target;

        switch (type) {
            case 0:
                AppManagerActivity.navigateBack((AppManagerActivity)target, v);
                break;
            case 1: {
                // For type 1 the target is a callback object rather than an activity; the activity
                // whose image list is downloaded is reached through it.
                AtlasParseActivity$4 callback = (AtlasParseActivity$4) target;
                AtlasParseActivity activity = callback.this$0;
                // queue every parsed image for download
                for(int i = 0; i < AtlasParseActivity.getImageList(activity).size(); i++) {
                    // The image list is fetched again on every pass, and the loop bound is re-read
                    // each time. Each file name is the current HH-mm-ss time with the index i
                    // appended and no separator, so index 2 at 14:05:09 gives Image-14-05-092.png.
                    DownloadReceiver receiver = Aria.download(activity.context);
                    ((HttpBuilderTarget) androidx.appcompat.widget.AriaLinkDownload.load((HashMap)AtlasParseActivity.getImageList(activity).get(i), "img", receiver)).ignoreFilePathOccupy().setExtendField(String.valueOf(((HashMap)AtlasParseActivity.getImageList(activity).get(i)).get("img"))).setFilePath(FileUtils.getExternalStoragePath() + "/" + activity.getString(R.string.app_name) + "/图片/Image-" + (new SimpleDateFormat("HH-mm-ss")).format(new Date()) + i + ".png").create();
                }
                // Duration 0 is Snackbar.LENGTH_LONG; anchoring to the fab keeps the bar above the
                // floating button.
                Snackbar snackbar = Snackbar.make(((ActivityAtlasParseBinding) activity.binding).getRoot(), "已添加到下载列表", 0);
                snackbar.setAnchorView(((ActivityAtlasParseBinding) activity.binding).fab);
                // The action reuses the same callback, wrapped in a CallbackClickListener of type
                // 3.
                snackbar.setAction("前往", new CallbackClickListener(3, callback));
                snackbar.ﺝمحﺯ();
                break;
            }
            case 2:
                DebugActivity.onActionClick((DebugActivity)target, v);
                break;
            case 3:
                DrawActivity.onActionClick((DrawActivity)target, v);
                break;
            case 4:
                FontSizeActivity.onActionClick((FontSizeActivity)target, v);
                break;
            case 5:
                MorseActivity.onActionClick((MorseActivity)target, v);
                break;
            case 6:
                Rc4Activity.handleBackClick((Rc4Activity)target, v);
                break;
            case 7:
                // Unlike the other branches, type 7 expects an ActivityResultLauncher as target,
                // not an activity.
                SearchPictureActivity.launchPicker((ActivityResultLauncher)target, v);
                break;
            case 8:
                TimeActivity.toggleColorTheme((TimeActivity)target, v);
                break;
            case 9:
                VideoParseActivity.onPasteClick((VideoParseActivity)target, v);
                break;
            default:
                VideoParseBrowserActivity.onActionClick((VideoParseBrowserActivity)target, v);
        }

    }

    /**
     * Stores the pair without checking it; a mismatched target only fails later, when onClick
     * casts it.
     */
    public ActivityClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
