package com.ralverel.assistant.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A shared click dispatcher. Each value of i from 0 to 11 requires object_ to be a specific type,
 * and every value above 11 falls through to WebCodeActivity. Renumbering a case silently rebinds
 * every caller that uses that number.
 */
public final class ActivityNavClickListener implements View.OnClickListener {

    public ActivityNavClickListener(int i, Object object) {
        this.i = i;
        object_ = object;
    }

    public final Object object_;

    public final int i;

    @Override
    public final void onClick(View view) {
        switch (i) {
            case 0: {
                AtlasParseActivity$2 source = (AtlasParseActivity$2) object_;
                // The transition name must be set on the view before building the options and must
                // equal the shared-element name passed below, otherwise no shared-element
                // animation plays.
                view.setTransitionName("transition");
                AtlasParseActivity activity = source.this$0;
                // The cast to Activity requires context to be an Activity instance, otherwise it
                // throws ClassCastException.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, "transition");
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownloadActivity.class), options.toBundle());
                break;
            }
            case 1:
                AvatarTwoActivity.onActionClick(((AvatarTwoActivity)object_), view);
                break;
            case 2:
                Base64Activity.onActionClick(((Base64Activity)object_), view);
                break;
            case 3:
                CameraWallActivity.onActionClick(((CameraWallActivity)object_), view);
                break;
            case 4:
                ExpressActivity.handlePasteClick(((ExpressActivity)object_), view);
                break;
            case 5:
                HistoryActivity.onActionClick(((HistoryActivity)object_), view);
                break;
            case 6:
                PictureColorActivity.navigateBack(((PictureColorActivity)object_), view);
                break;
            case 7:
                // Unlike the other cases, here object_ is the launcher itself rather than an
                // activity.
                PictureSketchActivity.onLaunchClick(((ActivityResultLauncher)object_), view);
                break;
            case 8:
                RandomActivity.onActionClick(((RandomActivity)object_), view);
                break;
            // Opens the same screen as case 0, but without any transition options.
            case 9: {
                ShortVideoAtlasReader source = (ShortVideoAtlasReader) object_;
                ShortVideoTestActivity activity = source.activity;
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownloadActivity.class));
                break;
            }
            case 10:
                TextReplaceActivity.onActionClick(((TextReplaceActivity)object_), view);
                break;
            case 11:
                TranslationActivity.onActionClick(((TranslationActivity)object_), view);
                break;
            default:
                WebCodeActivity.onActionClick(((WebCodeActivity)object_), view);
                break;
        }
    }
}
