/*
 * Searches a word through the music screen's input dialog, then checks both source tabs, the
 * per-song dialog, playback and saving. search opens the tool and checks that an empty entry
 * leaves the dialog up with an error, then enters the word and confirms. list finds each tab's
 * RecyclerView through the "f"+tab fragment tag. playable registers a media URL with
 * ShadowMediaPlayer before a song using it is tapped. The second case loads tab 1's next page and
 * checks the insertion range, then inserts a song with an empty artists list straight into the
 * adapter's data.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.assistant.activity.MusicSearchActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicSearchTest extends AppTestSupport {

    private static RecyclerView list(MusicSearchActivity activity, int tab) {
        // requireView throws if that tab's fragment has no view yet, so the tab must already have
        // been created.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView().findViewById(R.id.rv);
    }

    private static MusicSearchActivity search(String word) {
        MusicSearchActivity activity = openTool("音乐搜索器", MusicSearchActivity.class);
        assertEquals("音乐搜索器", String.valueOf(activity.getBinding().toolbar.getTitle()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first confirm, with empty input, must set this error and keep the dialog open.
        assertEquals("输入不能为空", String.valueOf(((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getError()));
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText(word);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(!dialog.isShowing());
        return activity;
    }

    private static void playable(String url) {
        // MediaInfo(180000, 0) registers a 180-second duration with no preparation delay for this
        // source, so the shadow player knows it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180000, 0));
    }

    @Test
    public void wordFillsBothSourcesAndTappedSongsPlayTheirAddresses() {
        grantStorage();
        MusicSearchActivity activity = search("周杰伦");
        // Tab 0 must fill with 34 rows and tab 1 with 30.
        waitWhileRunning(() -> rows(list(activity, 0)) == 34 && rows(list(activity, 1)) == 30);

        playable("https://music.163.com/song/media/outer/url?id=1032.mp3");
        // Tapping row 1 of tab 1 plays at once: the dialog title is the song name, the artists are
        // joined with "|", and the player's data source is already set when the tap returns.
        tapRow(list(activity, 1), 1);
        AlertDialog player = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("千里之外", String.valueOf(((TextView) player.findViewById(androidx.appcompat.R.id.alertTitle)).getText()));
        assertEquals("周杰伦|费玉清", message(player));
        assertEquals(DataSource.toDataSource("https://music.163.com/song/media/outer/url?id=1032.mp3"), shadowOf(activity.mediaPlayer).getDataSource());

        playable("http://files.stub.example/music/1001.mp3?size=4096");
        tapRow(list(activity, 0), 0);
        // The tab 0 song reaches the player later, so the test waits for a player with that
        // source. Its artists show in bracketed list form.
        waitWhileRunning(() -> activity.mediaPlayer != null && DataSource.toDataSource("http://files.stub.example/music/1001.mp3?size=4096").equals(shadowOf(activity.mediaPlayer).getDataSource()));
        assertEquals("[周杰伦]", message(ShadowDialog.getLatestDialog()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button saves the song into the audio folder, at the 4096 bytes given in the
        // URL's size query.
        java.io.File song = saved(activity, "http://files.stub.example/music/1001.mp3?size=4096");
        assertEquals("音频", song.getParentFile().getName());
        assertEquals(4096, song.length());
    }

    @Test
    public void nextPageAppendsAndASongWithoutArtistsShowsNone() {
        MusicSearchActivity activity = search("周杰伦");
        waitWhileRunning(() -> rows(list(activity, 1)) == 30);
        // The array is read below as the start position and the count of the inserted rows.
        int[] inserted = insertions(list(activity, 1));
        // autoLoadMore on the list's SmartRefreshLayout parent asks for the next page.
        waitWhileRunning(() -> ((com.scwang.smart.refresh.layout.SmartRefreshLayout) list(activity, 1).getParent()).autoLoadMore());
        waitWhileRunning(() -> rows(list(activity, 1)) == 34);
        assertEquals(30, inserted[0]);
        // The next page must add 4 rows at position 30, taking tab 1 from 30 to 34 rows.
        assertEquals(4, inserted[1]);

        java.util.HashMap<String, Object> bare = new java.util.HashMap<>();
        bare.put("name", "无名曲");
        bare.put("artists", new java.util.ArrayList<>());
        // The song goes in at index 0 of the adapter's own list and is announced, so row 0 is
        // bound from it.
        data(list(activity, 1)).add(0, bare);
        list(activity, 1).getAdapter().notifyItemInserted(0);
        android.view.View row = rowView(list(activity, 1), 0);
        assertEquals("无名曲", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // An empty artists list must show as an empty string.
        assertEquals("", ((TextView) row.findViewById(R.id.content)).getText().toString());
    }
}
