/*
 * Checks two hero tools that share one list screen with the id rv. tapHero waits until the row at
 * a position has a view holder and then clicks it. In the info tool a tap opens the browser
 * activity with the hero's picture address. In the query tool the helper query picks an area in
 * the choice dialog, confirms it, waits until the shared loading dialog is hidden and returns the
 * latest dialog. That dialog is either the power dialog or, when no power dialog appears, the
 * loading dialog itself.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.assistant.activity.SgameInfoActivity;
import com.ralverel.assistant.activity.SgameQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SgameTest extends AppTestSupport {

    static void tapHero(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Rows bind asynchronously, so the view holder can still be null right after the screen
        // opens.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void heroTapOpensItsPicture() {
        SgameInfoActivity screen = openTool("王者一图识英雄", SgameInfoActivity.class);
        tapHero(screen, 2);
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The hero at position 2 must pass the browser its detail picture address, ending in
        // 107.jpg, as the url extra.
        assertEquals("https://game.gtimg.cn/images/yxzj/m/m201706/images/heropicdetail/107.jpg", browser.getStringExtra("url"));
    }

    /** Taps the hero, picks the area in the choice dialog, confirms, and waits for the reply. */
    static Dialog query(SgameQueryActivity screen, int hero, int area) {
        tapHero(screen, hero);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking an item in the list view selects the area, and the positive button then sends
        // the query.
        choice.getListView().setItemChecked(area, true);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !AppUtils.loadingDialog.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void powerDialogForEachAreaAndNoneForAnUnknownHero() {
        SgameQueryActivity screen = openTool("王者最低战力查询", SgameQueryActivity.class);
        Dialog qq = query(screen, 0, 0);
        assertEquals("正义爆轰-廉颇", ((TextView) qq.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The message lists the update time and the district, city and province powers, each with
        // its place and value, separated by blank lines.
        assertEquals("更新时间：2024-05-01 08:00:00\n\n区标：东兴市 (3012)\n\n市标：防城港市 (3408)\n\n省标：广西 (4620)",
                message(qq));
        // Each dialog is dismissed so that the next query's dialog becomes the latest.
        qq.dismiss();
        Dialog wx = query(screen, 1, 1);
        assertEquals("恋之微风-小乔", ((TextView) wx.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("更新时间：2024-05-01 08:00:00\n\n区标：珲春市 (3088)\n\n市标：延边州 (3499)\n\n省标：吉林 (4766)",
                message(wx));
        wx.dismiss();
        // 嬴政 has no powers: the loading dialog goes and no power dialog follows it.
        Dialog latest = query(screen, 5, 0);
        // For hero 5 no power dialog follows, so the latest dialog is still the hidden loading
        // dialog.
        assertSame(AppUtils.loadingDialog, latest);
        assertFalse(AppUtils.loadingDialog.isShowing());
    }
}
