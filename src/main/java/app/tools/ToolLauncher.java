package app.tools;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralverel.assistant.HlxSearchActivity;
import com.ralverel.assistant.PanActivity;
import com.ralverel.assistant.SniffActivity;
import com.ralverel.assistant.activity.MusicSearchActivity;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Opens the screen of a tool title, with the tapped view as the shared element; a title without a
 * screen answers "未完工", as the main screen does for its unfinished parts.
 */
public final class ToolLauncher {
    private static final HashMap<String, Class<? extends Activity>> SCREENS = new HashMap<>();

    private ToolLauncher() {
    }

    public static void open(Context context, String title, View view) {
        if (DIALOGS.containsKey(title)) {
            DIALOGS.get(title).accept(context);
            return;
        }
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

    // ---- issues 14, 15, 18: 音乐搜索器, 资源嗅探 (asks for its address in a dialog first), and the
    // hot tools 网盘搜索 and 葫芦侠搜索

    /** Titles whose first step is a dialog on the current screen rather than a screen of their own. */
    private static final HashMap<String, Consumer<Context>> DIALOGS = new HashMap<>();

    static {
        SCREENS.put("音乐搜索器", MusicSearchActivity.class);
        DIALOGS.put("资源嗅探", SniffActivity::showUrlDialog);
        SCREENS.put("网盘搜索", PanActivity.class);
        SCREENS.put("葫芦侠搜索", HlxSearchActivity.class);
    }
}
