/*
 * Handles clicks on dialog buttons for several sniff and image screens. The int type decides how
 * owner and data are cast and which action runs. Types 0 and 1 dismiss the dialog, then copy a
 * record's img value or open it in BrowserActivity. Type 2 checks an edit field before starting
 * SniffActivity. Type 3 and any other value forward to static fragment handlers.
 */
package com.ralverel.assistant.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.SniffActivity;
import com.ralverel.assistant.databinding.DialogEditBinding;
import com.ralverel.assistant.fragment.SniffAudioFragment;
import com.ralverel.assistant.fragment.SniffWebFragment;

import java.util.HashMap;

public final class SniffDialogClickListener implements View.OnClickListener {
    /**
     * 0 to 3 have their own cases; any other value runs the web fragment copy branch.
     */
    public final int type;
    /**
     * Can be a reader, a fragment or a DialogEditBinding, depending on type.
     */
    public final Object owner;
    public final AlertDialog dialog;
    /**
     * Either a record HashMap, a Context or a String, matching what the branch for this type casts
     * it to.
     */
    public final Object data;

    @Override
    public final void onClick(View view) {
        int type =  this.type;
        AlertDialog dialog =  this.dialog;
        Object data =  this.data;
        Object owner =  this.owner;

        switch(type) {
            case 0: {
                ShortVideoAtlasReader callback = (ShortVideoAtlasReader) owner;
                HashMap map = (HashMap) data;
                dialog.dismiss();
                ShortVideoTestActivity activity = callback.activity;
                ((ClipboardManager) activity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("img"))));
                Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                WallpaperSearchPortraitReader callback = (WallpaperSearchPortraitReader) owner;
                HashMap map = (HashMap) data;
                dialog.dismiss();
                WallpaperSearchActivity activity = callback.activity;
                Context context = activity.context;
                activity.startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("img"))));
                break;
            }
            case 2: {
                // In this branch the owner is the dialog's view binding and data is the Context
                // that starts the next screen.
                DialogEditBinding binding = (DialogEditBinding) owner;
                Context context = (Context) data;
                // When the input is empty, an error is shown on the layout and the dialog stays
                // open so the user can fix it. Only non-empty text dismisses the dialog and is
                // sent as the url extra.
                if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                    binding.textInputLayout.setError("输入不能为空");
                    binding.textInputLayout.setErrorEnabled(true);
                } else {
                    dialog.dismiss();
                    context.startActivity((new Intent(context, SniffActivity.class)).putExtra("url", String.valueOf(binding.textInputEditText.getText())));
                }
                break;
            }
            case 3:
                // The dialog is passed along undismissed; closing it is left to the fragment
                // handler.
                SniffAudioFragment.openInBrowser((SniffAudioFragment) owner, dialog, (HashMap) data, view);
                break;
            default:
                // Here data must be a String, not a map; any type outside 0 to 3 takes this path.
                SniffWebFragment.copyToClipboard((SniffWebFragment) owner, dialog, (String) data, view);
        }
    }

    /**
     * Nothing is checked at construction; a wrong owner or data class surfaces only when onClick
     * casts it.
     */
    public SniffDialogClickListener(Object owner, AlertDialog dialog, Object data, int type) {
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }
}
