package com.ralverel.assistant.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ralverel.assistant.BrowserActivity;

import java.util.HashMap;

/**
 * Dispatches by i. 0 requires object_ to be a ShortVideoTestActivity. A mismatched object makes the
 * cast throw.
 */
public final class DialogPanClickListener implements View.OnClickListener {

    public DialogPanClickListener(Object object, AlertDialog dialog, HashMap m, int i){
        this.i = i;
        object_ = object;
        d_ = dialog;
        m_ =m;
    }

    public final AlertDialog d_;
    public final HashMap m_;

    public final Object object_;
    public final int i;

    @Override
    public final void onClick(View view) {
        switch (i) {
            case 0:
                ShortVideoTestActivity.onDialogButtonClick(((ShortVideoTestActivity)object_), d_, m_, view);
                break;
        }
    }

}
