/*
 * Holds a selector number and an untyped target from construction, and on each click casts the
 * target to the class bound to that number and either hands the clicked view to that class's
 * static handler or, for 0 and 9, opens DownloadActivity itself. The listener keeps no other
 * state, so one instance can be attached to several views.
 */
package com.ralverel.assistant.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A shared click dispatcher. Each value of type from 0 to 11 requires target to be a specific type,
 * and every value above 11 falls through to WebCodeActivity. Renumbering a case silently rebinds
 * every caller that uses that number.
 */
public final class ActivityNavClickListener implements View.OnClickListener {

    public ActivityNavClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Declared as Object so one listener class can serve every route; the cast in onClick is the
     * only check that it matches type, and a mismatch throws ClassCastException on the first click
     * rather than at construction.
     */
    public final Object target;

    public final int type;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AtlasParseActivity$2 source = (AtlasParseActivity$2) target;
                // The name set on the clicked view must equal the name passed to
                // makeSceneTransitionAnimation, so that this view becomes the shared element of
                // the transition into DownloadActivity.
                view.setTransitionName("transition");
                AtlasParseActivity activity = source.this$0;
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) activity.context,
                        view, "transition");
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownloadActivity.class), options.toBundle());
                break;
            }
            case 1:
                AvatarTwoActivity.onActionClick(((AvatarTwoActivity)target), view);
                break;
            case 2:
                Base64Activity.onActionClick(((Base64Activity)target), view);
                break;
            case 3:
                CameraWallActivity.onActionClick(((CameraWallActivity)target), view);
                break;
            case 4:
                ExpressActivity.handlePasteClick(((ExpressActivity)target), view);
                break;
            case 5:
                HistoryActivity.onActionClick(((HistoryActivity)target), view);
                break;
            case 6:
                PictureColorActivity.navigateBack(((PictureColorActivity)target), view);
                break;
            case 7:
                // Unlike the other cases, here target is the launcher itself rather than an
                // activity.
                PictureSketchActivity.onLaunchClick(((ActivityResultLauncher)target), view);
                break;
            case 8:
                RandomActivity.onActionClick(((RandomActivity)target), view);
                break;
            case 9: {
                // Opens DownloadActivity through the reader's activity as case 0 does, but without
                // a shared-element transition.
                ShortVideoAtlasReader source = (ShortVideoAtlasReader) target;
                ShortVideoTestActivity activity = source.activity;
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownloadActivity.class));
                break;
            }
            case 10:
                TextReplaceActivity.onActionClick(((TextReplaceActivity)target), view);
                break;
            case 11:
                TranslationActivity.onActionClick(((TranslationActivity)target), view);
                break;
            // Negative values also land here, not only values above 11.
            default:
                WebCodeActivity.onActionClick(((WebCodeActivity)target), view);
                break;
        }
    }
}
