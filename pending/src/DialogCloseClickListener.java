// Compile placeholder (pending/README.md): stands in for DialogCloseClickListener until that branch lands.
package listener;

public final class DialogCloseClickListener implements android.view.View.OnClickListener {
    public DialogCloseClickListener(int type, androidx.appcompat.app.AlertDialog dialog) {
    }

    @Override
    public void onClick(android.view.View view) {
    }
}
