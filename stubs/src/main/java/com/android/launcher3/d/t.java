// Host stand-in (stubs/): the launcher's user-manager compat; it answers from the UserManager.
package com.android.launcher3.d;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

public class t {

  private final UserManager userManager;

  private t(Context context) {
    userManager = context.getSystemService(UserManager.class);
  }

  public static t B(Context context) {
    return new t(context);
  }

  /** The user with this serial number, or null. */
  public UserHandle r(long serialNumber) {
    return userManager.getUserForSerialNumber(serialNumber);
  }
}
