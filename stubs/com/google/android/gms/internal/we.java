// Stand-in for the Google Play services package-manager wrapper: hands on to the PackageManager.
package com.google.android.gms.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class we {
    private final Context context;

    private we(Context context) {
        this.context = context;
    }

    public static we a(Context context) {
        return new we(context);
    }

    public ApplicationInfo a(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
