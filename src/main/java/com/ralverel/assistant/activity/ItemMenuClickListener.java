package com.ralverel.assistant.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.adapter.DownAdapter;


import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Item menu click listener shared by eight screens; kind picks the owner type and the meaning of
 * data, and any value above 6 goes to the wall fragment.
 */
public final class ItemMenuClickListener implements View.OnClickListener {

    // Selects which screen this shared listener serves.
    public final int kind;
    public final Object owner;
    public final AlertDialog dialog;
    public final Serializable data;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                final PictureBingActivity$1 listener = (PictureBingActivity$1) this.owner;
                final HashMap hashMap3 = (HashMap) this.data;
                this.dialog.dismiss();
                final PictureBingActivity activity = listener.this$0;
                final Context context2 = activity.context;
                activity.startActivity(new Intent(context2, BrowserActivity.class).putExtra("url", String.valueOf(hashMap3.get("url"))));
                return;
            }
        }
    }

    /**
     * The owner and data casts in onClick must match kind, or a ClassCastException follows.
     */
    public ItemMenuClickListener(final Object owner, final AlertDialog dialog, final Serializable data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
        this.data = data;
    }
}
