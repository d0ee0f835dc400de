// Host stand-in (stubs/): a view that shows a card's sections, one line of text each.
package com.google.android.apps.gsa.sidekick.shared.ui.qp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.apps.gsa.sidekick.shared.helper.LineFormatter;
import com.google.android.apps.sidekick.entries.Section;

public class MetadataLineView extends LinearLayout {
  public MetadataLineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  /** Replaces what the view shows with one text view per section. */
  public void bind(LayoutInflater inflater, LineFormatter formatter, Section[] sections) {
    removeAllViews();
    for (Section section : sections) {
      TextView line = new TextView(inflater.getContext());
      line.setText(formatter.format(section));
      addView(line);
    }
  }
}
