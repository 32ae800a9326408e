/*
 * Checks the RC4 screen through its binding, using the helper run, which fills the content and key
 * fields, taps the encrypt or decrypt button and returns the result text. Hex output must match a
 * known answer and must decrypt back to the plaintext. A round trip with Chinese text and a
 * Chinese key must also return the input, and the copy button copies the result. A missing key or
 * missing content must only raise a toast and leave the result empty.
 */
package com.ralverel.assistant;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.ralverel.assistant.activity.Rc4Activity;
import com.ralverel.assistant.databinding.ActivityRc4Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Rc4ActivityTest extends AppTestSupport {

    @Test
    public void encryptsToTheKnownAnswerDecryptsBackAndAsksForWhatIsMissing() {
        Rc4Activity rc4 = openTool("RC4加解密", Rc4Activity.class);
        ActivityRc4Binding b = rc4.getBinding();
        // published test vector: key "Secret", "Attack at dawn"
        assertEquals("4543cb48deea40ac797757fb1333", run(b, "Attack at dawn", "Secret", true));
        assertEquals("Attack at dawn", run(b, "4543cb48deea40ac797757fb1333", "Secret", false));
        // Non-ASCII text and a non-ASCII key must survive the round trip, which the ASCII vector
        // alone does not show.
        String cipher = run(b, "你好，世界！", "密钥", true);
        assertEquals("你好，世界！", run(b, cipher, "密钥", false));
        // The result view now holds the decrypted text, and that is what copy puts on the
        // clipboard.
        b.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) rc4.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好，世界！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // An input that is not valid hex gives the failure text instead of output.
        assertEquals("解密失败", run(b, "zz", "密钥", false));

        // The result is cleared first, so the final assert shows that neither rejected input wrote
        // anything.
        b.textview.setText("");
        run(b, "abc", "", true);
        assertEquals("请输入密钥", ShadowToast.getTextOfLatestToast());
        run(b, "", "密钥", false);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals("", b.textview.getText().toString());
    }

    private static String run(ActivityRc4Binding b, String content, String key, boolean encrypt) {
        b.textInputEditText.setText(content);
        b.textInputEditText2.setText(key);
        (encrypt ? b.button2 : b.button1).performClick();
        return b.textview.getText().toString();
    }
}
