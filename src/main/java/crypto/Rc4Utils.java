/*
 * Encrypts bytes and decrypts hex text with RC4, taking the key as GBK bytes. Both directions use
 * the same keystream XOR, since RC4 is symmetric. encrypt returns raw bytes; decrypt first parses
 * two hex digits per byte and decodes the result as GBK.
 */
package crypto;

import java.io.UnsupportedEncodingException;

/** RC4: the key is read as GBK; the cipher travels as two-digit hex, the text as GBK bytes. */
public final class Rc4Utils {
    private Rc4Utils() {
    }

    public static byte[] encrypt(String key, byte[] data) throws UnsupportedEncodingException {
        return rc4(key.getBytes("GBK"), data);
    }

    public static String decrypt(String hex, String key) throws UnsupportedEncodingException {
        // Each byte comes from two hex characters, so "0aff" gives the two bytes 0x0a and 0xff.
        byte[] data = new byte[(hex.length() + 1) / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(rc4(key.getBytes("GBK"), data), "GBK");
    }

    private static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            // Key scheduling repeats the key over all 256 state entries; & 0xff reads each key
            // byte unsigned and keeps j within 0..255.
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
