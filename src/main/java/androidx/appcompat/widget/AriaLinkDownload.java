package androidx.appcompat.widget;

import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;

import java.util.Map;

/** The app's outlined helper: an Aria download of the link under the key. */
public final class AriaLinkDownload {
    private AriaLinkDownload() {
    }

    /**
     * A missing key or null value still reaches the receiver, as the link text "null".
     */
    public static HttpBuilderTarget load(Map<?, ?> map, String key, DownloadReceiver receiver) {
        return receiver.load(String.valueOf(map.get(key)));
    }
}
