package androidx.appcompat.widget;

import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;

import java.util.Map;

/** The app's outlined helper: an Aria download of the link under the key of an item. */
public final class u633u64au642ufec9_2 {
    private u633u64au642ufec9_2() {
    }

    public static HttpBuilderTarget ﺵﺱﻭع(Map<?, ?> item, String key, DownloadReceiver receiver) {
        return receiver.load(String.valueOf(item.get(key)));
    }
}
