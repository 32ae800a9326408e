package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The app's small helpers; each is written once and its other names delegate to it. */
public final class AppUtils {
    private AppUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Spaces the rows of a list by dp on every side. */
    public static void configureRecyclerView(RecyclerView recyclerView, int dp) {
        int space = dpToPx(recyclerView.getContext(), dp);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(space, space / 2, space, space / 2);
            }
        });
    }
}
