/*
 * Handles two kinds of callback with one class, choosing the behavior from its constructor
 * arguments. As an RxJava Consumer, it takes the list of cut images from a NineGridCutJob and
 * swaps them into the picture activity's result views. As an adapter item-click handler, it uses
 * caseId to pick what a click opens. capturedTarget holds whatever object the chosen path needs
 * and is cast without a check, so caseId and target must match how the instance is registered.
 */
package androidx.constraintlayout.core.state;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.assistant.BrowserActivity;
import com.ralverel.assistant.activity.PanFourDialogShowListener;
import com.ralverel.assistant.activity.PictureNineActivity;
import com.ralverel.assistant.activity.PictureNineResultCallback;
import com.ralverel.assistant.activity.SgameInfoActivity;
import com.ralverel.assistant.activity.SgameInfoHeroListReader;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ActivityPictureNineBinding;
import com.ralverel.assistant.fragment.PanFourPageReader;

import java.util.HashMap;
import java.util.List;

import util.NineGridCutJob;

import io.reactivex.functions.Consumer;

public final class MultiCallbackHandler implements Consumer, BaseAdapter.ItemClickHandler {
    /**
     * Selects the onItemClick branch and is ignored by accept: 4 opens a hero image in the browser
     * activity, and any other value shows the pan entry dialog.
     */
    public final int caseId;
    /**
     * The object each path casts to its own expected type; a mismatch surfaces as a
     * ClassCastException only when the callback fires.
     */
    public final Object capturedTarget;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object result) {
        // capturedTarget must be the NineGridCutJob; a result that is not a List fails the cast.
        NineGridCutJob job = (NineGridCutJob) this.capturedTarget;
        List list = (List) result;
        // A null callback means nothing is listening, so the list is left untouched and no view
        // changes.
        NineGridCutJob.Callback callback = job.result;
        if (callback != null) {
            // A non-null list holds the cut pieces, while null means the cut gave nothing; that
            // case hides both layouts in the else branch.
            if (list != null) {
                Bitmap bitmap = job.bitmap;
                PictureNineResultCallback pictureCallback = (PictureNineResultCallback) callback;
                // The source bitmap is recycled once the pieces exist, and the result holder's
                // reference is cleared so nothing reaches the recycled bitmap through it.
                bitmap.recycle();
                PictureNineActivity activity = pictureCallback.activity;
                PictureNineActivity.getResultHolder(activity).bitmap = null;
                // Previous views are emptied and hidden before their bitmaps are
                // recycled, so no view draws a recycled bitmap.
                for (ImageView view : (List<ImageView>) PictureNineActivity.getImageViews(activity)) {
                    view.setImageBitmap(null);
                    view.setVisibility(View.GONE);
                }
                // Pieces from an earlier cut are recycled, then the field is nulled so the
                // activity holds no recycled list until the new one is stored.
                if (PictureNineActivity.getBitmaps(activity) != null) {
                    for (Bitmap oldBitmap : (List<Bitmap>) PictureNineActivity.getBitmaps(activity)) {
                        oldBitmap.recycle();
                    }
                }
                PictureNineActivity.setBitmaps(activity, null);
                // The count comes from the activity's result views, pairing view i with piece i;
                // for example, nine views take list entries 0 to 8.
                for (int i = 0; i < PictureNineActivity.getResultViews(activity).size(); i++) {
                    ((ImageView) PictureNineActivity.getResultViews(activity).get(i)).setImageBitmap((Bitmap) list.get(i));
                    ((ImageView) PictureNineActivity.getResultViews(activity).get(i)).setVisibility(View.VISIBLE);
                }
                // The new list is kept so the next result can recycle these pieces in turn.
                PictureNineActivity.setBitmaps(activity, list);
                // The pieces show: the progress goes and the result grid appears.
                ((ActivityPictureNineBinding) activity.binding).layoutProgress.setVisibility(View.GONE);
                ((ActivityPictureNineBinding) activity.binding).layoutResult.setVisibility(View.VISIBLE);
            } else {
                // With no pieces, neither the progress nor the result layout stays visible.
                PictureNineActivity activity = ((PictureNineResultCallback) callback).activity;
                ((ActivityPictureNineBinding) activity.binding).layoutProgress.setVisibility(View.GONE);
                ((ActivityPictureNineBinding) activity.binding).layoutResult.setVisibility(View.GONE);
            }
        }
    }

    @Override // com.ralverel.assistant.base.BaseAdapter.ItemClickHandler
    public final void onItemClick(View view, int position, Object item) {
        int type = this.caseId;
        Object target = this.capturedTarget;
        switch (type) {
            case 4:
                SgameInfoHeroListReader heroAdapter = (SgameInfoHeroListReader) target;
                HashMap hero = (HashMap) item;
                SgameInfoActivity sgameInfoActivity = heroAdapter.activity;
                // The hero's ename may arrive as numeric text such as "105.0"; it is parsed as a
                // double and rounded to the int 105, which names the image the browser activity
                // opens.
                sgameInfoActivity.startActivity(new Intent(sgameInfoActivity.context, BrowserActivity.class).putExtra("url", "https://game.gtimg.cn/images/yxzj/m/m201706/images/heropicdetail/" + ((int) Math.round(Double.parseDouble(String.valueOf(hero.get("ename"))))) + ".jpg"));
                return;
            default:
                // Every caseId other than 4 reaches this branch, so the target must be a
                // PanFourPageReader.
                PanFourPageReader panAdapter = (PanFourPageReader) target;
                HashMap entry = (HashMap) item;
                // Buttons are added with null listeners; PanFourDialogShowListener attaches their
                // handlers once the dialog is shown.
                AlertDialog dialog = new MaterialAlertDialogBuilder(panAdapter.fragment.context).setNeutralButton("复制", null)
                        .setPositiveButton("打开", null).create();
                // Compact mode is all the HtmlCompat FROM_HTML_SEPARATOR_LINE_BREAK_* flags together.
                dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(entry.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                // The message is the entry's relative url joined to a fixed prefix.
                dialog.setMessage("https://www.aipanso.com" + entry.get("url"));
                // The show listener gets the adapter, the dialog and the entry, so its button
                // handlers act on this entry.
                dialog.setOnShowListener(new PanFourDialogShowListener(panAdapter, dialog, entry, 1));
                dialog.show();
                return;
        }
    }

    /**
     * Only stores both values; no work happens until a callback fires.
     */
    public MultiCallbackHandler(int caseId, Object capturedTarget) {
        this.caseId = caseId;
        this.capturedTarget = capturedTarget;
    }
}
