// Stand-in for the permissions library, which no reachable registry serves: what runs once every
// asked permission is granted.
package com.nabinbhandari.android.permissions;

/**
 * Only onGranted here; the library's handler also has denial callbacks.
 */
public abstract class PermissionHandler {
    public abstract void onGranted();
}
