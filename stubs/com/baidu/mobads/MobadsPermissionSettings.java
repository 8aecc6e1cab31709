// Stand-in for the Baidu ad service's permission settings (the service is not rebuilt here): each
// setter logs the permission and its flag.
package com.baidu.mobads;

import android.util.Log;

public class MobadsPermissionSettings {
    private static void set(String permission, boolean allowed) {
        Log.i("Mobads", "permission " + permission + " " + allowed);
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
        set("ReadDeviceID", allowed);
    }

    public static void setPermissionAppList(boolean allowed) {
        set("AppList", allowed);
    }

    public static void setPermissionLocation(boolean allowed) {
        set("Location", allowed);
    }

    public static void setPermissionStorage(boolean allowed) {
        set("Storage", allowed);
    }
}
