package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.assistant.fragment.SniffWebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class SniffTest extends AppTestSupport {

    /**
     * getOrCreateBadge never returns null, so the tabs can be checked before any resource is
     * found.
     */
    private static BadgeDrawable badge(SniffActivity activity, int tab) {
        return activity.getBinding().tab.getTabAt(tab).getOrCreateBadge();
    }

    @Test
    public void pageResourcesLandInTheirTabsAndANewPageClearsThem() throws Exception {
        grantStorage();
        MainActivity main = startApp();
        app.tools.ToolLauncher.open(main, "资源嗅探", null);
        // Lets the launcher's dialog for the page address show.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming an empty address sets an error on the field instead of starting the screen.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("输入不能为空", String.valueOf(((TextInputLayout) ask.findViewById(R.id.textInputLayout)).getError()));
        String page = "https://sniff.stub.example/page/demo";
        ((EditText) ask.findViewById(R.id.textInputEditText)).setText(page);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page, intent.getStringExtra("url"));
        // The started intent is only recorded, so the test builds the sniff screen from it.
        SniffActivity activity = Robolectric.buildActivity(SniffActivity.class, intent).setup().get();
        assertEquals("资源嗅探", String.valueOf(activity.getBinding().toolbar.getTitle()));
        // The web fragment sets up mAgentWeb later. The test waits for it before reaching the
        // WebView.
        waitFor(() -> activity.sniffWebFragment.mAgentWeb != null);

        // The WebView here loads nothing: its client gets the loads that the page's tags ask for.
        WebView web = activity.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        String html;
        // The test fetches the page's HTML itself to learn which resources the page names.
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Each src value is passed to the client as if the WebView had loaded it.
        Matcher src = Pattern.compile("src=\"([^\"]+)\"").matcher(html);
        while (src.find()) {
            client.onLoadResource(web, src.group(1));
        }
        // The resources sort into tabs: two in tab 1 and one each in tabs 2 and 3.
        waitFor(() -> badge(activity, 1).getNumber() == 2 && badge(activity, 2).getNumber() == 1 && badge(activity, 3).getNumber() == 1);
        RecyclerView images = activity.sniffImageFragment.requireView().findViewById(R.id.rv);
        assertEquals(2, rows(images));

        tapRow(images, 0);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button copies the shown link, which is the dialog's message.
        options.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(message(options),
                String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        // Starting another page clears the lists and the badges.
        client.onPageStarted(web, "https://sniff.stub.example/page/other", null);
        assertEquals(0, rows(images));
        assertFalse(badge(activity, 1).isVisible());
        assertEquals(0, badge(activity, 3).getNumber());

        // A file the page offers is saved into the app's folder.
        String zip = "https://files.stub.example/a/page.zip?size=1024";
        // With no Content-Disposition, the name comes from the URL path (page.zip) and the query
        // is dropped.
        shadowOf(web).getDownloadListener().onDownloadStart(zip, "", "", "application/zip", 1024);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(new File(FileUtils.getExternalStoragePath(), "实用工具箱/page.zip"), saved(activity, zip));

        // A name with a "%" that starts no escape is shown as it is.
        shadowOf(web).getDownloadListener().onDownloadStart("https://files.stub.example/a/sale.zip", "", "attachment; filename=\"50%off.zip\"", "application/zip", 1024);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("50%off.zip", String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText()));
    }

    @Test
    public void aRecreatedScreenOpensItsPageAgain() {
        String page = "https://sniff.stub.example/page/demo";
        // Same intent the launcher's dialog builds, made directly here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SniffActivity.class).putExtra("url", page);
        ActivityController<SniffActivity> screen = Robolectric.buildActivity(SniffActivity.class, intent).setup();
        // After recreate, the restored fragment is found by its tag "f0" rather than by a field.
        screen.recreate();
        SniffWebFragment restored = (SniffWebFragment) screen.get().getSupportFragmentManager().findFragmentByTag("f0");
        waitFor(() -> restored.mAgentWeb != null);
        // The restored web page loads the address from the intent again.
        assertEquals(page, shadowOf(restored.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
    }
}
