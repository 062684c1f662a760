/*
 * Wraps one context so package metadata is read through its PackageManager; from builds a new
 * wrapper on every call.
 */
package app.wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Package manager lookups for one context.
 */
public final class PackageManagerWrapper {
    public final Context context;

    public PackageManagerWrapper(Context context) {
        this.context = context;
    }

    public static PackageManagerWrapper from(Context context) {
        return new PackageManagerWrapper(context);
    }

    /**
     * Takes flags before the package name, the reverse of PackageManager's order; throws
     * NameNotFoundException when no such package is installed.
     */
    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
