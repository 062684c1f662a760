/*
 * Answers a registry lookup with an AppInfo that pairs the stored key with one string about the
 * app or device. resolve takes the Context from the ComponentRegistry, switches on the request's
 * id and hands off to a private reader. Each reader gives an empty string rather than null when
 * the data is absent or the platform is too old.
 */
package app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.FirebaseCommonRegistrar;

import actions.RequestType;
import components.ComponentRegistry;
import components.InfoProvider;

public final class AppInfoProvider implements InfoProvider {
  public final String key;
  public final ValueExtractor type;

  public AppInfoProvider(String key, RequestType type) {
    this.key = key;
    this.type = type;
  }

  @Override public final Object resolve(ComponentRegistry componentRegistry) {
    Context context = (Context) componentRegistry.get(Context.class);
    String value;
    // The request id selects which property of the app or device is reported.
    switch (((RequestType) type).id) {
      case 18:
        value = getTargetSdkVersion(context);
        break;
      case 19:
        value = getMinSdkVersion(context);
        break;
      case 20:
        value = getDeviceType(context);
        break;
      // Any other id reports the package that installed this app; getInstallerPackageName returns
      // null when the installer is not known, which becomes an empty string.
      default:
        String packageName = context.getPackageName();
        String installerPackageName = context.getPackageManager().getInstallerPackageName(packageName);
        value = installerPackageName != null ? FirebaseCommonRegistrar.safeValue(installerPackageName) : "";
        break;
    }
    return new AppInfo(key, value);
  }

  /**
   * Checks run in a fixed order and the first feature found wins, so a device reporting both
   * television and watch is "tv". Automotive is tested only from API 23 and embedded only from API
   * 26; no match gives "".
   */
  private String getDeviceType(Context context) {
    int sdkInt = Build.VERSION.SDK_INT;
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
      return "tv";
    }
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
      return "watch";
    }
    if (sdkInt >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
      return "auto";
    }
    return (sdkInt < Build.VERSION_CODES.O || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
  }

  private String getMinSdkVersion(Context context) {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    // ApplicationInfo.minSdkVersion exists only from API 24, so older platforms report an empty
    // string instead of reading it.
    return (applicationInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) ? "" : String.valueOf(applicationInfo.minSdkVersion);
  }

  private String getTargetSdkVersion(Context context) {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
  }
}
