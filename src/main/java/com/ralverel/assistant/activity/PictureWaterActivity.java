/*
 * Puts a repeated text watermark on a picked picture and saves the result as a PNG. A pick decodes
 * the file into the bitmap field, and then setWater redraws the preview. Edits to the text, the
 * spacing toggle, the colour or any of the three sliders also call setWater. Each redraw builds a
 * WatermarkText from the current controls and shows the renderer's result in binding.img. Saving
 * writes whatever binding.img currently shows, on a background thread, then has the media scanner
 * index the file. The fields bitmap, syys and string carry state between these callbacks.
 */
package com.ralverel.assistant.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;

import ui.LayoutTransitions;
import model.WatermarkText;
import app.util.AppUtils;
import util.UriUtils;
import watermark.WatermarkRenderer;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.ralverel.assistant.R;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityPictureWaterBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PictureWaterActivity extends BaseActivity<ActivityPictureWaterBinding> {
	/**
	 * Stays null until a picture is picked, and handleGenerateClick treats null as "nothing
	 * chosen".
	 */
	private Bitmap bitmap = null;
	/**
	 * Holds the text plus its line-break suffix; if no toggle button is checked it keeps the
	 * previous value.
	 */
	private String string = "";
	private WatermarkText watermarkText;
	/**
	 * Watermark colour in ARGB, starting as opaque white, and also the colour the picker dialog
	 * opens on.
	 */
	private int syys = 0xFFFFFFFF;

	@Override
	public void initActivity(Bundle savedInstanceState) {
		setSystemBarColor();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("图片加水印");
		binding.ctl.setSubtitle("给图片加上全局水印");
		binding.toolbar.setNavigationOnClickListener((v) -> onBackPressed());
		AppUtils.applyMargin(binding.linear, 10);
		ActivityResultLauncher<String> pickMedia = registerForActivityResult(new ActivityResultContracts.GetContent(), this::handlePickedUri);
		binding.button1.setOnClickListener(new PictureLaunchClickListener(pickMedia, 1));
		binding.button2.setOnClickListener(this::handleGenerateClick);
		binding.selectColor.setOnClickListener(this::handleSelectColorClick);
		binding.toggle.addOnButtonCheckedListener(new ToggleGroupCheckedListener(this, 1));
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// The error is cleared before every edit, and setWater sets it again if the field
				// ends up empty.
				binding.textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				setWater();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// All three labels show the value truncated to a whole number, so 12.7 is shown as "12".
		binding.seekbar1.setLabelFormatter(PictureWaterActivity::formatSliderValue);
		binding.seekbar2.setLabelFormatter(PictureWaterActivity::formatSliderLabel);
		binding.seekbar3.setLabelFormatter(PictureWaterActivity::formatSliderTickLabel);
		binding.seekbar1.addOnChangeListener((Slider.OnChangeListener) (slider, value, fromUser) -> {
			//设置水印
			setWater();
		});

		binding.seekbar2.addOnChangeListener((Slider.OnChangeListener) (slider, value, fromUser) -> {
			//设置水印
			setWater();
		});
		binding.seekbar3.addOnChangeListener((Slider.OnChangeListener) (slider, value, fromUser) -> {
			//设置水印
			setWater();
		});
	}

	private void setSystemBarColor() {
		var b = ImmersionBar.with(this);
		b.transparentBar();
		b.titleBar(binding.toolbar);
		// 0x21: night mode with the normal UI type
		b.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
		b.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
		b.init();
	}

	private void handlePickedUri(Uri uri) {
		if (uri != null) {
			// A file that is no picture leaves the screen as it was.
			if (!AppUtils.isPicture(UriUtils.getPath(context, uri))) {
				Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
				return;
			}
			LayoutTransitions.begin(binding.getRoot());
			binding.constraint.setVisibility(View.VISIBLE);
			// decodeFile yields an immutable bitmap by default, and copy with true gives a mutable
			// 32-bit ARGB version for the renderer.
			bitmap = BitmapFactory.decodeFile(UriUtils.getPath(context, uri)).copy(Bitmap.Config.ARGB_8888, true);
			binding.img.setImageBitmap(bitmap);
			setWater();
		}
	}

	static void launchImagePicker(ActivityResultLauncher<String> pickMedia, View v) {
		pickMedia.launch("image/*");
	}

	private static String formatSliderValue(float value) {
		return String.valueOf((int) value);
	}

	private static String formatSliderLabel(float f) {
		return String.valueOf((int) f);
	}

	private static String formatSliderTickLabel(float f) {
		return String.valueOf((int) f);
	}

	private void handleSelectColorClick(View v) {
		ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
		builder.setDialogType(ColorPickerDialog.TYPE_CUSTOM);
		builder.setShowAlphaSlider(false);
		// The dialog opens on the current watermark colour, so cancelling leaves syys unchanged.
		builder.setColor(syys);
		builder.setShowColorShades(true);
		var dialog = builder.create();
		dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
			@Override
			public void onColorSelected(int dialogId, @ColorInt int color) {
				syys = color;
				binding.color.setBackgroundColor(syys);
				// The new colour goes both into the swatch and straight into the preview.
				setWater();
			}

			@Override
			public void onDialogDismissed(int dialogId) {

			}
		});
		dialog.show(getSupportFragmentManager(), "选择水印颜色");
	}

	private void setWater() {
		// With no text the preview falls back to the plain picture, so a later save writes the
		// image without a watermark.
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			binding.textInputLayout.setError("请输入水印内容");
			binding.textInputLayout.setErrorEnabled(true);
			binding.img.setImageBitmap(bitmap);
		} else {
			// The toggle appends no, one or two line breaks; with "abc" and button8 the rendered
			// string is "abc\n\n".
			if (binding.toggle.getCheckedButtonId() == R.id.button6) {
				string = String.valueOf(binding.textInputEditText.getText());
			} else if (binding.toggle.getCheckedButtonId() == R.id.button7) {
				string = binding.textInputEditText.getText() + "\n";
			} else if (binding.toggle.getCheckedButtonId() == R.id.button8) {
				string = binding.textInputEditText.getText() + "\n\n";
			}
			watermarkText = new WatermarkText(string);
			watermarkText.color = syys;
			// Size is truncated to an int, while shadow alpha and angle pass on the raw slider
			// floats.
			watermarkText.size = (int) binding.seekbar3.getValue();
			watermarkText.shadow.alpha = binding.seekbar2.getValue();
			watermarkText.angle = binding.seekbar1.getValue();
			var re = new WatermarkRenderer(this, bitmap, new ArrayList<>(), watermarkText, new ArrayList<>(), true);
			// Only the view shows the result, while the bitmap field keeps the picked picture for
			// later redraws.
			binding.img.setImageBitmap(re.result);
		}
	}

	private void showSavedToast(String p) {
		Toast.makeText(context, "已保存到：" + AppUtils.replace(p, UriUtils.getStorageDir(), ""), Toast.LENGTH_SHORT).show();
	}

	private void saveWatermarkedImage() {
		// The name has time only, to the second, so two saves within one second, or at the same
		// time on another day, share a name.
		// saveBitmap then saves beside the earlier file rather than over it.
		String fn = "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png";
		String pt = "/" + getString(R.string.app_name) + "/图片/";
		// The cast holds because setImageBitmap is the only way this screen fills binding.img, so
		// what is saved is the preview as last drawn.
		String p = AppUtils.saveBitmap(((BitmapDrawable) binding.img.getDrawable()).getBitmap(), pt, fn);
		if (p != null) {
			String[] paths = {p};
			// The scan callback is not guaranteed to run on the main thread, so the toast is
			// posted through runOnUiThread.
			MediaScannerConnection.scanFile(context, paths, null, (path, uri) -> {
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(uri);
				context.sendBroadcast(intent);
				AppUtils.loadingDialog.dismiss();
				runOnUiThread(() -> showSavedToast(p));
			});
		} else {
			// A null path means the save failed; the dialog is dismissed without any message.
			AppUtils.loadingDialog.dismiss();
		}
	}

	private void handleGenerateClick(View v) {
		if (bitmap == null) {
			Toast.makeText(this.context, "请选择图片", Toast.LENGTH_SHORT).show();
		} else {
			AppUtils.showLoading(PictureWaterActivity.this.context);
			// Encoding and writing the PNG run off the main thread, and saveWatermarkedImage
			// dismisses the loading dialog when it finishes.
			new Thread(this::saveWatermarkedImage).start();
		}
	}

	private void handleToggleChecked(MaterialButtonToggleGroup group, @IdRes int checkedId, boolean isChecked) {
		// The arguments are ignored, so checking or unchecking any button redraws with whichever
		// button is now checked.
		setWater();
	}

	// ToggleGroupCheckedListener's case for this screen
	static void handleToggleChecked(PictureWaterActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		activity.handleToggleChecked(group, checkedId, isChecked);
	}
}
