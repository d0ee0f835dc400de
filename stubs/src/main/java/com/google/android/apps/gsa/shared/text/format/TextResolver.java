// Host stand-in (stubs/): resolves a formatted text into plain text.
package com.google.android.apps.gsa.shared.text.format;

import android.content.Context;
import com.google.protos.now.FormattedText;

public class TextResolver {
  /** The template with its arguments put in, in the context's locale. */
  public String resolve(Context context, FormattedText text) {
    return String.format(context.getResources().getConfiguration().getLocales().get(0), text.template, text.args);
  }
}
