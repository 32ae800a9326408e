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
import com.yalantis.ucrop.R;

import codec.UrlParser;
import component.CompleteView;
import component.ErrorView;
import component.LoadingView;
import component.PrepareView;
import component.TitleView;
import component.VodControlView;
import http.HttpRequest;
import http.PostRequest;
import json.JsonUtil;
import player.VideoController;
import shape.CornerTreatment;
import shape.CornerTreatments;
import types.TypeToken;
import app.util.AppUtils;
import app.util.BodyReader;

import java.util.HashMap;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ExpressActivity extends BaseActivity<ActivityExpressBinding> {
    private int position = 0;
    private VideoController controller;
    private String api;

    /**
     * The superclass runs first. If the player is not full screen the activity finishes with its
     * transition; otherwise it returns to portrait and leaves full screen.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!binding.videoview.isFullScreen()) {
            supportFinishAfterTransition();
        } else {
            Activity activity = PlayerUtils.scanForActivity(context);
            // Portrait orientation is requested before full screen is left, and only when an
            // activity can be found from the context.
            if (activity != null && binding.videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.videoview.stopFullScreen();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu
                .add(Menu.NONE, Menu.NONE, Menu.NONE, "接口")
                .setIcon(R.drawable.api_24px)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The player is released when the activity is destroyed so it does not hold its resources
        // afterwards.
        super.onDestroy();
        binding.videoview.release();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The only item added has id Menu.NONE, so this branch is the API picker.
        if (item.getItemId() == Menu.NONE) {
            // Dialog labels come from the "名称" field of each API entry, in list order, so index q
            // matches the entry index.
            String[] apis = new String[FirstActivity.shortvideo_api.size()];
            for (int q = 0; q < FirstActivity.shortvideo_api.size(); q++) {
                apis[q] = String.valueOf(FirstActivity.shortvideo_api.get(q).get("名称"));
            }
            var dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton(
                            "确定",
                            (d, w) -> {
                                // The checked position is -1 when nothing is selected; in that
                                // case the current API and position are kept.
                                var pos = ((AlertDialog) d).getListView().getCheckedItemPosition();
                                if (pos != -1) {
                                    api = String.valueOf(
                                            FirstActivity.shortvideo_api.get(pos).get("网址"));
                                    // The position is stored so that the fab uses this entry's
                                    // method, headers and parameters, and so that the next dialog
                                    // preselects it.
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

    /**
     * Playback follows the activity lifecycle: paused here and resumed in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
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
        immersionBar.ﺯكعض();
        immersionBar.فﻍﺥﻙ(binding.toolbar);
        // 0x21 is night mode with the normal UI type; dark bar icons are used otherwise
        immersionBar.ﺝمحﺯ(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.فمضﺝ(getResources().getConfiguration().uiMode != 0x21);
        immersionBar.ﺙلﺩج();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("短视频解析");
        binding.ctl.setSubtitle("点击右上角可以切换接口");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        AppUtils.applyMargin(binding.linear, 10);
        // Keeps the fab above the navigation bar
        ViewUtils.doOnApplyWindowInsets(
                binding.fab,
                (view, insets, padding) -> {
                    ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams())
                            .setMargins(
                                    (int) ViewUtils.ﺵﺱﻭع(20, context),
                                    (int) ViewUtils.ﺵﺱﻭع(20, context),
                                    (int) ViewUtils.ﺵﺱﻭع(20, context),
                                    insets.getSystemWindowInsetBottom()
                                            + (int) ViewUtils.ﺵﺱﻭع(20, context));
                    // Returning the insets unconsumed lets other views still receive them.
                    return insets;
                });
        var adapterr =
                new ArrayAdapter<String>(
                        this,
                        R.layout.support_simple_spinner_dropdown_item,
                        new String[] {
                            "顺丰速运", "申通快递", "中通快递", "圆通速递", "韵达快递", "极兔速递", "邮政快递包裹", "EMS",
                            "京东物流"
                        });

        ShapeAppearanceModel.Builder builder =
                new ShapeAppearanceModel.Builder(new ShapeAppearanceModel());
        // A 12dp size, converted to pixels for this display, is used by the drop-down shape built
        // below.
        float model = AppUtils.dpToPx(context, 12.0F);
        CornerTreatment cornerTreatment = CornerTreatments.create(0);
        builder.فمضﺝ(cornerTreatment);
        builder.غﻝزث(cornerTreatment);
        builder.ﺙلﺩج(cornerTreatment);
        builder.ﺵﺱﻭع(cornerTreatment);
        builder.بﺙذن(model);
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel(builder);
        // The carrier drop-down is restyled only when its background is a MaterialShapeDrawable;
        // any other background is left as it is.
        Drawable background = binding.textInputEditText2.getDropDownBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background)
                    .setFillColor(ContextCompat.getColorStateList(this, R.color.light_color));
            ((MaterialShapeDrawable) background).setShapeAppearanceModel(shapeAppearanceModel);
        }
        binding.textInputEditText2.setAdapter(adapterr);
        // The player uses the ExoPlayer factory, and the controller gets its components before it
        // is attached to the video view.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new VideoController(this);
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new LoadingView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new VodControlView(this));
        binding.videoview.setVideoController(controller);
        // With an empty API list there is no entry 0. The exception is caught, and api stays null
        // until an entry is chosen from the menu.
        try {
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
                            CharSequence charSequence, int i, int i1, int i2) {}

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Typing clears any earlier "empty input" error.
                        binding.textInputLayout.setErrorEnabled(false);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {}
                });

        binding.fab.setOnClickListener(
                v -> {
                    // Empty input shows an error on the layout instead of sending. The method,
                    // headers and parameters all come from the entry at the current position.
                    if (!TextUtils.isEmpty(
                            String.valueOf(binding.textInputEditText.getText()))) {
                        getVideoUrl(
                                api ,
                                String.valueOf(
                                        FirstActivity.shortvideo_api
                                                .get(position)
                                                .get("请求方式")),
                                new JsonUtil()
                                        .<HashMap<String, String>>fromJson(
                                                String.valueOf(
                                                        FirstActivity
                                                                .shortvideo_api
                                                                .get(position)
                                                                .get("请求头")),
                                                new TypeToken<HashMap<String, String>>() {}.type),
                                new JsonUtil()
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
                                        new TypeToken<HashMap<String, String>>() {}.type),
                                String.valueOf(binding.textInputEditText.getText()));
                    } else {
                        binding.textInputLayout.setErrorEnabled(true);
                        binding.textInputLayout.setError("输入不能为空");
                    }
                });
        // The end icon replaces the input with the clipboard text.
        binding.textInputLayout.setEndIconOnClickListener(
                v -> binding.textInputEditText.setText(AppUtils.getClipboardText(context)));
    }

    private void getVideoUrl(
            String api,
            String value,
            HashMap<String, String> map,
            HashMap<String, String> map2,
            String link) {
        // Nothing is sent while the app reports itself busy. Otherwise any current playback is
        // released before a new request starts.
        if (!AppUtils.isBusy()) {
            binding.videoview.release();
            AppUtils.showLoading(context);
            // Only "GET" and "POST" are handled; for GET the input link, URL-encoded, is appended
            // straight after the API address, so the address must end where the link belongs.
            if (value.equals("GET")) {
                var httpRequest = new HttpRequest();
                httpRequest.headers = map;
                httpRequest.params = map2;
                httpRequest.url =
                        androidx.appcompat.app.u641u645u636ufe9d_2.ثيغه(api)
                                .append(UrlParser.encode(link))
                                .toString();
                httpRequest
                        .request()
                        .enqueue(
                                new BodyReader(2) {
                                    @Override
                                    @SuppressLint("SimpleDateFormat")
                                    public final void onSuccess(Object body) {
                                        String bodyRead = (String) body;
                                        AppUtils.loadingDialog.dismiss();
                                        try {
                                            // A response counts as parsed only if it contains
                                            // "http". Otherwise the result area is hidden and a
                                            // failure toast is shown.
                                            if (bodyRead.contains("http")) {
                                                // Each fragment of the response that follows "http" is handled on its own thread
                                                for (String value :
                                                        AppUtils.getAllLabel(bodyRead, "http", "")
                                                                .split("http")) {
                                                    // The text is split on "http", and each fragment
                                                    // starts its own saving thread, so a response with
                                                    // three links starts three threads.
                                                    new Thread(
                                                                    new Runnable() {
                                                                        public final void run() {
                                                                            AppUtils.saveVideo(
                                                                                    context,
                                                                                    value,
                                                                                    0);
                                                                        }
                                                                    })
                                                            .start();
                                                }
                                            } else {
                                                TransitionManager.beginDelayedTransition(
                                                        binding.getRoot(),
                                                        new AutoTransition());
                                                binding.linear.setVisibility(View.INVISIBLE);
                                                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT)
                                                        .show();
                                            }
                                        } catch (Exception error) {
                                            error.printStackTrace();
                                            TransitionManager.beginDelayedTransition(
                                                    binding.getRoot(), new AutoTransition());
                                            binding.linear.setVisibility(View.INVISIBLE);
                                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }

                                    // A failed request only closes the loading dialog; the result
                                    // area and the input are left unchanged.
                                    @Override
                                    public void onFailure(Exception exception) {
                                        AppUtils.loadingDialog.dismiss();
                                    }
                                });
            }
            if (value.equals("POST")) {
                var httpRequest = new PostRequest();
                httpRequest.headers = map;
                httpRequest.params = map2;
                // For POST the API address is sent as the request body rather than as a URL, and
                // the headers and parameters come from the selected entry.
                httpRequest.body = api;
                httpRequest
                        .build()
                        .enqueue(
                                new BodyReader(2) {
                                    @Override
                                    @SuppressLint("SimpleDateFormat")
                                    public final void onSuccess(Object body) {
                                        String bodyRead = (String) body;
                                        AppUtils.loadingDialog.dismiss();
                                        try {
                                            // Same rule as the GET branch: a body without "http"
                                            // is treated as a parse failure.
                                            if (bodyRead.contains("http")) {
                                                // Each fragment of the response that follows "http" is handled on its own thread
                                                for (String value :
                                                        AppUtils.getAllLabel(bodyRead, "http", "")
                                                                .split("http")) {

                                                    // One thread per fragment after splitting on "http",
                                                    // as in the GET branch.
                                                    new Thread(
                                                                    () -> {
                                                                        AppUtils.saveVideo(
                                                                                context,
                                                                                value, 0);
                                                                    })
                                                            .start();
                                                }
                                            } else {
                                                TransitionManager.beginDelayedTransition(
                                                        binding.getRoot(),
                                                        new AutoTransition());
                                                binding.linear.setVisibility(View.INVISIBLE);
                                                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT)
                                                        .show();
                                            }
                                        } catch (Exception error) {
                                            error.printStackTrace();
                                            TransitionManager.beginDelayedTransition(
                                                    binding.getRoot(), new AutoTransition());
                                            binding.linear.setVisibility(View.INVISIBLE);
                                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception exception) {
                                        AppUtils.loadingDialog.dismiss();
                                    }
                                });
            }
        }
    }
}
