// Stand-in for the permission library that is not served here (XXPermissions): asks for the
// permissions through a headless fragment of the activity. All-files access goes through the system
// settings screen (Android 11 on), the rest through the runtime request; the callback gets the
// permissions granted afterwards.
package permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class PermissionRequest {
    private final Context context;
    private final ArrayList<String> permissions = new ArrayList<>();

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(PermissionCallback callback) {
        if (PermissionCheck.hasPermissions(context, permissions)) {
            callback.onResult(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
    }

    public static final class RequestFragment extends Fragment {
        ArrayList<String> permissions;
        PermissionCallback callback;
        private ActivityResultLauncher<Intent> settings;
        private ActivityResultLauncher<String[]> runtime;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            settings = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> finish());
            runtime = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> finish());
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                settings.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
                return;
            }
            ArrayList<String> asked = new ArrayList<>(permissions);
            if (asked.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                asked.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                asked.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            runtime.launch(asked.toArray(new String[0]));
        }

        private void finish() {
            ArrayList<String> granted = new ArrayList<>();
            for (String permission : permissions) {
                if (PermissionCheck.isGranted(requireContext(), permission)) {
                    granted.add(permission);
                }
            }
            callback.onResult(granted, granted.size() == permissions.size());
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
