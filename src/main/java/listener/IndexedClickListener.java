/*
 * Handles clicks on short-video results by index. Index 1 copies to the clipboard an address
 * rebuilt from the stored fragment, and index 3 opens the download screen. Any other index does
 * nothing.
 */
package listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralverel.assistant.activity.DownloadActivity;

import parse.UrlParser;

/**
 * A short-video result's click, by index: 1 copies the parsed video address (the fragment after
 * "http", backslashes dropped); 3 is a snackbar's 前往, which opens 下载管理.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;
    public final String fragment;

    public IndexedClickListener(int index, Object owner, String fragment) {
        this.index = index;
        this.owner = owner;
        this.fragment = fragment;
    }

    public IndexedClickListener(int index, Object owner) {
        this(index, owner, null);
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        switch (index) {
            case 1:
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("clipboard", UrlParser.parse("http" + fragment.replace("\\", ""))));
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                context.startActivity(new Intent(context, DownloadActivity.class));
                break;
        }
    }
}
