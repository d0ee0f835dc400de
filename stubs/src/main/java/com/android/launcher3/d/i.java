// Host stand-in (stubs/): the launcher's launcher-apps compat; it answers from the PackageManager.
package com.android.launcher3.d;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.UserHandle;

public class i {

  private final PackageManager packageManager;

  private i(Context context) {
    packageManager = context.getPackageManager();
  }

  public static i z(Context context) {
    return new i(context);
  }

  /** Whether the activity is one that the launcher can start for this user. */
  public boolean e(ComponentName component, UserHandle user) {
    if (user == null) {
      return false;
    }
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
      if (component.getPackageName().equals(info.activityInfo.packageName)
          && component.getClassName().equals(info.activityInfo.name)) {
        return true;
      }
    }
    return false;
  }
}
