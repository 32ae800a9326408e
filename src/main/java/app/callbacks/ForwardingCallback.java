package app.callbacks;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.core.view.WindowInsetsCompat;

import app.util.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.assistant.activity.AtlasParseActivity;
import com.ralverel.assistant.activity.MusicSearchActivity;
import com.ralverel.assistant.activity.PictureGreyActivity;
import com.ralverel.assistant.activity.ShortVideoTestActivity;
import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.fragment.HlxAppFragment$2;
import com.ralverel.assistant.fragment.MusicThreeFragment;
import com.ralverel.assistant.fragment.MusicThreeFragment$2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each interface method casts target to its own type. An instance therefore works only through the
 * interface matching the target it was built with; any other call throws ClassCastException.
 */
public final class ForwardingCallback implements app.media.ListenerSet.Event,
        app.extractor.SampleSeeker.TimestampConverter,
        com.google.android.material.internal.u636u62aufeedu630_2.ufeafufeb5u62aufedd_2,
        ActivityResultCallback,
        BaseAdapter.OnItemClickListener,
        com.google.android.material.carousel.u641ufecdufea5ufed9_2 {
    /**
     * Only onItemClick reads kind.
     */
    public final int kind;
    public final Object target;

    public ForwardingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object listener) {
        Player.Listener playerListener = (Player.Listener) listener;
        // target must be a PlaybackInfo; its playbackError is passed on as is.
        playerListener.onPlayerError(((PlaybackInfo) target).playbackError);
    }

    @Override
    public WindowInsetsCompat ثيغه(View view, WindowInsetsCompat insets, com.google.android.material.internal.u636u62aufeedu630_2.u628ufe99u630u646_2 padding) {
        return AtlasParseActivity.applyAppBarInsets((AtlasParseActivity) target, view, insets, padding);
    }

    @Override
    public void onActivityResult(Object result) {
        PictureGreyActivity.onImagePicked((PictureGreyActivity) target, (Uri) result);
    }

    @Override
    public void onItemClick(View itemView, int index, Object item) {
        // Every kind except 4 and 6 takes the default branch.
        switch (kind) {
            default: {
                MusicThreeFragment$2 parent = (MusicThreeFragment$2) target;
                HashMap data = (HashMap) item;
                MusicThreeFragment fragment = parent.this$0;
                AppUtils.prepare(fragment.context);
                ArrayList artists = (ArrayList) new app.json.JsonMapper().fromJson(new app.json.JsonMapper().toJson(data.get("artists")), new com.ralverel.assistant.fragment.ListTypeToken03().type);
                // An empty artists list throws IndexOutOfBoundsException here. Names are joined
                // with "|", e.g. "A|B".
                StringBuilder singerBuilder = new StringBuilder(String.valueOf(((HashMap) artists.get(0)).get("name")));
                for (int i = 1; i < artists.size(); i++) {
                    singerBuilder.append("|").append(((HashMap) artists.get(i)).get("name"));
                }
                // String.valueOf of a numeric id such as 123.0 gives "123.0", which parseDouble
                // and round turn into 123 for the URL.
                String singer = singerBuilder.toString();
                ((MusicSearchActivity) fragment.context).play(String.valueOf(data.get("name")), singer, "https://music.163.com/song/media/outer/url?id=" + Math.round(Double.parseDouble(String.valueOf(data.get("id")))) + ".mp3", "");
                break;
            }
            case 4: {
                ShortVideoTestActivity.showLinkOptions((ShortVideoTestActivity) target, itemView, (HashMap) item, index);
                break;
            }
            case 6: {
                HlxAppFragment$2 parent = (HlxAppFragment$2) target;
                HashMap data = (HashMap) item;
                HashMap<String, String> map = (HashMap) new app.json.JsonMapper().fromJson(new app.json.JsonMapper().toJson(data.get("localurl")), new com.ralverel.assistant.fragment.MapTypeToken().type);
                AlertDialog alertDialog = androidx.constraintlayout.core.parser.ufeddu628u640u642_2.ﺯﺵتﻝ(
                        new MaterialAlertDialogBuilder(parent.this$0.context)
                                .setNeutralButton("复制", null),
                        "下载", null, "打开", null
                );
                alertDialog.setTitle(String.valueOf(data.get("apptitle")));
                // A missing key turns into the text "null", because String.valueOf(Object) maps
                // null that way.
                alertDialog.setMessage(HtmlCompat.fromHtml(String.valueOf(data.get("appdesc")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                alertDialog.show();
                break;
            }
        }
    }

    @Override
    public long toClampedFrame(long timeUs) {
        app.extractor.StreamInfo audioManager = (app.extractor.StreamInfo) target;
        // Multiplying before dividing keeps precision. 1_500_000 us at 44_100 Hz gives frame
        // 66_150, then bounded to 0 and totalSamples - 1.
        return app.media.MediaUtil.constrainValue((timeUs * audioManager.sampleRate) / 1000000L, 0, audioManager.totalSamples - 1);
    }
}
