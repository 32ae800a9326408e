// Compile placeholder (pending/README.md): stands in for Duplicable until that branch lands.
package listener;

public final class Duplicable implements android.view.View.OnClickListener {
    public Duplicable(Object owner, androidx.appcompat.app.AlertDialog dialog, java.util.HashMap item, int type) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
