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
import com.ralverel.assistant.activity.PictureNineActivity$1;
import com.ralverel.assistant.activity.SgameInfoActivity;
import com.ralverel.assistant.activity.SgameInfoActivity$1;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ActivityPictureNineBinding;
import com.ralverel.assistant.fragment.PanFourFragment$2;

import java.util.HashMap;
import java.util.List;

import util.ResultHolder;

import io.reactivex.functions.Consumer;

/**
 * One class serves several callback interfaces; caseId picks the branch in methods that switch on
 * it, and capturedTarget is cast to whatever that branch or interface expects.
 */
public final class MultiCallbackHandler implements Consumer, BaseAdapter.InvertFilter {
    public final int caseId;
    public final Object capturedTarget;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object result) {
        // capturedTarget must be the ResultHolder; a result that is not a List fails the cast.
        ResultHolder resultHolder = (ResultHolder) this.capturedTarget;
        List list = (List) result;
        ResultHolder.Callback callback = resultHolder.result;
        // Without a callback nothing happens and the result list is dropped.
        if (callback != null) {
            if (list != null) {
                Bitmap bitmap = resultHolder.bitmap;
                PictureNineActivity$1 pictureCallback = (PictureNineActivity$1) callback;
                // The source bitmap is recycled and its holder field cleared before the new pieces
                // are shown, so nothing keeps a recycled bitmap.
                bitmap.recycle();
                PictureNineActivity activity = pictureCallback.this$0;
                PictureNineActivity.getResultHolder(activity).bitmap = null;
                // Previous views are emptied and hidden (8 is GONE) before their bitmaps are
                // recycled, so no view draws a recycled bitmap.
                for (ImageView view : (List<ImageView>) PictureNineActivity.getImageViews(activity)) {
                    view.setImageBitmap(null);
                    view.setVisibility(8);
                }
                if (PictureNineActivity.getBitmaps(activity) != null) {
                    for (Bitmap oldBitmap : (List<Bitmap>) PictureNineActivity.getBitmaps(activity)) {
                        oldBitmap.recycle();
                    }
                }
                // Bitmaps are cleared before the new list is stored, so a failure in the loop
                // leaves no reference to recycled bitmaps.
                PictureNineActivity.setBitmaps(activity, null);
                // Each result view takes the bitmap at the same index, so the list must hold at
                // least as many bitmaps as there are result views, or get(i) throws.
                for (int i = 0; i < PictureNineActivity.getResultViews(activity).size(); i++) {
                    ((ImageView) PictureNineActivity.getResultViews(activity).get(i)).setImageBitmap((Bitmap) list.get(i));
                    ((ImageView) PictureNineActivity.getResultViews(activity).get(i)).setVisibility(0);
                }
                // The new list is kept so the next result can recycle it.
                PictureNineActivity.setBitmaps(activity, list);
                // The pieces show: the progress goes and the result grid (0 is VISIBLE) appears.
                ((ActivityPictureNineBinding) activity.binding).layoutProgress.setVisibility(8);
                ((ActivityPictureNineBinding) activity.binding).layoutResult.setVisibility(0);
            } else {
                // A null list means no result: only the progress and result layouts are hidden.
                PictureNineActivity activity = ((PictureNineActivity$1) callback).this$0;
                ((ActivityPictureNineBinding) activity.binding).layoutProgress.setVisibility(8);
                ((ActivityPictureNineBinding) activity.binding).layoutResult.setVisibility(8);
            }
        }
    }

    @Override // com.ralverel.assistant.base.BaseAdapter.InvertFilter
    public final void onItemClick(View view, int position, Object item) {
        // caseId 4 opens the hero picture; any other value is treated as the pan search adapter.
        int type = this.caseId;
        Object target = this.capturedTarget;
        switch (type) {
            case 4:
                SgameInfoActivity$1 heroAdapter = (SgameInfoActivity$1) target;
                HashMap hero = (HashMap) item;
                SgameInfoActivity sgameInfoActivity = heroAdapter.this$0;
                // "ename" may arrive as a double text such as "105.0"; it is rounded to the int
                // 105 to build the file name. A non-numeric value throws NumberFormatException.
                sgameInfoActivity.startActivity(new Intent(sgameInfoActivity.context, BrowserActivity.class).putExtra("url", "https://game.gtimg.cn/images/yxzj/m/m201706/images/heropicdetail/" + ((int) Math.round(Double.parseDouble(String.valueOf(hero.get("ename"))))) + ".jpg"));
                return;
            default:
                PanFourFragment$2 panAdapter = (PanFourFragment$2) target;
                HashMap entry = (HashMap) item;
                // Buttons are added with null listeners; PanFourDialogShowListener attaches their
                // handlers once the dialog is shown.
                AlertDialog create = new MaterialAlertDialogBuilder(panAdapter.this$0.context).setNeutralButton("复制", null)
                        .setPositiveButton("打开", null).create();
                // Flag 63 is the sum of the HtmlCompat FROM_HTML_SEPARATOR_LINE_BREAK_* flags.
                create.setTitle(HtmlCompat.fromHtml(String.valueOf(entry.get("name")), 63));
                create.setMessage("https://www.aipanso.com" + entry.get("url"));
                create.setOnShowListener(new PanFourDialogShowListener(panAdapter, create, entry, 1));
                create.show();
                return;
        }
    }

    public MultiCallbackHandler(int caseId, Object capturedTarget) {
        this.caseId = caseId;
        this.capturedTarget = capturedTarget;
    }
}
