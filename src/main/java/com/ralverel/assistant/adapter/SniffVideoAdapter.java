/*
 * Shows sniffed video links as ItemSniffVideoBinding rows: a name from the link, the size and type
 * as text, and a thumbnail frame. The text is set during bind. Each bind then starts a new thread
 * where MediaMetadataRetriever reads a frame. A task carrying the row binding and the frame (null
 * if reading failed) is posted to the main looper. bindThumbnail sets a frame on a row's image
 * only when it is non-null.
 */
package com.ralverel.assistant.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.ralverel.assistant.base.BaseAdapter;
import com.ralverel.assistant.databinding.ItemSniffVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Sniffed videos: a frame of the video as thumbnail, the file name guessed from the link, its type and size. */
public class SniffVideoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public SniffVideoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffVideoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ItemSniffVideoBinding itemBinding = (ItemSniffVideoBinding) binding;
        String link = String.valueOf(data.get("链接"));
        itemBinding.name.setText(URLUtil.guessFileName(link, null, null));
        itemBinding.content.setText("大小：" + data.get("大小") + "  " + data.get("类型"));
        // The frame is read off the main thread; the row shows it when it arrives.
        new Thread(() -> {
            Bitmap frame = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The empty header map means no extra request headers. getFrameAtTime without a
                // time lets the retriever choose the frame. An unreachable link or unsupported
                // stream surfaces as a RuntimeException, which leaves frame null.
                retriever.setDataSource(link, new HashMap<>());
                frame = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                try {
                    // release runs in finally, so the retriever is freed on success and failure
                    // alike. Any exception it throws itself is swallowed so the post below still
                    // happens.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            Bitmap thumbnail = frame;
            // Views may only be touched on the main thread, which is why the result goes through a
            // Handler bound to the main looper instead of being applied on this worker thread.
            new Handler(Looper.getMainLooper()).post(new androidx.profileinstaller.DeferredPairTask(4, itemBinding, thumbnail));
        }).start();
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }

    public static void bindThumbnail(ItemSniffVideoBinding binding, Bitmap bitmap) {
        // A null bitmap, from a failed read, leaves the image view showing whatever it already
        // had.
        if (bitmap != null) {
            binding.image.setImageBitmap(bitmap);
        }
    }
}
