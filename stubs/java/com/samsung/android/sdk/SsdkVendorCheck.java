// Stand-in for Samsung's SDK base (com.samsung.android.sdk), which no registry serves: tells a
// Samsung device from the device's Build fields.
package com.samsung.android.sdk;

import android.os.Build;

public final class SsdkVendorCheck {

    public static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) || "samsung".equalsIgnoreCase(Build.BRAND);
    }
}
