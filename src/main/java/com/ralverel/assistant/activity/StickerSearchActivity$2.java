package com.ralverel.assistant.activity;

import android.view.View;
import android.webkit.URLUtil;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralverel.assistant.adapter.StickerAdapter;
import com.ralverel.assistant.base.BaseAdapter;

import java.util.HashMap;

import app.util.BodyReader;

/**
 * StickerSearchActivity's reader of a word's first page ([{path,width,height}]): a new grid whose
 * taps and long taps open the sticker dialog. The pieces reach the activity as this$0 or outer.
 */
public class StickerSearchActivity$2 extends BodyReader {
    public final StickerSearchActivity this$0;
    public final StickerSearchActivity outer;

    public StickerSearchActivity$2(StickerSearchActivity activity) {
        super(2);
        this$0 = activity;
        outer = activity;
    }

    @Override
    public void onSuccess(Object result) {
        this$0.binding.srl.finishRefresh(true);
        try {
            this$0.listmap = new Gson().fromJson((String) result, new StickerListTypeToken().getType());
            TransitionManager.beginDelayedTransition(this$0.binding.rv, new AutoTransition());
            BaseAdapter<HashMap<String, Object>> adapter = new StickerAdapter(this$0.listmap);
            adapter.setOnItemClickListener(this::showDialog);
            adapter.setOnItemLongClickListener(this::showDialog);
            this$0.binding.rv.setAdapter(adapter);
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        this$0.binding.srl.finishRefresh(false);
    }

    /**
     * The sticker dialog of RefreshListener's long-tap case as StickerDialogShowListener wires it:
     * 打开 (ResultActionClickListener case 1), 下载 as .gif or .png by the shown image
     * (StickerDownloadClickListener) and 复制 of the link (DialogClickListener case 2); those
     * merged classes join the build with the other screens they name. A tap opens the same dialog:
     * the tap's own pieces (DialogDispatcher, DialogShowListener case 1) only close it on 下载 and
     * 复制.
     */
    void showDialog(View view, int position, HashMap<String, Object> item) {
        String url = "https://image.dbbqb.com/" + item.get("path");
        ImageActions.show(this$0.context, URLUtil.guessFileName(url, null, null), url,
                dialog -> ImageActions.open(dialog, this$0, url),
                dialog -> new StickerDownloadClickListener(view, dialog, this, item).onClick(view),
                dialog -> ImageActions.copy(dialog, this$0.context, url));
    }
}
