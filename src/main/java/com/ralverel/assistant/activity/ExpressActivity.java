/*
 * Lets the user paste a short-video link, sends it to one of the parse APIs held in
 * FirstActivity.shortvideo_api, and shows the result in an embedded player. Each API entry is a
 * map read by the keys "名称", "网址", "请求方式", "请求头" and "请求参数". The fields position and api track the
 * selected entry: initActivity sets them first, and the options-menu dialog changes them. A fab
 * click reads the entry at position, builds headers and params from its JSON strings and calls
 * getVideoUrl, which enqueues a GET or POST request with an ExpressGetReader or ExpressPostReader
 * built on this activity. The lifecycle callbacks pause, resume and release the player, and back
 * leaves full screen before finishing.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityExpressBinding;
import com.ralverel.assistant.R;

import parse.UrlParser;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import http.HttpRequest;
import http.PostRequest;
import com.google.gson.Gson;
import xyz.doikki.videocontroller.StandardVideoController;
import com.google.android.material.shape.CornerTreatment;
import shape.CornerFactory;
import com.google.gson.reflect.TypeToken;
import app.util.AppUtils;

import java.util.HashMap;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ExpressActivity extends BaseActivity<ActivityExpressBinding> {
    /**
     * Index of the selected entry in FirstActivity.shortvideo_api. It starts at 0 and only changes
     * together with api in the dialog, so the fab reads method, headers and params from the same
     * entry whose address is in api.
     */
    private int position = 0;
    private StandardVideoController controller;
    /**
     * Address ("网址") of the selected entry. It stays null when the list was empty at start, and
     * the fab's empty-list check keeps it from being used then.
     */
    private String api;

    /**
     * If the player is not full screen the activity finishes with its transition; otherwise it
     * returns to portrait and leaves full screen.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        if (!binding.videoview.isFullScreen()) {
            supportFinishAfterTransition();
        } else {
            // The hosting Activity is looked up from context so its orientation can be reset to
            // portrait before full screen is left.
            Activity activity = PlayerUtils.scanForActivity(context);
            if (activity != null && binding.videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.videoview.stopFullScreen();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added with id Menu.NONE (0), and onOptionsItemSelected matches that id to
        // open the API chooser.
        menu
                .add(Menu.NONE, Menu.NONE, Menu.NONE, "接口")
                .setIcon(R.drawable.api_24px)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen is destroyed; getVideoUrl also releases it before each
        // new request.
        binding.videoview.release();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == Menu.NONE) {
            // Labels come from each entry's "名称" value in list order, so a row index in the dialog
            // equals the index into shortvideo_api.
            String[] apis = new String[FirstActivity.shortvideo_api.size()];
            for (int q = 0; q < FirstActivity.shortvideo_api.size(); q++) {
                apis[q] = String.valueOf(FirstActivity.shortvideo_api.get(q).get("名称"));
            }
            var dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(
                            "确定",
                            (d, w) -> {
                                // The checked row, or -1 when none is checked, in which case the
                                // selection is left unchanged.
                                var pos = ((AlertDialog) d).getListView().getCheckedItemPosition();
                                if (pos != -1) {
                                    api = String.valueOf(
                                            FirstActivity.shortvideo_api.get(pos).get("网址"));
                                    position = pos;
                                    Toast.makeText(this, "切换成功", Toast.LENGTH_SHORT).show();
                                }
                            })

                    .setNegativeButton("取消", null)
                    .setSingleChoiceItems(apis, position, null)
                    .create();
            dialog.setTitle("解析接口");
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback follows the activity lifecycle: it pauses here and resumes in onResume.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {
       var immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // 0x21 is night mode with the normal UI type; dark bar icons are used otherwise
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("短视频解析");
        binding.ctl.setSubtitle("点击右上角可以切换接口");
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(1, this));
        // AppUtils.applyMargin applies a margin of 10 to binding.linear.
        AppUtils.applyMargin(binding.linear, 10);
        // Keeps the fab above the navigation bar
        ViewUtils.doOnApplyWindowInsets(
                binding.fab,
                (view, insets, padding) -> {
                    ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams())
                            .setMargins(
                                    (int) ViewUtils.dpToPx(context, 20),
                                    (int) ViewUtils.dpToPx(context, 20),
                                    (int) ViewUtils.dpToPx(context, 20),
                                    insets.getSystemWindowInsetBottom()
                                            + (int) ViewUtils.dpToPx(context, 20));
                    return insets;
                });
        // Fixed list of choices for the second input's drop-down.
        var adapterr =
                new ArrayAdapter<String>(
                        this,
                        R.layout.support_simple_spinner_dropdown_item,
                        new String[] {
                            "顺丰速运", "申通快递", "中通快递", "圆通速递", "韵达快递", "极兔速递", "邮政快递包裹", "EMS",
                            "京东物流"
                        });

        // Shape for the drop-down popup: all four corners get the same treatment and a 12 dp size.
        ShapeAppearanceModel.Builder builder =
                new ShapeAppearanceModel.Builder(new ShapeAppearanceModel());
        float model = AppUtils.dpToPx(context, 12.0F);
        CornerTreatment cornerTreatment = CornerFactory.createCornerTreatment(0);
        builder.setTopLeftCorner(cornerTreatment);
        builder.setTopRightCorner(cornerTreatment);
        builder.setBottomLeftCorner(cornerTreatment);
        builder.setBottomRightCorner(cornerTreatment);
        builder.setAllCornerSizes(model);
        ShapeAppearanceModel shapeAppearanceModel = builder.build();
        Drawable background = binding.textInputEditText2.getDropDownBackground();
        // Only a MaterialShapeDrawable background can take the fill color and shape; any other
        // background is left as it is.
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background)
                    .setFillColor(ContextCompat.getColorStateList(this, R.color.light_color));
            ((MaterialShapeDrawable) background).setShapeAppearanceModel(shapeAppearanceModel);
        }
        binding.textInputEditText2.setAdapter(adapterr);
        // The player uses the Exo factory, and the controller with its title, error, complete,
        // gesture, prepare and control components is attached before any video is set.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new VodControlView(this));
        binding.videoview.setVideoController(controller);
        try {
            // Defaults to the first entry, matching position 0. An empty list throws
            // IndexOutOfBoundsException, which is caught so the screen still opens with api null.
            api =
                    String.valueOf(
                            FirstActivity.shortvideo_api
                                    .get(0)
                                    .get(
                                            "网址"));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        binding.textInputEditText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Typing clears the "输入不能为空" error that the fab shows for empty input.
                        binding.textInputLayout.setErrorEnabled(false);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {}
                });

        binding.fab.setOnClickListener(
                v -> {
                    // With no API entry there is nothing to send the link to.
                    if (FirstActivity.shortvideo_api.isEmpty()) {
                        Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!TextUtils.isEmpty(
                            String.valueOf(binding.textInputEditText.getText()))) {
                        // Headers are the entry's "请求头" JSON parsed into a map. Params are its
                        // "请求参数" JSON with every "链接" placeholder replaced by the encoded input
                        // before parsing; e.g. a template {"url":"链接"} yields a map with url set
                        // to the encoded link. The raw input is passed as well, for building the
                        // GET URL.
                        getVideoUrl(
                                api ,
                                String.valueOf(
                                        FirstActivity.shortvideo_api
                                                .get(position)
                                                .get("请求方式")),
                                new Gson()
                                        .<HashMap<String, String>>fromJson(
                                                String.valueOf(
                                                        FirstActivity
                                                                .shortvideo_api
                                                                .get(position)
                                                                .get("请求头")),
                                                new TypeToken<HashMap<String, String>>() {}.getType()),
                                new Gson()
                                        .<HashMap<String, String>>fromJson(
                                                String.valueOf(
                                                                FirstActivity
                                                                        .shortvideo_api
                                                                        .get(
                                                                                position)
                                                                        .get("请求参数"))
                                                        .replace(
                                                                "链接",
                                                                UrlParser.encode(
                                                                        String.valueOf(
                                                                                binding
                                                                                        .textInputEditText
                                                                                        .getText()))),
                                        new TypeToken<HashMap<String, String>>() {}.getType()),
                                String.valueOf(binding.textInputEditText.getText()));
                    } else {
                        binding.textInputLayout.setErrorEnabled(true);
                        binding.textInputLayout.setError("输入不能为空");
                    }
                });
        // The end icon replaces the input with the text returned by AppUtils.getClipboardText.
        binding.textInputLayout.setEndIconOnClickListener(
                v -> binding.textInputEditText.setText(AppUtils.getClipboardText(context)));
    }

    /** The toolbar's back arrow. */
    public static void onActionClick(ExpressActivity activity, View view) {
        // Goes through onBackPressed so full screen is left before the activity finishes.
        activity.onBackPressed();
    }

    private void getVideoUrl(
            String api,
            String method,
            HashMap<String, String> headers,
            HashMap<String, String> params,
            String link) {
        // While AppUtils.isLoading() reports true, the click is ignored. Otherwise the current
        // video is released and the loading indicator shown before the new request starts.
        if (!AppUtils.isLoading()) {
            binding.videoview.release();
            AppUtils.showLoading(context);
            // The method is compared exactly, so an entry's "请求方式" must be "GET" or "POST" in
            // upper case to send anything.
            if (method.equals("GET")) {
                var httpRequest = new HttpRequest();
                httpRequest.headers = headers;
                httpRequest.params = params;
                // The encoded link is appended to the API address with no separator, so the
                // entry's "网址" must end where the link belongs; the params map is sent with the
                // request as well.
                httpRequest.url =
                        androidx.appcompat.app.StringBuilders.startingWith(api)
                                .append(UrlParser.encode(link))
                                .toString();
                httpRequest
                        .request()
                        .enqueue(
                                new ExpressGetReader(this));
            }
            if (method.equals("POST")) {
                var httpRequest = new PostRequest();
                httpRequest.headers = headers;
                httpRequest.params = params;
                // For POST the parameters are sent as a form to the API address, with the headers
                // of the selected entry.
                httpRequest.url = api;
                // The request is enqueued, so this method returns before any response arrives.
                httpRequest
                        .build()
                        .enqueue(
                                new ExpressPostReader(this));
            }
        }
    }
}
