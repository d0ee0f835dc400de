// Host stand-in (stubs/): the host app's settings for app prediction.
package com.google.android.apps.gsa.shared.config;

import java.util.regex.Pattern;

public final class ReflectionConfig {

  private ReflectionConfig() {}

  /** What a reset deletes: a leading slash names a private app directory, else a file name. */
  public static final String[] DATA_PATHS = {"/prediction", "engine_16"};

  /** An app key, /app/<package>/<class>, with an optional #<profile>: groups 1, 2 and 4. */
  public static final Pattern COMPONENT_PATTERN = Pattern.compile("^/app/([^/#]+)/([^/#]+)(#(.*))?$");
}
