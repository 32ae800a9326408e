// Compile placeholder (pending/README.md): stands in for ActivityPictureNineBinding until that branch lands.
package com.ralverel.assistant.databinding;

public final class ActivityPictureNineBinding {
    public android.view.View layoutProgress;
    public android.view.View layoutResult;
}
