/*
 * Lets the user pick an image from the device and read the colour of any pixel in it, using two
 * touch modes that a button switches between. In picking mode, touches move the picker view
 * mImageView2, and its position is mapped through the shared matrix back to a bitmap pixel.
 * setLayoutPosition then shows that pixel's ARGB values and hex string on a colour card next to
 * the picker. In zoom mode, moveArate turns drags and two-finger pinches into translations and
 * scales of that same matrix, and a double tap refits the image. init must run before any touch,
 * because it creates the matrices and points the handlers write into; loadImage later sets the
 * bitmap and the base matrix that refitting starts from.
 */
package com.ralverel.assistant.activity;

import android.annotation.SuppressLint;
import com.ralverel.assistant.R;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import theme.ThemeUtil;
import app.util.AppUtils;
import app.util.TapTracker;
import util.UriUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityPictureColorBinding;

import java.util.Objects;

/**
 * 图片取色
 */
public class PictureColorActivity extends BaseActivity<ActivityPictureColorBinding> {
    /**
     * Values for mode, which moveArate uses to tell a one-finger drag from a two-finger pinch.
     */
    static final int NONE = 0;

    /**
     * 拖拉照片模式
     */
    static final int DRAG = 1;

    /**
     * 放大缩小照片模式
     */
    static final int ZOOM = 2;

    private String Pcpath = "无";

    private String Pcname = "无";

    /**
     * ARGB颜色值
     */
    int b, g, r, a;

    int tc;

    /**
     * 屏幕宽
     */
    private float screenW;

    /**
     * 屏幕高
     */
    private float screenH;

    /**
     * 状态栏及顶部区域高度
     */
    private float statusBarH;

    /**
     * 图像原矩阵
     */
    private Matrix originalMat;

    private String Pcsize;
    /**
     * 是否为取色模式，否则为缩放模式
     */
    private boolean is = true;
    /**
     * 位图
     */
    Bitmap mbitmap;

    /**
     * Set to DRAG on first finger down and to ZOOM on a wide enough second finger, and reset to
     * NONE whenever any finger lifts.
     */
    private int mode = NONE; // *****1. 开始没有模式******//

    /**
     * Finger position at ACTION_DOWN; each drag step measures its offset from here, not from the
     * previous step.
     */
    private PointF start_Point;// *****2. 拖动起点 取色器按下点 两指中点******//
    /**
     * Last touch position in picking mode, updated on every move so the picker is shifted by small
     * steps.
     */
    private PointF down_Point;
    private PointF mid_Point;

    /**
     * matrix is the only matrix applied to mImageView1 and is also read by onSelectMove to map the
     * picker back to bitmap pixels; savedMat holds the image matrix captured when a gesture
     * starts.
     */
    private Matrix matrix, savedMat;// *****3. 当前矩阵 保存的矩阵******//

    /**
     * beforeLenght is captured once per pinch, so the scale of each move step is relative to where
     * the pinch began.
     */
    private float beforeLenght, afterLenght;// **4. 两指按下时 两指间的距离 和两指移动后的距离****//
    /**
     * Shared by moveArate and setImgFitCenter; each of them overwrites it before use.
     */
    private float scale;

    /**
     * Bitmap pixel under the picker, written by onSelectMove and passed on truncated to int.
     */
    private PointF img_Point;

    /**
     * 连击检测类
     */
    TapTracker mck;

    /**
     * 颜色值字符串
     *
     * @param a 255
     * @param r 255
     * @param g 255
     * @param b 255
     * @return FFFFFFFF
     */
    private String getHexC(int a, int r, int g, int b) {
        // Each byte is prepended, so looping b, g, r, a yields a, r, g, b order; e.g. a=255, r=10,
        // g=0, b=15 gives "0f", "000f", "0a000f", then "ff0a000f".
        String hexResult = "";
        for (int i = 0; i < 4; i++) {
            int intValue = 0;
            switch (i) {
                case 0:
                    intValue = b;
                    break;
                case 1:
                    intValue = g;
                    break;
                case 2:
                    intValue = r;
                    break;
                case 3:
                    intValue = a;
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + i);
            }
            String hexString = Integer.toHexString(intValue);
            hexResult = hexString + hexResult;
            // A single-digit byte makes the whole string odd in length, so one leading zero
            // restores two digits for that byte.
            if (hexResult.length() % 2 != 0) {
                hexResult = "0" + hexResult;
            }
        }
        return hexResult;
    }

    /**
     * 移动与拉伸
     *
     * @param event 移动或拉伸事件
     */
    public void moveArate(MotionEvent event) {
        // The mask strips the pointer index from the action, so a second finger is seen as
        // ACTION_POINTER_DOWN.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN: { // * 第一个手指按下事件,事件名称(值为0)****//

                boolean isDoubleTap = mck.isDoubleTap();

                // A double tap refits the image and leaves mode unchanged, so the following moves
                // neither drag nor zoom.
                if (isDoubleTap) {
                    // 连击时图片还原为适应屏幕居中
                    setImgFitCenter();
                    break;
                }

                mode = DRAG;// **执行拖动状态****//
                // Copying the current matrix lets every later move rebuild from this state plus
                // the total offset, so the steps do not accumulate.
                savedMat.set(binding.mImageView1.getImageMatrix()); // ****记录当前图像矩阵*****//
                start_Point.set(event.getX(), event.getY()); // ****触摸点为拖动起点**//

                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: // * 第二个手指按下事件,事件名称(常量为5) ****//
                if (event.getPointerCount() == 2) {
                    // Fingers closer than 10 px are ignored, which keeps the ratio in ACTION_MOVE
                    // away from a near-zero divisor.
                    if (spacing(event) > 10f) { // * 两个手指的距离大于10像素执行放大缩小状态
                        // *****//
                        mode = ZOOM;
                        savedMat.set(binding.mImageView1.getImageMatrix());
                        beforeLenght = spacing(event);
                        mid_Point.set((event.getX(1) + event.getX(0)) / 2, (event.getY(1) + event.getY(0)) / 2);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE: // ****手指移动事件,事件名称(值为2)*****//
                if (mode == DRAG) {
                    matrix.set(savedMat); // * 还原矩阵
                    matrix.postTranslate(event.getX() - start_Point.x, event.getY() - start_Point.y); // 经历变换系列
                } else if (mode == ZOOM) {
                    if (event.getPointerCount() == 2) {
                        afterLenght = spacing(event);
                        if (afterLenght > 10f) {
                            // Example: fingers that start 200 px apart and are now 300 px apart
                            // give scale 1.5, applied to savedMat and not to the previous step's
                            // result.
                            scale = afterLenght / beforeLenght;
                            matrix.set(savedMat);
                            float[] f = new float[9];
                            matrix.getValues(f);
                            float a = f[0];
                            // f[0] is the x-scale already in savedMat; shrinking below 0.25 or
                            // growing above 4 is cancelled by forcing scale to 1.
                            if ((a < 0.25f && scale < 1) || (a > 4 && scale > 1)) {
                                scale = 1f;
                            }
                            // The pivot is the pinch midpoint, with y moved up by statusBarH, the
                            // same top offset that setImgFitCenter subtracts from the screen
                            // height.
                            matrix.postScale(scale, scale, mid_Point.x, mid_Point.y - statusBarH);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP: // * 最后一个手指抬起事件,事件名称(值为1)****//
            case MotionEvent.ACTION_POINTER_UP: // * 非最后一个手指抬起事件,事件名称(值为6)*****//
                // Lifting any finger ends the gesture, so after one of two fingers lifts, the
                // remaining finger does not drag until a new ACTION_DOWN.
                mode = NONE;
                break;
        }
        // Runs for every action, including ones that change nothing, and in that case it
        // re-applies the current matrix.
        binding.mImageView1.setImageMatrix(matrix); // 调用ImageView的 setImageMatrix()方法**//
    }

    /**
     * 后退
     */
    private void navigateBack(View v) {
        onBackPressed();
    }

    /**
     * 加载图片
     *
     * @param uri 图片路径
     */
    private void loadImage(Uri uri) {
        // GetContent delivers null when the picker is dismissed, and then nothing changes.
        if (uri != null) {
            // A file that is no picture leaves the screen as it was.
            if (!AppUtils.isPicture(UriUtils.getPath(context, uri))) {
                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
                return;
            }
            // The decoded bitmap is copied into a mutable ARGB_8888 bitmap, so getPixel later
            // returns full alpha and colour values.
            mbitmap = BitmapFactory.decodeFile(UriUtils.getPath(context, uri))
                    .copy(Bitmap.Config.ARGB_8888, true);
            binding.mImageView1.setImageBitmap(mbitmap);
            // The view's matrix right after setImageBitmap is kept as the base that every later
            // refit starts from.
            originalMat.set(binding.mImageView1.getImageMatrix());
            setImgFitCenter();
        }
    }

    /**
     * 选择图片
     */
    static void openGallery(ActivityResultLauncher<String> launcher, View v) {
        launcher.launch("image/*");
    }

    /**
     * 复制颜色值
     */
    private void showCopyDialog(View v) {
        // The first option copies whatever text mTVr currently shows, and the second copies the
        // decimal channels, e.g. "255|128|0".
        String[] items = {String.valueOf(binding.mTVr.getText()), r + "|" + g + "|" + b,};
        int checkedItem = 0; // 设置默认选中的选项，-1表示默认不选中任何选项

        AlertDialog alertDialog1 = new MaterialAlertDialogBuilder(context).setPositiveButton("复制", (dialog, which) -> {
            // The chosen option is read from the dialog's list when the button is pressed, because
            // the choice listener passed to setSingleChoiceItems is null.
            int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
            if (checkedItemPosition != ListView.INVALID_POSITION) {
                if (checkedItemPosition == 0) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("clipboard", String.valueOf(binding.mTVr.getText()));
                    cm.setPrimaryClip(clipData);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                }
                if (checkedItemPosition == 1) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("clipboard", r + "|" + g + "|" + b);
                    cm.setPrimaryClip(clipData);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                }
            }
        }).setNegativeButton("取消", null).setSingleChoiceItems(items, checkedItem, null).create();
        alertDialog1.setTitle("颜色值");
        alertDialog1.show();
    }

    /**
     * 切换模式
     */
    private void toggleMode(View v) {
        // is == true means picking mode; the button label always names the mode it will switch to,
        // and hiding the card and picker lets touches go to zoom handling.
        if (is) {
            is = false;
            binding.mLayout1.setVisibility(View.GONE);
            binding.mImageView2.setVisibility(View.GONE);
            binding.suo.setText("取色");
        } else {
            is = true;
            binding.mLayout1.setVisibility(View.VISIBLE);
            binding.mImageView2.setVisibility(View.VISIBLE);
            binding.suo.setText("缩放");
        }
    }


    /**
     * 动态设置文字颜色反相
     *
     * @param R 0
     * @param G 0
     * @param B 0
     */
    private void setTextColor(int R, int G, int B) {
        // Luminance with the standard weights (0.299, 0.587, 0.114): pure white scores 255 and gets
        // black text, while pure black scores 0 and gets white text. The cut-off is 191.
        if ((0.299 * R) + ((0.587 * G) + (0.114 * B)) > 191) {
            binding.mTVc.setTextColor(Color.parseColor("#000000"));
            binding.mTVx.setTextColor(Color.parseColor("#000000"));
            binding.mTVy.setTextColor(Color.parseColor("#000000"));
            binding.mTVa.setTextColor(Color.parseColor("#000000"));
            binding.mTVr.setTextColor(Color.parseColor("#000000"));
            binding.mTVg.setTextColor(Color.parseColor("#000000"));
            binding.mTVb.setTextColor(Color.parseColor("#000000"));
            binding.mLayout1.setStrokeColor(Color.parseColor("#000000"));
            // The card shows the picked colour itself, and the picker's line colour follows the
            // same black or white choice as the text.
            binding.mLayout1.setCardBackgroundColor(Color.rgb(R, G, B));
            binding.mImageView2.setLineColor(0, 0, 0);
        } else {
            binding.mTVc.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mTVx.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mTVy.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mTVa.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mTVr.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mTVg.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mTVb.setTextColor(Color.parseColor("#FFFFFF"));
            binding.mLayout1.setStrokeColor(Color.parseColor("#FFFFFF"));
            binding.mLayout1.setCardBackgroundColor(Color.rgb(R, G, B));
            binding.mImageView2.setLineColor(255, 255, 255);
        }
    }

    /**
     * 获取状态栏高度
     *
     * @return 高度
     */
    public float getStatusHeight(Activity activity) {
        // Returns 0 if the reflective lookup throws, so statusBarH then holds only the 152 dp
        // offset.
        int statusBarHeight = 0;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 初始化
     */
    public void init() {
        //分辨率宽
        screenW = context.getResources().getDisplayMetrics().widthPixels;
        //分辨率高
        screenH = context.getResources().getDisplayMetrics().heightPixels;
        // statusBarH includes the status bar plus 152 dp of top area and is subtracted from screen
        // height wherever the image area is computed.
        statusBarH = getStatusHeight(this) + AppUtils.dpToPx(context, 152.0F);
        start_Point = new PointF();
        mid_Point = new PointF();
        matrix = new Matrix();
        savedMat = new Matrix();
        originalMat = new Matrix();
        down_Point = new PointF();
        img_Point = new PointF();
        // The picker stays hidden until the first touch in picking mode, when onSelectMove shows
        // it.
        binding.mImageView2.setVisibility(View.GONE);
        binding.mImageView1.setImageBitmap(null);
        binding.mTVr.setText("请选择图片");
        // An anonymous subclass with an empty body, so it keeps all of TapTracker's behaviour.
        mck = new TapTracker() {
        };
    }

    /**
     * 初始化Activity
     *
     * @param savedInstanceState 保存的状态
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar text and dark navigation icons are used unless uiMode equals exactly
        // night plus normal type.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode
                != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode
                != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();

        binding.toolbar.setTitle("图片取色");
        binding.toolbar.setSubtitle("获取图片某一点的颜色值");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(this::navigateBack);
        // 注册结果返回
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                this::loadImage);
        // 选择图片
        binding.xztp.setOnClickListener(new PictureLaunchClickListener(launcher, 0));
        // 复制颜色
        binding.copy.setOnClickListener(this::showCopyDialog);
        // 切换模式
        binding.suo.setOnClickListener(this::toggleMode);
        // init runs after the listeners are attached but before the first touch can arrive, so the
        // matrices and points exist when the handlers use them.
        init();
        AppUtils.setViewBackground(context, binding.mMenu1,
                ThemeUtil.getThemeColor(context, android.R.attr.colorBackground, R.color.src_color_background));
        AppUtils.setCornerRadius(binding.mMenu1, 10);
        AppUtils.setCornerRadius(binding.root, 0);
    }

    /**
     * 移动或缩放
     *
     * @param event 移动或缩放事件
     */
    public void onSelectMove(MotionEvent event) {
        // Any touch in picking mode reveals the picker, and a bare ACTION_DOWN only records where
        // the finger is.
        binding.mImageView2.setVisibility(View.VISIBLE);

        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                down_Point.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // The picker moves by the change since the last event, so it follows the finger's
                // motion rather than jumping to the finger's position.
                binding.mImageView2.moveBy(event.getX() - down_Point.x, event.getY() - down_Point.y);
                down_Point.set(event.getX(), event.getY());
                break;
            default:
                break;
        }

        float[] f = new float[9];
        matrix.getValues(f);
        // 图像坐标系坐标(X，Y)=（（取色器坐标 - 图像平移量）/ 图像缩放比）
        img_Point.set((binding.mImageView2.getPointX() - f[Matrix.MTRANS_X]) / f[Matrix.MSCALE_X],
                (binding.mImageView2.getPointY() - f[Matrix.MTRANS_Y]) / f[Matrix.MSCALE_X]);

        // Picker screen coordinates go into the right and bottom parameters, and the bitmap pixel
        // goes into left and top.
        setLayoutPosition((int) binding.mImageView2.getPointX(), (int) binding.mImageView2.getPointY(), (int) img_Point.x, (int) img_Point.y);
    }

    /**
     * 触摸图片事件
     *
     * @param event 事件类型
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap, every touch only shows the prompt again; true is always returned, so
        // the activity takes the whole gesture.
        if (mbitmap == null) {
            binding.mTVr.setText("请选择图片");
        } else {
            if (is) {
                onSelectMove(event);
            } else {
                moveArate(event);
            }
        }
        return true;
    }

    /**
     * 图片适应屏幕居中
     */
    public void setImgFitCenter() {
        // Assumes mbitmap is set, which holds on both call paths: after loading, and on a double
        // tap that onTouchEvent only forwards when a bitmap exists.
        float W = mbitmap.getWidth();
        float H = mbitmap.getHeight();
        float r1 = screenW / (screenH - statusBarH); // 宽高比
        float r2 = W / H;
        // An image that is relatively taller than the area is fitted to the height. Example: a
        // 1080x2400 screen with statusBarH 400 gives r1 0.54, so a 1000x1000 image (r2 1) fits the
        // width with scale 1.08.
        if (r2 < r1) {
            scale = (float) (screenH - statusBarH) / H;
        } else {
            scale = (float) screenW / W;
        }
        matrix.set(originalMat);
        // The image is first centred at its original size and then scaled about the area's centre,
        // so it stays centred.
        matrix.postTranslate((screenW - W) / 2, (screenH - statusBarH - H) / 2);
        matrix.postScale(scale, scale, screenW / 2, (screenH - statusBarH) / 2);
        binding.mImageView1.setImageMatrix(matrix);
    }

    /**
     * 设置取色图标位置
     */
    public void setLayoutPosition(int right, int bottom, int left, int top) {
        //取色器位置坐标，（图像平面）
        int x1 = right + AppUtils.dpToPx(this, 16);
        // The card starts 16 dp right of and 16 dp above the picker point.
        int y1 = bottom - AppUtils.dpToPx(this, 16);
        //判断缩略图位置坐标
        if (x1 > screenW / 2) {
            // On the right half of the screen, the card moves so its right edge ends 16 dp left of
            // the picker.
            x1 -= (binding.mLayout1.getWidth()) + AppUtils.dpToPx(this, 32);
        }
        if (y1 < (screenH - statusBarH) / 2) {
            // In the upper half of the image area, the card drops below the picker so it stays on
            // screen.
            y1 += (binding.mLayout1.getHeight()) + AppUtils.dpToPx(this, 32);
        }
        //缩略图范围
        binding.mLayout1.layout(x1, y1 - binding.mLayout1.getHeight(), x1 + binding.mLayout1.getWidth(), y1);
        // Valid pixels run from 0 to width-1 and 0 to height-1; anything else, including negatives
        // from truncation, clears the readout.
        if (left < 0 || left >= mbitmap.getWidth() || top < 0 || top >= mbitmap.getHeight()) {
            binding.mTVx.setText("");
            binding.mTVy.setText("");
            binding.mTVa.setText("");
            binding.mTVr.setText("脱离图片范围");
            binding.mTVg.setText("");
            binding.mTVb.setText("");
            binding.mTVc.setText("");
        } else {
            int pixel = mbitmap.getPixel(left, top);
            a = Color.alpha(pixel);
            r = Color.red(pixel);
            g = Color.green(pixel);
            b = Color.blue(pixel);
            // Coordinates are shown counting from 1, so pixel (0,0) reads x=1, y=1.
            binding.mTVx.setText("x=" + (left + 1));
            binding.mTVy.setText("y=" + (top + 1));
            binding.mTVa.setText("A=" + a);
            binding.mTVc.setText("R=" + r);
            binding.mTVg.setText("G=" + g);
            binding.mTVb.setText("B=" + b);
            binding.mTVr.setText("#" + getHexC(a, r, g, b).toUpperCase());
            setTextColor(r, g, b);
        }
    }

    /**
     * 两指间距离
     *
     * @param event 移动
     * @return 数值
     */
    public float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Euclidean distance between pointers 0 and 1; the caller must make sure two pointers
        // exist, e.g. fingers at (0,0) and (30,40) give 50.
        return (float) Math.sqrt(x * x + y * y);
    }
}
