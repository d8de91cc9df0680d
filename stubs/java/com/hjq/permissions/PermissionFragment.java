/* Stand-in for XXPermissions' headless request fragment (library not served): asks for the missing permissions when it is created and
 * turns onRequestPermissionsResult into the OnPermission calls, then removes itself. */
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    public static final String TAG = "com.hjq.permissions.PermissionFragment";
    static final int REQUEST_CODE = 0x5a;

    private List<String> mAll;
    private List<String> mMissing;
    private boolean mConstant;
    private OnPermission mCallback;

    static void request(FragmentActivity activity, List<String> all, List<String> missing, boolean constant, OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mAll = all;
        fragment.mMissing = missing;
        fragment.mConstant = constant;
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) {
            // Re-created by the system without its request: nothing to answer.
            detach();
            return;
        }
        requestPermissions(mMissing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || mCallback == null) return;
        FragmentActivity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mAll) {
            boolean ok = false;
            int index = indexOf(permissions, permission);
            if (index >= 0 && index < grantResults.length) {
                ok = grantResults[index] == PackageManager.PERMISSION_GRANTED;
            } else if (activity != null) {
                ok = XXPermissions.isGranted(activity, permission);
            }
            (ok ? granted : denied).add(permission);
        }
        boolean never = false;
        for (String permission : denied) {
            if (activity == null || !activity.shouldShowRequestPermissionRationale(permission)) {
                never = true;
            }
        }
        if (!denied.isEmpty() && mConstant && !never) {
            mMissing = denied;
            requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
            return;
        }
        OnPermission callback = mCallback;
        mCallback = null;
        detach();
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.noPermission(denied, never);
        }
    }

    private static int indexOf(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (value.equals(array[i])) return i;
        }
        return -1;
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
