// Compile placeholder (pending/README.md): stands in for DialogShowListener4 until that branch lands.
package com.ralverel.assistant.activity;

public final class DialogShowListener4 implements android.content.DialogInterface.OnShowListener {
    public DialogShowListener4(app.util.BodyReader reader, androidx.appcompat.app.AlertDialog dialog, java.util.HashMap item, int type) {
    }

    @Override
    public void onShow(android.content.DialogInterface dialog) {
    }
}
