package com.tbruyelle.rxpermissions2;

/**
 * Stand-in (stubs/): the answer to a permission request: the permission name(s), whether it was
 * granted, and whether a refusal should be explained (Android's shouldShowRequestPermissionRationale).
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
