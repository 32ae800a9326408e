package app.tools;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Opens the screen of a tool title, with the tapped view as the shared element; a title without a
 * screen answers "未完工", as the main screen does for its unfinished parts.
 */
public final class ToolLauncher {
    private static final HashMap<String, Class<? extends Activity>> SCREENS = new HashMap<>();

    // issues 7, 12, 13
    static {
        SCREENS.put("头像大全", com.ralverel.assistant.activity.AvatarOneActivity.class);
        SCREENS.put("我要个性网(头像)", com.ralverel.assistant.activity.AvatarActivity.class);
        SCREENS.put("壁纸大全", com.ralverel.assistant.activity.WallpaperOneActivity.class);
        SCREENS.put("壁纸搜索", com.ralverel.assistant.activity.WallpaperSearchActivity.class);
        SCREENS.put("表情包搜索", com.ralverel.assistant.activity.StickerSearchActivity.class);
    }

    private ToolLauncher() {
    }

    public static void open(Context context, String title, View view) {
        Class<? extends Activity> screen = SCREENS.get(title);
        if (screen == null) {
            Toast.makeText(context, "未完工", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, screen);
        if (context instanceof Activity && view != null) {
            view.setTransitionName("transition");
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, "transition").toBundle());
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
