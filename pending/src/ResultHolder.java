// Compile placeholder (pending/README.md): stands in for ResultHolder until that branch lands.
package util;

public class ResultHolder {
    public Callback result;
    public android.graphics.Bitmap bitmap;

    public interface Callback {
    }
}
