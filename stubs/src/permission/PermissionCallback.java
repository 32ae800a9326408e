// Stand-in for the permission library that is not served here (XXPermissions): the result callback.
package permission;

import java.util.ArrayList;

public interface PermissionCallback {
    /** The permissions now granted, and whether all that were asked for are. */
    void onResult(ArrayList<String> permissions, boolean allGranted);
}
