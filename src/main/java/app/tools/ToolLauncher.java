/*
 * Maps tool titles to what tapping them starts: either a dialog action on the current screen or an
 * Activity class. Both tables are filled once in the static block and only read afterwards. open
 * checks the dialog table first, then the screen table, and otherwise shows a short toast. When it
 * can, a screen starts with a scene transition from the tapped view.
 */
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
import com.ralverel.assistant.activity.AppManagerActivity;
import com.ralverel.assistant.activity.AvatarActivity;
import com.ralverel.assistant.activity.AvatarOneActivity;
import com.ralverel.assistant.activity.CompassActivity;
import com.ralverel.assistant.activity.ExpressActivity;
import com.ralverel.assistant.activity.HotSearchActivity;
import com.ralverel.assistant.activity.MusicSearchActivity;
import com.ralverel.assistant.activity.NewsActivity;
import com.ralverel.assistant.activity.PianoActivity;
import com.ralverel.assistant.activity.PictureBingActivity;
import com.ralverel.assistant.activity.PictureColorActivity;
import com.ralverel.assistant.activity.PictureNineActivity;
import com.ralverel.assistant.activity.PictureUrlActivity;
import com.ralverel.assistant.activity.PictureWaterActivity;
import com.ralverel.assistant.activity.ProtractorActivity;
import com.ralverel.assistant.activity.RandomBeautiesActivity;
import com.ralverel.assistant.activity.Rc4Activity;
import com.ralverel.assistant.activity.SgameInfoActivity;
import com.ralverel.assistant.activity.SgameQueryActivity;
import com.ralverel.assistant.activity.ShortVideoTestActivity;
import com.ralverel.assistant.activity.StickerSearchActivity;
import com.ralverel.assistant.activity.TimeActivity;
import com.ralverel.assistant.activity.WallpaperOneActivity;
import com.ralverel.assistant.activity.WallpaperSearchActivity;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Opens the screen of a tool title, with the tapped view as the shared element; a title without a
 * screen answers "未完工", as the main screen does for its unfinished parts.
 */
public final class ToolLauncher {
    /**
     * Maps each title to its screen. A title must match the shown text exactly, or it falls
     * through to the 未完工 toast.
     */
    private static final HashMap<String, Class<? extends Activity>> SCREENS = new HashMap<>();

    /** Titles whose first step is a dialog on the current screen rather than a screen of their own. */
    private static final HashMap<String, Consumer<Context>> DIALOGS = new HashMap<>();

    static {
        SCREENS.put("每日早报", NewsActivity.class);
        SCREENS.put("时间屏幕", TimeActivity.class);
        SCREENS.put("随机美女视频", RandomBeautiesActivity.class);
        SCREENS.put("软件管理", AppManagerActivity.class);
        SCREENS.put("头像大全", AvatarOneActivity.class);
        SCREENS.put("我要个性网(头像)", AvatarActivity.class);
        SCREENS.put("图片转链接", PictureUrlActivity.class);
        SCREENS.put("图片取色", PictureColorActivity.class);
        SCREENS.put("图片加水印", PictureWaterActivity.class);
        SCREENS.put("九宫格切图", PictureNineActivity.class);
        SCREENS.put("王者一图识英雄", SgameInfoActivity.class);
        SCREENS.put("王者最低战力查询", SgameQueryActivity.class);
        SCREENS.put("Bing每日一图", PictureBingActivity.class);
        SCREENS.put("快手作品解析", ShortVideoTestActivity.class);
        SCREENS.put("短视频去水印", ExpressActivity.class);
        SCREENS.put("RC4加解密", Rc4Activity.class);
        SCREENS.put("电子琴", PianoActivity.class);
        SCREENS.put("壁纸大全", WallpaperOneActivity.class);
        SCREENS.put("壁纸搜索", WallpaperSearchActivity.class);
        SCREENS.put("表情包搜索", StickerSearchActivity.class);
        SCREENS.put("音乐搜索器", MusicSearchActivity.class);
        SCREENS.put("热搜榜单", HotSearchActivity.class);
        SCREENS.put("量角器", ProtractorActivity.class);
        SCREENS.put("指南针", CompassActivity.class);
        // The hot tools of the shipped settings.
        SCREENS.put("网盘搜索", PanActivity.class);
        SCREENS.put("葫芦侠搜索", HlxSearchActivity.class);
        // 资源嗅探 asks for its address in a dialog first.
        DIALOGS.put("资源嗅探", SniffActivity::showUrlDialog);
    }

    private ToolLauncher() {
    }

    /**
     * context may be any Context. view may be null, and then no shared-element animation plays.
     */
    public static void open(Context context, String title, View view) {
        // Dialog entries win, so a title present in both tables would never reach its screen.
        if (DIALOGS.containsKey(title)) {
            // The action gets the caller's context, so its dialog appears over the current screen.
            DIALOGS.get(title).accept(context);
            return;
        }
        Class<? extends Activity> screen = SCREENS.get(title);
        // Any title in neither table lands here, including null, since HashMap accepts a null key.
        if (screen == null) {
            Toast.makeText(context, "未完工", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, screen);
        // The scene transition needs an Activity and a view. Otherwise the start comes from a
        // possibly non-activity context, which Android requires to carry FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Activity && view != null) {
            // This name must equal the one passed to makeSceneTransitionAnimation. The started
            // screen's matching view also needs the same name for the element to move between
            // them.
            view.setTransitionName("transition");
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context, view, "transition").toBundle());
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
