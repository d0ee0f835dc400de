// Host stand-in (stubs/): how the host app reads prediction keys.
package com.google.android.apps.gsa.shared.predictions;

import java.util.regex.Pattern;

public final class PredictionKeys {

  private PredictionKeys() {}

  /** /app/<package>/<class> with an optional #<page>: groups 1, 2 and 4. */
  public static final Pattern KEY_PATTERN = Pattern.compile("^/app/([^/#]+)/([^/#]+)(#(.*))?$");
}
