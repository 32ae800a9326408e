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

    static {
        SCREENS.put("图片转链接", com.ralverel.assistant.activity.PictureUrlActivity.class);
        SCREENS.put("图片取色", com.ralverel.assistant.activity.PictureColorActivity.class);
        SCREENS.put("图片加水印", com.ralverel.assistant.activity.PictureWaterActivity.class);
        SCREENS.put("九宫格切图", com.ralverel.assistant.activity.PictureNineActivity.class);
        SCREENS.put("王者一图识英雄", com.ralverel.assistant.activity.SgameInfoActivity.class);
        SCREENS.put("王者最低战力查询", com.ralverel.assistant.activity.SgameQueryActivity.class);
        SCREENS.put("软件管理", com.ralverel.assistant.activity.AppManagerActivity.class);
        SCREENS.put("电子琴", com.ralverel.assistant.activity.PianoActivity.class);
    }

    // issue 5
    static {
        SCREENS.put("随机美女视频", com.ralverel.assistant.activity.RandomBeautiesActivity.class);
        SCREENS.put("Bing每日一图", com.ralverel.assistant.activity.PictureBingActivity.class);
    }

    // issue 10
    static {
        SCREENS.put("快手作品解析", com.ralverel.assistant.activity.ShortVideoTestActivity.class);
        SCREENS.put("短视频去水印", com.ralverel.assistant.activity.ExpressActivity.class);
    }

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

    // Issues 16 and 17
    static {
        SCREENS.put("热搜榜单", com.ralverel.assistant.activity.HotSearchActivity.class);
        SCREENS.put("量角器", com.ralverel.assistant.activity.ProtractorActivity.class);
        SCREENS.put("指南针", com.ralverel.assistant.activity.CompassActivity.class);
    }

    // ---- issue 4
    static {
        SCREENS.put("每日早报", com.ralverel.assistant.activity.NewsActivity.class);
        SCREENS.put("时间屏幕", com.ralverel.assistant.activity.TimeActivity.class);
        SCREENS.put("RC4加解密", com.ralverel.assistant.activity.Rc4Activity.class);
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
