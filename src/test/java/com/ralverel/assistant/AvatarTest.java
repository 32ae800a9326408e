package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.ralverel.assistant.activity.AvatarActivity;
import com.ralverel.assistant.activity.AvatarDetailsActivity;
import com.ralverel.assistant.activity.AvatarOneActivity;
import com.ralverel.assistant.activity.AvatarTwoActivity;
import com.ralverel.assistant.fragment.AvatarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.tools.ToolLauncher;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest extends AppTestSupport {

    @Test
    public void categoryOpensItsAvatarsThroughTheRouteAndCopyTakesTheThumb() {
        MainActivity main = startApp();
        ToolLauncher.open(main, "头像大全", null);
        AvatarOneActivity one = Robolectric.buildActivity(AvatarOneActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView categories = waitForList(one);
        assertEquals(5, categories.getAdapter().getItemCount());
        click(categories, 0);
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AvatarTwoActivity.class.getName(), one.getPackageManager().resolveActivity(route, 0).activityInfo.name);
        AvatarTwoActivity two = Robolectric.buildActivity(AvatarTwoActivity.class, route).setup().get();
        assertEquals("女生", String.valueOf(two.getBinding().ctl.getTitle()));
        RecyclerView avatars = waitForList(two);
        assertEquals(36, avatars.getAdapter().getItemCount());
        click(avatars, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        String thumb = String.valueOf(two.listmap.get(0).get("thumb"));
        assertEquals("http://img5.adesk.com/avatar/5a3b8f2be7bce72f4c3a0a01-0.jpg?t=0", thumb);
        ClipboardManager clipboard = (ClipboardManager) two.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(thumb, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void setListOpensTheSetPageAndDownloadQueuesTheAvatar() {
        grantStorage();
        MainActivity main = startApp();
        ToolLauncher.open(main, "我要个性网(头像)", null);
        AvatarActivity avatar = Robolectric.buildActivity(AvatarActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("女生", String.valueOf(avatar.getBinding().tab.getTabAt(0).getText()));
        RecyclerView sets = waitForList(avatar);
        waitFor(() -> sets.getAdapter().getItemCount() == 10);
        // Tabs passed on the way to another tab still load when they are shown.
        avatar.getBinding().tab.getTabAt(3).select();
        settle(() -> rows(((AvatarFragment) avatar.getSupportFragmentManager().findFragmentByTag("f3")).binding.rv) == 2);
        avatar.getBinding().tab.getTabAt(2).select();
        settle(() -> rows(((AvatarFragment) avatar.getSupportFragmentManager().findFragmentByTag("f2")).binding.rv) == 2);
        click(sets, 1);
        Intent open = shadowOf(avatar).getNextStartedActivity();
        assertEquals("温柔女头", open.getStringExtra("name"));
        AvatarDetailsActivity details = Robolectric.buildActivity(AvatarDetailsActivity.class, open).setup().get();
        RecyclerView grid = waitForList(details);
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals("阿柠", String.valueOf(details.getBinding().ctl.getSubtitle()));
        click(grid, 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(() -> Aria.download(details).getFirstDownloadEntity("https://img2.woyaogexing.com/1002/4.jpg") != null);
    }

    /** Waits, letting time pass for the refresh animations, until condition holds. */
    static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    /** The first list of the screen, once it shows rows. */
    static RecyclerView waitForList(Activity activity) {
        RecyclerView[] found = new RecyclerView[1];
        settle(() -> {
            found[0] = activity.findViewById(R.id.rv);
            return found[0] != null && found[0].getAdapter() != null && found[0].getAdapter().getItemCount() > 0;
        });
        return found[0];
    }

    /** Lays the list out and taps the row at position. */
    static void click(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
