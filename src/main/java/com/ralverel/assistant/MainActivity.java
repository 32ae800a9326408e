/*
 * Sets up the main screen: an immersive toolbar tied to a navigation drawer, a bottom bar with a
 * custom notched background, and a two-page pager that changes only from the bottom bar.
 * initActivity also loads a line of text into the collapsing toolbar's subtitle, checks all-files
 * storage access and either creates three media folders or asks for access through a dialog, and
 * reads FirstActivity.config to decide whether to show an update dialog. Both dialogs are built
 * with null button listeners and rewired in an OnShowListener, so their buttons run the private
 * handlers below instead of the default dismiss-on-click.
 */
package com.ralverel.assistant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.activity.DownloadActivity;
import com.ralverel.assistant.activity.FirstActivity;
import com.ralverel.assistant.adapter.ViewPager2Adapter;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityMainBinding;
import com.ralverel.assistant.fragment.HomeOneFragment;
import com.ralverel.assistant.fragment.HomeTwoFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.AppUtils;
import app.util.BodyReader;
import app.util.FileUtils;

import shape.CornerFactory;

import permission.PermissionCheck;
import permission.PermissionRequest;

import http.HttpRequest;

import theme.ThemeUtil;

public class MainActivity extends BaseActivity<ActivityMainBinding> {


    @Override
    @SuppressLint({"ResourceAsColor", "RestrictedApi", "ResourceType"})
    public void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used unless uiMode equals exactly UI_MODE_NIGHT_YES
        // with UI_MODE_TYPE_NORMAL (0x20 | 0x01 = 0x21); any other night-mode combination still
        // gets dark icons.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just run, so the action bar exists here; requireNonNull fails
        // fast if it does not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawer, binding.toolbar, R.string.app_name, R.string.app_name);
        binding.drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Arguments are FAB margin, rounded cradle corner radius and vertical offset, all
        // converted from dp; with the 56dp FAB diameter this shapes the cut-out the FAB sits in.
        BottomAppBarTopEdgeTreatment bottomBarTopEdgeTreatment = new BottomAppBarTopEdgeTreatment(AppUtils.dpToPx(context, 12), AppUtils.dpToPx(context, 12), 0);
        bottomBarTopEdgeTreatment.setFabDiameter(AppUtils.dpToPx(context, 56));
        ShapeAppearanceModel shapeAppearance = new ShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearance);
        // All four corners get size 0, so the outline is a plain rectangle and only the top edge
        // treatment changes its shape.
        float topLeftCornerRadius = AppUtils.dpToPx(context, 0);
        builder.setTopLeftCorner(CornerFactory.createCornerTreatment(0));
        builder.setTopLeftCornerSize(topLeftCornerRadius);
        float topRightCornerRadius = AppUtils.dpToPx(context, 0);
        builder.setTopRightCorner(CornerFactory.createCornerTreatment(0));
        builder.setTopRightCornerSize(topRightCornerRadius);
        float bottomRightCornerRadius = AppUtils.dpToPx(context, 0);
        builder.setBottomRightCorner(CornerFactory.createCornerTreatment(0));
        builder.setBottomRightCornerSize(bottomRightCornerRadius);
        float bottomLeftCornerRadius = AppUtils.dpToPx(context, 0);
        builder.setBottomLeftCorner(CornerFactory.createCornerTreatment(0));
        builder.setBottomLeftCornerSize(bottomLeftCornerRadius);
        builder.setTopEdge(bottomBarTopEdgeTreatment);
        shapeAppearance = builder.build();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        // Falls back to R.color.white when the theme does not resolve colorBackground, so the bar
        // always has a fill.
        ColorStateList standardBackgroundColor = ColorStateList.valueOf(ThemeUtil.getThemeColor(context, android.R.attr.colorBackground, R.color.white));
        materialShapeDrawable.setFillColor(standardBackgroundColor);
        float elevation = AppUtils.dpToPx(context, 4);
        materialShapeDrawable.setElevation(elevation);
        // Needed for the 4dp elevation to tint the fill in dark themes; the drawable then replaces
        // the bottom navigation view's background.
        materialShapeDrawable.initializeElevationOverlay(context);
        materialShapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT);
        ViewCompat.setBackground(binding.bottomNavigationView, materialShapeDrawable);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeOneFragment());
        fragments.add(new HomeTwoFragment());
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        // A limit equal to the page count (2) keeps both fragments alive, so switching tabs does
        // not recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(adapter);
        // Swiping is turned off, so the bottom navigation listener is the only way to change
        // pages.
        binding.viewPager.setUserInputEnabled(false);
        // Returning true for every item marks it selected; ids other than homeOne and homeTwo are
        // selected without changing the page. Each branch also shows or hides the tab strip and
        // syncs the drawer's checked item.
        binding.bottomNavigationView.setOnItemSelectedListener(item -> {
            // 在这里根据 item 的 ID 切换到相应的 Fragment
            if (item.getItemId() == R.id.homeOne) {
                binding.viewPager.setCurrentItem(0);
                binding.tab.setVisibility(View.GONE);
                binding.drawerRoot.setCheckedItem(R.id.home);
            }
            if (item.getItemId() == R.id.homeTwo) {
                binding.viewPager.setCurrentItem(1);
                binding.tab.setVisibility(View.VISIBLE);
                binding.drawerRoot.setCheckedItem(R.id.cinema);
            }
            return true;
        });
        binding.fab.setOnClickListener(v -> Toast.makeText(context,"未完工",Toast.LENGTH_SHORT).show());
        binding.drawerRoot.setCheckedItem(R.id.home);
        // Drawer selections are accepted and highlighted but trigger no action yet.
        binding.drawerRoot.setNavigationItemSelectedListener(item -> {

            return true;
        });
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = "https://v1.jinrishici.com/all.txt";
        // The callback expects the body as a String; on any failure the subtitle falls back to a
        // welcome text built from the app name.
        httpRequest.newCall().enqueue(new BodyReader(2) {
            @Override
            public void onSuccess(Object body) {
                binding.ctl.setSubtitle((String) body);
            }

            @Override
            public void onFailure(Exception e) {
                binding.ctl.setSubtitle("欢迎使用" + getString(R.string.app_name));
            }
        });
        // Folders are created only when all-files access is already held; otherwise the dialog
        // path creates them later in onPermissionResult.
        if (hasStoragePermission()) {
            FileUtils.createDir(FileUtils.getExternalStoragePath() + "/" + getString(R.string.app_name) + "/图片/");
            FileUtils.createDir(FileUtils.getExternalStoragePath() + "/" + getString(R.string.app_name) + "/视频/");
            FileUtils.createDir(FileUtils.getExternalStoragePath() + "/" + getString(R.string.app_name) + "/音频/");
        } else {
            showStoragePermissionDialog();
        }
        // The dialog is skipped only when the configured latest version equals both "1.0.5" and
        // the installed version name. For example, config "1.0.5" with installed "1.0.5" shows
        // nothing, while installed "1.0.4" shows it. A null version name never matches, so it
        // always shows.
        if (!String.valueOf(FirstActivity.config.get("最新版本")).equals("1.0.5") || !String.valueOf(FirstActivity.config.get("最新版本")).equals(getVersionName(context))) {
            MaterialAlertDialogBuilder updateDialogBuilder = new MaterialAlertDialogBuilder(context)
                    .setTitle(String.valueOf(FirstActivity.config.get("更新标题")))
                    .setMessage(String.valueOf(FirstActivity.config.get("更新内容")))
                    .setPositiveButton(String.valueOf(FirstActivity.config.get("更新按钮一")), null)
                    .setNegativeButton(String.valueOf(FirstActivity.config.get("更新按钮二")), null)
                    .setNeutralButton(String.valueOf(FirstActivity.config.get("更新按钮三")), null);
            AlertDialog dialog = updateDialogBuilder.create();
            // getButton returns buttons only after the dialog is shown, so the click handlers are
            // attached in the show listener.
            dialog.setOnShowListener(dialogInterface -> setupUpdateDialogButtons(dialog, dialogInterface));
            dialog.show();
            // When the force-update key equals "开启", back and outside touches cannot close the
            // dialog, and only a failed link launch dismisses it.
            dialog.setCancelable(!String.valueOf(FirstActivity.config.get("强制更新")).equals("开启"));
        }
    }

    /**
     * Asks PermissionCheck about MANAGE_EXTERNAL_STORAGE alone and returns its answer.
     */
    private boolean hasStoragePermission() {
        boolean granted = false;
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        if (PermissionCheck.hasPermissions(this, permissions)) {
            granted = true;
        }
        return granted;
    }

    private void showStoragePermissionDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("授权", null)
                .setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.setTitle("储存权限");
        dialog.setMessage("尊敬的用户，本软件部分功能使用过程中需要申请 “储存权限” 后才能够正常运行，该权限仅用于常规的文件处理等操作，您可放心授权");
        dialog.setOnShowListener(dialogInterface -> {
            setupPermissionButtons(dialog, dialogInterface);
        });
        dialog.show();
    }

    private void setupPermissionButtons(AlertDialog dialog, DialogInterface dialogInterface) {
        View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // The positive button overrides the default click, so dismissal happens inside
        // requestStoragePermission before the request starts.
        positiveButton.setOnClickListener(view -> requestStoragePermission(dialog, view));
        negativeButton.setOnClickListener(view -> dialog.dismiss());
    }

    private void requestStoragePermission(AlertDialog dialog, View view) {
        dialog.dismiss();
        PermissionRequest permissionRequest = new PermissionRequest(context);
        permissionRequest.addPermission("android.permission.MANAGE_EXTERNAL_STORAGE");
        // The result is delivered asynchronously to onPermissionResult, which repeats the folder
        // creation from initActivity on success.
        permissionRequest.request((permissions, allGranted) -> onPermissionResult(permissions, allGranted));
    }

    /**
     * Returns null if the package lookup fails; the caller passes that straight to equals, where
     * null compares unequal.
     */
    private String getVersionName(@NonNull Context context) {
        String version = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private void onPermissionResult(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT).show();
            // Same three paths as in initActivity, so both routes leave the same folder layout.
            FileUtils.createDir(FileUtils.getExternalStoragePath() + "/" + getString(R.string.app_name) + "/图片/");
            FileUtils.createDir(FileUtils.getExternalStoragePath() + "/" + getString(R.string.app_name) + "/视频/");
            FileUtils.createDir(FileUtils.getExternalStoragePath() + "/" + getString(R.string.app_name) + "/音频/");
        } else {
            Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    // 每个更新按钮打开配置中对应的链接，失败时关闭对话框
    private void openFirstUpdateLink(AlertDialog dialog, View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // If config holds no value, String.valueOf yields the text "null", which parses to a
            // Uri no activity handles, so the catch runs.
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get("更新按钮一链接"))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Only failures close the dialog; a successful launch leaves it open, and a
            // non-cancelable dialog stays up when the user returns.
            dialog.dismiss();
        }
    }

    private void openSecondUpdateLink(AlertDialog dialog, View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get("更新按钮二链接"))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    private void openThirdUpdateLink(AlertDialog dialog, View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get("更新按钮三链接"))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    private void setupUpdateDialogButtons(AlertDialog dialog, DialogInterface dialogInterface) {
        View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        // Only an empty string hides a button; a null config value becomes "null" and the button
        // stays visible with that label.
        if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("更新按钮一")))) {
            positiveButton.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("更新按钮二")))) {
            negativeButton.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("更新按钮三")))) {
            neutralButton.setVisibility(View.GONE);
        }
        // Each visible button keeps its own link key, so button one, two and three map to the
        // positive, negative and neutral slots.
        positiveButton.setOnClickListener(view -> openFirstUpdateLink(dialog, view));
        negativeButton.setOnClickListener(view -> openSecondUpdateLink(dialog, view));
        neutralButton.setOnClickListener(view -> openThirdUpdateLink(dialog, view));
    }

    /**
     * Exposes the view binding to callers outside the activity.
     */
    public ActivityMainBinding getBinding() {
        return binding;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes every activity below this one in the task, so Back from the main screen exits the
        // app instead of returning to earlier screens.
        finishAffinity();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Neither branch consumes the event; both fall through to super, which also handles the
        // home button that opens the drawer toggle.
        if (itemId == R.id.download) {
            startActivity(new Intent(context, DownloadActivity.class));
        }
        if (itemId == R.id.homeOne) {
            Toast.makeText(context, "未完工", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

}
