/*
 * Encrypts or decrypts typed text with RC4 under a typed key and shows the result in a text view
 * that can be copied to the clipboard. Both actions first require non-empty content and key
 * fields, then hide the keyboard, and they show a failure message in the output if the cipher call
 * throws. Encryption encodes the text as GBK bytes and shows the cipher bytes as lowercase hex.
 * Decryption passes the two field strings straight to Rc4Utils.decrypt.
 */
package com.ralverel.assistant.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.assistant.base.BaseActivity;
import com.ralverel.assistant.databinding.ActivityRc4Binding;

import crypto.Rc4Utils;
import input.KeyboardUtils;

public class Rc4Activity extends BaseActivity<ActivityRc4Binding> {

    private void handleDecryptClick(View view) {
        // The content field is checked before the key, and each empty field gets its own toast
        // without touching the output.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(binding.textInputEditText2.getText())) {
                KeyboardUtils.hideKeyboard(binding.getRoot());
                try {
                    // The arguments are content then key, while the encrypt call below takes the
                    // key first.
                    binding.textview.setText(Rc4Utils.decrypt(String.valueOf(binding.textInputEditText.getText()), String.valueOf(binding.textInputEditText2.getText())));
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.textview.setText("解密失败");
                }
            } else
                Toast.makeText(context, "请输入密钥", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleEncryptClick(View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(binding.textInputEditText2.getText())) {
                KeyboardUtils.hideKeyboard(binding.getRoot());
                try {
                    String plaintext = String.valueOf(binding.textInputEditText.getText());
                    // GBK's checked UnsupportedEncodingException, like any cipher error, falls
                    // into the catch below.
                    byte[] bs = Rc4Utils.encrypt(String.valueOf(binding.textInputEditText2.getText()), plaintext.getBytes("GBK"));
                    // 密文按字节转为两位十六进制
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < bs.length; i++) {
                        // Masking with 0xff makes the byte unsigned: byte -5 becomes 251, giving
                        // "fb". Byte 10 gives "a", which the zero pad turns into "0a", so every
                        // byte yields exactly two characters.
                        String hex = Integer.toHexString(bs[i] & 0xff);
                        if (hex.length() < 2) {
                            sb.append(0);
                        }
                        sb.append(hex);
                    }
                    binding.textview.setText(sb.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.textview.setText("加密失败");
                }
            } else
                Toast.makeText(context, "请输入密钥", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleBackClick(View view) {
        // The toolbar arrow behaves the same as the system back action.
        onBackPressed();
    }

    private void handleCopyClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the output shows, including a failure message or empty text.
        clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview.getText().toString()));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initActivity(Bundle _savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentBar();
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        // The title and subtitle go on the collapsing layout, not on the toolbar itself.
        binding.ctl.setTitle("RC4加解密");
        binding.ctl.setSubtitle("字符串加解密工具");
        binding.toolbar.setNavigationOnClickListener(v -> handleBackClick(v));
        app.util.AppUtils.setCornerRadius(binding.linear, 10);
        binding.button1.setOnClickListener(v -> handleDecryptClick(v));
        binding.button2.setOnClickListener(v -> handleEncryptClick(v));
        binding.copy.setOnClickListener(v -> handleCopyClick(v));
    }
}
