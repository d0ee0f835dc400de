// Host stand-in (stubs/): view helpers.
package com.google.android.apps.gsa.sidekick.shared.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class ViewUtils {
  private ViewUtils() {}

  /** Shows the text in the root's text view of that id, and hides that view when the text is empty. */
  public static void setText(View root, int viewId, CharSequence text) {
    TextView view = root.findViewById(viewId);
    view.setText(text);
    view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }
}
