package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.we;

public final class c_2 {
    // Tests the 0x200000 flag of the package's application info; unknown packages give false.
    public static boolean a(Context context, String packageName) {
        boolean result = false;
        "com.google.android.gms".equals(packageName);
        try {
            if ((we.a(context).a(packageName, 0).flags & 0x200000) != 0) {
                result = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Only NameNotFoundException is caught. Any other failure from the lookup propagates to
        // the caller.
        return result;
    }
}
