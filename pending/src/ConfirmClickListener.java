// Compile placeholder (pending/README.md): stands in for ConfirmClickListener until that branch lands.
package listener;

public final class ConfirmClickListener implements android.view.View.OnClickListener {
    public ConfirmClickListener(Object owner, androidx.appcompat.app.AlertDialog dialog, java.util.HashMap item, int type) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
