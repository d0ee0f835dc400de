/*
 * Accepts a component string when the configured component pattern is found in it and
 * activityLister.e returns true. That call receives the extracted ComponentName and the value
 * userProfiles.r gives for the profile number.
 */
package com.google.android.apps.gsa.extradex.reflection;

import android.content.ComponentName;

import com.android.launcher3.d.i;
import com.android.launcher3.d.t;
import com.google.android.apps.gsa.shared.config.ReflectionConfig;
import com.google.android.apps.gsa.shared.util.common.Logger;

import java.util.regex.Matcher;

public class LaunchableFilter implements ComponentFilter {
    private final i activityLister;
    private final t userProfiles;

    public LaunchableFilter(t userProfiles, i activityLister) {
        this.userProfiles = userProfiles;
        this.activityLister = activityLister;
    }

    @Override
    public boolean accept(String input) {
        return matchesLaunchable(input);
    }

    private boolean matchesLaunchable(String input) {
        // find matches anywhere in the input, and no match means rejection.
        Matcher matcher = ReflectionConfig.COMPONENT_PATTERN.matcher(input);
        boolean canLaunch;
        if (matcher.find()) {
            // Group 1 serves as the package and group 2 as the class; group 4, when present, is
            // read as a profile number.
            String packageName = matcher.group(1);
            String className = matcher.group(2);
            long userProfile = 0;
            String profileGroup = matcher.group(4);
            if (profileGroup != null) {
                try {
                    userProfile = Long.parseLong(profileGroup);
                } catch (NumberFormatException e) {
                    // A malformed profile is logged and profile 0 is used, the same as when group
                    // 4 is absent.
                    Logger.warn("LaunchableFilter", "Profile format invalid: %s", new Object[]{profileGroup});
                }
            }
            canLaunch = this.activityLister.e(new ComponentName(packageName, className), this.userProfiles.r(userProfile));
        } else {
            canLaunch = false;
        }
        return canLaunch;
    }
}
