// Stand-in for androidx.databinding:viewbinding (not served here): the interface every generated
// binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
