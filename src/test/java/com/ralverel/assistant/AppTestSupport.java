package com.ralverel.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.ralverel.assistant.activity.FirstActivity;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Starts the stand-in server and runs the app's main looper until answers arrive. */
public abstract class AppTestSupport {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
        AndroidHeaders.install();
    }

    /** Idles the main looper until the condition holds (answers come from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Deadline of 30 s. The condition is checked after each idle, so one that already holds
        // returns without sleeping.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Runs the tasks posted to the main looper, where the network callbacks land. Without
            // this, conditions on views never change.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Gives the background threads time before the next idle, without spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than an unchecked exception.
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher and follows it to the main screen, as a user's tap on the icon does. */
    public static MainActivity startApp() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The launcher's own intent is passed on, so MainActivity gets exactly the extras
        // FirstActivity put on it.
        Intent next = shadowOf(first).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        return main.get();
    }

    // ---- downloads

    /** A device with mounted free storage whose user granted the access that MainActivity asks for. */
    public static void grantStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // 1 << 20 = 1,048,576 blocks for the total, free and available counts alike, so the
        // storage reads as entirely free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
    }

    // ---- waiting while time runs, rows of a list, the screen a tool title opens

    /** As waitFor, with the main looper's clock running, so delayed work (pull-to-refresh) happens. */
    public static void waitWhileRunning(BooleanSupplier condition) {
        waitFor(() -> {
            // Each round moves the clock 50 ms. Plain idle() only runs tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Lays the list out at phone size and taps its row at position (the row's view must exist). */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        rowView(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out at phone size, scrolled to position, and gives the row's bound view. */
    public static android.view.View rowView(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Without an exact size, RecyclerView lays out no children and
        // findViewHolderForAdapterPosition gives null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // scrollToPosition only takes effect at the next layout, hence the second layout call.
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 4000);
        // Throws a NullPointerException if the row at position was not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows that the list's adapter shows, the list that the screen fills. */
    public static java.util.List<java.util.HashMap<String, Object>> data(androidx.recyclerview.widget.RecyclerView list) {
        // Reads the adapter's private field "list" by reflection, so renaming that field breaks
        // this. Rows added to the result change what the adapter shows once it is notified.
        return org.robolectric.util.ReflectionHelpers.getField(list.getAdapter(), "list");
    }

    /** Start and count of the last rows that the list's adapter announces as inserted. */
    public static int[] insertions(androidx.recyclerview.widget.RecyclerView list) {
        // Stays {-1, -1} until an insertion is announced. Only the latest insertion is kept, and
        // the observer stays registered.
        int[] inserted = {-1, -1};
        list.getAdapter().registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        return inserted;
    }

    /** Opens a tool title from the main screen and starts the screen it asks for. */
    public static <T extends android.app.Activity> T openTool(String title, Class<T> screen) {
        return openToolController(title, screen).get();
    }

    /** As openTool, handing back the screen's controller, which can recreate or destroy it. */
    public static <T extends android.app.Activity> ActivityController<T> openToolController(String title, Class<T> screen) {
        MainActivity main = startApp();
        app.tools.ToolLauncher.open(main, title, null);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Fails here, with both class names, if the title opens some other screen.
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** The file that Aria saved for url, once its download has completed. */
    public static java.io.File saved(Object owner, String url) {
        waitFor(() -> {
            // Gives null until Aria has a record for url, hence the null check.
            com.arialyy.aria.core.download.DownloadEntity entity = com.arialyy.aria.core.Aria.download(owner).getFirstDownloadEntity(url);
            return entity != null && entity.isComplete();
        });
        return new java.io.File(com.arialyy.aria.core.Aria.download(owner).getFirstDownloadEntity(url).getFilePath());
    }

    public static int rows(androidx.recyclerview.widget.RecyclerView list) {
        // A list with no adapter yet counts as empty, so callers can start waiting before the
        // screen sets one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first list of the screen, once it shows rows. */
    public static androidx.recyclerview.widget.RecyclerView waitForList(android.app.Activity activity) {
        androidx.recyclerview.widget.RecyclerView[] found = new androidx.recyclerview.widget.RecyclerView[1];
        waitWhileRunning(() -> {
            // Looked up on every round because the view may only appear once the screen has
            // loaded.
            found[0] = activity.findViewById(R.id.rv);
            return found[0] != null && rows(found[0]) > 0;
        });
        return found[0];
    }

    /** The text of a dialog's message. */
    public static String message(android.app.Dialog dialog) {
        return String.valueOf(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText());
    }
}
