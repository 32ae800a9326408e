package app.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The app's small helpers. Each is written once; the other names the screens call it by delegate
 * to it.
 */
public final class AppUtils {
    /** The loading dialog on screen; the three names hold the same dialog. */
    public static AlertDialog loadingDialog;
    public static AlertDialog progressDialog;
    public static AlertDialog dialog;
    /**
     * The application context is stored so this static field holds no screen. Helpers that take no
     * context fail with NullPointerException until init has run.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private AppUtils() {
    }

    /** Called by the application at start: the context that the context-free helpers use. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    // ---- loading dialog

    public static void showLoading(Context context) {
        // 20 dp above and below the spinner, converted for the screen's density.
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setPadding(0, dpToPx(context, 20), 0, dpToPx(context, 20));
        AlertDialog shown = new MaterialAlertDialogBuilder(context)
                .setTitle("加载中")
                .setView(progressBar)
                .setCancelable(false)
                .show();
        // isLoading reads loadingDialog, so it reflects only the most recently shown dialog.
        loadingDialog = shown;
        progressDialog = shown;
        dialog = shown;
    }

    // ---- network: true when there is no connected network, so callers request only on false

    public static boolean isNetworkError() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network (null) counts as an error, and so does one that is present but not
        // connected.
        return info == null || !info.isConnected();
    }

    // ---- busy: true while the loading dialog is on screen, so callers request only on false

    public static boolean isLoading() {
        // False before the first showLoading and after that dialog is dismissed.
        return loadingDialog != null && loadingDialog.isShowing();
    }

    // ---- text between markers: an empty start means from the beginning, an empty or missing end
    // to the end; a missing start gives ""

    public static String between(String text, String start, String end) {
        // For example, between("a[b]c", "[", "]") is "b", between("a[b", "[", "]") is "b", and
        // between("abc", "x", "]") is "".
        int from = start.isEmpty() ? 0 : text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        // The end marker is searched only after the start marker, so an end marker that occurs
        // earlier is never matched.
        int to = end.isEmpty() ? -1 : text.indexOf(end, from);
        return to < 0 ? text.substring(from) : text.substring(from, to);
    }

    // ---- replace: a path shortened by the storage root, and the like

    public static String replace(String text, String target, String replacement) {
        // Replaces every occurrence as literal text, not as a regular expression.
        return text.replace(target, replacement);
    }

    // ---- dp

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- list spacing: rows spaced by dp on every side

    public static void addItemSpacing(RecyclerView recyclerView, int dp) {
        int space = dpToPx(recyclerView.getContext(), dp);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Half the space goes above and half below each row, so adjacent rows are a full
                // space apart and the outer rows get only half. An odd space loses a pixel: 5 px
                // gives 2 and 2.
                outRect.set(space, space / 2, space, space / 2);
            }
        });
    }

    // ---- views: rounded corners, margins, padding, rounded coloured background

    public static void setCornerRadius(View view, int dp) {
        // The radius is fixed in pixels once; the outline takes the view's current size each time
        // it is computed.
        float radius = dpToPx(view.getContext(), dp);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View target, Outline outline) {
                outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), radius);
            }
        });
        // Without clipping, the outline shapes only the shadow and content still draws into the
        // square corners.
        view.setClipToOutline(true);
    }

    public static void applyMargin(View view, int dp) {
        // The view must already have layout params that carry margins; any other kind fails the
        // cast.
        int margin = dpToPx(view.getContext(), dp);
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(margin, margin, margin, margin);
        // Changing the params in place does not trigger a new layout by itself.
        view.requestLayout();
    }

    public static void setTopPadding(View view, int dp) {
        view.setPadding(view.getPaddingLeft(), dpToPx(view.getContext(), dp), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setViewBackground(Context context, View view, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The corners are a fixed 10 dp whatever the view's size.
        background.setCornerRadius(dpToPx(context, 10));
        view.setBackground(background);
    }

    // ---- messages

    public static void showDialog(Context context, String title, String message) {
        // A null listener on 确定 means the button just closes the dialog.
        new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
    }

    // ---- clipboard and in-app routes

    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // An empty clipboard, no items, or a first item with no text all give "". Only the first
        // item is read.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    /** Opens an in-app route: the screen of this app whose intent filter takes the URL. */
    public static void scheme(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Limiting the intent to this package keeps the URL inside the app. If no screen here
        // matches it, startActivity throws ActivityNotFoundException.
        intent.setPackage(appContext.getPackageName());
        // Required because the application context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    // ---- pictures saved under the storage root

    /** Whether the file at path decodes as a picture; only its header is read. */
    public static boolean isPicture(String path) {
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        // Only the header is decoded, so no pixel memory is allocated. outWidth is not positive
        // for a missing file or one that does not decode.
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, bounds);
        return bounds.outWidth > 0;
    }

    /** Writes the bitmap as PNG to <storage root><relDir><name>; the file's path, or null on failure. */
    public static String saveBitmap(android.graphics.Bitmap bitmap, String relDir, String name) {
        // The root has no trailing separator, so relDir must start with one, e.g. "/Pictures".
        java.io.File dir = new java.io.File(FileUtils.getExternalStoragePath() + relDir);
        java.io.File file = new java.io.File(dir, name);
        if (!FileUtils.createDir(dir.getPath())) {
            return null;
        }
        // An earlier picture of that name is kept: the new one is saved beside it with a number.
        try {
            // createNewFile fails when the name is taken, so the loop tries a.png, then a-1.png,
            // a-2.png and so on. Each number is applied to the original name, and "a.tar.gz"
            // becomes "a.tar-1.gz".
            for (int n = 1; !file.createNewFile(); n++) {
                file = new java.io.File(dir, name.replaceFirst("(\\.[^.]*)?$", "-" + n + "$1"));
            }
        } catch (java.io.IOException e) {
            // This includes a missing directory or no write permission; nothing is written.
            return null;
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (java.io.IOException e) {
            return null;
        }
    }

    // ---- the raw text of the last cloud-drive search, kept in the app's settings under key

    public static void saveText(Context context, String key, String text) {
        // apply writes in the background, but reads in this process see the new value at once.
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString(key, text).apply();
    }
}
