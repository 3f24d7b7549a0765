package com.tbruyelle.rxpermissions2;

/**
 * Stand-in (stubs/): the answer to a permission request: whether it was granted, and whether a
 * refusal should be explained (Android's shouldShowRequestPermissionRationale).
 */
public class Permission {
    /**
     * Unlike this stub, the RxPermissions library's Permission also carries the permission's name.
     */
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
