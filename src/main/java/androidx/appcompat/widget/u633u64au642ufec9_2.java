package androidx.appcompat.widget;

import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;

import java.util.HashMap;

/** The app's outlined helper: an Aria download of the address a list item holds under key. */
public final class u633u64au642ufec9_2 {
    private u633u64au642ufec9_2() {
    }

    public static HttpBuilderTarget ﺵﺱﻭع(HashMap map, String key, DownloadReceiver receiver) {
        return receiver.load(String.valueOf(map.get(key)));
    }
}
