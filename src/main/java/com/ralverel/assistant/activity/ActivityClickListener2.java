package com.ralverel.assistant.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * One listener class for many screens; type picks the handler, and target must be the type its
 * branch casts to.
 */
public final class ActivityClickListener2 implements View.OnClickListener {

    // Selects which of the merged click actions this listener runs.
    public final int type;

    public final Object target;

    public ActivityClickListener2(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AtlasParseActivity.onActionClick((AtlasParseActivity) this.target, view);
                return;
            case 1:
                Base64Activity.onActionClick((Base64Activity) this.target, view);
                return;
            case 2:
                CameraWallActivity.onActionClick((CameraWallActivity) this.target, view);
                return;
            case 3:
                // Here target is the dialog, not an activity.
                DrawActivity.onDialogButtonClick((AlertDialog) this.target, view);
                return;
            case 4:
                HistoryActivity.onActionClick((HistoryActivity) this.target, view);
                return;
            case 5:
                LanzouUrlActivity.onActionClick((LanzouUrlActivity) this.target, view);
                return;
            case 6:
                MiniEnglishActivity.onActionClick((MiniEnglishActivity) this.target, view);
                return;
            case 7:
                MusicSearchActivity.onActionClick((MusicSearchActivity) this.target, view);
                return;
            case 8:
                PictureGreyActivity.onActionClick((PictureGreyActivity) this.target, view);
                return;
            case 9:
                PictureTextActivity.onActionClick((PictureTextActivity) this.target, view);
                return;
            case 10:
                RandomBeautiesActivity.onActionClick((RandomBeautiesActivity) this.target, view);
                return;
            case 11:
                ShortVideoTestActivity.onActionClick((ShortVideoTestActivity) this.target, view);
                return;
            case 12:
                TextReplaceActivity.onActionClick((TextReplaceActivity) this.target, view);
                return;
            case 13:
                VideoParseActivity.onActionClick((VideoParseActivity) this.target, view);
                return;
            case 14:
                // Used by the Snackbar "前往" action in DialogActionListener type 2 to open the
                // download list.
                WallpaperSearchActivity$3 wallpaperSearchActivity$3 = (WallpaperSearchActivity$3) this.target;
                WallpaperSearchActivity wallpaperSearchActivity = wallpaperSearchActivity$3.this$0;
                wallpaperSearchActivity.startActivity(new Intent(wallpaperSearchActivity.context, DownloadActivity.class));
                return;
            // Every type above 14 goes to WordBoardActivity, so an unknown code fails the cast
            // there.
            default:
                WordBoardActivity.onActionClick((WordBoardActivity) this.target, view);
        }
    }
}
