package com.ralverel.assistant.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.fragment.PanThreeFragment;
import com.ralverel.assistant.fragment.PanThreeFragment$2;

import java.util.HashMap;

/**
 * Dispatches by i. 0 requires object_ to be a ShortVideoTestActivity, and any other value requires
 * a PanThreeFragment$2. A mismatched object makes the cast throw.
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
            default: {
                PanThreeFragment$2 source = (PanThreeFragment$2) object_;
                d_.dismiss();
                PanThreeFragment fragment = source.this$0;
                FragmentActivity activity = fragment.context;
                fragment.startActivity(new Intent(activity, BrowserActivity.class)
                        .putExtra("url", "https://www.xiongdipan.com".concat(String.valueOf(m_.get("url")))));
                break;
            }
        }
    }

}
