/*
 * Routes list item clicks to one of three actions chosen by kind, casting target and item to the
 * types that action needs. Kind 4 hands the click to a short-video screen. Kind 6 opens a dialog
 * whose buttons copy, download or open an app link. Every other kind starts playback of a song
 * through the music search screen. Each branch casts without checking, so the kind and target
 * given to the constructor must match or a ClassCastException follows.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;
import app.util.FileUtils;

import com.arialyy.aria.core.Aria;
import com.google.gson.Gson;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.R;
import com.ralverel.assistant.activity.MusicSearchActivity;
import com.ralverel.assistant.activity.ShortVideoTestActivity;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.fragment.HlxAppPageReader;
import com.ralverel.assistant.fragment.MusicThreeFragment;
import com.ralverel.assistant.fragment.MusicThreePageReader;

import java.util.ArrayList;
import java.util.HashMap;

public final class ForwardingCallback implements BaseAdapter.OnItemClickListener {
    /**
     * Selects the branch in onItemClick, and so also decides what type target must have.
     */
    public final int kind;
    public final Object target;

    public ForwardingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(View itemView, int index, Object item) {
        switch (kind) {
            // Covers every kind other than 4 and 6, so an unexpected kind is treated as a song
            // click.
            default: {
                MusicThreePageReader parent = (MusicThreePageReader) target;
                HashMap data = (HashMap) item;
                MusicThreeFragment fragment = parent.fragment;
                AppUtils.showLoading(fragment.context);
                // Round-trips artists through JSON so Gson rebuilds it as a list of maps; the list
                // must not be empty, because its first element is read unconditionally.
                ArrayList artists = (ArrayList) new Gson().fromJson(new Gson().toJson(data.get("artists")), new com.ralverel.assistant.fragment.MusicThreeArtistListTypeToken().getType());
                StringBuilder singerBuilder = new StringBuilder(String.valueOf(((HashMap) artists.get(0)).get("name")));
                // Joins artist names with a pipe, e.g. artists A and B give the singer string A|B.
                for (int i = 1; i < artists.size(); i++) {
                    singerBuilder.append("|").append(((HashMap) artists.get(i)).get("name"));
                }
                // Gson reads untyped JSON numbers as doubles, so the id is parsed and rounded back
                // to a whole number before it goes into the mp3 URL, e.g. 123456.0 becomes 123456.
                String singer = singerBuilder.toString();
                ((MusicSearchActivity) fragment.context).play(String.valueOf(data.get("name")), singer, "https://music.163.com/song/media/outer/url?id=" + Math.round(Double.parseDouble(String.valueOf(data.get("id")))) + ".mp3", "");
                break;
            }
            case 4: {
                ShortVideoTestActivity.showLinkOptions((ShortVideoTestActivity) target, itemView, (HashMap) item, index);
                break;
            }
            case 6: {
                HlxAppPageReader parent = (HlxAppPageReader) target;
                HashMap data = (HashMap) item;
                // Converts localurl into a string map the same way; its url entry feeds all three
                // dialog actions.
                HashMap<String, String> map = (HashMap) new Gson().fromJson(new Gson().toJson(data.get("localurl")), new com.ralverel.assistant.fragment.HlxAppLocalUrlTypeToken().getType());
                // The buttons act on the download link that localurl carries.
                FragmentActivity context = parent.fragment.context;
                AlertDialog alertDialog = androidx.constraintlayout.core.parser.DialogButtons.create(
                        new MaterialAlertDialogBuilder(parent.fragment.context)
                                .setNeutralButton("复制", (dialog, which) -> {
                                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("url"))));
                                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                }),
                        "下载", (dialog, which) -> {
                            // Saves into a folder named after the app under external storage,
                            // naming the file after apptitle with an apk extension.
                            androidx.appcompat.widget.AriaLinkDownload.load(map, "url", Aria.download(context)).ignoreFilePathOccupy()
                                    .setFilePath(FileUtils.getExternalStoragePath() + "/" + context.getString(R.string.app_name) + "/" + data.get("apptitle") + ".apk").create();
                            Toast.makeText(context, "已添加到下载列表", Toast.LENGTH_SHORT).show();
                        }, "打开", (dialog, which) -> context.startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("url"))))
                );
                alertDialog.setTitle(String.valueOf(data.get("apptitle")));
                // appdesc is rendered as HTML rather than shown as raw markup.
                alertDialog.setMessage(HtmlCompat.fromHtml(String.valueOf(data.get("appdesc")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                alertDialog.show();
                break;
            }
        }
    }
}
