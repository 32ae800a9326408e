/*
 * Handles clicks in item dialogs by type. Type 2 forwards to ShortVideoTestActivity, and any other
 * type except 3 forwards to SniffImageFragment, both with the dialog and the item map. Type 3
 * reverses the roles: the target is an edit binding and the argument a Context. It checks the
 * entered QQ account and opens a chat URI.
 */
package com.ralverel.assistant.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.assistant.databinding.DialogEditBinding;
import com.ralverel.assistant.fragment.SniffImageFragment;

import java.util.HashMap;

public final class ItemMenuListener implements View.OnClickListener {

    public final AlertDialog dialog;

    // Selects which of the merged actions this listener runs.
    public final int type;

    public final Object target;

    public final Object argument;

    public ItemMenuListener(Object target, AlertDialog dialog, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.dialog = dialog;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 2:
                ShortVideoTestActivity.onItemDialogClick((ShortVideoTestActivity) target, dialog, (HashMap) argument, view);
                return;
            case 3:
                DialogEditBinding dialogEditBinding = (DialogEditBinding) target;
                Context context = (Context) argument;
                // An empty field shows an error and returns, so the dialog stays open for another
                // try.
                if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
                    dialogEditBinding.textInputLayout.setError("请输入QQ帐号");
                    dialogEditBinding.textInputLayout.setErrorEnabled(true);
                    return;
                }
                // The dialog closes before the launch, so it is gone even if no app handles the
                // URI.
                dialog.dismiss();
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + dialogEditBinding.textInputEditText.getText() + "&version=1")));
                } catch (ActivityNotFoundException e) {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the scheme, so a failure toast is shown instead of a crash.
                    Toast.makeText(context, "打开失败", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                SniffImageFragment.onItemDialogClick((SniffImageFragment) target, dialog, (HashMap) argument, view);
        }
    }
}
